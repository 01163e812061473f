/*
 * Maps sensor type numbers 0 to 11 to SensorSource objects. createSensor builds the device-backed
 * source, and createSensorOrSimulated falls back to a SimulatedProvider replaying fixed value
 * tables when that source reports unavailable. createLiveSensor hands the same numbers to the
 * per-type SensorLiveData builders. The orientation types try several implementations in turn and
 * keep the first one that reports available. Unknown numbers throw UnsupportedSensorException on
 * the device and simulated paths, and IllegalStateException in createLiveSensor.
 */
package app.sensor.provider

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.provider.AltitudeLocationSensor
import app.provider.DeviceOrientationSensor
import app.provider.FilteredSensor
import app.provider.GpsProvider
import app.provider.OrientationSensor
import app.provider.RawVectorSensor
import app.provider.RotationVectorSensor
import app.provider.SensorSource
import app.provider.SimulatedProvider
import app.provider.SlowRotationVectorSensor
import app.provider.SmoothedMotionSensor
import app.provider.SmoothedOrientationSensor
import app.provider.sound.SoundLevelProvider
import app.providerdata.AccelerometerData
import app.providerdata.DistanceData
import app.providerdata.GyroscopeData
import app.providerdata.HumidityData
import app.providerdata.LightData
import app.providerdata.PressureData
import app.providerdata.ProximityData
import app.providerdata.TemperatureData
import app.sensor.exception.UnsupportedSensorException
import app.sensor.exception.UnsupportedSimulatedSensorException
import app.sensor.filter.IdentityFilter
import app.sensor.filter.LowPassFilter
import app.sensor.live.SensorLiveData
import app.sensor.live.createLiveSensorType0
import app.sensor.live.createLiveSensorType1
import app.sensor.live.createLiveSensorType10
import app.sensor.live.createLiveSensorType11
import app.sensor.live.createLiveSensorType2
import app.sensor.live.createLiveSensorType3
import app.sensor.live.createLiveSensorType4
import app.sensor.live.createLiveSensorType5
import app.sensor.live.createLiveSensorType6
import app.sensor.live.createLiveSensorType7
import app.sensor.live.createLiveSensorType8
import app.sensor.live.createLiveSensorType9
import app.sensor.util.RangeUtil

/**
 * A factory to create a [SensorSource] given a metric type and a sampling rate.
 */
object SensorFactory {

    /**
     * Creates a [SensorSource] of [sensorType]. If the sensor is natively unsupported,
     * a simulated sensor will be returned instead. Refer to [createSimulatedSensor] for details.
     */
    fun createSensorOrSimulated(context: Context, sensorType: Int, samplingRate: Int): SensorSource {
        // A device-backed source is built first, so an unknown type throws
        // UnsupportedSensorException here before any fallback is considered.
        val sensor: SensorSource = createSensor(context, sensorType, samplingRate)

        // For sources built on AndroidSensor, isAvailable is computed lazily by registering and
        // then unregistering every sensor type once, and the result is cached.
        return if (sensor.isAvailable) {
            sensor
        } else {
            // The unavailable device source is dropped. Types 0, 3, 5, 6 and 8 have no simulation
            // and throw UnsupportedSimulatedSensorException instead.
            createSimulatedSensor(sensorType, samplingRate)
        }
    }

