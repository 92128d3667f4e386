// Stand-in for an Android 36 class that Robolectric's wallpaper shadow needs.
package android.app.wallpaper;

public class WallpaperDescription {
}
