/*
 * Runs one of nineteen small deferred actions on a single captured object, chosen by an integer
 * code, so one Runnable class can be posted for many unrelated jobs. Each branch of run casts
 * target to the type that branch expects, so the code and the object must be paired correctly when
 * the instance is built. Longer branches delegate to private helpers in the companion object. One
 * helper reads a cache file from external storage and publishes its contents to DaMixCache under
 * that class's lock.
 */
package androidx.activity

import android.content.Context
import android.text.TextUtils
import android.view.SurfaceControlViewHost
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.b
import androidx.core.util.Consumer
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0
import com.gn8.launcher.Launcher
import com.gn8.launcher.welcomeguide.ThemeSelectFragment
import com.gn8.launcher.welcomeguide.WallpaperSelectFragment
import com.google.android.material.datepicker.d
import com.ironsource.o9
import com.launcher.auto.wallpaper.ArtDetailFragment
import com.launcher.auto.wallpaper.featuredart.FeaturedArtSource
import com.launcher.auto.wallpaper.gallery.ChosenPhotoDao
import com.launcher.auto.wallpaper.gallery.GalleryDatabase
import com.launcher.auto.wallpaper.gallery.GallerySettingsActivity
import com.launcher.auto.wallpaper.render.DemoRenderController
import com.launcher.sidebar.SidebarContainerView
import com.weather.widget.LiuDigtalClock
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import launcher.launcher.note.R
import o5.ExecutorHelper
import o5.FeatureFlags
import o5.WallpaperChangeListener
import t0.DaMixCache
import x4.WallpaperUtils

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind].
 */
class a_2(
    val target: Any,
    val kind: Int
) : Runnable {
    /**
     * The cast happens only when run executes, so a mismatched kind and target fails here with
     * ClassCastException rather than at construction; any kind outside 0..18, negative values
     * included, falls to the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> ComponentDialog.a(target as ComponentDialog)
            2 -> ContentLoadingProgressBar.a(target as ContentLoadingProgressBar)
            3 -> ComputableLiveData.a(target as ComputableLiveData<*>)
            4 -> ExtensionWindowBackendApi0.a(target as Consumer<*>)
            5 -> init(target as Launcher)
            6 -> (target as SurfaceControlViewHost).release()
            7 -> d.b(target as View)
            8 -> (target as ArtDetailFragment).loadingView.visibility = View.GONE
            // Kind 9 reads every stored photo row first, deletes the files those rows point to,
            // and only then clears the table; clearing first would leave getAll empty and the
            // files on disk.
            9 -> {
                val activity = target as GallerySettingsActivity
                val dao = GalleryDatabase.getInstance(activity).chosenPhotoDao()
                ChosenPhotoDao.deleteFiles(activity, dao.getAll())
                dao.deleteAll()
            }
            10 -> (target as DemoRenderController).renderer.update(true, false)
            11 -> (target as ViewGroup).visibility = View.GONE
            // Kind 12 closes the sidebar, then detaches its overlay from whatever parent holds it
            // and drops the reference, so a second run finds null and skips the removal.
            12 -> {
                val sidebar = target as SidebarContainerView
                sidebar.close()
                val overlay = sidebar.overlayView
                if (overlay != null) {
                    (overlay.parent as ViewGroup).removeView(sidebar.overlayView)
                    sidebar.overlayView = null
                }
            }
            13 -> LiuDigtalClock.updateTime(target as LiuDigtalClock)
            // The FeaturedArtSource object itself serves as the Context for the toast.
            14 -> Toast.makeText(
                target as FeaturedArtSource,
                R.string.featuredart_source_error_no_artwork_to_share,
                Toast.LENGTH_SHORT
            ).show()
            15 -> (target as WallpaperChangeListener).onWallpaperChange()
            16 -> loadDaMixCache(target as Context)
            // Kind 17 applies the bundled gradient wallpaper only when FeatureFlags.isEnabled()
            // returns false; otherwise it does nothing.
            17 -> {
                val fragment = target as ThemeSelectFragment
                if (!FeatureFlags.isEnabled()) {
                    WallpaperUtils.setWallpaper(
                        fragment.activity,
                        fragment.resources,
                        R.drawable.ic_wallpaper_gradient_1
                    )
                }
            }
            18 -> applySelection(target as WallpaperSelectFragment)
            else -> (target as o9).F()
        }
    }

    private companion object {
        /**
         * Builds the cached JSON text from <externalCacheDir>/da_cache/da_mix.json and always
         * stores a result: with no cache dir, a missing or zero-length file, or an IOException,
         * the stored value is the empty string or whatever was read before the failure, replacing
         * any earlier value.
         */
        private fun loadDaMixCache(context: Context) {
            val cacheDir = context.externalCacheDir
            val stringBuilder = StringBuilder()

            if (cacheDir != null) {
                val file = File(File(cacheDir, "da_cache"), "da_mix.json")
                if (file.exists() && file.length() > 0) {
                    try {
                        // use closes the reader even when readLine throws, before the catch below
                        // runs.
                        BufferedReader(FileReader(file)).use { bufferedReader ->
                            while (true) {
                                val line = bufferedReader.readLine()
                                // Reading stops at end of file or at the first empty line, so
                                // lines after a blank line are not kept; lines are joined with no
                                // separator, so "{" and "}" become "{}".
                                if (TextUtils.isEmpty(line)) {
                                    break
                                }
                                stringBuilder.append(line)
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Writing under DaMixCache.lock means any reader that synchronizes on the same lock
            // sees the whole string rather than an older value.
            synchronized(DaMixCache.lock) {
                DaMixCache.mixJson = stringBuilder.toString()
            }
        }

        private fun applySelection(fragment: WallpaperSelectFragment) {
            WallpaperSelectFragment.applySelection(fragment)
        }

        private fun init(launcher: Launcher) {
            ExecutorHelper.execute(b(launcher, 2))
        }
    }
}
