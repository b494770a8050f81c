// Stand-in for AndroidX Core's ContentLoadingProgressBar.
package androidx.core.widget

import android.content.Context
import android.view.View
import android.widget.ProgressBar

class ContentLoadingProgressBar(context: Context) : ProgressBar(context) {
    companion object {
        fun a(bar: ContentLoadingProgressBar) {
            // Sets GONE at once, whereas AndroidX's hide may post a delayed hide.
            bar.visibility = View.GONE
        }

        fun b(bar: ContentLoadingProgressBar) {
            bar.visibility = View.VISIBLE
        }
    }
}
