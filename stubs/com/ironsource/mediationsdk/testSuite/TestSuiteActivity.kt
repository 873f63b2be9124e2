// Stand-in for IronSource's test suite screen: an activity with one container.
package com.ironsource.mediationsdk.testSuite

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

class TestSuiteActivity : Activity() {
    private lateinit var layout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = FrameLayout(this)
        setContentView(layout)
    }

    fun getContainer(): ViewGroup = layout
}
