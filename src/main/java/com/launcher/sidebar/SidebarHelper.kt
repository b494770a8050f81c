package com.launcher.sidebar

import android.view.ViewGroup

class SidebarHelper(val container: ViewGroup)
