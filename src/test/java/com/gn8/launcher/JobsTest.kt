/*
 * Robolectric tests for the kind-numbered jobs a_2, h_2 and d. Each test builds a target, runs one
 * job with a kind, and checks the effect on views, files, databases, the wallpaper or shared
 * fields. JobTest holds the shared helpers. Work queued on ExecutorHelper's background thread is
 * awaited with drainExecutor before asserting.
 */
package com.gn8.launcher

import android.app.*
import android.content.*
import android.content.pm.PackageInfo
import android.content.res.*
import android.graphics.*
import android.net.Uri
import android.os.Binder
import android.os.Looper.getMainLooper
import android.view.*
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.*
import androidx.activity.*
import androidx.browser.trusted.*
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
import java.util.concurrent.*
import o5.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import t0.DaMixCache

@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    val app = RuntimeEnvironment.getApplication()

    /**
     * Runs a_2 on target right away on this thread and returns target, so calls nest, e.g.
     * a(a(data, 3), 3).
     */
    fun <T : Any> a(target: T, kind: Int) = target.also { a_2(it, kind).run() }

    /**
     * Same, with h_2.
     */
    fun <T : Any> h(target: T, kind: Int) = target.also { h_2(it, kind).run() }

    /**
     * setup() drives create, start, postCreate, resume and visible; a null intent means a default
     * launch intent.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null) = buildActivity(type, intent).setup().get()

    /**
     * The view given to setContentView, as the first child of the content frame.
     */
    fun shown(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /** Waits for ExecutorHelper's queue through h_2's latch job. */
    fun drainExecutor() {
        // Lets work posted to the main thread, such as Launcher's clock.post, run and queue its
        // executor jobs before the latch job.
        shadowOf(getMainLooper()).idle()
        // The executor is single-threaded and keeps order, so the latch opens only after all
        // earlier jobs; past 9 s await returns false and the test fails instead of hanging.
        assertTrue(CountDownLatch(1).also { ExecutorHelper.execute(h_2(it, 3)) }.await(9, TimeUnit.SECONDS))
        // Runs whatever those jobs posted back to the main thread.
        shadowOf(getMainLooper()).idle()
    }
}

class LauncherTest : JobTest() {
    @Test
    fun startShowsClockAndLoadsDaMixCacheToBlankLine() {
        // Lines a, b, blank, c; the expected ab is the lines before the first blank one, joined
        // with no separator.
        File(app.externalCacheDir, "da_cache").apply { mkdirs() }.resolve("da_mix.json").writeText("a\nb\n\nc")
        val launcher = start(Launcher::class.java)
        drainExecutor()
        assertEquals("ab", DaMixCache.mixJson)
        assertTrue(shown(launcher) is LiuDigtalClock)
    }
}

