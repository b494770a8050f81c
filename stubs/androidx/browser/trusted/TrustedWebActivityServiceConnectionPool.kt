// Stand-in for AndroidX Browser's TrustedWebActivityServiceConnectionPool (Google's Maven is out of reach).
package androidx.browser.trusted

import android.net.Uri

class TrustedWebActivityServiceConnectionPool {
    val connections = HashMap<Uri, Any>()

    companion object {
        /** Forgets the connection for [origin]. */
        fun a(pool: TrustedWebActivityServiceConnectionPool, origin: Uri) {
            pool.connections.remove(origin)
        }
    }
}
