package app.sensor.exception

/**
 * A [Throwable] subclass thrown if a sensor is requested but not supported.
 */
class UnsupportedSensorException(sensorType: Int) :
    IllegalArgumentException("Unsupported sensor type $sensorType.")
