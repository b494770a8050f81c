// Stand-ins for AndroidX Activity classes.
package androidx.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context

open class ComponentActivity : Activity() {
    fun invalidateMenu() = invalidateOptionsMenu()
}

class ComponentDialog(context: Context) : Dialog(context) {
    companion object {
        fun a(dialog: ComponentDialog) = dialog.onBackPressed()
    }
}

/**
 * Unlike the library class, this stub takes no Executor.
 */
class FullyDrawnReporter(private var reportFullyDrawn: (() -> Unit)?) {
    companion object {
        fun a(reporter: FullyDrawnReporter) {
            reporter.reportFullyDrawn?.invoke()
            reporter.reportFullyDrawn = null
        }
    }
}
