/*
 * Reuses RotationVectorSensor's processing unchanged but registers the geomagnetic rotation vector
 * sensor, which the platform derives from the magnetometer rather than the gyroscope; the private
 * constructor only passes that type to the parent.
 */
package app.provider;

import android.content.Context;
import android.hardware.Sensor;

/**
 * Rotation vector provider backed by the geomagnetic rotation vector sensor.
 *
 * @see RotationVectorSensor
 */
public
class SlowRotationVectorSensor extends RotationVectorSensor {
    public
    SlowRotationVectorSensor(
        Context context,
        int delay
    ) {
        this(
            context,
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR,
            delay
        );
    }

    private
    SlowRotationVectorSensor(
        Context context,
        int sensorId,
        int delay
    ) {
        super(
            context,
            sensorId,
            delay
        );
    }
}
