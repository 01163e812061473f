/*
 * The callback through which ManagedSensor.emit hands each reading to its listeners.
 */
package app.provider;

import app.providerdata.SensorData;

public
interface SensorDataListener {
    /**
     * Receives one reading per call as SensorData.
     */
    void onSensorData(SensorData data);
}
