/*
 * Process-wide mixJson text plus a lock object for code that shares it.
 */
package t0

class DaMixCache {
    companion object {
        val lock = Any()

        var mixJson = ""
    }
}
