package app.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import app.providerdata.OrientationData;
import app.sensor.filter.Filter;
import app.sensor.filter.LowPassFilter;

/**
 * Provides low-pass filtered azimuth, pitch, and roll from the orientation sensor.
 */
public class SmoothedOrientationSensor extends AndroidSensor {
    // One exponential low-pass filter per axis.
    private Filter filterX = new LowPassFilter(.2d),
                   filterY = new LowPassFilter(.2d),
                   filterZ = new LowPassFilter(.2d);

    public
    SmoothedOrientationSensor(
        Context context,
        int delay
    ) {
        super(
            context,
            new int[] { Sensor.TYPE_ORIENTATION },
            delay
        );
    }

    @Override
    public
    void onSensorChanged(
        SensorEvent event
    ) {
        // Each filter starts at 0, so a steady reading of 100 comes out as 20, 36, 48.8 before
        // settling.
        double x = filterX.filter(event.values[0]),
               y = filterY.filter(event.values[1]),
               z = filterZ.filter(event.values[2]);

        // Roll is sent with its sign flipped.
        emit(
            new OrientationData(
                x,
                y,
                -z
            )
        );
    }
}
