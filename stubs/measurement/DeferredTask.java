// Stand-in for androidx.appcompat's cascading-menu hover action (kind 7): closes the level shown for another item, opens the hovered item's submenu.
package measurement;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.g;

public class DeferredTask implements Runnable {
    public final Object owner;
    public final g next;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public DeferredTask(Object owner, g next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.close();
        }
        if (item instanceof MenuItemImpl && item.hasSubMenu()) {
            menu.q((MenuItemImpl) item, null, 4);
        }
    }
}
