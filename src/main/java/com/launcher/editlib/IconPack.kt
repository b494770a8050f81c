package com.launcher.editlib

import android.content.Context
import android.content.res.Resources
import org.xmlpull.v1.XmlPullParser

/**
 * An installed icon pack: its resources, its appfilter (component to drawable name) and its
 * drawable list (names, with "<>" before a category title).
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
        read("appfilter") {
            val component = it.getAttributeValue(null, "component")
            val drawable = it.getAttributeValue(null, "drawable")
            if (it.name == "item" && component != null && drawable != null) {
                map[component] = drawable
            }
        }
        read("drawable") {
            when (it.name) {
                "category" -> names.add("<>" + it.getAttributeValue(null, "title"))
                "item" -> it.getAttributeValue(null, "drawable")?.let(names::add)
            }
        }
        iconMap = map
        iconNames = names
    }

    /** Hands each start tag of the pack's res/xml/[name].xml to [onTag]; a missing file is skipped. */
    private fun read(name: String, onTag: (XmlPullParser) -> Unit) {
        val id = resources.getIdentifier(name, "xml", packageName)
        if (id == 0) {
            return
        }
        val parser = resources.getXml(id)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                onTag(parser)
            }
        }
    }
}
