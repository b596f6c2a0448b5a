// Stand-in for Material's NavigationBarItemView: one bottom-navigation item showing its menu item.
package navbar;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavItemView extends FrameLayout {
    public MenuItemImpl itemData;

    public NavItemView(Context context) {
        super(context);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
