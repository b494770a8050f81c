/*
 * Forwards wallpaper changes to a DemoRenderer, which only records the last flags passed to
 * update.
 */
package com.launcher.auto.wallpaper.render

import o5.WallpaperChangeListener

class DemoRenderController : WallpaperChangeListener {
    val renderer = DemoRenderer()

    /**
     * Every change asks for an unblurred, immediate update.
     */
    override fun onWallpaperChange() = renderer.update(false, true)
}

class DemoRenderer {
    var blurred = false
    var immediately = false

    fun update(blurred: Boolean, immediately: Boolean) {
        this.blurred = blurred
        this.immediately = immediately
    }
}
