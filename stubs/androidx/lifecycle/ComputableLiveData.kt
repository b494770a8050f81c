// Stand-in for AndroidX Lifecycle's ComputableLiveData (Google's Maven is out of reach).
package androidx.lifecycle

class ComputableLiveData<T>(private val compute: () -> T) {
    var value: T? = null
    var invalid = true

    companion object {
        /** The refresh: computes again only while invalid. */
        fun a(data: ComputableLiveData<*>) = refresh(data)

        private fun <T> refresh(data: ComputableLiveData<T>) {
            if (data.invalid) {
                data.invalid = false
                data.value = data.compute()
            }
        }

        /** The invalidation. */
        fun b(data: ComputableLiveData<*>) {
            data.invalid = true
        }
    }
}
