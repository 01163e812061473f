/*
 * Delivers GPS fixes to a subclass. Adding the first listener through ManagedSensor runs start,
 * which registers this object with LocationManager. Removing the last listener runs stop, which
 * unregisters it. Each fix reaches onLocationChanged, where a subclass can publish it with emit.
 */
package app.provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * A [ManagedSensor] over the GPS: while started it asks [LocationManager] for an update every
 * [intervalMs] and hands each [Location] to [onLocationChanged]. It is available while the
 * location permission is granted and the GPS provider is enabled.
 */
abstract class LocationProvider(private val context: Context, private val intervalMs: Int) :
    ManagedSensor(), LocationListener {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Both conditions are recomputed on every read, so the result follows permission or GPS
     * changes made while the app runs.
     */
    override val isAvailable: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED &&
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    @SuppressLint("MissingPermission")
    override fun start() {
        super.start()
        // A minimum distance of 0 paces updates by the interval alone. The main looper makes
        // onLocationChanged run on the main thread.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, intervalMs.toLong(), 0f, this, Looper.getMainLooper()
        )
    }

    override fun stop() {
        super.stop()
        locationManager.removeUpdates(this)
    }

    abstract override fun onLocationChanged(location: Location)
}
