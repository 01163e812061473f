/*
 * Stacks a rotating CompassRing under a centred text label that shows the heading. The constructor
 * sizes the ring's centre circle from the measured width of a sample label so the text fits inside
 * it, then calls setAzimuth(0) for an initial display. Orientation samples come through
 * onSensorData, which hands the x value to setAzimuth. setAzimuth rounds the angle, skips repeats,
 * turns the ring by the negated angle and rewrites the label through one reused CompassLabel.
 * Display parameters are ignored.
 */
package com.cymeria.providerstools.widget.compass;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cymeria.providerstools.AttrIds;
import com.cymeria.providerstools.StyleableIds;
import com.cymeria.providerstools.display.DisplayParams;
import com.cymeria.providerstools.display.DisplayParamsAware;

import app.providerdata.OrientationData;
import app.providerdata.SensorData;

import app.provider.utils.helpers.AngleFormatter;
import app.theme.colors.ThemeColors;

public class Compass extends FrameLayout implements DisplayParamsAware {

    private TextView label;
    /**
     * Reused for every update; its toString supplies the label text.
     */
    private CompassLabel heading;
    // No heading is shown yet, so the first setAzimuth, even of 0, sets the label.
    private int azimuth = Integer.MIN_VALUE;

    private CompassRing ring;

    public Compass(Context context, AttributeSet attributes) {
        this(context, attributes, 0);
    }

    public Compass(Context context, AttributeSet attributes, int defStyleAttr) {
        this(context, attributes, defStyleAttr, 0);
    }

    public Compass(Context context, AttributeSet attributes, int defStyleAttr, int defStyleRes) {
        super(context, attributes, defStyleAttr, defStyleRes);
        // A FrameLayout skips its own drawing unless this is cleared.
        setWillNotDraw(false);

        int textColor = ThemeColors.resolveColor(context, AttrIds.compassTextColor, Color.RED);
        int circleColor = ThemeColors.resolveColor(context, AttrIds.compassAccentColor, Color.RED);

        // Only attributes present in the array are visited, so each local keeps its theme default
        // otherwise.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributes, StyleableIds.compass, defStyleAttr, defStyleRes);
        final int N = a.getIndexCount();
        // Default text size is 24sp converted to pixels, for example 48 px at a scaled density of
        // 2.0.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics());

        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == StyleableIds.compassTextSize) {
                textSize = a.getDimensionPixelSize(attr, textSize);
            } else if (attr == StyleableIds.compassTextColor) {
                textColor = a.getColor(attr, textColor);
            } else if (attr == StyleableIds.compassCircleColor) {
                circleColor = a.getColor(attr, circleColor);
            }
        }
        a.recycle();

        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setLayoutParams(labelParams);
        label.setTextColor(textColor);
        // getDimensionPixelSize returns pixels, so the size is applied unscaled.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A sample label is measured unconstrained to get a width for the centre circle, then the
        // text is cleared until setAzimuth fills it.
        label.setText(new CompassLabel(getContext(), 335) + " ");
        label.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int labelWidth = label.getMeasuredWidth();
        label.setText("");

        // The ring gets the same attributes and style so it can read its own styleable set from
        // them.
        ring = new CompassRing(context, attributes, defStyleAttr, defStyleRes);
        // Half the sample label width becomes the centre circle radius, so a 120 px label gives a
        // 60 px circle.
        ring.setCircleRadius(labelWidth / 2.0f);
        ring.setCircleColor(circleColor);
        // The ring is added first so the label draws on top of it.
        addView(ring);
        addView(label);

        heading = new CompassLabel(context, 0);
        // The stored value starts at Integer.MIN_VALUE, so this call is never skipped and the
        // label is filled.
        setAzimuth(0);
    }

    @Override
    public void onSensorData(@NonNull SensorData data) {
        // A sample that is not OrientationData fails here with ClassCastException.
        OrientationData orientationData = (OrientationData) data;
        setAzimuth(orientationData.x());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the original specs, then this view is forced square at the
        // smaller spec size, whatever the spec modes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
    }

    /**
     * The field stores the negated rounded heading, the same value given to the ring. For example,
     * 12.4 rounds to 12, the ring turns -12 and -12 is stored, so a following 12.3 returns early;
     * -30 turns the ring +30 and shows 330.
     */
    public void setAzimuth(double azimuth) {
        int direction = (int) AngleFormatter.round(azimuth, 0);
        if (this.azimuth == -direction) {
            return;
        }

        // The ring turns opposite to the heading.
        ring.setValue(-direction);
        this.azimuth = -direction;
        heading.setAzimuth(direction < 0 ? direction + 360 : direction);
        label.setText(heading.toString());
    }

    @Override
    public void setDisplayParams(@NonNull DisplayParams displayParams) {

    }
}
