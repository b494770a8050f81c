/*
 * Icon picker for one app component, using an installed icon pack. onCreate reads the pack package
 * and the component from the intent, shows a ListView backed by SelectionBuilder, and queues d
 * with itself and an empty row list on ExecutorHelper. IconPack turns the pack's XML into a
 * component-to-drawable map and a name list; SelectionBuilder draws the rows passed to show,
 * reading the pack's resources and that map through the activity.
 */
package com.launcher.editlib

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.browser.trusted.d
import o5.ExecutorHelper
import org.xmlpull.v1.XmlPullParser

class ChangeIconSelectActivity : Activity() {
    /**
     * Its resources must be loaded before any icon row is drawn.
     */
    val iconPack = IconPack()
    lateinit var iconPackPackage: String
    var iconNames = ArrayList<String>()
    val selectionBuilder = SelectionBuilder(this)
    /**
     * The renamed accessors avoid clashing with Activity's own getComponentName(); the value is
     * null when the intent has no component extra.
     */
    @get:JvmName("getAppComponentName")
    @set:JvmName("setAppComponentName")
    var componentName: ComponentName? = null
    /**
     * Read on every access, so it throws until IconPack.load has run.
     */
    val packResources get() = iconPack.resources

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing icon_pack extra makes the !! throw NullPointerException.
        iconPackPackage = intent.getStringExtra("icon_pack")!!
        componentName = intent.getParcelableExtra("component")
        setContentView(ListView(this).apply { adapter = selectionBuilder })
        ExecutorHelper.execute(d(2, this, ArrayList<ArrayList<String>>()))
    }
}

class IconPack {
    lateinit var resources: Resources
    private lateinit var packageName: String
    var iconMap: HashMap<String, String>? = null
    var iconNames = ArrayList<String>()

    fun load(context: Context, packageName: String) {
        // Throws NameNotFoundException when the package isn't installed, before either field is
        // set.
        resources = context.packageManager.getResourcesForApplication(packageName)
        this.packageName = packageName
    }

    /**
     * Needs load first; the map and the name list are rebuilt from scratch on every call, so
     * repeated calls don't pile up.
     */
    fun parse() {
        val map = HashMap<String, String>()
        iconNames = ArrayList()
        for (file in arrayOf("appfilter", "drawable")) {
            val id = resources.getIdentifier(file, "xml", packageName)
            // A missing file is skipped; a pack with neither file ends with an empty map and an
            // empty list.
            val parser = if (id == 0) continue else resources.getXml(id)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val drawable = parser.getAttributeValue(null, "drawable")
                val component = parser.getAttributeValue(null, "component")
                // First match wins: category tags become headers whatever their other attributes;
                // other tags without drawable are skipped; in drawable.xml every remaining tag
                // adds its name; in appfilter.xml tags with a component map it to the drawable, a
                // repeated component keeping the last.
                when {
                    // A category with no title attribute becomes the header <>null.
                    parser.name == "category" -> iconNames.add("<>" + parser.getAttributeValue(null, "title"))
                    drawable == null -> continue
                    file == "drawable" -> iconNames.add(drawable)
                    component != null -> map[component] = drawable
                }
            }
        }
        iconMap = map
    }
}

class SelectionBuilder(val activity: ChangeIconSelectActivity) : BaseAdapter() {
    private var rows: List<List<String>> = emptyList()

    /**
     * Keeps the given list itself, not a copy.
     */
    fun show(rows: List<List<String>>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun getCount() = rows.size

    override fun getItem(position: Int) = rows[position]

    override fun getItemId(position: Int) = position.toLong()

    /**
     * convertView is ignored, so each call builds new views.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = rows[position]
        // E.g. the cell <>Games shows Games and the row's other cells are ignored; an empty row
        // makes row[0] throw.
        if (row[0].startsWith("<>")) {
            return TextView(activity).apply { text = row[0].substring(2) }
        }
        val resources = activity.packResources
        val image = activity.iconPack.iconMap?.get(activity.componentName.toString())
        val layout = LinearLayout(activity)
        for (cell in row) {
            // The cell image stands for the drawable that iconMap gives for
            // componentName.toString(), looked up by name in the pack package; any other cell must
            // be a decimal resource id, or toInt throws NumberFormatException.
            val id = if (cell == "image") resources.getIdentifier(image, "drawable", activity.iconPackPackage) else cell.toInt()
            layout.addView(ImageView(activity).apply { setImageDrawable(resources.getDrawable(id, null)) })
        }
        return layout
    }
}
