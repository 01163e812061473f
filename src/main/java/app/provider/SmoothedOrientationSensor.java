package app.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import app.providerdata.OrientationData;
import app.sensor.filter.CircularMeanFilter;
import app.sensor.filter.Filter;
import app.sensor.filter.LowPassFilter;

/**
 * Provides a smoothed azimuth and low-pass filtered pitch and roll from the orientation sensor.
 */
public class SmoothedOrientationSensor extends AndroidSensor {
    // The azimuth wraps at 360, so it takes a circular mean; pitch and roll an exponential
    // low-pass filter each.
    private Filter filterX = new CircularMeanFilter(7),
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
        // The low-pass filters start at 0, so a steady reading of 100 comes out as 20, 36, 48.8
        // before settling; the azimuth comes out in (-180, 180].
        double x = Math.toDegrees(filterX.filter(Math.toRadians(event.values[0]))),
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
