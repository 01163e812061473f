package com.dradevel.spy.hidden.camer.detection

import android.os.Bundle
import app.theme.BaseActivity

/**
 * The sensor-tools host: it wears the stored theme and hosts the navigation graph, whose start
 * destination is the tool list.
 */
class MainActivityTools : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tools)
    }
}
