// Stand-in for AndroidX Lifecycle's ComputableLiveData.
package androidx.lifecycle

class ComputableLiveData<T>(private val compute: () -> T) {
    var value: T? = null
    private var invalid = true

    companion object {
        fun a(data: ComputableLiveData<*>) = data.refresh()

        fun b(data: ComputableLiveData<*>) {
            data.invalid = true
        }
    }

    /**
     * Computes on the calling thread; AndroidX's ComputableLiveData computes on a background
     * executor.
     */
    private fun refresh() {
        if (invalid) {
            invalid = false
            value = compute()
        }
    }
}
