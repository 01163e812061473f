/*
 * Draws the fixed dial face: optional background discs, a unit caption, and a ring of major and
 * minor ticks with numeric labels spread from startAngle to endAngle. The constructor sets
 * defaults, overrides them from whichever gauge attributes are present, and derives the step
 * sizes. onSizeChanged turns the view size into radii and tick positions, and onDraw then rotates
 * the canvas one tick at a time. setValue and setMinimum change the range at run time and
 * recompute the same derived steps.
 */
package com.cymeria.providerstools.widget.gauge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;

import com.cymeria.providerstools.StringIds;
import com.cymeria.providerstools.StyleableIds;

import app.theme.colors.ThemeColors;

class GaugeScale extends View {
    private Paint paint;
    private Paint backgroundPaint, innerBackgroundPaint;
    private float centerX;
    private float centerY;

    private boolean showOuterRing = false;

    private float outerRadius;
    private float startAngle = -135;
    private float endAngle = 135;
    private int minValue;
    private int maxValue;
    private int totalTicks;
    private int majorDivisions;
    private int minorDivisions;
    private boolean showMinorTicks = true;
    private int valueStep;
    private float angleStep;

    private int padding;
    private int minorTickLength;
    private float unitTextY;
    /**
     * Unlike the other tick fields this is a distance from the center, not a y coordinate, and
     * onDraw subtracts it from centerY.
     */
    private float minorTickStartY;
    private float majorTickStartY;
    private float tickEndY;
    private float arcRadius;
    private Path arcPath;
    private int textHeight;

    @ColorInt
    private int textColor;

    private int tickTextSize;
    private int unitTextSize;

    private int majorTickWidth;
    private int minorTickWidth;
    private float ringWidth;

    private boolean showBackground;

    private String unitText = "Unit";
    @ColorInt
    private int unitColor;

