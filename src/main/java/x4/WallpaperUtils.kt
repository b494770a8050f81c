/*
 * Sets the system wallpaper from a drawable resource by decoding it to a bitmap and passing that
 * to WallpaperManager.setBitmap.
 */
package x4

import android.app.WallpaperManager
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory

class WallpaperUtils {
    companion object {
        fun setWallpaper(context: Context, resources: Resources, resId: Int) {
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeResource(resources, resId))
        }
    }
}
