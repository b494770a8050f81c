package com.launcher.editlib

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The icon list's rows: a "<>" header shows its title, the "image" row the icon that the pack
 * maps to the app, any other row its icons by resource id.
 */
class SelectionBuilder(val activity: ChangeIconSelectActivity) : BaseAdapter() {
    private var rows: List<ArrayList<String>> = emptyList()

    fun show(rows: List<ArrayList<String>>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun getCount() = rows.size

    override fun getItem(position: Int) = rows[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val first = rows[position][0]
        if (first.startsWith("<>")) {
            return TextView(activity).apply { text = first.substring(2) }
        }
        val resources = activity.packResources
        val ids = if (first == "image") {
            val name = activity.iconPack.iconMap!![activity.componentName.toString()]
            listOf(resources.getIdentifier(name, "drawable", activity.iconPackPackage))
        } else {
            rows[position].map { it.toInt() }
        }
        val layout = LinearLayout(activity)
        for (id in ids) {
            layout.addView(ImageView(activity).apply { setImageDrawable(resources.getDrawable(id, null)) })
        }
        return layout
    }
}
