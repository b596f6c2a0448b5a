// Stand-in for androidx.appcompat's MenuBuilder: a list of MenuItemImpl; k() is the root menu, q() performs an item's action.
package androidx.appcompat.view.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

public class MenuBuilder implements Menu {
    public final Context context;
    // the menu whose item opened this one, null for a root menu
    public MenuBuilder parent;
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public boolean closed;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    // getRootMenu
    public MenuBuilder k() {
        return parent == null ? this : parent.k();
    }

    // performItemAction: true when the item's listener handled it or it opened its submenu
    public boolean q(MenuItemImpl item, Object presenter, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        if (item.clickListener != null && item.clickListener.onMenuItemClick(item)) {
            return true;
        }
        if (item.hasSubMenu()) {
            item.subMenu.closed = false;
            return true;
        }
        return false;
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, groupId, itemId, order, title);
        items.add(item);
        return item;
    }

    @Override public MenuItem add(CharSequence title) { return add(0, 0, 0, title); }
    @Override public MenuItem add(int titleRes) { return add(0, 0, 0, context.getText(titleRes)); }
    @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { return add(groupId, itemId, order, context.getText(titleRes)); }
    // no SubMenu view type here: a submenu is a MenuBuilder set on MenuItemImpl.subMenu
    @Override public SubMenu addSubMenu(CharSequence title) { return null; }
    @Override public SubMenu addSubMenu(int titleRes) { return null; }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { return null; }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return null; }
    /**
     * Nothing is added here, unlike Menu, which adds one item for each matching activity.
     */
    @Override public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) { return 0; }
    @Override public void removeItem(int id) { items.remove(findItem(id)); }
    @Override public void removeGroup(int groupId) { items.removeIf(item -> item.groupId == groupId); }
    @Override public void clear() { items.clear(); }
    /**
     * exclusive is ignored here, whereas appcompat also marks the group's items exclusive.
     */
    @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { for (MenuItemImpl item : items) if (item.groupId == group) item.checkable = checkable; }
    @Override public void setGroupVisible(int group, boolean visible) { for (MenuItemImpl item : items) if (item.groupId == group) item.visible = visible; }
    @Override public void setGroupEnabled(int group, boolean enabled) { for (MenuItemImpl item : items) if (item.groupId == group) item.enabled = enabled; }
    @Override public boolean hasVisibleItems() { for (MenuItemImpl item : items) if (item.visible) return true; return false; }
    @Override public MenuItem findItem(int id) { for (MenuItemImpl item : items) if (item.itemId == id) return item; return null; }
    @Override public int size() { return items.size(); }
    @Override public MenuItem getItem(int index) { return items.get(index); }
    @Override public void close() { closed = true; }
    /**
     * Shortcuts never match here, whereas appcompat's MenuBuilder finds items by their alphabetic
     * or numeric shortcut.
     */
    @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return false; }
    @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return false; }
    @Override public boolean performIdentifierAction(int id, int flags) { return q((MenuItemImpl) findItem(id), null, flags); }
    @Override public void setQwertyMode(boolean isQwerty) { }
}
