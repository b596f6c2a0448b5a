// Stand-in for a library component's result, handed to app.wallpaper.ads.ResultCallback.
package components;

public class ComponentResult {
}
