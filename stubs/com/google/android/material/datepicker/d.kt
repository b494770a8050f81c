// Stand-in for a Material date picker helper.
package com.google.android.material.datepicker

import android.view.View
import android.view.inputmethod.InputMethodManager

class d {
    companion object {
        fun b(view: View) {
            view.requestFocus()
            view.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, 0)
        }
    }
}
