package config;

public final class AppConfig {
    // Follows the manifest's debuggable flag (set by the splash); also Unity Ads' test mode.
    public static boolean isDebug;
}