    public GaugeScale(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, StringIds.gaugeStyle);
    }

    public GaugeScale(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        minValue = 0;
        maxValue = 100;
        startAngle = -135;
        endAngle = 135;
        majorDivisions = 10;
        minorDivisions = 5;
        // Dimension defaults are given in dp and converted to whole pixels for the current screen
        // density.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        minorTickLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metrics);
        textColor = ThemeColors.resolveColor(context, android.R.attr.textColorSecondary, Color.RED);
        tickTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics);
        unitTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, metrics);
        showOuterRing = false;
        majorTickWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);
        minorTickWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        ringWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        showBackground = true;
        int backgroundColor = 0x00000000;
        int innerBackgroundColor = 0x00000000;
        unitText = "";
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.gaugeAttrs, defStyleAttr,
                defStyleRes);
        int indexCount = array.getIndexCount();
        // getIndexCount covers only attributes that have values, so each branch overrides one
        // default and absent attributes keep the values set above.
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == StyleableIds.gaugeMinValue) {
                minValue = array.getInteger(StyleableIds.gaugeMinValue, minValue);

            } else if (index == StyleableIds.gaugeMaxValue) {
                maxValue = array.getInteger(StyleableIds.gaugeMaxValue, maxValue);

            } else if (index == StyleableIds.gaugeUnit) {
                // getString can return null here, and onDraw skips the caption in that case.
                unitText = array.getString(index);

            } else if (index == StyleableIds.gaugeStartAngle) {
                startAngle = array.getInteger(StyleableIds.gaugeStartAngle, -135);

            } else if (index == StyleableIds.gaugeEndAngle) {
                endAngle = array.getInteger(StyleableIds.gaugeEndAngle, 135);

            } else if (index == StyleableIds.gaugeMajorDivisions) {
                majorDivisions = array.getInteger(index, majorDivisions);

            } else if (index == StyleableIds.gaugeMinorDivisions) {
                minorDivisions = array.getInteger(index, minorDivisions);

            } else if (index == StyleableIds.gaugePadding) {
                padding = array.getDimensionPixelSize(index, padding);

            } else if (index == StyleableIds.gaugeMinorTickLength) {
                minorTickLength = array.getDimensionPixelSize(index, minorTickLength);

            } else if (index == StyleableIds.gaugeTextColor) {
                textColor = array.getColor(index, textColor);

            } else if (index == StyleableIds.gaugeTickTextSize) {
                tickTextSize = array.getDimensionPixelSize(index, tickTextSize);

            } else if (index == StyleableIds.gaugeUnitTextSize) {
                unitTextSize = array.getDimensionPixelSize(index, unitTextSize);

            } else if (index == StyleableIds.gaugeShowBackground) {
                showBackground = array.getBoolean(index, showBackground);

            } else if (index == StyleableIds.gaugeBackgroundColor) {
                backgroundColor = array.getColor(index, backgroundColor);

            } else if (index == StyleableIds.gaugeInnerBackgroundColor) {
                innerBackgroundColor = array.getColor(index, innerBackgroundColor);
            }
        }
        array.recycle();
        // The background paints exist only when showBackground is set, and onDraw tests the same
        // flag before using them.
        if (showBackground) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setAntiAlias(true);

            innerBackgroundPaint = new Paint();
            innerBackgroundPaint.setColor(innerBackgroundColor);
            innerBackgroundPaint.setStyle(Paint.Style.FILL);
            innerBackgroundPaint.setAntiAlias(true);
        }
        unitColor = textColor;
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        // With the defaults of 0 to 100 and 10 major divisions, valueStep is 10 and angleStep is
        // 270 / 50 = 5.4 degrees over 50 tick intervals. A majorDivisions of zero makes the
        // integer division throw ArithmeticException.
        valueStep = (maxValue - minValue) / majorDivisions;
        angleStep = (endAngle - startAngle) / (majorDivisions * minorDivisions);
        totalTicks = majorDivisions * minorDivisions;
        Rect textRect = new Rect();
        paint.setTextSize(tickTextSize);
        // The height of the digit 9 at the tick text size serves as the label height when
        // onSizeChanged insets the label circle.
        paint.getTextBounds("9", 0, 1, textRect);
        textHeight = textRect.height();
        arcPath = new Path();
        setWillNotDraw(false);
    }

    private void drawOutline(Canvas canvas) {
        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, outerRadius - (ringWidth / 2), paint);
    }

    public void setValue(float max) {
        // Sets the scale maximum by truncating the float, then recomputes the derived steps as the
        // constructor does and schedules a redraw.
        this.maxValue = (int) max;
        valueStep = (maxValue - minValue) / majorDivisions;
        angleStep = (endAngle - startAngle) / (majorDivisions * minorDivisions);
        totalTicks = majorDivisions * minorDivisions;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unitText = unit;
    }

    public void setMinimum(float min) {
        // Truncates the new minimum and recomputes the derived steps, so the labels shift while
        // the tick angles stay the same.
        this.minValue = (int) min;
        valueStep = (maxValue - minValue) / majorDivisions;
        angleStep = (endAngle - startAngle) / (majorDivisions * minorDivisions);
        totalTicks = majorDivisions * minorDivisions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showBackground) {
            canvas.drawCircle(centerX, centerY, outerRadius, backgroundPaint);
            canvas.drawCircle(centerX, centerY, outerRadius * 2 / 3, innerBackgroundPaint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (unitText != null) {
            paint.setColor(unitColor);
            paint.setTextSize(unitTextSize);
            canvas.drawText(unitText, centerX, unitTextY, paint);
        }
        paint.setColor(textColor);
        paint.setTextSize(tickTextSize);
        // Every tick is drawn as a vertical line above the center. Rotating the canvas first to
        // startAngle and then by angleStep after each tick swings the ticks into place.
        canvas.rotate(startAngle, centerX, centerY);
        arcPath.reset();
        arcPath.addCircle(centerX, centerY, arcRadius, Path.Direction.CW);
        // The extra iteration draws the closing tick at endAngle, giving 51 ticks for the default
        // 10 by 5 divisions.
        for (int i = 0; i < totalTicks + 1; i++) {
            if (i % minorDivisions == 0) {
                paint.setStrokeWidth(majorTickWidth);
                // A major tick runs from the rim inward by padding pixels.
                canvas.drawLine(centerX, majorTickStartY, centerX, tickEndY, paint);
                paint.setStrokeWidth(minorTickWidth);
                // This offset is a quarter of the label circle's circumference. The circle turns
                // with the canvas, so each label lands at the same spot relative to its tick.
                float startOffset = (float) (Math.PI * arcRadius / 2);
                // The label uses integer arithmetic. With the defaults and i = 15 it is 0 + (10 *
                // 15) / 5 = 30. With a range of 0 to 25, valueStep truncates to 2 and the last
                // label reads 20.
                canvas.drawTextOnPath("" + (minValue + (valueStep * i) / minorDivisions), arcPath, startOffset, 0, paint);
            } else if (showMinorTicks) {
                // Spans minorTickLength pixels inward from the rim, since centerY -
                // minorTickStartY equals centerY - outerRadius + minorTickLength.
                canvas.drawLine(centerX, centerY - minorTickStartY, centerX, tickEndY, paint);
            }
            canvas.rotate(angleStep, centerX, centerY);
        }
        // The outline is a circle about the center, so the rotation left on the canvas after the
        // loop does not move it.
        if (showOuterRing) {
            drawOutline(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The center uses the full view size, while the radius below uses the padded size.
        centerX = w / 2;
        centerY = h / 2;

        int availableWidth = w - getPaddingLeft() - getPaddingRight();
        int availableHeight = h - getPaddingTop() - getPaddingBottom();

        // The radius is half the smaller padded side. A 400 by 300 view with no padding gives
        // outerRadius 150 and center (200, 150), so tickEndY is 0.
        if (availableWidth < availableHeight) {
            outerRadius = availableWidth / 2;
        } else {
            outerRadius = availableHeight / 2;
        }

        majorTickStartY = centerY - outerRadius + padding;
        tickEndY = centerY - outerRadius;
        minorTickStartY = outerRadius - minorTickLength;
        unitTextY = centerY + outerRadius - padding * 2;
        // Labels sit inside the major ticks by one and a half digit heights. With outerRadius 150,
        // padding 10 px and textHeight 14, the label circle has radius 119.
        arcRadius = outerRadius - padding - textHeight * 1.5f;
    }
}
