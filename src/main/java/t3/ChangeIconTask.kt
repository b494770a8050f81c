package t3

import com.launcher.editlib.ChangeIconSelectActivity

/**
 * Shows the loaded icon rows on the UI thread, or finishes the screen when the pack failed to load.
 */
class ChangeIconTask(
    val activity: ChangeIconSelectActivity,
    val rows: ArrayList<ArrayList<String>>,
    val loaded: Boolean
) : Runnable {
    override fun run() {
        if (loaded) {
            activity.selectionBuilder.show(rows)
        } else {
            activity.finish()
        }
    }
}
