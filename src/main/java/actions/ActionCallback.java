package actions;

/**
 * Kind 24: the retry stored in the dashboard's offline dialog; source is the "load more"
 * ClickHandler whose click went offline.
 */
public final class ActionCallback {
    public final int kind;
    public final Object source;

    public ActionCallback(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
