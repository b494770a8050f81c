/*
 * One shared background thread: jobs passed to execute run one at a time, in the order given.
 */
package o5

import java.util.concurrent.Executors

class ExecutorHelper {
    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        fun execute(runnable: Runnable) = executor.execute(runnable)
    }
}