class A2Test : JobTest() {
    /**
     * Bitmap the shadow recorded for the system wallpaper, or null if none was set.
     */
    private fun wallpaper() = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)

    private fun <T : Fragment> attach(fragment: T) = fragment.also {
        // commitNow attaches the fragment before returning, so its host and resources exist when
        // the job runs.
        start(Activity::class.java).fragmentManager.beginTransaction().add(it, null).commitNow()
    }

    @Test
    fun menuIsBuiltAgain() {
        // The old item vanishing after kind 0 and an idle looper means the menu was built again
        // from an activity that adds none.
        val activity = start(ComponentActivity::class.java).apply { shadowOf(this).optionsMenu.add("old") }
        a(activity, 0)
        shadowOf(getMainLooper()).idle()
        assertEquals(0, shadowOf(activity).optionsMenu.size())
    }

    /**
     * Kind 1 must leave a shown dialog no longer showing.
     */
    @Test
    fun dialogBackPressCancels() = assertFalse(a(ComponentDialog(app).apply { show() }, 1).isShowing)

    @Test
    fun viewsHide() {
        // Kinds 2, 8 and 11 must each hide a different view: the bar, the fragment's loadingView
        // and a plain FrameLayout.
        assertEquals(View.GONE, a(ContentLoadingProgressBar(app), 2).visibility)
        assertEquals(View.GONE, a(attach(ArtDetailFragment()), 8).loadingView.visibility)
        assertEquals(View.GONE, a(FrameLayout(app), 11).visibility)
    }

    @Test
    fun refreshComputesOnlyWhileInvalid() {
        var count = 0
        // count is shared: the first kind-3 run computes 1, and a second run on a still-valid
        // value must keep 1.
        assertEquals(1, a(a(ComputableLiveData { ++count }, 3), 3).value)
        // h_2 kind 2 must mark it invalid, so kind 3 computes again and the shared count goes from
        // 1 to 2.
        assertEquals(2, a(h(ComputableLiveData { ++count }, 2), 3).value)
    }

    @Test
    fun consumerGetsEmptyLayout() {
        var layout: WindowLayoutInfo? = null
        // Kind 4 must hand the consumer a layout with no display features.
        a(Consumer<WindowLayoutInfo> { layout = it }, 4)
        assertTrue(layout!!.displayFeatures.isEmpty())
    }

    @Test
    fun previewIsBuiltThenReleased() {
        // h_2 kind 4 must fill viewHost with a clock view, and a_2 kind 6 must then release it so
        // it has no view.
        val renderer = h(PreviewSurfaceRenderer(app, ShadowDisplay.getDefaultDisplay(), Binder()), 4)
        assertTrue(renderer.viewHost!!.view is LiuDigtalClock)
        assertNull(a(renderer.viewHost!!, 6).view)
    }

    @Test
    fun viewTakesFocusAndKeyboard() {
        // Kind 7 must both focus the field and show the soft keyboard, which the shadow
        // InputMethodManager records.
        assertTrue(a(EditText(app), 7).isFocused)
        assertTrue(shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun chosenPhotosAreDeleted() {
        val activity = start(GallerySettingsActivity::class.java)
        // Row id 1 and file gallery/1 pair up the way deleteFiles names files.
        val database = GalleryDatabase.getInstance(activity).apply { writableDatabase.execSQL("INSERT INTO chosen_photos VALUES (?)", arrayOf(1)) }
        val file = File(activity.getDir("gallery", 0), "1").apply { writeText("photo") }
        a(activity, 9)
        // Kind 9 must remove both the file and the row.
        assertTrue(!file.exists() && database.chosenPhotoDao().getAll().isEmpty())
    }

    @Test
    fun rendererBlursThenRestartsSharp() {
        // Kind 10 must leave blurred on and immediately off; kind 15 on a fresh controller must
        // set immediately.
        val renderer = a(DemoRenderController(), 10).renderer
        assertTrue(renderer.blurred && !renderer.immediately)
        assertTrue(a(DemoRenderController(), 15).renderer.immediately)
    }

    @Test
    fun sidebarClosesAndDropsOverlay() {
        val parent = FrameLayout(app)
        // The overlay sits in a separate parent so its removal can be seen.
        val sidebar = SidebarContainerView(app).apply { overlayView = View(app).also { parent.addView(it) } }
        assertEquals(View.GONE, a(sidebar, 12).visibility)
        assertTrue(sidebar.overlayView == null && parent.childCount == 0)
    }

    @Test
    fun clockShowsTime() {
        // %tR formats 24-hour hours and minutes, the same as the clock's HH:mm, e.g. 21:05.
        val now = "%tR".format(System.currentTimeMillis())
        assertEquals(now, a(LiuDigtalClock(app), 13).text.toString())
        // h_2 kind 9 must put the same time on another fresh clock.
        assertEquals(now, h(LiuDigtalClock(app), 9).text.toString())
    }

    @Test
    fun noArtworkToast() {
        // setupService creates the service and calls onCreate before kind 14 runs, which must show
        // a toast with exactly this text.
        a(setupService(FeaturedArtSource::class.java), 14)
        assertEquals("There is no artwork to share.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun daMixCacheIsEmptyWithoutFile() {
        // A stale value goes in first, so the test proves kind 16 on the application clears it.
        DaMixCache.mixJson = "old"
        assertEquals("", a(app, 16).let { DaMixCache.mixJson })
    }

    @Test
    fun themeSetsGradientUnlessFlagged() {
        // The flag is static, so both states are set here, and it is left false for later tests.
        FeatureFlags.enabled = true
        assertNull(a(attach(ThemeSelectFragment()), 17).let { wallpaper() })
        FeatureFlags.enabled = false
        assertNotNull(a(attach(ThemeSelectFragment()), 17).let { wallpaper() })
    }

    /**
     * Kind 18 must set a wallpaper from the fragment's default selection.
     */
    @Test
    fun selectedWallpaperIsSet() = assertNotNull(a(attach(WallpaperSelectFragment()), 18).let { wallpaper() })

    /**
     * Kinds 19 and -1 must set ran, which in the o9 stub only F does.
     */
    @Test
    fun otherKindsRunO9() = assertTrue(a(o9(), 19).ran && a(o9(), -1).ran)
}

class H2Test : JobTest() {
    @Test
    fun fullyDrawnReportedOnce() {
        var reports = 0
        // Two kind-0 runs must call the callback only once.
        h(h(FullyDrawnReporter { reports++ }, 0), 0)
        assertEquals(1, reports)
    }

    /**
     * Starts GONE, so VISIBLE afterwards shows that kind 1 made the bar visible.
     */
    @Test
    fun barShows() = assertEquals(View.VISIBLE, h(ContentLoadingProgressBar(app).apply { visibility = View.GONE }, 1).visibility)

    /**
     * layout() clears pending layout requests, so isLayoutRequested being true shows that kind 5
     * asked for a new layout.
     */
    @Test
    fun viewIsLaidOutAgain() = assertTrue(h(View(app).apply { layout(0, 0, 1, 1) }, 5).isLayoutRequested)

    /**
     * The picker starts in input mode 0; kind 6 must switch it to 1.
     */
    @Test
    fun timePickerSwitchesInputMode() = assertEquals(1, h(MaterialTimePicker(), 6).inputMode)

    @Test
    fun sidebarContainerClosesOrCastFails() {
        // Kind 7 must close a SidebarContainerView container; any other ViewGroup must make it
        // throw ClassCastException, which runCatching captures.
        assertEquals(View.GONE, h(SidebarHelper(SidebarContainerView(app)), 7).container.visibility)
        assertTrue(runCatching { h(SidebarHelper(FrameLayout(app)), 7) }.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun activityFinishes() = assertTrue(h(start(BringToFrontActivity::class.java), 8).isFinishing)

    /**
     * Kinds 10 and -1 must both set f on a fresh kc.
     */
    @Test
    fun otherKindsSetNoAd() = assertTrue(h(kc(WebView(app)), 10).f && h(kc(WebView(app)), -1).f)
}

class DTest : JobTest() {
    private fun install(apk: String) {
        // AssetManager's no-argument constructor and addAssetPath are hidden from apps, so
        // reflection builds one over a prebuilt APK under target/.
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        assets.javaClass.getMethod("addAssetPath", String::class.java).invoke(assets, "target/$apk")
        // Installs test.pack and maps it to Resources over that APK, so
        // getResourcesForApplication(test.pack) returns them.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "test.pack" })
        ShadowPackageManager.resources["test.pack"] = Resources(assets, null, null)
    }

    private fun rows(component: ComponentName?): List<List<String>> {
        // Built but not created, so onCreate's extra reading and background job are skipped; the
        // fields are set by hand instead.
        val activity = buildActivity(ChangeIconSelectActivity::class.java).get()
        activity.iconPackPackage = "test.pack"
        activity.componentName = component
        val rows = ArrayList<ArrayList<String>>()
        // Runs d kind 2 on this thread with an empty list for it to fill.
        d(2, activity, rows).run()
        // The activity must finish exactly when no rows came back.
        assertEquals(rows.isEmpty(), activity.isFinishing)
        // Cells starting with a digit are resource ids, turned back into entry names so
        // expectations read by name; header and image cells stay as they are.
        return rows.map { row -> row.map { if (it[0].isDigit()) activity.packResources.getResourceEntryName(it.toInt()) else it } }
    }

    @Test
    fun poolForgetsOrigin() {
        // One connection under Uri.EMPTY; kind 0 with that origin must remove it.
        val pool = TrustedWebActivityServiceConnectionPool().apply { connections[Uri.EMPTY] = Any() }
        assertTrue(pool.also { d(0, it, Uri.EMPTY).run() }.connections.isEmpty())
    }

    @Test
    fun adClickReachesListenerIfAny() {
        val ad = LevelPlayNativeAd()
        // A click with no listener must pass quietly; after one is set, the next click must hand
        // it this same ad.
        d(1, ad, AdInfo()).run()
        var clicked: LevelPlayNativeAd? = null
        ad.c = LevelPlayNativeAdListener { clickedAd, _ -> clicked = clickedAd }
        d(1, ad, AdInfo()).run()
        assertSame(ad, clicked)
    }

    @Test
    fun iconPickerShowsPackRows() {
        install("pack.apk")
        val intent = Intent().putExtra("icon_pack", "test.pack")
        // Started for real, so onCreate reads both extras and queues the load on ExecutorHelper.
        val list = shown(start(ChangeIconSelectActivity::class.java, intent.putExtra("component", ComponentName("app", "app.Main")))) as ListView
        drainExecutor()
        // Five rows: the image row plus the four that iconRows expects from the same APK; drawing
        // each checks that getView copes with every kind of row.
        assertEquals(5, list.adapter.count)
        (0 until 5).forEach { list.adapter.getView(it, null, list) }
    }

    @Test
    fun iconRows() {
        install("pack.apk")
        val rows = listOf(listOf("a"), listOf("<>B"), listOf("b", "c", "d", "e", "f"), listOf("g"))
        // Expected: an image row for the mapped component first, then the pack's rows with the <>B
        // header kept in place.
        assertEquals(listOf(listOf("image")) + rows, rows(ComponentName("app", "app.Main")))
        install("pack2.apk")
        // pack2.apk, with no component passed, must give a single row of two icons.
        assertEquals(listOf(listOf("b", "c")), rows(null))
    }

    /**
     * With no pack installed first, no rows must come back and the activity must finish.
     */
    @Test
    fun missingPackAppendsNothingAndFinishes() = assertTrue(rows(null).isEmpty())

    @Test
    fun webViewRunsScript() {
        val webView = WebView(app)
        // Kind 3 must load the script into kc's WebView as a javascript: URL.
        d(3, kc(webView), "f()").run()
        assertEquals("javascript:f()", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun testSuiteShowsWebView() {
        val controller = xb(WebView(app), View(app))
        val activity = start(TestSuiteActivity::class.java)
        // A null WebView must not make kind 4 throw; with one, the WebView must go into the
        // activity's container with d's view inside it.
        d(4, xb(null, View(app)), activity).run()
        d(4, controller, activity).run()
        assertTrue(activity.container.getChildAt(0) == controller.c && controller.c!!.getChildAt(0) == controller.d)
    }

    @Test
    fun otherKindsSaveBlurImage() {
        // Kind 5 must save the bitmap as a decodable file named blur in the private image folder.
        d(5, app, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)).run()
        assertNotNull(BitmapFactory.decodeFile(File(app.getDir("image", 0), "blur").path))
    }
}
