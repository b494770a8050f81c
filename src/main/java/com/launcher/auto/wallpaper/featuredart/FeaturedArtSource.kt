/*
 * Started service that refuses binding: onBind always returns null.
 */
package com.launcher.auto.wallpaper.featuredart

import android.app.Service
import android.content.Intent
import android.os.IBinder

class FeaturedArtSource : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
