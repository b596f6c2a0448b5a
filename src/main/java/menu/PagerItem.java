package menu;

/**
 * One entry of the dashboard menu panel. Types: 1 home, 2 favourites, 3 about, 4 rate,
 * 5 share app, 8 privacy policy.
 */
public final class PagerItem {
    public final int type;
    public final int titleResId;

    public PagerItem(int type, int titleResId) {
        this.type = type;
        this.titleResId = titleResId;
    }
}
