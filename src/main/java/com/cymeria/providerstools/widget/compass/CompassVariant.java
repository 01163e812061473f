/*
 * Stacks a rotating CompassView under a centred heading label, in the same way as Compass. The
 * constructor reads text size and colours, sizes the ring's centre circle from a measured sample
 * label, then calls setAzimuth(0). onSensorData passes the orientation x value to setAzimuth,
 * which rounds it, skips repeats, turns the ring by the negated angle and updates the label
 * through a reused CompassLabel. Unlike Compass, the text colour comes from the theme's primary
 * text colour and the default text size is 24 raw pixels. Display parameters are ignored.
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
import androidx.annotation.Nullable;

import com.cymeria.providerstools.AttrIds;
import com.cymeria.providerstools.StyleableIds;
import com.cymeria.providerstools.display.DisplayParams;
import com.cymeria.providerstools.display.DisplayParamsAware;

import app.providerdata.OrientationData;
import app.providerdata.SensorData;

import app.provider.utils.helpers.AngleFormatter;
import app.theme.colors.ThemeColors;

public class CompassVariant extends FrameLayout implements DisplayParamsAware {

    private TextView label;
    /**
     * Reused for every update; its toString supplies the label text.
     */
    private CompassLabel heading;
    // No heading is shown yet, so the first setAzimuth, even of 0, sets the label.
    private int azimuth = Integer.MIN_VALUE;

    private CompassView ring;

    public CompassVariant(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassVariant(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CompassVariant(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // A FrameLayout skips its own drawing unless this is cleared.
        setWillNotDraw(false);

        int textColor = ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.RED);
        int circleColor = ThemeColors.resolveColor(context, AttrIds.compassAccentColor, Color.RED);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.compass, defStyleAttr, defStyleRes);
        final int N = a.getIndexCount();
        // Used directly as pixels, with no sp conversion, so on dense screens the default label is
        // smaller than Compass's 24sp.
        int textSize = 24;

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
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A sample label is measured unconstrained to get a width for the centre circle, then the
        // text is cleared.
        String test = new CompassLabel(context, 335) + " ";
        label.setText(test);
        label.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int labelWidth = label.getMeasuredWidth();
        label.setText("");

        // The ring gets the same attributes and style; only setCircleRadius, setCircleColor and
        // setValue are called on it here.
        ring = new CompassView(context, attrs, defStyleAttr, defStyleRes);
        ring.setCircleRadius(labelWidth / 2.0f);
        ring.setCircleColor(circleColor);
        addView(ring);
        // The label is added after the ring so it draws on top.
        addView(label);

        heading = new CompassLabel(context, 0);
        // The stored value starts at Integer.MIN_VALUE, so this first call is never skipped.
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
        // smaller spec size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
    }

    /**
     * Stores the negated rounded heading, the same value given to the ring. For example, 45.6
     * rounds to 46 and the ring turns -46; a negative input such as -10 turns the ring +10 and
     * shows 350.
     */
    public void setAzimuth(double originalAzimuth) {
        int azimuth = (int) AngleFormatter.round(originalAzimuth, 0);
        if (this.azimuth == -azimuth) {
            return;
        }

        // The ring turns opposite to the heading.
        ring.setValue(-azimuth);
        this.azimuth = -azimuth;
        heading.setAzimuth(azimuth < 0 ? azimuth + 360 : azimuth);
        label.setText(heading.toString());
    }

    @Override
    public void setDisplayParams(@NonNull DisplayParams displayParams) {

    }
}
