package app.wallpaper.ads;

/**
 * What a kind 0 ActionDispatcher is bound to: it takes it from ui.ViewUtils.boundTarget.
 */
public class BoundTarget {
}
