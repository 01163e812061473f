package app.provider;

import app.providerdata.SensorData;

public
interface OrientationListener {
    /**
     * Receives one reading per call as SensorData.
     */
    void onOrientation(SensorData data);
}
