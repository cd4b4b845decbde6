package android.app.wallpaper;

/** Test stand-in: an API 36 class that Robolectric's ShadowWallpaperManager names and the SDK 35 runtime lacks. */
public final class WallpaperDescription {
}
