/*
 * Transforms one SensorData reading into another SensorData.
 */
package app.providerdata

interface SensorFilter {
    fun filter(data: SensorData): SensorData
}
