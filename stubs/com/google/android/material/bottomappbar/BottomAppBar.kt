// Stand-in for Material's BottomAppBar.
package com.google.android.material.bottomappbar

import android.view.View

class BottomAppBar {
    companion object {
        fun a(view: View) = view.requestLayout()
    }
}
