// Stand-in for AndroidX Activity's ComponentDialog (Google's Maven is out of reach).
package androidx.activity

import android.app.Dialog
import android.content.Context

open class ComponentDialog(context: Context) : Dialog(context) {
    companion object {
        /** The back press: a cancelable dialog is cancelled. */
        fun a(dialog: ComponentDialog) = dialog.onBackPressed()
    }
}
