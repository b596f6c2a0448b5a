// Test support only: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 type, which the SDK 35 jar lacks;
// without it WallpaperManager cannot even load under the tests. Nothing calls it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
