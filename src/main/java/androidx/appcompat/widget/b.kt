/*
 * For kind 2, runs a_2 with 16 on target cast to Launcher; any other kind does nothing.
 */
package androidx.appcompat.widget

import androidx.activity.a_2
import com.gn8.launcher.Launcher

class b(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> a_2(target as Launcher, 16).run()
        }
    }
}
