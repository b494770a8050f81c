/*
 * TextView that shows the current time as HH:mm; on attach it shows the time at once and posts a_2
 * kind 13 for the next minute boundary.
 */
package com.weather.widget

import android.content.Context
import android.text.format.DateFormat
import android.widget.TextView
import androidx.activity.a_2
import o5.DateChangeListener

class LiuDigtalClock(context: Context) : TextView(context), DateChangeListener {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateTime(this)
    }

    override fun onDateChange() {
        text = DateFormat.format("HH:mm", System.currentTimeMillis())
    }

    companion object {
        fun updateTime(clock: LiuDigtalClock) {
            clock.onDateChange()
            // The delay is what is left of the minute, e.g. 45300 ms into it gives 60000 - 45300 =
            // 14700 ms.
            clock.postDelayed(a_2(clock, 13), 60000 - System.currentTimeMillis() % 60000)
        }
    }
}
