package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods, and SDK 35's
 * android-all lacks it: this empty class lets the shadow load. Nothing calls it.
 */
public final class WallpaperDescription {
}
