// Stand-in for AndroidX Core's Consumer (Google's Maven is out of reach).
package androidx.core.util

fun interface Consumer<T> {
    fun accept(t: T)
}
