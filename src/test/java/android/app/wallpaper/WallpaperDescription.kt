package android.app.wallpaper

/** Lets Robolectric's WallpaperManager shadow load on SDK 35, which lacks this class. */
class WallpaperDescription
