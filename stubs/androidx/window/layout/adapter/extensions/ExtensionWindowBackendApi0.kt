// Stand-in for AndroidX Window's ExtensionWindowBackendApi0.
package androidx.window.layout.adapter.extensions

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo

class ExtensionWindowBackendApi0 {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun a(consumer: Consumer<*>) = (consumer as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(emptyList()))
    }
}
