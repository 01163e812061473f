package app.provider

/**
 * A source for sensor data.
 */
interface SensorSource {

    /**
     * Tests whether the underlying sensor is available.
     *
     * true, if the sensor is present on the device, false otherwise.
     */
    val isAvailable: Boolean

    /**
     * Adds a listener.
     */
    fun addListener(listener: SensorDataListener)

    /**
     * Removes a listener.
     */
    fun removeListener(listener: SensorDataListener)

}
