package com.launcher.auto.wallpaper.render

/**
 * Holds what the demo draws next: blurred or sharp, at once or eased in.
 */
class DemoRenderer {
    var blurred = false
    var immediately = false

    fun update(blurred: Boolean, immediately: Boolean) {
        this.blurred = blurred
        this.immediately = immediately
    }
}
