package com.gn8.launcher

import android.os.Looper.getMainLooper
import android.view.ViewGroup
import androidx.activity.h_2
import com.weather.widget.LiuDigtalClock
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import o5.ExecutorHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import t0.DaMixCache

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun startShowsClockAndLoadsDaMixCache() {
        val cache = File(RuntimeEnvironment.getApplication().externalCacheDir, "da_cache")
        cache.mkdirs()
        File(cache, "da_mix.json").writeText("{\"a\":\n1}\n")
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        val latch = CountDownLatch(1)
        ExecutorHelper.execute(h_2(latch, 3))
        assertTrue(latch.await(9, SECONDS))
        assertEquals("{\"a\":1}", DaMixCache.mixJson)
        assertTrue(launcher.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) is LiuDigtalClock)
    }
}
