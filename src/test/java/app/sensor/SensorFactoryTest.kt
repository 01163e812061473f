/*
 * Robolectric tests of the sensor factory. Fake hardware sensors are registered on the shadow
 * sensor manager and events are pushed to their listeners. The resulting readings are caught
 * either through live data observed by one shared, started lifecycle owner or through plain
 * listeners. Integer tool types are tied to sensors only by which events each test sends. Expected
 * numbers are traced by hand through the filters, and types with no hardware must either fall back
 * to simulated series or throw.
 */
package app.sensor

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.provider.ManagedSensor
import app.provider.SensorDataListener
import app.providerdata.SensorData
import app.providerdata.TemperatureData
import app.sensor.exception.UnsupportedSimulatedSensorException
import app.sensor.filter.CircularMeanFilter
import app.sensor.live.SensorLiveData
import app.sensor.provider.SensorFactory
import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class SensorFactoryTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * One owner serves every observer in a test. Observers added earlier stay active, but each
     * assertion reads only the list it has just created.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun addSensors(vararg types: Int) = types.forEach {
        // A sensor must be added before send, because send looks it up by type to build the event.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(it))
    }

    private fun send(type: Int, vararg values: Float) {
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensorManager.getDefaultSensor(type)).setValues(values).build()
        shadowOf(sensorManager).sendSensorEventToListeners(event)
    }

    /** Observes the type's live sensor as a started lifecycle owner and keeps copies of readings. */
    private fun observe(type: Int): MutableList<DoubleArray> {
        val readings = mutableListOf<DoubleArray>()
        val live: SensorLiveData = SensorFactory.createLiveSensor(app, type, SensorManager.SENSOR_DELAY_UI)
        // Live data delivers only to owners that are at least STARTED.
        owner.registry.currentState = Lifecycle.State.STARTED
        // Copying keeps a stored reading fixed even if the same array is delivered again with new
        // values.
        live.observe(owner) { readings.add(it.values.copyOf()) }
        return readings
    }

    private fun waitFor(readings: List<DoubleArray>, count: Int) {
        // Polls up to 100 times, 20 ms apart (about two seconds), running queued main-thread work
        // each round. If the count is never reached, it returns quietly and the caller's assertion
        // fails.
        repeat(100) {
            if (readings.size >= count) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun readingsFollowTheEventsOfEachRegisteredSensor() {
        addSensors(Sensor.TYPE_PRESSURE, Sensor.TYPE_RELATIVE_HUMIDITY, Sensor.TYPE_LIGHT,
            Sensor.TYPE_AMBIENT_TEMPERATURE, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER)
        // Each triple holds the tool type, the sensor fed, and the input paired with the expected
        // output: 60 × 0.15 = 9 and 20 × 0.15 = 3.
        val scalars = listOf(
            Triple(2, Sensor.TYPE_PRESSURE, 1000f to 150.0),          // low-pass 0.15 from 0
            Triple(4, Sensor.TYPE_RELATIVE_HUMIDITY, 60f to 9.0),
            Triple(5, Sensor.TYPE_LIGHT, 300f to 300.0),              // no filtering
            Triple(11, Sensor.TYPE_AMBIENT_TEMPERATURE, 20f to 3.0),
        )
        for ((type, sensor, pair) in scalars) {
            val readings = observe(type)
            send(sensor, pair.first)
            assertEquals("type $type", pair.second, readings.last()[0], 1e-4)
        }
        val temperature = mutableListOf<SensorData>()
        // A plain listener on type 11 receives exactly one typed data object per event.
        SensorFactory.createSensor(app, 11, SensorManager.SENSOR_DELAY_UI).addListener { temperature.add(it) }
        send(Sensor.TYPE_AMBIENT_TEMPERATURE, 20f)
        assertTrue(temperature.single() is TemperatureData)

        val magnetic = observe(7)
        send(Sensor.TYPE_MAGNETIC_FIELD, 30f, 40f, 0f)
        assertTrue(doubleArrayOf(30.0, 40.0, 0.0).contentEquals(magnetic.last()))

        val motion = observe(0)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // a sudden first change drops the smoothing factor to a third
        assertEquals(9.81 * 0.9823183 / 3, motion.last()[2], 1e-3)
        // held still, the magnitude stays and the full factor applies
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // An unchanged input adds nothing, so the expected value is just the previous output times
        // the factor, falling rather than rising toward 9.81.
        assertEquals(9.81 * 0.9823183 / 3 * 0.9823183, motion.last()[2], 1e-3)

        for (type in listOf(3, 6, 8)) {
            val orientation = observe(type)
            // The accelerometer event goes first, then the magnetic field event; the reading
            // checked is the last one, after both.
            send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
            send(Sensor.TYPE_MAGNETIC_FIELD, 20f, 0f, -40f)
            // lying flat with magnetic north along the device's x axis: the top points west
            assertEquals("type $type", -90.0, orientation.last()[0], 1e-3)
            assertEquals(0.0, orientation.last()[1], 1e-3)
        }
    }

    @Test
    fun orientationFoldsRollBeyondNinetyDegreesBackIntoRange() {
        addSensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
        // Rolls beyond ±90° fold to 180° minus the roll and keep their sign: 170 gives 10 and -100
        // gives -80, while 60 is already in range.
        val rolls = mapOf(100.0 to 80.0, 170.0 to 10.0, -100.0 to -80.0, 60.0 to 60.0)
        for ((roll, folded) in rolls) {
            val readings = observe(3)
            val radians = Math.toRadians(roll)
            // Gravity of 9.81 tilted by the roll about the y axis: for 100°, x is about -9.66 and
            // z about -1.70, so the device faces partly down.
            send(Sensor.TYPE_ACCELEROMETER, (-9.81 * sin(radians)).toFloat(), 0f, (9.81 * cos(radians)).toFloat())
            send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f)
            assertEquals("roll $roll", folded, readings.last()[2], 1e-3)
        }
    }

    @Test
    fun theOrientationSensorsAzimuthIsSmoothedAcrossNorth() {
        addSensors(Sensor.TYPE_ORIENTATION)
        val readings = observe(3)
        send(Sensor.TYPE_ORIENTATION, 359f, 0f, 0f)
        send(Sensor.TYPE_ORIENTATION, 1f, 0f, 0f)
        // The circular mean of 359° and 1° is 0°, where an ordinary mean would give 180°.
        assertEquals(0.0, readings.last()[0], 1e-6)
    }

    @Test
    fun circularMeanAveragesAnglesAcrossTheWrap() {
        val filter = CircularMeanFilter(2)
        filter.filter(Math.toRadians(350.0))
        // The sines of 350° and 10° cancel and the cosines add, so the mean angle is exactly 0 in
        // radians, not 2π.
        assertEquals(0.0, filter.filter(Math.toRadians(10.0)), 1e-6)
        // the window keeps two samples: 350° drops out
        assertEquals(Math.toRadians(15.0), filter.filter(Math.toRadians(20.0)), 1e-6)
    }

    @Test
    fun locationSensorsPublishTheirFixes() {
        // Location readings need the fine-location permission and an enabled GPS provider on the
        // shadow location manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val altitude = observe(1)
        val speed = observe(9)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.altitude = 120.0
            this.speed = 3.5f
        })
        // The fix is delivered through the main looper, so the looper must run before the readings
        // are checked; both values arrive unfiltered.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(120.0, altitude.last()[0], 1e-9)
        assertEquals(3.5, speed.last()[0], 1e-6)
    }

    @Test
    fun soundLevelReachesTheLiveDataOnTheMainThread() {
        val readings = observe(10)
        // Readings are posted to the main looper, so the test sleeps and idles until one arrives.
        waitFor(readings, 1)
        assertTrue(readings.isNotEmpty())

        val sound = SensorFactory.createSensor(app, 10, SensorManager.SENSOR_DELAY_UI) as ManagedSensor
        val listener = SensorDataListener { }
        // The sound source runs only while it has at least one listener.
        assertFalse(sound.isRunning())
        sound.addListener(listener)
        assertTrue(sound.isRunning())
        sound.removeListener(listener)
        assertFalse(sound.isRunning())
    }

    @Test
    fun missingSensorsAreSimulatedWhereASeriesExists() {
        // the series move before each value, so each starts at its second value
        val firsts = mapOf(1 to 15.1, 2 to 1001.0, 4 to 51.0, 7 to 21.0, 9 to 30.0, 11 to 15.1)
        // No sensors are added in this test, so every type here has to be simulated.
        for ((type, first) in firsts) {
            val readings = observe(type)
            waitFor(readings, 2)
            assertEquals("type $type", first, readings[0][0], 1e-4)
            // Only the direction is checked: the second value must be greater than the first.
            assertTrue("type $type moves", readings[1][0] > readings[0][0])
        }
        for (type in listOf(0, 3, 5, 6, 8)) {
            try {
                SensorFactory.createLiveSensor(app, type, SensorManager.SENSOR_DELAY_UI)
                // This line is reached only if no exception was thrown; the expected exception is
                // swallowed by the empty catch.
                throw AssertionError("type $type has no simulation")
            } catch (expected: UnsupportedSimulatedSensorException) {
            }
        }
    }

    @Test
    fun aSourceStartsWithItsFirstListenerAndStopsWithItsLast() {
        addSensors(Sensor.TYPE_MAGNETIC_FIELD)
        val source = SensorFactory.createSensor(app, 7, SensorManager.SENSOR_DELAY_UI)
        val first = mutableListOf<SensorData>()
        val second = mutableListOf<SensorData>()
        val a = SensorDataListener { first.add(it) }
        val b = SensorDataListener { second.add(it) }
        source.addListener(a)
        source.addListener(b)
        send(Sensor.TYPE_MAGNETIC_FIELD, 1f, 2f, 2f)
        // 1² + 2² + 2² = 9, so the magnitude is 3.
        assertEquals(3.0, first.single().magnitude(), 1e-9)
        assertEquals(1, second.size)
        source.removeListener(a)
        send(Sensor.TYPE_MAGNETIC_FIELD, 1f, 2f, 2f)
        assertEquals(1, first.size)
        assertEquals(2, second.size)
        source.removeListener(b)
        // The source is itself the sensor listener, so once its last listener is removed it must
        // be unregistered from the manager.
        assertFalse(shadowOf(sensorManager).hasListener(source as android.hardware.SensorEventListener))
    }
}
