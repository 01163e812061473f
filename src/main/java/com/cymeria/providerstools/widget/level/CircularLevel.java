/*
 * Draws a bubble level: three concentric stroked rings crossed by four spokes, plus a filled dot
 * shifted from the centre by roll and pitch. Orientation readings arrive through onSensorData,
 * which passes roll and pitch to setTilt. setTilt stores the dot offset and colour and requests a
 * redraw, and onDraw paints from those fields. onSizeChanged derives every radius from the view
 * size. Until it runs, outerRadius is zero, so any tilt places the dot at the centre. Display
 * params are accepted but ignored.
 */
package com.cymeria.providerstools.widget.level;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.cymeria.providerstools.AttrIds;
import com.cymeria.providerstools.StyleableIds;
import com.cymeria.providerstools.display.DisplayParams;
import com.cymeria.providerstools.display.DisplayParamsAware;

import app.providerdata.SensorData;
import app.theme.colors.ThemeColors;

public class CircularLevel extends View implements DisplayParamsAware {
    @ColorInt
    private int lineColor;

    @ColorInt
    private int levelColor;

    @ColorInt
    private int warningColor;

    @ColorInt
    private int dotColor;

    /**
     * One dp of stroke. Besides setting the paint width, half of it is taken off outerRadius so
     * the outer ring's stroke stays inside the content area.
     */
    private float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, getResources().getDisplayMetrics());

    private float tickLength;
    /**
     * Centre of the whole view, padding included. Both ring centre and dot origin.
     */
    private float centerX, centerY;

    private Paint paint = new Paint();

    private float outerRadius;

    private float midRadius;
    private float innerRadius;

    private float dotRadius;

    private float offsetX, offsetY;

    public CircularLevel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularLevel(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircularLevel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);

        lineColor = ThemeColors.resolveColor(context, android.R.attr.textColorSecondary, Color.RED);
        levelColor = ThemeColors.resolveColor(context, AttrIds.tiltedColor, Color.RED);
        warningColor = ThemeColors.resolveColor(context, AttrIds.leveledColor, Color.RED);
        // dotColor copies the theme level colour here, before the styled override below. It picks
        // up an overridden levelColor only on the next setTilt call.
        dotColor = levelColor;

        // Only attributes actually present are visited, and only circularLevelColor is read. The
        // array must be recycled after the loop.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.circularLevel, defStyleAttr, defStyleRes);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            if (attr == StyleableIds.circularLevelColor)
                levelColor = ta.getColor(attr, levelColor);
        }
        ta.recycle();
    }

    public void setTilt(float roll, float pitch) {
        // When both roll and pitch are under 1.8 in magnitude, the dot switches to warningColor,
        // which is resolved from the leveled-colour attribute. Any larger tilt restores
        // levelColor.
        if (Math.abs(roll) < 1.8 && Math.abs(pitch) < 1.8) {
            dotColor = warningColor;
        } else {
            dotColor = levelColor;
        }
        // 90 maps to a full outerRadius, and roll is negated so a positive roll moves the dot
        // left. Example: outerRadius 100, roll 45, pitch 9 gives offsetX -50 and offsetY 10.
        // Values are not clamped, so a roll of 180 puts the dot 200 px left of centre.
        offsetX = -outerRadius * roll / 90;
        offsetY = outerRadius * pitch / 90;
        invalidate();
    }

    @Override
    public void setDisplayParams(@NonNull DisplayParams displayParams) {

    }

    @Override
    public void onSensorData(@NonNull SensorData orientation) {
        // Index 2 is passed as roll and index 1 as pitch, matching setTilt's parameter order.
        setTilt((float) orientation.getValues()[2], (float) orientation.getValues()[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        canvas.drawCircle(centerX, centerY, midRadius, paint);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        // Each spoke runs from the outer ring to tickLength short of the centre, leaving an empty
        // cross-hair gap of radius tickLength.
        canvas.drawLine(centerX - outerRadius, centerY, centerX - tickLength, centerY, paint);
        canvas.drawLine(centerX + tickLength, centerY, centerX + outerRadius, centerY, paint);
        canvas.drawLine(centerX, centerY - outerRadius, centerX, centerY - tickLength, paint);
        canvas.drawLine(centerX, centerY + tickLength, centerX, centerY + outerRadius, paint);

        // Switching to FILL for the dot means the next onDraw must reset STROKE before the rings,
        // as it does above.
        paint.setColor(dotColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + offsetX, centerY + offsetY, dotRadius, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        // Integer division on the full size: w = 201 gives centerX = 100.
        centerX = w / 2;
        centerY = h / 2;
        // Example: content 200 x 300 with a 3 px stroke gives 200 / 2 = 100 minus 1.5, so
        // outerRadius is 98.5. tickLength is then 19.7, midRadius 59.1 and innerRadius 19.7,
        // because outer minus four fifths leaves one fifth.
        outerRadius = Math.min(contentWidth, contentHeight) / 2 - strokeWidth / 2;
        tickLength = outerRadius / 5;
        midRadius = outerRadius - tickLength * 2;
        innerRadius = outerRadius - tickLength * 4;
        // The dot sits 4 dp inside the inner ring. Where innerRadius is 4 dp or less, this comes
        // out zero or negative.
        dotRadius = innerRadius - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }
}
