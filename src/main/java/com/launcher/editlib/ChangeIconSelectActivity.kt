package com.launcher.editlib

import android.app.Activity
import android.content.ComponentName
import android.os.Bundle
import android.widget.ListView
import androidx.browser.trusted.d
import o5.ExecutorHelper

/** Shows the icons of the icon pack [iconPackPackage], to pick one for the app [componentName]. */
class ChangeIconSelectActivity : Activity() {
    val iconPack = IconPack()
    lateinit var iconPackPackage: String
    var iconNames = ArrayList<String>()
    val selectionBuilder = SelectionBuilder(this)
    @get:JvmName("getAppComponentName")
    @set:JvmName("setAppComponentName")
    var componentName: ComponentName? = null
    val packResources get() = iconPack.resources

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iconPackPackage = intent.getStringExtra(EXTRA_ICON_PACK)!!
        componentName = intent.getParcelableExtra(EXTRA_COMPONENT)
        setContentView(ListView(this).apply { adapter = selectionBuilder })
        ExecutorHelper.execute(d(2, this, ArrayList<ArrayList<String>>()))
    }

    companion object {
        const val EXTRA_ICON_PACK = "icon_pack"
        const val EXTRA_COMPONENT = "component"
    }
}
