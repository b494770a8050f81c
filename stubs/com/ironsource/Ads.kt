// Plain stand-ins for ironSource ad SDK classes.
package com.ironsource

import android.view.View
import android.webkit.WebView

class o9 {
    var ran = false

    fun F() {
        ran = true
    }
}

class kc(val c: WebView) {
    var f = false
}

class xb(val c: WebView?, val d: View)
