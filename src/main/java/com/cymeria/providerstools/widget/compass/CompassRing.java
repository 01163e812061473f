/*
 * Draws a compass dial: four direction labels, four tick lines, an optional pair of inner rings,
 * an outer circle and a filled centre circle, all turned by the angle from setValue. The
 * constructor sets dp-based defaults, lets styled attributes override them, and measures the first
 * character of the north label to reserve room for the labels. onSizeChanged derives the centre
 * and radii, which onDraw uses. setCircleRadius and setCircleColor do not invalidate, so their
 * values show at the next draw.
 */
package com.cymeria.providerstools.widget.compass;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;

import com.cymeria.providerstools.AttrIds;
import com.cymeria.providerstools.DirectionStrings;
import com.cymeria.providerstools.StyleableIds;

import app.theme.colors.ThemeColors;

public class CompassRing extends View {
    private float centerX;
    private float centerY;

    private float dpi;

    private boolean showOuterCircle;
    private int outerStrokeWidth;
    @ColorInt
    private int outerCircleColor;

    private boolean showInnerRing;
    private int innerRingWidth;
    @ColorInt
    private int innerRingColor;

    private boolean showTicks;
    private int tickPadding;
    private int tickWidth;
    @ColorInt
    private int tickColor;

    private boolean showLabels;
    /**
     * Pixel height of the first character of the north label; it stands in for the height of all
     * four labels when the radii are laid out.
     */
    private int textHeight;
    /**
     * Ordered north, east, south, west to match the clockwise 90-degree turns between labels in
     * onDraw.
     */
    protected String[] labels = new String[4];
    @ColorInt
    protected int labelColor;

    private boolean showCenterCircle;
    /**
     * Set only through setCircleRadius and zero until then; it bounds the centre circle and the
     * inner end of the ticks.
     */
    private float innerRadius;
    @ColorInt
    protected int centerCircleColor;

    private Paint paint;

    /**
     * Half the smaller padded dimension; tickInnerRadius is where label baselines sit and where
     * the ticks and inner ring stop.
     */
    private float outerRadius;
    private float tickInnerRadius;

    /**
     * Degrees applied to the whole canvas about the centre before drawing.
     */
    private int rotation;

