// Plain stand-in for ironSource's test suite screen.
package com.ironsource.mediationsdk.testSuite

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

class TestSuiteActivity : Activity() {
    lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).also { container = it })
    }
}
