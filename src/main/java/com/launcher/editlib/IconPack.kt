package com.launcher.editlib

import android.content.Context
import android.content.res.Resources
import org.xmlpull.v1.XmlPullParser

/**
 * An installed icon pack. parse() reads res/xml/appfilter.xml into [iconMap] (component to
 * drawable name) and res/xml/drawable.xml into [iconNames] ("<>" before a category title).
 */
class IconPack {
    lateinit var resources: Resources
    private lateinit var packageName: String
    var iconMap: HashMap<String, String>? = null
    var iconNames = ArrayList<String>()

    fun load(context: Context, packageName: String) {
        resources = context.packageManager.getResourcesForApplication(packageName)
        this.packageName = packageName
    }

    fun parse() {
        val map = HashMap<String, String>()
        val names = ArrayList<String>()
        for (file in arrayOf("appfilter", "drawable")) {
            val id = resources.getIdentifier(file, "xml", packageName)
            val parser = if (id == 0) continue else resources.getXml(id)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                val drawable = parser.getAttributeValue(null, "drawable")
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                } else if (file == "drawable" && parser.name == "category") {
                    names.add("<>" + parser.getAttributeValue(null, "title"))
                } else if (parser.name == "item" && drawable != null) {
                    if (file == "drawable") {
                        names.add(drawable)
                    } else {
                        map[parser.getAttributeValue(null, "component") ?: continue] = drawable
                    }
                }
            }
        }
        iconMap = map
        iconNames = names
    }
}
