/*
 * Shows a movable crosshair over the ruler and reads out how far it sits from the padded top-left
 * corner, in centimetres and in inches. Touches move the crosshair through onTouch, which clamps
 * it into the padded area computed in onSizeChanged and redraws; setPosition places it directly
 * without clamping. onDraw draws translucent accent lines through the point across the whole view,
 * then four readings near the edges. Both units come from xdpi alone, so vertical readings also
 * use the horizontal density.
 */
package com.cymeria.ruler.ruler1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.cymeria.providerstools.AttrIds;
import app.theme.colors.ThemeColors;

import java.text.DecimalFormat;

public class Ruler1Overlay extends View implements View.OnTouchListener {

    /**
     * Two decimals with at least one integer digit, so half a centimetre prints as "0.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    private float xdpi;

    /**
     * Padding captured in onSizeChanged. Readings are measured from its left and top.
     */
    private Rect padding = new Rect();
    /**
     * Crosshair position in view pixels. It stays at 0,0 until a touch or a setPosition call.
     */
    private float touchX;
    private float touchY;
    private int contentWidth;
    private int contentHeight;

    private float cmPixels;
    private int centerX;
    private int centerY;

    private Paint paint = new Paint();

    private int accentColor;
    private int textColor;

    /**
     * Inclusive clamp range covering the padded content area, set in onSizeChanged.
     */
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;

    public Ruler1Overlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ruler1Overlay(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Ruler1Overlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        xdpi = getResources().getDisplayMetrics().xdpi;
        cmPixels = getResources().getDisplayMetrics().xdpi / 2.54f;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics));
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        accentColor = ThemeColors.resolveColor(context, AttrIds.colorAccent, Color.BLACK);
        // An alpha of 50 out of 255 makes the crosshair lines roughly 20% opaque.
        accentColor = ColorUtils.setAlphaComponent(accentColor, 50);
        textColor = ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK);

        // As its own listener the view sees each event in onTouch first. Returning true there
        // keeps the framework from calling onTouchEvent, so onTouch calls it itself.
        setOnTouchListener(this);
    }

    /**
     * Pulls the point into [minX, maxX] by [minY, maxY]. With padding 40 on a 1080 px wide view, x
     * = 1070 becomes 1040 and x = 10 becomes 40.
     */
    protected void clampToBounds() {
        if (touchX < minX)
            touchX = minX;
        else if (touchX > maxX)
            touchX = maxX;
        if (touchY < minY)
            touchY = minY;
        else if (touchY > maxY)
            touchY = maxY;
    }

    /**
     * Skips clamping, so a point above or left of the padding produces negative readings.
     */
    public void setPosition(float x, float y) {
        touchX = x;
        touchY = y;
        invalidate();
    }

    /**
     * Returns the crosshair's x, so callers of getX() get that instead of the view's left position
     * plus translation.
     */
    @Override
    public float getX() {
        return touchX;
    }

    @Override
    public float getY() {
        return touchY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(accentColor);
        canvas.drawLine(0, touchY, getWidth(), touchY, paint);
        canvas.drawLine(touchX, 0, touchX, getHeight(), paint);

        paint.setColor(textColor);
        // Each reading is the distance from the padded edge divided by pixels per unit. At 320 dpi
        // with padding 40 and touch x 680, x reads 640 / 125.98 = "5.08 cm" and 640 / 320 = "2.00
        // in".
        String y = decimalFormat.format((touchY - padding.top) / cmPixels) + " cm";
        String x = decimalFormat.format((touchX - padding.left) / cmPixels) + " cm";
        String yInch = decimalFormat.format((touchY - padding.top) / xdpi) + " in";
        String xInch = decimalFormat.format((touchX - padding.left) / xdpi) + " in";

        // The vertical centimetre reading sits one centimetre in from the left at mid-height. The
        // horizontal one is centred near the top, and the inch readings mirror them against the
        // content width and height.
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(y, cmPixels, centerY, paint);
        // Alignment is set before each label because the shared paint keeps whatever was set last.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(x, centerX, cmPixels * 1.2f, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(yInch, contentWidth - cmPixels, centerY, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(xInch, centerX, contentHeight - cmPixels, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Size without padding, used to place the right and bottom labels.
        contentWidth = w - getPaddingLeft() - getPaddingRight();
        contentHeight = h - getPaddingTop() - getPaddingBottom();

        // Centre of the whole view, padding included, truncated to a whole pixel.
        centerX = w / 2;
        centerY = h / 2;

        padding.left = getPaddingLeft();
        padding.right = getPaddingRight();
        padding.top = getPaddingTop();
        padding.bottom = getPaddingBottom();

        minX = padding.left;
        maxX = w - padding.right;
        minY = padding.top;
        maxY = h - padding.bottom;
    }

    /**
     * Only the first finger steers. DOWN, MOVE and POINTER_DOWN read pointer index 0 and truncate
     * to whole pixels, so a second finger going down re-reads the first finger rather than moving
     * the crosshair to itself. UP and POINTER_UP only redraw, and CANCEL is claimed without a
     * redraw.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX(0);
                touchY = (int) event.getY(0);
                clampToBounds();
                result = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = (int) event.getX(0);
                touchY = (int) event.getY(0);
                clampToBounds();
                result = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                result = true;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchX = (int) event.getX(0);
                touchY = (int) event.getY(0);
                clampToBounds();
                result = true;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                result = true;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                result = true;
        }
        // super.onTouchEvent is evaluated first, so it runs on every event whatever the switch
        // decided. The event counts as handled if either side returns true.
        return super.onTouchEvent(event) || result;
    }
}