    /**
     * Creates a simulated [SensorSource] of [sensorType] that produces hardcoded data.
     */
    private fun createSimulatedSensor(sensorType: Int, samplingRate: Int): SensorSource {
        // Maps the SensorManager delay constants to a replay interval for SimulatedProvider; any
        // other samplingRate value gets 200.
        val interval: Long = when (samplingRate) {
            SensorManager.SENSOR_DELAY_FASTEST -> 15L
            SensorManager.SENSOR_DELAY_GAME -> 30L
            SensorManager.SENSOR_DELAY_UI -> 100L
            SensorManager.SENSOR_DELAY_NORMAL -> 200L
            else -> 200L // default is normal
        }

        return when (sensorType) {
            0 -> { // acceleration
                throw UnsupportedSimulatedSensorException(sensorType)
            }
            1 -> { // altitude
                // Types 1 and 11 replay the same generated table.
                val data: FloatArray = RangeUtil.arange(15.0f, 25.0f, 0.1f)
                SimulatedProvider(data, interval)
            }
            2 -> { // pressure
                val data: FloatArray = RangeUtil.arangeInt(1000.0f, 1021.0f, 1)
                SimulatedProvider(data, interval)
            }
            3 -> { // orientation
                throw UnsupportedSimulatedSensorException(sensorType)
            }
            4 -> { // relative humidity
                val data: FloatArray = RangeUtil.arangeInt(50.0f, 70.0f, 1)
                SimulatedProvider(data, interval)
            }
            5 -> { // light
                throw UnsupportedSimulatedSensorException(sensorType)
            }
            6 -> { // same sensor as type 8
                throw UnsupportedSimulatedSensorException(sensorType)
            }
            7 -> { // magnetic field
                val data: FloatArray = RangeUtil.arangeInt(20.0f, 70.0f, 1)
                SimulatedProvider(data, interval)
            }
            8 -> { // orientation with further fallbacks
                throw UnsupportedSimulatedSensorException(sensorType)
            }
            9 -> { // distance
                // Types 9 and 10 replay the same seven fixed values.
                val data = floatArrayOf(20.0f, 30.0f, 40.0f, 50.0f, 60.0f, 70.0f, 75.0f)
                SimulatedProvider(data, interval)
            }
            10 -> { // sound level
                val data = floatArrayOf(20.0f, 30.0f, 40.0f, 50.0f, 60.0f, 70.0f, 75.0f)
                SimulatedProvider(data, interval)
            }
            11 -> { // ambient temperature
                val data: FloatArray = RangeUtil.arange(15.0f, 25.0f, 0.1f)
                SimulatedProvider(data, interval)
            }
            else -> {
                throw UnsupportedSensorException(sensorType)
            }
        }
    }

