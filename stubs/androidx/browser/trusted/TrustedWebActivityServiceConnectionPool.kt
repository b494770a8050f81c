// Stand-in for AndroidX Browser's TrustedWebActivityServiceConnectionPool.
package androidx.browser.trusted

import android.net.Uri

class TrustedWebActivityServiceConnectionPool {
    /**
     * The library keeps this map private.
     */
    val connections = HashMap<Uri, Any>()

    companion object {
        fun a(pool: TrustedWebActivityServiceConnectionPool, origin: Uri) {
            pool.connections.remove(origin)
        }
    }
}
