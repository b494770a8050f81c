package android.app.wallpaper

/** Lets Robolectric load its WallpaperManager shadow on SDK 35, which lacks this class. */
class WallpaperDescription
