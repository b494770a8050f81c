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
    private var rows: List<List<String>> = emptyList()

    fun show(rows: List<List<String>>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    override fun getCount() = rows.size

    override fun getItem(position: Int) = rows[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = rows[position]
        if (row[0].startsWith("<>")) {
            return TextView(activity).apply { text = row[0].substring(2) }
        }
        val resources = activity.packResources
        val layout = LinearLayout(activity)
        for (cell in row) {
            val id = if (cell != "image") cell.toInt() else resources.getIdentifier(
                activity.iconPack.iconMap!![activity.componentName.toString()], "drawable", activity.iconPackPackage
            )
            layout.addView(ImageView(activity).apply { setImageDrawable(resources.getDrawable(id, null)) })
        }
        return layout
    }
}
