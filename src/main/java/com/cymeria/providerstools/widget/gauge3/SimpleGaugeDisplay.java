/*
 * Feeds sensor readings and display settings into the inherited gauge. Each reading's magnitude
 * becomes the gauge value, and the display params set the gauge's start and end values, number
 * format and unit.
 */
package com.cymeria.providerstools.widget.gauge3;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.cymeria.providerstools.display.DisplayParams;
import com.cymeria.providerstools.display.DisplayParamsAware;

import app.providerdata.SensorData;

public class SimpleGaugeDisplay extends GaugeView implements DisplayParamsAware {
    public SimpleGaugeDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSensorData(SensorData data) {
        // The int cast truncates toward zero, so a magnitude of 3.9 shows as 3 and -3.9 shows as
        // -3.
        setValue((int) data.magnitude());
    }

    @Override
    public void setDisplayParams(@NonNull DisplayParams displayParams) {
        setStartValue(displayParams.getMin());
        setEndValue(displayParams.getMax());
        setDecimalFormat(displayParams.getDecimalFormat());
        setMeasurementUnit(displayParams.getUnit());
    }
}
