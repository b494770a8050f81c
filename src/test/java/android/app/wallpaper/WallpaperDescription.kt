/*
 * Empty class declared under android.app.wallpaper on the test classpath.
 */
package android.app.wallpaper

class WallpaperDescription
