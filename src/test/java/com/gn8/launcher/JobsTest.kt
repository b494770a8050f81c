package com.gn8.launcher

import android.app.Activity
import android.app.Fragment
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.*
import android.net.Uri
import android.os.Binder
import android.os.Looper.getMainLooper
import android.text.format.DateFormat
import android.view.*
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.*
import androidx.activity.*
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.browser.trusted.d
import androidx.core.util.Consumer
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import androidx.window.layout.WindowLayoutInfo
import com.gn8.launcher.graphics.PreviewSurfaceRenderer
import com.gn8.launcher.welcomeguide.*
import com.google.android.material.timepicker.MaterialTimePicker
import com.ironsource.*
import com.ironsource.mediationsdk.ads.nativead.*
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.launcher.auto.wallpaper.ArtDetailFragment
import com.launcher.auto.wallpaper.featuredart.FeaturedArtSource
import com.launcher.auto.wallpaper.gallery.*
import com.launcher.auto.wallpaper.render.DemoRenderController
import com.launcher.editlib.ChangeIconSelectActivity
import com.launcher.sidebar.*
import com.liblauncher.launcherguide.BringToFrontActivity
import com.weather.widget.LiuDigtalClock
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import launcher.launcher.note.R
import o5.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import t0.DaMixCache

@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    val app = getApplication()

    fun <T : Any> a(target: T, kind: Int) = target.also { a_2(it, kind).run() }

    fun <T : Any> h(target: T, kind: Int) = target.also { h_2(it, kind).run() }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null) = buildActivity(type, intent).setup().get()

    /** Waits until ExecutorHelper's queue has run, then runs what it posted to the UI thread. */
    fun drainExecutor() {
        shadowOf(getMainLooper()).idle()
        val latch = CountDownLatch(1)
        ExecutorHelper.execute(h_2(latch, 3))
        assertTrue(latch.await(9, SECONDS))
        shadowOf(getMainLooper()).idle()
    }
}

class LauncherTest : JobTest() {
    @Test
    fun startShowsClockAndLoadsDaMixCache() {
        File(app.externalCacheDir, "da_cache").apply { mkdirs() }.resolve("da_mix.json").writeText("{\"a\":\n1}\n")
        val launcher = start(Launcher::class.java)
        drainExecutor()
        assertEquals("{\"a\":1}", DaMixCache.mixJson)
        assertTrue(launcher.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is LiuDigtalClock)
    }
}

class MenuActivity : ComponentActivity() {
    var built = 0

    override fun onCreateOptionsMenu(menu: Menu) = true.also { built++ }
}

