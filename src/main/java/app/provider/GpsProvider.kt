/*
 * Each location update writes the fix's speed, in metres per second, into the shared ScalarData's
 * first slot and emits that same object.
 */
package app.provider

import android.content.Context
import android.location.Location
import app.providerdata.ScalarData

class GpsProvider(context: Context, interval: Int, private val data: ScalarData) :
    LocationProvider(context, interval) {

    override fun onLocationChanged(location: Location) {
        data.values[0] = location.speed.toDouble()
        emit(data)
    }
}
