package app.provider

import android.content.Context
import android.location.Location
import app.providerdata.ScalarData

/**
 * Provides the altitude of the current location as [ScalarData].
 */
class AltitudeLocationSensor(context: Context, intervalMs: Int, private val output: ScalarData
) : LocationProvider(context, intervalMs) {

    /**
     * Location.altitude is in meters above the WGS 84 ellipsoid, or 0.0 when the fix has no
     * altitude.
     */
    override fun onLocationChanged(location: Location) {
        output.values[0] = location.altitude
        emit(output)
    }
}
