/*
 * Runnable that shows rows in the activity's list when loaded is true and otherwise finishes the
 * activity; the list is handed over uncopied.
 */
package t3

import com.launcher.editlib.ChangeIconSelectActivity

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
