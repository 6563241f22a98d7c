package android.app.wallpaper;

/**
 * Empty placeholder of an API 36 class that Robolectric's wallpaper shadow names and android-all
 * 15 lacks; without it Context.setWallpaper throws NoClassDefFoundError under Robolectric.
 */
public class WallpaperDescription {
}
