/*
 * Shows one sensor value as formatted text beside a unit label, inside a layout inflated into this
 * LinearLayout. The constructor reads the unit attribute and inflates the children;
 * onFinishInflate then finds the value and unit text views, shows the unit and displays 0. Every
 * method that writes text needs those views, so it needs onFinishInflate to have run first.
 * setDisplayParams replaces both the unit and the number pattern, and onSensorData feeds in the
 * data's magnitude.
 */
package com.cymeria.providerstools.widget.digital;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cymeria.providerstools.ActionIds;
import com.cymeria.providerstools.LayoutIds;
import com.cymeria.providerstools.StyleableIds;
import com.cymeria.providerstools.display.DisplayParams;
import com.cymeria.providerstools.display.DisplayParamsAware;

import app.providerdata.SensorData;

import java.text.DecimalFormat;

public class CompactDigitalView extends LinearLayout implements DisplayParamsAware {

    private String unit;

    private TextView valueView;
    private TextView unitView;

    /**
     * Until setDisplayParams supplies a pattern, numbers use the default locale's number format.
     */
    private DecimalFormat formatter = new DecimalFormat();

    public CompactDigitalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactDigitalView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CompactDigitalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Passing 0 and 0 means only attributes set directly in XML or the theme are read; no
        // default style applies.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableIds.compactDigitalView,
                0, 0);

        // The finally block recycles the array even if reading the unit throws.
        try {
            unit = a.getString(StyleableIds.compactDigitalViewUnit);
        } finally {
            a.recycle();
        }
        // Attaches the inflated children to this view, so findViewById in onFinishInflate can
        // reach them.
        LayoutInflater.from(context).inflate(LayoutIds.compactDigitalView, this);
    }

    protected void setUnitVisible(boolean visible) {
        unitView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onSensorData(@NonNull SensorData data) {
        setValue(data.magnitude());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        valueView = findViewById(ActionIds.valueText);
        valueView.setVisibility(VISIBLE);
        unitView = findViewById(ActionIds.unitText);
        unitView.setVisibility(VISIBLE);
        unitView.setText(unit);

        // Replaces whatever text the layout holds with 0 in the current format.
        setValue(0);
    }

    @Override
    public void setDisplayParams(@NonNull DisplayParams displayParams) {
        // This overrides the unit from XML. Any value already shown keeps its old pattern until
        // the next setValue.
        unitView.setText(displayParams.getUnit());
        formatter = new DecimalFormat(displayParams.getDecimalFormat());
    }

    protected void setTextValue(String value) {
        valueView.setText(value);
    }

    public void setValue(double value) {
        valueView.setText(formatter.format(value));
    }
}
