/*
 * Fragment holding a drawable id that applySelection sets as the wallpaper through WallpaperUtils.
 */
package com.gn8.launcher.welcomeguide

import android.app.Fragment
import launcher.launcher.note.R
import x4.WallpaperUtils

class WallpaperSelectFragment : Fragment() {
    var selectedWallpaper = R.drawable.ic_wallpaper_gradient_1

    companion object {
        fun applySelection(fragment: WallpaperSelectFragment) {
            // Needs the fragment attached, since reading resources throws IllegalStateException
            // otherwise.
            WallpaperUtils.setWallpaper(fragment.activity, fragment.resources, fragment.selectedWallpaper)
        }
    }
}