    public CompassRing(Context context, AttributeSet attributes, int defStyleAttr, int defStyleRes) {
        super(context, attributes, defStyleAttr, defStyleRes);
        // The display density in dots per inch. dpToPixels scales it against 160.
        dpi = getResources().getDisplayMetrics().densityDpi;
        labels[0] = getResources().getString(DirectionStrings.north);
        labels[1] = getResources().getString(DirectionStrings.east);
        labels[2] = getResources().getString(DirectionStrings.south);
        labels[3] = getResources().getString(DirectionStrings.west);

        int accentColor = ThemeColors.resolveColor(context, AttrIds.compassAccentColor, Color.RED);
        // Labels default to the theme's secondary text colour; every other part defaults to the
        // accent colour.
        int textColor = themeColor(android.R.attr.textColorSecondary);

        showOuterCircle = true;
        // Defaults are in dp; for example, 3dp is 9 px at 480 dpi.
        outerStrokeWidth = dpToPixels(3);
        outerCircleColor = accentColor;

        showInnerRing = false;
        innerRingWidth = dpToPixels(3);
        innerRingColor = accentColor;

        showTicks = true;
        tickWidth = dpToPixels(2);
        tickColor = accentColor;

        showLabels = true;
        // Applied only to the paint below and not kept as a field.
        int labelTextSize = dpToPixels(28);
        tickPadding = dpToPixels(12);
        labelColor = textColor;

        showCenterCircle = true;
        centerCircleColor = accentColor;

        // Only attributes present in the array are visited; the rest keep the defaults above.
        TypedArray a = context.getTheme().obtainStyledAttributes(attributes, StyleableIds.compassRing, defStyleAttr, defStyleRes);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == StyleableIds.compassRingShowOuterCircle) {
                showOuterCircle = a.getBoolean(attr, showOuterCircle);
            } else if (attr == StyleableIds.compassRingOuterCircleColor) {
                outerCircleColor = a.getColor(attr, outerCircleColor);
            } else if (attr == StyleableIds.compassRingOuterStrokeWidth) {
                outerStrokeWidth = a.getDimensionPixelSize(attr, outerStrokeWidth);
            } else if (attr == StyleableIds.compassRingShowInnerRing) {
                showInnerRing = a.getBoolean(attr, showInnerRing);
            } else if (attr == StyleableIds.compassRingInnerRingColor) {
                innerRingColor = a.getColor(attr, innerRingColor);
            } else if (attr == StyleableIds.compassRingInnerRingWidth) {
                innerRingWidth = a.getDimensionPixelSize(attr, innerRingWidth);
            } else if (attr == StyleableIds.compassRingShowTicks) {
                showTicks = a.getBoolean(attr, showTicks);
            } else if (attr == StyleableIds.compassRingTickWidth) {
                tickWidth = a.getDimensionPixelSize(attr, tickWidth);
            } else if (attr == StyleableIds.compassRingTickColor) {
                tickColor = a.getColor(attr, tickColor);
            } else if (attr == StyleableIds.compassRingLabelColor) {
                labelColor = a.getColor(attr, labelColor);
            } else if (attr == StyleableIds.compassRingShowLabels) {
                showLabels = a.getBoolean(attr, showLabels);
            } else if (attr == StyleableIds.compassRingLabelTextSize) {
                labelTextSize = a.getDimensionPixelSize(attr, labelTextSize);
            } else if (attr == StyleableIds.compassRingTickPadding) {
                tickPadding = a.getDimensionPixelSize(attr, tickPadding);
            } else if (attr == StyleableIds.compassRingShowCenterCircle) {
                showCenterCircle = a.getBoolean(attr, showCenterCircle);
            } else if (attr == StyleableIds.compassRingCenterCircleColor) {
                centerCircleColor = a.getColor(attr, centerCircleColor);
            }
        }
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect labelTextBounds = new Rect();
        // Only the first character of the north label is measured.
        paint.getTextBounds(labels[0], 0, 1, labelTextBounds);
        textHeight = labelTextBounds.height();

        setWillNotDraw(false);
    }

    /**
     * Resolves a single colour attribute through a one-entry styled array, giving 0 when the
     * attribute holds no colour.
     */
    private int themeColor(int attr) {
        TypedValue colorRes = new TypedValue();
        TypedArray dataArray = getContext().obtainStyledAttributes(colorRes.data, new int[]{attr});
        int result = dataArray.getColor(0, 0);
        dataArray.recycle();
        return result;
    }

    /**
     * Scales against 160 dpi and truncates: 3dp is 6 px at 320 dpi and 4 px at 240 dpi, where 4.5
     * is cut down.
     */
    private int dpToPixels(float f) {
        return (int) (f * dpi / 160);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Turning the canvas first rotates every element drawn below, not just the labels.
        canvas.rotate(rotation, centerX, centerY);

        if (showLabels) {
            paint.setColor(labelColor);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < 4; i++) {
                // Each label is centred on the vertical line through the centre with its baseline
                // at tickInnerRadius; after each label the canvas turns 90 degrees, so the four
                // turns add up to 360 and later drawing keeps the original rotation.
                canvas.drawText(labels[i], centerX, centerY - tickInnerRadius, paint);
                canvas.rotate(90, centerX, centerY);
            }
        }

        if (showTicks) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(tickColor);
            paint.setStrokeWidth(tickWidth);
            // Ticks run along the four axes from innerRadius + tickPadding to tickInnerRadius -
            // tickPadding; with innerRadius 60, tickInnerRadius 150 and padding 12 they span 72 to
            // 138 px from the centre.
            canvas.drawLine(centerX, centerY - innerRadius - tickPadding,
                    centerX, centerY - tickInnerRadius + tickPadding, paint);
            canvas.drawLine(centerX - tickInnerRadius + tickPadding, centerY,
                    centerX - innerRadius - tickPadding, centerY, paint);
            canvas.drawLine(centerX, centerY + innerRadius + tickPadding,
                    centerX, centerY + tickInnerRadius - tickPadding, paint);
            canvas.drawLine(centerX + innerRadius + tickPadding, centerY,
                    centerX + tickInnerRadius - tickPadding, centerY, paint);
        }

        if (showInnerRing) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(innerRingColor);
            paint.setStrokeWidth(innerRingWidth);
            // These two circles border the tick band at the same radii as the tick ends.
            canvas.drawCircle(centerX, centerY, innerRadius + tickPadding, paint);
            canvas.drawCircle(centerX, centerY, tickInnerRadius - tickPadding, paint);
        }

        if (showOuterCircle) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(outerCircleColor);
            paint.setStrokeWidth(outerStrokeWidth);
            // Half the stroke is subtracted so the stroke stays inside outerRadius; the integer
            // halving turns a 9 px stroke into 4.
            canvas.drawCircle(centerX, centerY, outerRadius - outerStrokeWidth / 2, paint);
        }

        if (showCenterCircle) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(centerCircleColor);
            // Drawn last, so it covers anything inside innerRadius.
            canvas.drawCircle(centerX, centerY, innerRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forced square at the smaller spec size, whatever the spec modes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The radius uses the size inside the padding, while the centre below uses the full size.
        int width = w - getPaddingRight() - getPaddingLeft();
        int height = h - getPaddingTop() - getPaddingBottom();

        // Integer halving, so a 301 px width puts the centre at 150.
        centerX = w / 2;
        centerY = h / 2;

        outerRadius = Math.min(width, height) / 2;
        // Room is taken for half the outer stroke, the label height and the padding; with
        // outerRadius 200, stroke 9 (4 after halving), textHeight 60 and padding 36 this gives
        // 100.
        tickInnerRadius = outerRadius - outerStrokeWidth / 2 - textHeight - tickPadding;
    }

    public void setCircleColor(@ColorInt int color) {
        this.centerCircleColor = color;
    }

    public void setCircleRadius(float radius) {
        this.innerRadius = radius;
    }

    public void setValue(int value) {
        rotation = value;
        // Only the rotation triggers a redraw here.
        invalidate();
    }
}
