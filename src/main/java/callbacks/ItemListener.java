package callbacks;

/**
 * Listener of a dashboard list item, handed to SlideAdapter and kept in a ListenerHolder.
 */
public interface ItemListener {
}
