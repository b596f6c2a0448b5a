// Stand-in for Material's NavigationBarMenuView: the menu and presenter its item clicks go through.
package navbar;

import androidx.appcompat.view.menu.MenuBuilder;

public class NavMenuView {
    public MenuBuilder menu;
    public Object presenter;
}
