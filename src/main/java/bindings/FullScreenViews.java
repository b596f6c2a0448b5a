/*
 * Plain holder of the viewer's views in untyped Object fields, so readers must cast each one to
 * its view type; only kind is fixed at construction.
 */
package bindings;

/** Views of the full-screen viewer, set by WallpaperFullScreenActivity.onCreate. */
public final class FullScreenViews {
    public final int kind;
    public Object setWallpaperButton;
    public Object backIcon;
    public Object downloadIcon;
    public Object favoriteIcon;
    public Object shareIcon;
    public Object downloadText;
    public Object favoriteText;
    public Object shareText;
    public Object pager;

    public FullScreenViews(int kind) {
        this.kind = kind;
    }
}
