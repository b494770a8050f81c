/*
 * Single callback for wallpaper changes, implemented by DemoRenderController.
 */
package o5

interface WallpaperChangeListener {
    fun onWallpaperChange()
}
