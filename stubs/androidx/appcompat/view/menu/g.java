// Stand-in for androidx.appcompat's CascadingMenuPopup.CascadingMenuInfo: one shown level of a cascading popup.
package androidx.appcompat.view.menu;

public class g {
    // the level's menu
    public final MenuBuilder b;

    public g(MenuBuilder b) {
        this.b = b;
    }
}
