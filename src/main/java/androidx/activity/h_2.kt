/*
 * Runs one of eleven small deferred actions on a single captured object, chosen by an integer
 * code, so one Runnable class can be posted for many unrelated jobs. Each branch casts target to
 * its own type, so kind and target must match or run throws ClassCastException; any kind outside
 * 0..9 goes to the else branch.
 */
package androidx.activity

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import com.gn8.launcher.graphics.PreviewSurfaceRenderer
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.timepicker.MaterialTimePicker
import com.ironsource.kc
import com.launcher.sidebar.SidebarContainerView
import com.launcher.sidebar.SidebarHelper
import com.liblauncher.launcherguide.BringToFrontActivity
import java.util.concurrent.CountDownLatch
import o5.DateChangeListener

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind].
 */
class h_2(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> FullyDrawnReporter.a(target as FullyDrawnReporter)
            1 -> ContentLoadingProgressBar.b(target as ContentLoadingProgressBar)
            2 -> ComputableLiveData.b(target as ComputableLiveData<*>)
            // Kind 3 lowers the latch count by one; threads waiting on it resume once the count
            // reaches zero.
            3 -> (target as CountDownLatch).countDown()
            4 -> PreviewSurfaceRenderer.loadPreview(target as PreviewSurfaceRenderer)
            5 -> BottomAppBar.a(target as View)
            6 -> MaterialTimePicker.p(target as MaterialTimePicker)
            7 -> ((target as SidebarHelper).container as SidebarContainerView).close()
            8 -> (target as BringToFrontActivity).finish()
            9 -> (target as DateChangeListener).onDateChange()
            else -> alwaysReturnNoAd(target as kc)
        }
    }

    private companion object {
        /**
         * The only effect is setting field f to true on the given instance.
         */
        private fun alwaysReturnNoAd(allDemandOnlyImpl: kc) {
            allDemandOnlyImpl.f = true
        }
    }
}
