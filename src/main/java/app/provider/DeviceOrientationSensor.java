/*
 * Turns each accelerometer sample into azimuth, pitch and roll, remapped to the display's current
 * rotation, and emits them as OrientationData. onSensorChanged is the only working path. It saves
 * the previous angles, builds a rotation matrix and remaps it, then smooths each angle through its
 * own seven-sample circular mean. It then updates the change and stability counters and picks a
 * Side from pitch and roll. The matrices and the angle array are reused fields, so each sample
 * overwrites the last result.
 */
package app.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.providerdata.OrientationData;
import app.sensor.filter.CircularMeanFilter;
import app.sensor.filter.Filter;

/**
 * Derives azimuth, pitch, and roll from the accelerometer, remapped to the current
 * display rotation, and classifies which side of the device the orientation points to.
 */
public class DeviceOrientationSensor extends AndroidSensor {


    /**
     * Chosen per sample from the negated roll and pitch: pitch strictly between -135 and -45 gives
     * TOP, strictly between 45 and 135 gives BOTTOM, otherwise roll above 45 gives RIGHT, below
     * -45 LEFT, else LANDING.
     */
    public enum Side {
        LANDING(+1, 0),
        TOP(+1, 0),
        RIGHT(+1, 90),
        BOTTOM(-1, 180),
        LEFT(-1, -90);

        Side(int sff, int bearing) {
        }
    }

    // Fixed geomagnetic vector passed to getRotationMatrix
    private final float[]
        geomagnetic = {1f, 1f, 1f};

    // Inclination matrix filled by getRotationMatrix
    private final float[]
        inclinationMatrix = new float[16];

    /**
     * Sixteen elements make the library write the 4x4 form, so elements 8 and 9 of the remapped
     * matrix are the first two entries of its third row.
     */
    private final float[]
        deviceMatrix = new float[16],
        remappedMatrix = new float[16];

    // Orientation determined from the remapped matrix
    private final float[]
        orientationAngles = new float[3];

    /**
     * Null until the first sample, then recomputed on every sample unless sideLocked is true.
     */
    private Side
        currentSide;

    private Filter
        azimuthFilter = new CircularMeanFilter(7),
        pitchFilter = new CircularMeanFilter(7),
        rollFilter = new CircularMeanFilter(7);

    private boolean sideLocked;

    /**
     * minAngleDelta starts at 360 and only shrinks, keeping the smallest nonzero change of any one
     * angle between consecutive samples; stableCount counts samples where some angle changed,
     * capped at 20.
     */
    private float
        minAngleDelta = 360,
        stableCount = 0,

        zComponent,
        azimuth,
        pitch,
        roll,

        previousAzimuth,
        previousPitch,
        previousRoll;

    private Display display;

    /**
     * Set up device orientation sensor data collection from the accelerometer.
     *
     * @param context Used to look up the default display.
     * @param delay   Sensor delay passed to the base sensor.
     */
    public
    DeviceOrientationSensor(
        Context context,
        int delay
    ) {
        super(
            context,
            new int[]{Sensor.TYPE_ACCELEROMETER},
            delay
        );
        // Looked up once here; its rotation is read again on every sample, so screen turns are
        // followed.
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                      .getDefaultDisplay();
    }

    @Override
    public
    void onSensorChanged(
        @NonNull SensorEvent event
    ) {
        // Saved before recomputing so the change checks compare against the previous sample; on
        // the first sample they are all 0.
        previousPitch = pitch;
        previousRoll = roll;
        previousAzimuth = azimuth;

        // getRotationMatrix returns false without writing the matrices when the inputs are too
        // weak, for example in free fall; the result is unchecked, so the previous matrix is
        // reused then.
        SensorManager.getRotationMatrix(
            deviceMatrix,
            inclinationMatrix,
            event.values,
            geomagnetic);

        // Remaps device axes to the screen, e.g. ROTATION_90 maps device X to world Y and Y to -X;
        // any other value leaves the axes as they are.
        switch (display.getRotation())
        {
            case Surface.ROTATION_90:
                SensorManager.remapCoordinateSystem(deviceMatrix,
                    SensorManager.AXIS_Y,
                    SensorManager.AXIS_MINUS_X, remappedMatrix);
                break;
            case Surface.ROTATION_180:
                SensorManager.remapCoordinateSystem(deviceMatrix,
                    SensorManager.AXIS_MINUS_X,
                    SensorManager.AXIS_MINUS_Y, remappedMatrix);
                break;
            case Surface.ROTATION_270:
                SensorManager.remapCoordinateSystem(deviceMatrix,
                    SensorManager.AXIS_MINUS_Y,
                    SensorManager.AXIS_X, remappedMatrix);
                break;
            case Surface.ROTATION_0:
            default:
                SensorManager.remapCoordinateSystem(deviceMatrix,
                    SensorManager.AXIS_X,
                    SensorManager.AXIS_Y, remappedMatrix);
                break;
        }

        SensorManager.getOrientation(
            remappedMatrix,
            orientationAngles);

        // Normalize element 8 of the remapped matrix against the length of elements 8 and 9.
        zComponent = (float) Math.sqrt(remappedMatrix[8] * remappedMatrix[8] +
                                       remappedMatrix[9] * remappedMatrix[9]);

        // Gives a value in [-1, 1], with 0 when both elements are 0 to avoid dividing by zero;
        // e.g. 0.3 and 0.4 give 0.6, and a steady 0.6 yields an azimuth of asin(0.6), about 36.87
        // degrees.
        zComponent = zComponent == 0 ? 0 : (remappedMatrix[8] / zComponent);

        pitch = (float) Math.toDegrees(
            pitchFilter.filter(orientationAngles[1]));

        // Roll is negated here for the Side test and negated again when emitted, so the output
        // keeps getOrientation's sign.
        roll = -(float) Math.toDegrees(
            rollFilter.filter(orientationAngles[2]));

        azimuth = (float) Math.toDegrees(Math.asin(
            azimuthFilter.filter(zComponent)));

        // Only samples whose smoothed angles moved update the smallest change and the stability
        // count.
        if (previousRoll != roll ||
            previousPitch != pitch ||
            previousAzimuth != azimuth)
        {
            if (previousPitch != pitch) {
                minAngleDelta = Math.min(
                    minAngleDelta,
                    Math.abs(pitch - previousPitch));
            }

            if (previousRoll != roll) {
                minAngleDelta = Math.min(
                    minAngleDelta,
                    Math.abs(roll - previousRoll));
            }

            if (previousAzimuth != azimuth) {
                minAngleDelta = Math.min(
                    minAngleDelta,
                    Math.abs(azimuth - previousAzimuth));
            }

            if (stableCount < 20)
                stableCount++;
        }

        // E.g. pitch -90 gives TOP; pitch 0 with roll -60 gives LEFT.
        if (!sideLocked || currentSide == null) {
            if (pitch < -45 && pitch > -135) {
                currentSide = Side.TOP;
            }
            else {
                if (pitch > 45 && pitch < 135) {
                    currentSide = Side.BOTTOM;
                }
                else {
                    if (roll > 45) currentSide = Side.RIGHT;
                    else if (roll < -45) currentSide = Side.LEFT;
                    else currentSide = Side.LANDING;
                }
            }
        }

        emit(
            new OrientationData(
                azimuth,
                pitch,
                -roll
            )
        );
    }

    @Override
    public void onAccuracyChanged(
        @NonNull Sensor sensor,
        int accuracy
    ) {
    }
}
