/*
 * Maps a value onto a 270 degree dial and draws it. The range setters recompute degreesPerUnit,
 * onSizeChanged sets the centre and radius from the view's size, and onDraw draws the pointer and
 * then the formatted value. Subclasses can override drawPointer and read the protected geometry
 * and scale fields.
 */
package com.cymeria.providerstools.widget.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cymeria.providerstools.StringIds;

import java.text.DecimalFormat;

import app.theme.colors.ThemeColors;

/**
 * The pointer of a gauge: it keeps the range and the current value, turns each unit of value into
 * degrees of the -135 to 135 degree dial, and draws a line from the centre towards the value with
 * the value written below the centre in its number format.
 */
public class GaugePointer extends View {
    private static final float SWEEP = 270f;

    protected final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int pointerColor;
    protected float minValue = 0;
    protected float maxValue = 100;
    protected float currentValue;
    /**
     * This matches the default range of 0 to 100: 270 / 100 = 2.7 degrees per unit.
     */
    protected float degreesPerUnit = SWEEP / 100;
    protected int centerX;
    protected int centerY;
    protected int topY;
    protected int radius;
    private DecimalFormat decimalFormat = new DecimalFormat("0");

    public GaugePointer(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StringIds.gaugeStyle);
    }

    public GaugePointer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        pointerColor = ThemeColors.resolveColor(context, android.R.attr.colorAccent, Color.RED);
        pointerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
            getResources().getDisplayMetrics()));
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
            getResources().getDisplayMetrics()));
    }

    public void setGaugeMinValue(int min) {
        setMinValue(min, true);
    }

    public void setGaugeMaxValue(int max) {
        setMaxValue(max, true);
    }

    /**
     * To redraw only once, pass false to the first of two range calls and true to the second.
     * degreesPerUnit is recomputed from both ends each time, so the order of the calls does not
     * change the final scale.
     */
    public void setMinValue(float min, boolean redraw) {
        minValue = min;
        updateScale(redraw);
    }

    public void setMaxValue(float max, boolean redraw) {
        maxValue = max;
        updateScale(redraw);
    }

    private void updateScale(boolean redraw) {
        // An empty or inverted range gives 0 degrees per unit, so the pointer rests at -135
        // degrees for any value.
        degreesPerUnit = maxValue > minValue ? SWEEP / (maxValue - minValue) : 0;
        if (redraw) {
            invalidate();
        }
    }

    public void setValue(float value) {
        currentValue = value;
        invalidate();
    }

    public void setDecimalFormat(DecimalFormat format) {
        decimalFormat = format;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The dial is the largest centred circle that fits the view: a 300 by 200 view gives
        // radius 100 centred at (150, 100), with topY 0.
        radius = Math.min(w, h) / 2;
        centerX = w / 2;
        centerY = h / 2;
        topY = centerY - radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPointer(canvas);
        // The text shows the unclamped value while drawPointer pins the pointer to the range. Its
        // baseline sits half a radius below the centre.
        canvas.drawText(decimalFormat.format(currentValue), centerX, centerY + radius / 2f, textPaint);
    }

    /** A line from the centre to three quarters of the radius, at the value's angle (0 is up). */
    protected void drawPointer(Canvas canvas) {
        pointerPaint.setColor(pointerColor);
        float clamped = Math.max(minValue, Math.min(maxValue, currentValue));
        // The angle runs from -135 at minValue to 135 at maxValue. On a 950 to 1050 range, the
        // value 1000 gives 50 × 2.7 - 135 = 0, which points straight up.
        double angle = Math.toRadians((clamped - minValue) * degreesPerUnit - SWEEP / 2);
        float length = radius * 0.75f;
        // Sine gives x and minus cosine gives y because screen y grows downwards, so positive
        // angles turn clockwise from up.
        canvas.drawLine(centerX, centerY, centerX + (float) (Math.sin(angle) * length),
            centerY - (float) (Math.cos(angle) * length), pointerPaint);
    }
}
