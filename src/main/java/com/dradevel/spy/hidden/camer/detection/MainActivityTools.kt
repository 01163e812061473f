/*
 * Hosts the sensor tools, sets its layout and then asks for permissions on every creation,
 * including re-creation after a configuration change.
 */
package com.dradevel.spy.hidden.camer.detection

import android.Manifest
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.theme.BaseActivity

/**
 * The sensor-tools host: it wears the stored theme and hosts the navigation graph, whose start
 * destination is the tool list. It asks for the microphone (sound meter) and location
 * (altimeter, speedometer) permissions when it is created.
 */
class MainActivityTools : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tools)
        // Permissions already granted come back granted without a prompt; the result arrives under
        // request code 1 in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1)
    }
}