    /**
     * Creates a [SensorSource] of type [sensorType], if it is a supported sensor type.
     * Note that a [SensorSource] of type [sensorType] is returned even if it is not
     * available on the device. If unsupported sensors should be simulated, please refer
     * to [createSensorOrSimulated].
     *
     * Throws [Throwable] if [sensorType] is not supported.
     */
    @Suppress("MagicNumber")
    fun createSensor(
        context: Context,
        sensorType: Int,
        samplingRate: Int,
    ): SensorSource {

        // Branches only construct sources without checking availability, except the orientation
        // chains for types 3 and 8.
        return when (sensorType) {
            0 -> { // acceleration
                // Unlike the other constructors here, SmoothedMotionSensor takes its output object
                // before samplingRate.
                SmoothedMotionSensor(
                    context, intArrayOf(Sensor.TYPE_ACCELEROMETER),
                    AccelerometerData(),
                    samplingRate
                )
            }
            // The location-based types 1 and 9 ignore samplingRate and pass a fixed interval of
            // 60000 instead.
            1 -> { // altitude
                AltitudeLocationSensor(
                    context,
                    60000,
                    ProximityData()
                )
            }
            2 -> { // pressure
                // Pressure, humidity and temperature all use FilteredSensor with the same 0.15
                // low-pass setting, so each emits only the filtered first value of its events.
                FilteredSensor(
                    context, intArrayOf(Sensor.TYPE_PRESSURE),
                    samplingRate, LowPassFilter(0.15),
                    PressureData()
                )
            }
            3 -> { // orientation
                // OrientationSensor counts as available only if both the accelerometer and the
                // magnetic field sensor register. Each fallback is built only when the previous
                // candidate reports unavailable. If none is available, the last candidate is still
                // returned, and createSensorOrSimulated then throws for this type.
                var sensor: SensorSource = OrientationSensor(context, samplingRate)
                if (!sensor.isAvailable) {
                    sensor = RotationVectorSensor(context, samplingRate)
                }
                if (!sensor.isAvailable) {
                    sensor = SmoothedOrientationSensor(context, samplingRate)
                }
                if (!sensor.isAvailable) {
                    sensor = SlowRotationVectorSensor(context, samplingRate)
                }
                sensor
            }
            4 -> { // relative humidity
                FilteredSensor(
                    context, intArrayOf(Sensor.TYPE_RELATIVE_HUMIDITY),
                    samplingRate, LowPassFilter(0.15),
                    HumidityData()
                )
            }
            // Reuses the FilteredSensor path, so light readings come out in slot 0 of LightData
            // just like the filtered types.
            5 -> { // light, no filtering
                FilteredSensor(
                    context, intArrayOf(Sensor.TYPE_LIGHT),
                    samplingRate, IdentityFilter(),
                    LightData()
                )
            }
            6 -> { // same sensor as type 8
                // A recursive call, so type 6 gets a fresh instance of exactly the chain built for
                // type 8.
                createSensor(context, 8, samplingRate)
            }
            7 -> { // magnetic field
                // Emits the first three raw values of each magnetic field event.
                RawVectorSensor(context, intArrayOf(Sensor.TYPE_MAGNETIC_FIELD), samplingRate,
                    GyroscopeData()
                )
            }
            // Follows the same chain as type 3, but tries DeviceOrientationSensor before the final
            // SlowRotationVectorSensor.
            8 -> { // orientation with further fallbacks
                var sensor: SensorSource = OrientationSensor(context, samplingRate)
                if (!sensor.isAvailable) {
                    sensor = RotationVectorSensor(context, samplingRate)
                }
                if (!sensor.isAvailable) {
                    sensor = SmoothedOrientationSensor(context, samplingRate)
                }
                if (!sensor.isAvailable) {
                    sensor = DeviceOrientationSensor(context, samplingRate)
                }
                if (!sensor.isAvailable) {
                    sensor = SlowRotationVectorSensor(context, samplingRate)
                }
                sensor
            }
            9 -> { // distance
                GpsProvider(
                    context,
                    60000,
                    DistanceData()
                )
            }
            10 -> { // sound level
                // Neither context nor samplingRate is used; the sound source gets a fixed 30L and
                // its own low-pass setting of 0.3.
                SoundLevelProvider(30L, LowPassFilter(0.3))
            }
            11 -> { // ambient temperature
                FilteredSensor(
                    context, intArrayOf(Sensor.TYPE_AMBIENT_TEMPERATURE),
                    samplingRate, LowPassFilter(0.15),
                    TemperatureData()
                )
            }
            else -> {
                // Any number outside 0 to 11, including negatives, ends here, and
                // createSensorOrSimulated passes the exception on unchanged.
                throw UnsupportedSensorException(sensorType)
            }
        }
    }

    /**
     * Each per-type builder creates a SensorLiveData whose constructor resolves its source through
     * createSensorOrSimulated, so a type without a usable or simulated sensor throws from this
     * call.
     */
    fun createLiveSensor(
        context: Context,
        sensorType: Int,
        samplingRate: Int
    ): SensorLiveData {
        // An unknown type fails here through error(), which throws IllegalStateException before
        // any sensor is constructed, unlike the UnsupportedSensorException from createSensor.
        return when (sensorType) {
            0 -> createLiveSensorType0(context, samplingRate)
            1 -> createLiveSensorType1(context, samplingRate)
            2 -> createLiveSensorType2(context, samplingRate)
            3 -> createLiveSensorType3(context, samplingRate)
            4 -> createLiveSensorType4(context, samplingRate)
            5 -> createLiveSensorType5(context, samplingRate)
            6 -> createLiveSensorType6(context, samplingRate)
            7 -> createLiveSensorType7(context, samplingRate)
            8 -> createLiveSensorType8(context, samplingRate)
            9 -> createLiveSensorType9(context, samplingRate)
            10 -> createLiveSensorType10(context, samplingRate)
            11 -> createLiveSensorType11(context, samplingRate)
            else -> error("Unknown sensor type $sensorType.")
        }
    }
}
