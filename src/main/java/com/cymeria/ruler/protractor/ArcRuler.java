/*
 * Draws a fixed 180-degree protractor scale: outer and inner circles, a base diameter, and a tick
 * for each degree from 1 to 179, labelled every ten. A tall view centres the half-circle on the
 * left padding edge so it opens rightward. A wide view centres it on the top padding edge so it
 * opens downward. onSizeChanged chooses centre, radius and label offset. onDraw rotates the canvas
 * one degree per tick and draws each tick at the same fixed spot.
 */
package com.cymeria.ruler.protractor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.theme.colors.ThemeColors;

public class ArcRuler extends View {

    // View size
    protected int contentWidth, contentHeight;

    private float screenDpi;

    private float centerX, centerY;

    // Radius of the ruler
    private float radius;

    // Radius of the inner circle
    private float innerRadius;

    // Device pixels length of each tick mark
    protected float majorTick, mediumTick, minorTick;
    private float tickLength;

    protected Rect contentPadding;

    private int arcDegrees;

    protected Paint paint;

    private float labelTextSize, labelOffset, textHeight, textPadding;

    public ArcRuler(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ArcRuler(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        arcDegrees = 180;
        contentPadding = new Rect();

        screenDpi = getResources().getDisplayMetrics().xdpi;

        // xdpi is pixels per inch, and one inch divided by 6.35 is 4 mm. So ticks keep their
        // physical size: major 4 mm, medium 2.8 mm, minor 2 mm. Example: xdpi 400 gives a 63 px
        // major tick.
        majorTick = screenDpi / 6.35f;
        mediumTick = majorTick * 0.7f;
        minorTick = majorTick * 0.5f;

        DisplayMetrics dm = getResources().getDisplayMetrics();
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(ThemeColors.resolveColor(context, android.R.attr.textColorSecondary, Color.BLACK));
        paint.setTextSize(labelTextSize);
        Rect bounds = new Rect();
        // Only "36" is measured. Its height is used to place labels inside the major ticks.
        paint.getTextBounds("360", 0, 2, bounds);
        textHeight = bounds.height();
        textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Set on every draw because the tick loops below leave the paint at 1 dp and
        // FILL_AND_STROKE.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);

        if (contentWidth < contentHeight) {
            canvas.drawLine(centerX, contentPadding.top, centerX, contentPadding.top + contentHeight, paint);

            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            for (int i = 1; i < 180; i++) {
                // Rotation accumulates, so on iteration i the canvas is turned i degrees clockwise
                // about the centre. The same tick and label coordinates then land at degree i.
                canvas.rotate(1, centerX, centerY);
                if (i % 10 == 0) tickLength = majorTick;
                else if (i % 5 == 0) tickLength = mediumTick;
                else tickLength = minorTick;

                // The base tick points at the top of the circle, running inward from the padding
                // edge. Major ticks every 10, medium every 5, minor otherwise.
                canvas.drawLine(centerX, contentPadding.top + tickLength, centerX, contentPadding.top, paint);
                if (i % 10 == 0) {
                    String text = "" + i;
                    // The label is centred on the radius and reads as i, so 10 appears ten degrees
                    // clockwise from the top.
                    canvas.drawText(text, centerX, centerY - labelOffset, paint);
                }
            }
        } else {
            canvas.drawLine(centerX - radius, centerY, centerX + radius, centerY, paint);

            paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            for (int i = 1; i < 180; i++) {
                canvas.rotate(1, centerX, centerY);
                if (i % 10 == 0) tickLength = majorTick;
                else if (i % 5 == 0) tickLength = mediumTick;
                else tickLength = minorTick;

                // The base tick sits at the right end of the horizontal diameter, pointing inward,
                // and rotation carries it clockwise down through the lower half.
                canvas.drawLine(centerX + radius, centerY, centerX + radius - tickLength, centerY, paint);
                if (i % 10 == 0) {
                    // Labels count down from arcDegrees. At i = 10 the text is 170, so the right
                    // end reads 180 and the left end reads 0.
                    String text = "" + (arcDegrees - i);
                    // A quarter turn about the label anchor makes the text run along the radius.
                    // The inverse rotation restores the accumulated tick rotation.
                    canvas.rotate(-90, centerX + labelOffset, centerY);
                    canvas.drawText(text, centerX + labelOffset, centerY, paint);
                    canvas.rotate(90, centerX + labelOffset, centerY);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        contentWidth = w - getPaddingRight() - getPaddingLeft();
        contentHeight = h - getPaddingTop() - getPaddingBottom();

        contentPadding.left = getPaddingLeft();
        contentPadding.right = getPaddingRight();
        contentPadding.top = getPaddingTop();
        contentPadding.bottom = getPaddingBottom();

        if (w < h) {
            centerX = contentPadding.left;
            // Integer division of the full height puts the centre midway between the view's top
            // and bottom edges.
            centerY = h / 2;

            radius = contentHeight / 2;
            // The baseline sits labelOffset from the centre, and the text extends outward by
            // textHeight. Its top ends textPadding short of the major ticks. Example: radius 500,
            // majorTick 63, textHeight 30, textPadding 5 gives 402.
            labelOffset = radius - majorTick - textHeight - textPadding;
        } else {
            centerX = w / 2;
            centerY = contentPadding.top;

            // The centre is on the top edge here, so the whole content height is the radius. The
            // labels face the centre, so their baseline sits just inside the major ticks.
            radius = contentHeight;
            labelOffset = radius - majorTick - textPadding;
        }
        // The inner circle sits 60 dp inside the outer one. Views with a radius under 60 dp get a
        // negative value.
        innerRadius = radius - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }
}
