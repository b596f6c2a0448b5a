package bindings;

/** Views of the full-screen viewer, set by WallpaperFullScreenActivity.onCreate. */
public final class FullScreenViews {
    public final int kind;
    public Object backText;
    public Object backIcon;
    public Object shareIcon;
    public Object favoriteIcon;
    public Object downloadIcon;
    public Object shareText;
    public Object favoriteText;
    public Object downloadText;
    public Object pager;

    public FullScreenViews(int kind) {
        this.kind = kind;
    }
}
