package com.launcher.auto.wallpaper.render

import o5.WallpaperChangeListener

class DemoRenderController : WallpaperChangeListener {
    val renderer = DemoRenderer()

    /** A new wallpaper restarts the demo, sharp and at once. */
    override fun onWallpaperChange() = renderer.update(false, true)
}

/** Holds what the demo draws next: blurred or sharp, at once or eased in. */
class DemoRenderer {
    var blurred = false
    var immediately = false

    fun update(blurred: Boolean, immediately: Boolean) {
        this.blurred = blurred
        this.immediately = immediately
    }
}
