// Stand-in for a settings builder whose bound target becomes the target of a kind 0 ActionDispatcher.
package ui;

public class ViewUtils {
    public Object boundTarget;
}
