package com.cymeria.providerstools.widget.digital;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cymeria.providerstools.ActionIds;
import com.cymeria.providerstools.LayoutIds;
import com.cymeria.providerstools.display.DisplayParams;
import com.cymeria.providerstools.display.DisplayParamsAware;

import app.providerdata.SensorData;

import java.text.DecimalFormat;

/**
 * Shows roll and pitch as two formatted numbers in an inflated child layout. onSensorData takes
 * values[2] as roll and values[1] as pitch, and setLevels negates both before formatting. For
 * example, with pattern "0" and values of 10 and -4 at indexes 1 and 2, pitch shows -10 and roll
 * shows 4. The text views are only found in onFinishInflate, so setLevels depends on that having
 * run. setDisplayParams swaps in a new number pattern for later updates.
 */
public class LevelDigitalView extends LinearLayout implements DisplayParamsAware {

    private TextView rollView;
    private TextView pitchView;

    private DecimalFormat formatter = new DecimalFormat();

    public LevelDigitalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelDigitalView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LevelDigitalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The inflated children become this view's own, which is what findViewById in
        // onFinishInflate relies on.
        LayoutInflater.from(context).inflate(LayoutIds.levelDigitalView, this);
    }

    public void setLevels(double roll, double pitch) {
        rollView.setText(formatter.format(-roll));
        pitchView.setText(formatter.format(-pitch));
    }

    @Override
    public void onSensorData(@NonNull SensorData orientationData) {
        // The data needs at least three values; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        setLevels(orientationData.getValues()[2], orientationData.getValues()[1]);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rollView = findViewById(ActionIds.rollText);
        pitchView = findViewById(ActionIds.pitchText);
        // Formatting zero sets both fields, replacing any placeholder text from the layout.
        setLevels(0, 0);
    }

    @Override
    public void setDisplayParams(@NonNull DisplayParams displayParams) {
        // Text already shown keeps the old pattern until the next setLevels call.
        formatter = new DecimalFormat(displayParams.getDecimalFormat());
    }
}
