/*
 * Holds a context, a display and a host token; loadPreview builds a SurfaceControlViewHost from
 * them that shows a LiuDigtalClock, and keeps it in viewHost.
 */
package com.gn8.launcher.graphics

import android.content.Context
import android.os.IBinder
import android.view.Display
import android.view.SurfaceControlViewHost
import com.weather.widget.LiuDigtalClock

class PreviewSurfaceRenderer(private val context: Context, private val display: Display, private val hostToken: IBinder) {
    var viewHost: SurfaceControlViewHost? = null

    companion object {
        fun loadPreview(renderer: PreviewSurfaceRenderer) {
            // The size comes from the context's display metrics, e.g. 1080 by 2400 pixels, not
            // from the display field.
            val metrics = renderer.context.resources.displayMetrics
            renderer.viewHost = SurfaceControlViewHost(renderer.context, renderer.display, renderer.hostToken).apply {
                setView(LiuDigtalClock(renderer.context), metrics.widthPixels, metrics.heightPixels)
            }
        }
    }
}
