// Plain stand-in for the ironSource ad SDK's test suite screen.
package com.ironsource.mediationsdk.testSuite

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

class TestSuiteActivity : Activity() {
    lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
    }
}
