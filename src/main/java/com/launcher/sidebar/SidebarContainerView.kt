/*
 * FrameLayout whose close only sets it GONE, leaving overlayView and the children as they are;
 * SidebarHelper just holds a container.
 */
package com.launcher.sidebar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class SidebarContainerView(context: Context) : FrameLayout(context) {
    var overlayView: View? = null

    fun close() {
        visibility = View.GONE
    }
}

class SidebarHelper(val container: ViewGroup)
