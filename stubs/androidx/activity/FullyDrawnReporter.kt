// Stand-in for AndroidX Activity's FullyDrawnReporter (Google's Maven is out of reach).
package androidx.activity

class FullyDrawnReporter(private val reportFullyDrawn: () -> Unit) {
    private var reported = false

    companion object {
        /** Reports fully drawn, once. */
        fun a(reporter: FullyDrawnReporter) {
            if (!reporter.reported) {
                reporter.reported = true
                reporter.reportFullyDrawn()
            }
        }
    }
}
