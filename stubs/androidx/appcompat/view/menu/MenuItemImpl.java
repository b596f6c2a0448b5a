// Stand-in for androidx.appcompat's MenuItemImpl: one item of a MenuBuilder; checking it unchecks the others of its group.
package androidx.appcompat.view.menu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuItemImpl implements MenuItem {
    public final MenuBuilder menu;
    public final int groupId, itemId, order;
    public CharSequence title;
    // the menu this item opens, null for a plain item
    public MenuBuilder subMenu;
    public boolean checkable, checked, visible = true, enabled = true;
    public OnMenuItemClickListener clickListener;
    private Drawable icon;
    private Intent intent;
    private char numericShortcut, alphabeticShortcut;

    public MenuItemImpl(MenuBuilder menu, int groupId, int itemId, int order, CharSequence title) {
        this.menu = menu;
        this.groupId = groupId;
        this.itemId = itemId;
        this.order = order;
        this.title = title;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // Any true value clears every other item with the same groupId in the owning menu, even
        // when that group was never made checkable or exclusive, and even for the default group 0.
        // The library clears the others only for an exclusive checkable group.
        if (checked && menu != null) {
            for (MenuItemImpl other : menu.items) {
                if (other != this && other.groupId == groupId) {
                    other.checked = false;
                }
            }
        }
        this.checked = checked;
        return this;
    }

    @Override public int getItemId() { return itemId; }
    @Override public int getGroupId() { return groupId; }
    @Override public int getOrder() { return order; }
    @Override public MenuItem setTitle(CharSequence title) { this.title = title; return this; }
    @Override public MenuItem setTitle(int resId) { return setTitle(menu.context.getText(resId)); }
    @Override public CharSequence getTitle() { return title; }
    /**
     * The condensed title is not kept apart here: setting it replaces the full title, and
     * getTitleCondensed returns the full title, unlike the library.
     */
    @Override public MenuItem setTitleCondensed(CharSequence title) { return setTitle(title); }
    @Override public CharSequence getTitleCondensed() { return title; }
    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; return this; }
    @Override public MenuItem setIcon(int resId) { return setIcon(menu.context.getDrawable(resId)); }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public Intent getIntent() { return intent; }
    @Override public MenuItem setShortcut(char numeric, char alpha) { numericShortcut = numeric; alphabeticShortcut = alpha; return this; }
    @Override public MenuItem setNumericShortcut(char c) { numericShortcut = c; return this; }
    @Override public char getNumericShortcut() { return numericShortcut; }
    @Override public MenuItem setAlphabeticShortcut(char c) { alphabeticShortcut = c; return this; }
    @Override public char getAlphabeticShortcut() { return alphabeticShortcut; }
    @Override public MenuItem setCheckable(boolean checkable) { this.checkable = checkable; return this; }
    @Override public boolean isCheckable() { return checkable; }
    @Override public boolean isChecked() { return checked; }
    @Override public MenuItem setVisible(boolean visible) { this.visible = visible; return this; }
    @Override public boolean isVisible() { return visible; }
    @Override public MenuItem setEnabled(boolean enabled) { this.enabled = enabled; return this; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean hasSubMenu() { return subMenu != null; }
    // no SubMenu view type here: the opened menu is the subMenu field
    @Override public SubMenu getSubMenu() { return null; }
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { clickListener = listener; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    /**
     * Action-bar display, action views and action providers are ignored in this stub: the setters
     * store nothing, the getters give null, and expand or collapse gives false.
     */
    @Override public void setShowAsAction(int actionEnum) { }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
    @Override public MenuItem setActionView(View view) { return this; }
    @Override public MenuItem setActionView(int resId) { return this; }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { return this; }
    @Override public ActionProvider getActionProvider() { return null; }
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }
}
