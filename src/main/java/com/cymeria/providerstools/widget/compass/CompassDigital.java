/*
 * Shows the heading as text in a compact digital readout with the unit hidden. onSensorData casts
 * the sample to OrientationData, shifts a negative x into range by adding 360 and formats it
 * through one reused CompassLabel. onFinishInflate hides the unit and shows the initial label.
 * Unlike Compass, values are neither rounded nor checked for repeats.
 */
package com.cymeria.providerstools.widget.compass;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.cymeria.providerstools.widget.digital.CompactDigitalView;

import app.providerdata.OrientationData;
import app.providerdata.SensorData;

public class CompassDigital extends CompactDigitalView {
    private CompassLabel heading;

    public CompassDigital(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassDigital(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CompassDigital(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        heading = new CompassLabel(context, 0);
    }

    @Override
    public void onSensorData(@NonNull SensorData data) {
        OrientationData orientationData = (OrientationData) data;
        float degrees = (float) orientationData.x();
        // The float is passed unrounded; for example, -90.5 becomes 269.5.
        heading.setAzimuth(degrees >= 0 ? degrees : degrees + 360);

        setTextValue(heading.toString());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setUnitVisible(false);

        // Shows the label for 0 until the first sample arrives.
        setTextValue(heading.toString());
    }
}
