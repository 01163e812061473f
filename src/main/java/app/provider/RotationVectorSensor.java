/*
 * Converts each rotation vector sample into azimuth, pitch and roll in degrees, remapped to the
 * display's rotation at that moment, and emits them as OrientationData. onAccuracyChanged records
 * the latest accuracy, and onSensorChanged drops samples while that accuracy is unreliable. The
 * package-private constructor lets a subclass register another rotation vector type with the same
 * processing.
 */
package app.provider;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import app.providerdata.OrientationData;

/**
 * Provides azimuth, pitch, and roll for the device from a rotation vector sensor,
 * remapped to the current display rotation.
 */
public class RotationVectorSensor extends AndroidSensor {
    /**
     * Starts at 0, the value of SENSOR_STATUS_UNRELIABLE, so samples are dropped until
     * onAccuracyChanged reports a higher accuracy.
     */
    private int lastAccuracy;
    private final WindowManager windowManager;

    public
    RotationVectorSensor(
        Context context,
        int delay
    ) {
        this(context, Sensor.TYPE_ROTATION_VECTOR, delay);
    }
    
    RotationVectorSensor(
        Context context,
        int sensorId,
        int delay
    ) {
        super(context, new int[] { sensorId }, delay);
        
        this.windowManager =
            (WindowManager)
                context.getSystemService(
                    Context.WINDOW_SERVICE
                );
    }
    
    @Override
    public
    void onAccuracyChanged(
        Sensor sensor,
        int accuracy
    ) {
        super.onAccuracyChanged(sensor, accuracy);

        this.lastAccuracy = accuracy;
    }
    
    @Override
    public
    void onSensorChanged(
        SensorEvent event
    ) {
        // Samples are dropped while the sensor reports unreliable accuracy.
        switch (lastAccuracy) {
            case SensorManager.SENSOR_STATUS_UNRELIABLE:
                return;
        }
        
        // Nine elements make the library fill a 3x3 matrix, which remapCoordinateSystem and
        // getOrientation accept.
        final float[] rotationMatrix = new float[ 9 ];
        
        SensorManager.getRotationMatrixFromVector(
            rotationMatrix,
            event.values.clone()
        );
        
        final int
            worldAxisForDeviceAxisX,
            worldAxisForDeviceAxisY;
        
        // Read on every sample so rotating the screen takes effect at once.
        int rotation = this.windowManager
                           .getDefaultDisplay()
                           .getRotation();
        
        // E.g. ROTATION_270 maps device X to world -Y and Y to X; unrecognized values keep the
        // axes unchanged.
        switch (rotation) {
            case Surface.ROTATION_90: {
                worldAxisForDeviceAxisX = SensorManager.AXIS_Y;
                worldAxisForDeviceAxisY = SensorManager.AXIS_MINUS_X;
            } break;
            
            case Surface.ROTATION_180: {
                worldAxisForDeviceAxisX = SensorManager.AXIS_MINUS_X;
                worldAxisForDeviceAxisY = SensorManager.AXIS_MINUS_Y;
            } break;
            
            case Surface.ROTATION_270: {
                worldAxisForDeviceAxisX = SensorManager.AXIS_MINUS_Y;
                worldAxisForDeviceAxisY = SensorManager.AXIS_X;
            } break;
            
            default: {
                worldAxisForDeviceAxisX = SensorManager.AXIS_X;
                worldAxisForDeviceAxisY = SensorManager.AXIS_Y;
            } break;
        }
        
        float[] rotationMatrixAdjusted = new float[ 9 ];
        
        SensorManager.remapCoordinateSystem(
            rotationMatrix,
            
            worldAxisForDeviceAxisX,
            worldAxisForDeviceAxisY,
            
            rotationMatrixAdjusted
        );
        
        final float[] orientationAngles = new float[ 3 ];
        
        SensorManager.getOrientation(
            rotationMatrixAdjusted,
            orientationAngles
        );
        
        // Converts radians to degrees. Pitch is negated here and again when emitted; the fold
        // below is symmetric about zero, so the two negations cancel.
        final float k_180OverPi = 57.29578f;
        float
            azimuth = orientationAngles[0] * k_180OverPi,
            pitch   = orientationAngles[1] * k_180OverPi * -1,
            roll    = orientationAngles[2] * k_180OverPi;
        
        // Fold pitch and roll that exceed ±90 degrees back into range.
        if (pitch > +90) {
            // Java's remainder keeps the dividend's sign: pitch 100 gives 100 % 90 = 10 and folds
            // to 80, while -100 gives -10 and folds to -80.
            pitch = +90 - pitch % +90;
        } else if (pitch < -90) {
            pitch = -90 - pitch % +90;
        }
        
        if (roll > +90) {
            // Same fold for roll, e.g. 170 folds to 10 and -170 to -10.
            roll = +90 - roll % +90;
        } else if (roll < -90) {
            roll = -90 - roll % +90;
        }
        
        emit(
            new OrientationData(
                azimuth,
                pitch * -1,
                roll
            )
        );
    }
}
