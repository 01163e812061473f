/*
 * Draws a rotating compass dial as a square view. Orientation data reaches onSensorData, and
 * onValueUpdated turns the heading into a negated whole-degree rotation. setValue stores it and
 * invalidates, so onDraw redraws every layer rotated by that amount. onSizeChanged must run before
 * drawing, because it sets the centre and radius that every drawing step measures from. The
 * constructor sets defaults from dp sizes and theme colours, overrides them from styled
 * attributes, and measures the text heights that onDraw uses to stack the rings.
 */
package com.cymeria.providerstools.widget.compass;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cymeria.providerstools.AttrIds;
import com.cymeria.providerstools.DirectionStrings;
import com.cymeria.providerstools.StyleableIds;
import com.cymeria.providerstools.display.DisplayParams;
import com.cymeria.providerstools.display.DisplayParamsAware;

import app.providerdata.OrientationData;
import app.providerdata.SensorData;

import app.theme.colors.ThemeColors;

/**
 * Draws a compass dial: 1° ticks unless disabled, numbers every 10°, eight direction labels every
 * 45° when shown, and a filled circle-colour disc. The whole dial is rotated by azimuth.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class CompassView extends View implements DisplayParamsAware {

    private float centerX;
    private float centerY;
    private float radius;

    // Field initializers run after the View constructor, so getResources() is available here, and
    // dpToPx in the constructor body already sees this value.
    private float dpi = getResources().getDisplayMetrics().densityDpi;

    // The order must follow the 45° steps onDraw rotates through, starting at north; index 0 is
    // also the glyph used to measure label height.
    protected String[] directions = {getResources().getString(DirectionStrings.north),
            getResources().getString(DirectionStrings.northEast),
            getResources().getString(DirectionStrings.east),
            getResources().getString(DirectionStrings.southEast),
            getResources().getString(DirectionStrings.south),
            getResources().getString(DirectionStrings.southWest),
            getResources().getString(DirectionStrings.west),
            getResources().getString(DirectionStrings.northWest)
    };

    protected Paint paint;

    // styleable members
    private int borderWidth;

    @ColorInt
    private int secondaryColor;
    // styleable members
    private int strokeWidth;
    @ColorInt
    protected int labelColor;
    @ColorInt
    private int tickColor;
    @ColorInt
    private int secondaryTextColor;
    private int tickTextSize;
    private int labelTextSize;

    private int tickTextHeight;
    private int labelTextHeight;

    private boolean showCircle;
    private boolean showLabels;
    private boolean showInnerCircle;
    private int labelPadding;
    private boolean ticksEnabled;
    private boolean animated;

    @ColorInt
    protected int circleColor;
    @ColorInt
    private int accentColor;
    private int circleStrokeWidth;
    private int tickLength;

    // Degrees the canvas is rotated by, which is the negated heading, so the dial turns against
    // the device.
    private int azimuth;

    public CompassView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        accentColor = ThemeColors.resolveColor(context, AttrIds.accentColor, Color.RED);
        int defaultTextColor = resolveThemeColor(android.R.attr.textColorSecondary);

        ticksEnabled = true;
        borderWidth = dpToPx(3);
        secondaryColor = defaultTextColor;
        showLabels = false;
        circleStrokeWidth = dpToPx(3);

        secondaryTextColor = defaultTextColor;
        animated = true;
        tickColor = defaultTextColor;
        strokeWidth = dpToPx(2);
        showCircle = true;
        int circleWidth = dpToPx(16);
        labelPadding = dpToPx(8);
        labelColor = resolveThemeColor(android.R.attr.textColorPrimary);
        showInnerCircle = true;
        circleColor = accentColor;

        labelTextSize = dpToPx(18);
        tickTextSize = dpToPx(12);
        tickLength = dpToPx(6);

        Resources.Theme theme = context.getTheme();
        // Values come from the XML attributes first, then the default style attribute, then the
        // default style resource.
        TypedArray a = theme.obtainStyledAttributes(attrs, StyleableIds.compassView, defStyleAttr, defStyleRes);

        // getIndexCount only covers attributes that actually resolved, so every attribute left
        // unset keeps the default assigned above.
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == StyleableIds.compassViewTicksEnabled) {
                ticksEnabled = a.getBoolean(attr, ticksEnabled);
            } else if (attr == StyleableIds.compassViewSecondaryColor) {
                secondaryColor = a.getColor(attr, secondaryColor);
            } else if (attr == StyleableIds.compassViewBorderWidth) {
                borderWidth = a.getDimensionPixelSize(attr, borderWidth);
            } else if (attr == StyleableIds.compassViewShowLabels) {
                showLabels = a.getBoolean(attr, showLabels);
            } else if (attr == StyleableIds.compassViewSecondaryTextColor) {
                secondaryTextColor = a.getColor(attr, secondaryTextColor);
            } else if (attr == StyleableIds.compassViewCircleStrokeWidth) {
                circleStrokeWidth = a.getDimensionPixelSize(attr, circleStrokeWidth);
            } else if (attr == StyleableIds.compassViewAnimated) {
                animated = a.getBoolean(attr, animated);
            } else if (attr == StyleableIds.compassViewStrokeWidth) {
                strokeWidth = a.getDimensionPixelSize(attr, strokeWidth);
            } else if (attr == StyleableIds.compassViewTickColor) {
                tickColor = a.getColor(attr, tickColor);
            } else if (attr == StyleableIds.compassViewLabelColor) {
                labelColor = a.getColor(attr, labelColor);
            } else if (attr == StyleableIds.compassViewLabelTextSize) {
                labelTextSize = a.getDimensionPixelSize(attr, labelTextSize);
            } else if (attr == StyleableIds.compassViewTickTextSize) {
                tickTextSize = a.getDimensionPixelSize(attr, tickTextSize);
            } else if (attr == StyleableIds.compassViewShowCircle) {
                showCircle = a.getBoolean(attr, showCircle);
            } else if (attr == StyleableIds.compassViewLabelTextSize) {
                circleWidth = a.getDimensionPixelSize(attr, circleWidth);
            } else if (attr == StyleableIds.compassViewLabelPadding) {
                labelPadding = a.getDimensionPixelSize(attr, labelPadding);
            } else if (attr == StyleableIds.compassViewShowInnerCircle) {
                showInnerCircle = a.getBoolean(attr, showInnerCircle);
            } else if (attr == StyleableIds.compassViewCircleColor) {
                circleColor = a.getColor(attr, circleColor);
            }
        }
        // The TypedArray must be recycled after the last read and not touched afterwards.
        a.recycle();

        paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setTextSize(tickTextSize);
        Rect r = new Rect();
        // The range 0 to 1 measures only the first character, "3", so tickTextHeight is the height
        // of one digit at tick size.
        paint.getTextBounds("350", 0, 1, r);
        tickTextHeight = r.height();

        paint.setTextSize(labelTextSize);
        r = new Rect();
        // Label height is measured from the first character of the north name at label size.
        paint.getTextBounds(directions[0], 0, 1, r);
        labelTextHeight = r.height();

        // Leaves the paint set up for tick text, which is how onDraw begins its tick pass.
        paint.setTextSize(tickTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(tickColor);
        paint.setAntiAlias(true);
    }

    // A fresh TypedValue has data 0, so this looks up the attribute without an explicit style
    // resource. getColor falls back to 0, a fully transparent colour, when no colour is found.
    private int resolveThemeColor(int attributeId) {
        TypedValue typedValue = new TypedValue();
        TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{attributeId});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /**
     * converts dp to pixel
     */
    private int dpToPx(float dp) {
        // 160 dpi is the baseline density. At 320 dpi, 3 dp gives 6 px. The cast truncates, so 1
        // dp at 200 dpi gives 1 px.
        return (int) (dp * dpi / 160f);
    }

    // The dial turns opposite to the heading, as the ring of CompassVariant does.
    public void onValueUpdated(double newAzimuth) {
        // Math.round gives a long, and it is negated before narrowing: a heading of 359.6 becomes
        // -360 and 90.2 becomes -90.
        setValue((int) -Math.round(newAzimuth));
    }

    @Override
    public void onSensorData(SensorData data) {
        // Only OrientationData is accepted; any other SensorData type fails this cast with a
        // ClassCastException. x() is taken as the heading.
        onValueUpdated(((OrientationData) data).x());
    }
    /* ================================== *
     *                                    *
     *         Base Public Methods        *
     *                                    *
     * ================================== */

    public void setCircleRadius(float circleRadius) {

    }

    public void setCircleColor(@ColorInt int circleColor) {
        // No invalidate here, so the new colour only appears on the next redraw, for example after
        // setValue.
        this.circleColor = circleColor;
    }

    public void setValue(int azimuth) {
        this.azimuth = azimuth;
        // invalidate schedules onDraw, which applies the new rotation.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotate the canvas by current azimuth
        canvas.rotate(this.azimuth, centerX, centerY);

        paint.setColor(tickColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Ticks are stroked 1 dp wide; the text passes below use a 1 px stroke.
        paint.setStrokeWidth(dpToPx(1));
        paint.setTextSize(tickTextSize);
        float lengthOffset = tickLength;


        // degree paints
        int degree = 0;
        // Each pass rotates 1°, so 360 passes bring the canvas back to its starting angle before
        // the numbers are drawn. With ticks disabled, no rotation happens here and the numbers
        // still start at 0°.
        while (ticksEnabled && degree < 360) {
            // Tick lengths step with the degree: twice tickLength every 10°, 1.5 times every 5°,
            // once otherwise. At 320 dpi, tickLength is 12 px, giving 24, 18 and 12 px.
            if (degree % 10 == 0) {
                canvas.drawLine(centerX, centerY - radius + lengthOffset * 2, centerX, centerY - radius, paint);
            } else if (degree % 5 == 0) {
                canvas.drawLine(centerX, centerY - radius + lengthOffset * 1.5f, centerX, centerY - radius, paint);
            } else {
                canvas.drawLine(centerX, centerY - radius + lengthOffset, centerX, centerY - radius, paint);
            }
            canvas.rotate(1, centerX, centerY);
            degree++;
        }

        // Now twice tickLength, the length of the longest tick, so the numbers sit just inside the
        // 10° ticks.
        lengthOffset *= 2;

        // degree text
        paint.setStrokeWidth(1);
        // 36 steps of 10° again total 360°, so the labels start from the same orientation as the
        // numbers.
        for (int i = 0; i < 36; i++) {
            // The y value is a baseline, so adding the text height keeps the digits from crossing
            // the ticks: the baseline sits tickTextHeight plus three tick lengths inside the rim.
            canvas.drawText(i * 10 + "", centerX, centerY - radius + tickTextHeight + tickLength + lengthOffset, paint);
            canvas.rotate(10, centerX, centerY);
        }

        // Labels sit a further padding plus two tick lengths inward from the numbers.
        float labelOffset = tickLength * 2 + labelPadding;

        // direction paints
        paint.setTextSize(labelTextSize);
        paint.setStrokeWidth(1);
        paint.setColor(labelColor);
        // 8 steps of 45° total 360°; when labels are hidden, no rotation happens and the disc
        // below is unaffected.
        for (int i = 0; showLabels && i < 8; i++) {
            canvas.drawText(directions[i], centerX, centerY - radius + tickTextHeight + labelTextHeight + tickLength + lengthOffset + labelOffset, paint);
            canvas.rotate(45, centerX, centerY);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        // The disc fills the space inside the labels, leaving another labelOffset of gap. If the
        // view is too small, this radius can go to zero or below.
        canvas.drawCircle(centerX, centerY, (radius - tickTextHeight - labelTextHeight - tickLength - lengthOffset - labelOffset * 2), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass call is overridden at once by setMeasuredDimension, which forces a
        // square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // The side is the smaller of the two spec sizes, whatever the spec mode: 1080 by 600
        // becomes 600 by 600.
        if (widthSize > heightSize) size = heightSize;
        else size = widthSize;
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int xPadding = getPaddingRight() + getPaddingLeft();
        int yPadding = getPaddingTop() + getPaddingBottom();

        int contentWidth = w - xPadding;
        int contentHeight = h - yPadding;

        // The centre uses the full size, while the radius below subtracts padding. Integer
        // division truncates, so a width of 601 gives a centre at 300.
        centerX = w / 2;
        centerY = h / 2;
        // For a 600 px square with 16 px padding on each side, the content is 568 px, so the
        // radius is 284.
        radius = Math.min(contentWidth, contentHeight) / 2;
    }

    @Override
    public void setDisplayParams(@NonNull DisplayParams displayParams) {

    }
}