class A2Test : JobTest() {
    private fun wallpaper() = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)

    private fun <T : Fragment> attach(fragment: T) = fragment.also {
        start(GallerySettingsActivity::class.java).fragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    @Test
    fun menuIsBuiltAgain() {
        val activity = a(start(MenuActivity::class.java), 0)
        shadowOf(getMainLooper()).idle()
        assertEquals(2, activity.built)
    }

    @Test
    fun dialogBackPressCancels() = assertFalse(a(ComponentDialog(app).apply { show() }, 1).isShowing)

    @Test
    fun viewsHide() {
        assertEquals(View.GONE, a(ContentLoadingProgressBar(app), 2).visibility)
        assertEquals(View.GONE, a(attach(ArtDetailFragment()), 8).loadingView.visibility)
        assertEquals(View.GONE, a(FrameLayout(app), 11).visibility)
    }

    @Test
    fun refreshComputesOnlyWhileInvalid() {
        var count = 0
        val data = a(a(ComputableLiveData { ++count }, 3), 3)
        assertEquals(1, data.value)
        assertEquals(2, a(h(data, 2), 3).value)
    }

    @Test
    fun consumerGetsEmptyLayout() {
        var layout: WindowLayoutInfo? = null
        a(Consumer<WindowLayoutInfo> { layout = it }, 4)
        assertTrue(layout!!.displayFeatures.isEmpty())
    }

    @Test
    fun previewIsBuiltThenReleased() {
        val renderer = h(PreviewSurfaceRenderer(app, ShadowDisplay.getDefaultDisplay(), Binder()), 4)
        assertTrue(renderer.viewHost!!.view is LiuDigtalClock)
        assertNull(a(renderer.viewHost!!, 6).view)
    }

    @Test
    fun viewTakesFocusAndKeyboard() {
        assertTrue(a(EditText(app), 7).isFocused)
        assertTrue(shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun chosenPhotosAreDeleted() {
        val activity = start(GallerySettingsActivity::class.java)
        val database = GalleryDatabase.getInstance(activity)
        database.writableDatabase.execSQL("INSERT INTO chosen_photos (uri) VALUES (?)", arrayOf("content://a"))
        val file = File(activity.getDir("gallery", 0), "1").apply { writeText("photo") }
        a(activity, 9)
        assertFalse(file.exists())
        assertTrue(database.chosenPhotoDao().getAll().isEmpty())
    }

    @Test
    fun rendererBlursThenRestartsSharp() {
        val controller = a(DemoRenderController(), 10)
        assertTrue(controller.renderer.blurred && !controller.renderer.immediately)
        assertTrue(a(controller, 15).renderer.immediately && !controller.renderer.blurred)
    }

    @Test
    fun sidebarClosesAndDropsOverlay() {
        assertEquals(View.GONE, a(SidebarContainerView(app), 12).visibility)
        val parent = FrameLayout(app)
        val sidebar = SidebarContainerView(app).apply { overlayView = View(app).also { parent.addView(it) } }
        assertEquals(View.GONE, a(sidebar, 12).visibility)
        assertTrue(parent.childCount == 0 && sidebar.overlayView == null)
    }

    @Test
    fun clockShowsTime() {
        val now = DateFormat.format("HH:mm", System.currentTimeMillis()).toString()
        assertEquals(now, a(LiuDigtalClock(app), 13).text.toString())
        assertEquals(now, h(LiuDigtalClock(app), 9).text.toString())
    }

    @Test
    fun noArtworkToast() {
        a(setupService(FeaturedArtSource::class.java), 14)
        assertEquals(app.getString(R.string.featuredart_source_error_no_artwork_to_share), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun daMixCacheStopsAtBlankLine() {
        DaMixCache.mixJson = "old"
        a(app, 16)
        assertEquals("", DaMixCache.mixJson)
        File(app.externalCacheDir, "da_cache").apply { mkdirs() }.resolve("da_mix.json").writeText("a\nb\n\nc")
        a(app, 16)
        assertEquals("ab", DaMixCache.mixJson)
    }

    @Test
    fun themeSetsGradientUnlessFlagged() {
        FeatureFlags.enabled = true
        a(attach(ThemeSelectFragment()), 17)
        assertNull(wallpaper())
        FeatureFlags.enabled = false
        a(attach(ThemeSelectFragment()), 17)
        assertEquals(Color.rgb(40, 90, 200), wallpaper()!!.getPixel(0, 0))
    }

    @Test
    fun selectedWallpaperIsSet() {
        a(attach(WallpaperSelectFragment()), 18)
        assertEquals(Color.rgb(40, 90, 200), wallpaper()!!.getPixel(0, 0))
    }

    @Test
    fun otherKindsRunO9() = assertTrue(a(o9(), 19).ran && a(o9(), -1).ran)
}

class H2Test : JobTest() {
    @Test
    fun fullyDrawnReportedOnce() {
        var reports = 0
        h(h(FullyDrawnReporter { reports++ }, 0), 0)
        assertEquals(1, reports)
    }

    @Test
    fun barShows() = assertEquals(View.VISIBLE, h(ContentLoadingProgressBar(app).apply { visibility = View.GONE }, 1).visibility)

    @Test
    fun latchCountsDown() = assertEquals(0, h(CountDownLatch(1), 3).count)

    @Test
    fun viewIsLaidOutAgain() = assertTrue(h(View(app).apply { layout(0, 0, 1, 1) }, 5).isLayoutRequested)

    @Test
    fun timePickerSwitchesInputMode() {
        val picker = h(MaterialTimePicker(), 6)
        assertEquals(1, picker.inputMode)
        assertEquals(0, h(picker, 6).inputMode)
    }

    @Test
    fun sidebarContainerClosesOrCastFails() {
        assertEquals(View.GONE, h(SidebarHelper(SidebarContainerView(app)), 7).container.visibility)
        assertTrue(runCatching { h(SidebarHelper(FrameLayout(app)), 7) }.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun activityFinishes() = assertTrue(h(start(BringToFrontActivity::class.java), 8).isFinishing)

    @Test
    fun otherKindsSetNoAd() = assertTrue(h(kc(WebView(app)), 10).f && h(kc(WebView(app)), -1).f)
}

class DTest : JobTest() {
    private fun install(apk: String) {
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, "target/$apk")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "test.pack" })
        ShadowPackageManager.resources["test.pack"] = Resources(assets, null, null)
    }

    /** Runs d(2) on an icon picker that is not started; a loaded pack leaves it open. Icons are named. */
    private fun rows(component: ComponentName?): List<List<String>> {
        val activity = buildActivity(ChangeIconSelectActivity::class.java).get()
        activity.iconPackPackage = "test.pack"
        activity.componentName = component
        val rows = ArrayList<ArrayList<String>>()
        d(2, activity, rows).run()
        assertEquals(rows.isEmpty(), activity.isFinishing)
        return rows.map { row -> row.map { if (it[0].isDigit()) activity.packResources.getResourceEntryName(it.toInt()) else it } }
    }

    @Test
    fun poolForgetsOrigin() {
        val pool = TrustedWebActivityServiceConnectionPool()
        pool.connections[Uri.parse("https://a")] = Any()
        d(0, pool, Uri.parse("https://a")).run()
        assertTrue(pool.connections.isEmpty())
    }

    @Test
    fun adClickReachesListenerIfAny() {
        val ad = LevelPlayNativeAd()
        d(1, ad, AdInfo()).run()
        var clicked: LevelPlayNativeAd? = null
        ad.c = LevelPlayNativeAdListener { clickedAd, _ -> clicked = clickedAd }
        d(1, ad, AdInfo()).run()
        assertSame(ad, clicked)
    }

    @Test
    fun iconPickerShowsPackRows() {
        install("pack.apk")
        val intent = Intent(app, ChangeIconSelectActivity::class.java).putExtra(ChangeIconSelectActivity.EXTRA_ICON_PACK, "test.pack")
            .putExtra(ChangeIconSelectActivity.EXTRA_COMPONENT, ComponentName("app", "app.Main"))
        val activity = start(ChangeIconSelectActivity::class.java, intent)
        drainExecutor()
        val list = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        assertEquals(6, list.adapter.count)
        (0 until 6).forEach { list.adapter.getView(it, null, list) }
    }

    @Test
    fun iconRows() {
        install("pack.apk")
        val rows = listOf(listOf("<>A"), listOf("a", "b"), listOf("<>B"), listOf("c", "d", "e", "f", "g"), listOf("h"))
        assertEquals(listOf(listOf("image")) + rows, rows(ComponentName("app", "app.Main")))
        assertEquals(rows, rows(null))
        install("pack2.apk")
        assertEquals(listOf(listOf("a", "b")), rows(null))
    }

    @Test
    fun missingPackAppendsNothingAndFinishes() = assertTrue(rows(null).isEmpty())

    @Test
    fun webViewRunsScript() {
        val webView = WebView(app)
        d(3, kc(webView), "f()").run()
        assertEquals("javascript:f()", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun testSuiteShowsWebView() {
        val controller = xb(WebView(app), View(app))
        val activity = start(TestSuiteActivity::class.java)
        d(4, controller, activity).run()
        assertSame(controller.c, activity.container.getChildAt(0))
        assertSame(controller.d, controller.c!!.getChildAt(0))
    }

    @Test
    fun otherKindsSaveBlurImage() {
        d(5, app, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)).run()
        assertNotNull(BitmapFactory.decodeFile(File(app.getDir("image", 0), "blur").path))
    }
}
