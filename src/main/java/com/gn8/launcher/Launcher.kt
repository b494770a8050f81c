/*
 * Activity whose whole content is a LiuDigtalClock.
 */
package com.gn8.launcher

import android.app.Activity
import android.os.Bundle
import androidx.activity.a_2
import com.weather.widget.LiuDigtalClock

class Launcher : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clock = LiuDigtalClock(this)
        setContentView(clock)
        // Posted on the clock, so a_2 kind 5 runs on the main thread only after onCreate has
        // returned.
        clock.post(a_2(this, 5))
    }
}
