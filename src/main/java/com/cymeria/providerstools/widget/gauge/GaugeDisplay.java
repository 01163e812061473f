/*
 * Bridges sensor readings and display settings onto the gauge inherited from GaugeLayout. Each
 * SensorData sample moves the pointer to its magnitude, and a DisplayParams object resets the
 * range, the unit caption and the pointer's number format.
 */
package com.cymeria.providerstools.widget.gauge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.cymeria.providerstools.StringIds;
import com.cymeria.providerstools.display.DisplayParams;
import com.cymeria.providerstools.display.DisplayParamsAware;

import app.providerdata.SensorData;

import java.text.DecimalFormat;

public class GaugeDisplay extends GaugeLayout implements DisplayParamsAware {

    public GaugeDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaugeDisplay(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StringIds.gaugeStyle);
    }

    public GaugeDisplay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onSensorData(@NonNull SensorData data) {
        // The double magnitude is narrowed to float inside GaugeLayout.setValue.
        setValue(data.magnitude());
    }

    @Override
    public void setDisplayParams(@NonNull DisplayParams displayParams) {
        setGaugeMinValue(displayParams.getMin());
        setGaugeMaxValue(displayParams.getMax());
        // setUnit does not invalidate, so the new caption shows through the redraw already
        // scheduled by the range setters above.
        scale.setUnit(displayParams.getUnit());
        pointer.setDecimalFormat(new DecimalFormat(displayParams.getDecimalFormat()));
    }
}
