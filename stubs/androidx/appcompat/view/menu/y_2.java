// Stand-in for androidx.appcompat's menu presenter callback: told when a menu closes or a submenu opens.
package androidx.appcompat.view.menu;

public interface y_2 {
    void onCloseMenu(MenuBuilder menu, boolean allMenusClosing);

    boolean onOpenSubMenu(MenuBuilder menu);
}
