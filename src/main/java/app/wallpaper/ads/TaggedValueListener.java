/*
 * Listener that receives TaggedValue events through one method.
 */
package app.wallpaper.ads;

public interface TaggedValueListener {
    void onEvent(TaggedValue value);
}
