package com.gn8.launcher.welcomeguide

import android.app.Fragment
import launcher.launcher.note.R
import x4.WallpaperUtils

class WallpaperSelectFragment : Fragment() {
    /** The drawable resource id of the wallpaper selected on this screen. */
    var selectedWallpaper = R.drawable.ic_wallpaper_gradient_1

    companion object {
        fun applySelection(fragment: WallpaperSelectFragment) {
            WallpaperUtils.setWallpaper(fragment.activity, fragment.resources, fragment.selectedWallpaper)
        }
    }
}
