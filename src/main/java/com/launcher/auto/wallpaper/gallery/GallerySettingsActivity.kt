/*
 * Activity subclass that adds no code of its own.
 */
package com.launcher.auto.wallpaper.gallery

import android.app.Activity

class GallerySettingsActivity : Activity()
