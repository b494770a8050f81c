// Stand-in for AndroidX Activity's ComponentActivity (Google's Maven is out of reach).
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity() {
    fun invalidateMenu() = invalidateOptionsMenu()
}
