package com.launcher.auto.wallpaper.render

import o5.WallpaperChangeListener

class DemoRenderController : WallpaperChangeListener {
    val renderer = DemoRenderer()

    /** A new wallpaper restarts the demo, sharp and at once. */
    override fun onWallpaperChange() = renderer.update(false, true)
}
