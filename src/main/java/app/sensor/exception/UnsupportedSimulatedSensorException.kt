package app.sensor.exception

/**
 * A [Throwable] subclass thrown if a simulated sensor is requested that is not supported.
 */
class UnsupportedSimulatedSensorException(sensorType: Int) :
    IllegalArgumentException("Unsupported sensor type $sensorType for simulation.")
