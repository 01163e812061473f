/*
 * Draws a two-handle on-screen ruler: two draggable horizontal lines whose positions are labelled
 * in centimetres and inches, measured from a 1 mm top margin, with the gap between them summarised
 * at its midpoint. The handles are created lazily in onDraw once onSizeChanged has recorded the
 * view size, and onTouch ignores input until then. Touch events bind pointer ids to handles in
 * activePointers and move those handles vertically within the margins. They also toggle touching,
 * which switches onDraw between resting labels and rotated labels around a shaded band.
 */
package com.cymeria.ruler.ruler2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.cymeria.providerstools.AttrIds;

import com.google.android.material.color.MaterialColors;

import java.text.DecimalFormat;

public class Ruler2Overlay extends View implements View.OnTouchListener {

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; onDraw uses it to choose between the
     * drag-time and resting label layouts.
     */
    private boolean touching;

    private Paint mLinePaint;
    private Paint summaryPaint;

    protected float textSize;

    private float centerX;
    private float circleRadius;
    /**
     * Radius of the circle that rotated labels follow during a drag, 30 dp outside the drawn
     * handle, so the text sits clear of it.
     */
    private float touchRadius;
    private Paint fillPaint;
    protected boolean fillEnabled = true;
    private Paint labelPaint;
    /**
     * Top and bottom margin of one millimetre; it is both the zero point of every label and the
     * clamp limit at each edge.
     */
    protected float originY;

    protected float pixelsPerMm;
    /**
     * startY and endY hold the handle positions from initCircles or setCircles and are not updated
     * while dragging; onDraw maps a handle's offset from startY over span to a label rotation of 0
     * to 90 degrees.
     */
    protected float startY;
    protected float endY;
    protected float span; // length between circles
    private float tickInset;
    private float labelAboveOffset;
    private float labelBelowOffset;

    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    /**
     * Horizontal inset of the shaded band drawn between the handles while touching; zero makes it
     * span the full width.
     */
    protected float fillInset = 0;

    protected Path circlePath;

    protected RulerHandle[] circles;

    /**
     * Maps each pointer id that grabbed a handle to that handle, so ACTION_MOVE moves only handles
     * that are bound.
     */
    protected SparseArray<RulerHandle> activePointers = new SparseArray<>(2);

    private float viewWidth;
    private float viewHeight;

    protected float yDpi;

    public Ruler2Overlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ruler2Overlay(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Ruler2Overlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        yDpi = getResources().getDisplayMetrics().ydpi;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixels per millimetre is ydpi / 25.4; at 400 dpi that is about 15.75, so originY is
        // about 16 px.
        pixelsPerMm = (yDpi / 25.4f);
        originY = pixelsPerMm;

        circlePath = new Path();

        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, metrics);
        circleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, metrics) / 2;
        touchRadius = circleRadius + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
        labelAboveOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, metrics);
        tickInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics);
        labelBelowOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, metrics);

        labelPaint = new Paint();
        labelPaint.setColor(MaterialColors.getColor(context, AttrIds.colorAccent, Color.BLACK));
        labelPaint.setTextSize(textSize);
        labelPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        mLinePaint = new Paint();
        mLinePaint.setColor(MaterialColors.getColor(context, AttrIds.colorPrimary, Color.BLACK));
        mLinePaint.setTextSize(textSize);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);

        summaryPaint = new Paint();
        summaryPaint.setColor(MaterialColors.getColor(context, android.R.attr.textColorPrimary, Color.BLACK));
        summaryPaint.setTextSize(textSize);
        summaryPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics));
        summaryPaint.setAntiAlias(true);
        summaryPaint.setStyle(Paint.Style.FILL);
        summaryPaint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new Paint();
        // Alpha 30 out of 255 gives a light tint of the primary colour, so lines and text stay
        // readable through the band.
        fillPaint.setColor(ColorUtils.setAlphaComponent(MaterialColors.getColor(context, AttrIds.colorPrimary, Color.BLACK), 30));
        fillPaint.setStyle(Paint.Style.FILL);

        setWillNotDraw(false);
        setOnTouchListener(this);
    }

    /**
     * Places the first handle at the top margin and the second at the bottom margin, both centred
     * horizontally, so span is the full measurable height; it needs viewHeight from onSizeChanged.
     */
    private void initCircles() {
        circles = new RulerHandle[]{
                new RulerHandle(centerX, originY, circleRadius),
                new RulerHandle(centerX, viewHeight - originY, circleRadius)
        };
        startY = originY;
        endY = viewHeight - originY;
        span = endY - startY;
    }

    protected void clearPointers() {
        activePointers.clear();
    }

    /**
     * Keeps a handle between the two margins; e.g. with height 1000 and originY 16, y 5 becomes 16
     * and y 995 becomes 984.
     */
    protected float clampY(float y) {
        if (y < originY)
            return originY;
        else if (y > getHeight() - originY)
            return getHeight() - originY;
        else
            return y;
    }

    /**
     * Compares only vertical distance, so a touch anywhere along a handle's row within its radius
     * selects it and x is ignored; when both handles are in range the first in the array wins.
     */
    protected RulerHandle findCircleAt(int x, int y) {
        for (RulerHandle c : circles) {
            if (Math.abs(c.getY() - y) <= c.getRadius()) {
                return c;
            }
        }
        return null;
    }

    public RulerHandle[] getCircles() {
        return circles;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Size stays zero until onSizeChanged runs, and initCircles needs the height.
        if (viewWidth == 0 || viewHeight == 0) // view not visible yet
            return;
        if (circles == null)
            initCircles();

        for (RulerHandle circle : circles) {
            circlePath.reset();
            circlePath.addCircle(circle.getX(), circle.getY(), touchRadius, Path.Direction.CW);

            canvas.drawLine(0, circle.getY(), viewWidth, circle.getY(), mLinePaint);
            if (!touching) {
                continue;
            }
            // Drawn once, on the first handle's pass, from the first handle's y to the second's.
            if (fillEnabled && circle == circles[0]) {
                canvas.drawRect(fillInset, circles[0].getY(), viewWidth - fillInset, circles[1].getY(), fillPaint);
            }

            // Rotation grows from 0 degrees at startY to 90 at endY; with startY 16 and span 968,
            // a handle at y 500 gets 45 degrees. The canvas is rotated back right after the text
            // so later drawing is unaffected.
            float angle = (circle.getY() - startY) * 90 / span;
            canvas.rotate(-angle + 25, circle.getX(), circle.getY());
            // Inches from the margin are the pixel offset divided by ydpi; at 400 dpi an offset of
            // 400 px reads 1.00.
            canvas.drawTextOnPath(decimalFormat.format((circle.getY() - originY) / yDpi), circlePath, 0, 0, mLinePaint);
            canvas.rotate(angle - 25, circle.getX(), circle.getY());

            circlePath.reset();
            circlePath.addCircle(circle.getX(), circle.getY(), touchRadius, Path.Direction.CW);
            angle = (circle.getY() - startY) * 90 / span;
            canvas.rotate(115 + angle, circle.getX(), circle.getY());
            // Centimetres are the offset over ten times pixelsPerMm; the same 400 px at 400 dpi
            // reads 2.54. This label turns by +angle while the inch label turns by -angle, so they
            // move apart around the circle as the handle goes down.
            canvas.drawTextOnPath(decimalFormat.format((circle.getY() - originY) / (10 * pixelsPerMm)), circlePath, 10, 10, mLinePaint);
            canvas.rotate(-115 - angle, circle.getX(), circle.getY());
        }
        // Connecting line between the handle centres; it is vertical while both handles sit at the
        // centre x.
        canvas.drawLine(circles[0].getX(), circles[0].getY(), circles[1].getX(), circles[1].getY(), mLinePaint);
        for (RulerHandle circle : circles) {
            // mLinePaint uses FILL, so each handle is a solid disk, and the resting labels are
            // drawn over it in labelPaint.
            canvas.drawCircle(circle.getX(), circle.getY(), circle.getRadius(), mLinePaint);
            if (!touching) {
                // Resting layout: centimetres above a short tick that spans the disk minus
                // tickInset on each side, and inches below it.
                canvas.drawText(decimalFormat.format((circle.getY() - originY) / (10 * pixelsPerMm)), circle.getX(), circle.getY() - labelAboveOffset, labelPaint);

                canvas.drawLine(
                        circle.getX() - circle.getRadius() + tickInset,
                        circle.getY(),
                        circle.getX() + circle.getRadius() - tickInset,
                        circle.getY(),
                        labelPaint);

                canvas.drawText(decimalFormat.format((circle.getY() - originY) / yDpi), circle.getX(), circle.getY() + labelBelowOffset, labelPaint);
            }
        }
        // The absolute gap keeps the summary positive when the handles cross, and top is the upper
        // handle, so both texts sit at the gap's midpoint.
        float distance = Math.abs(circles[1].getY() - circles[0].getY());
        float top = circles[1].getY() > circles[0].getY() ? circles[0].getY() : circles[1].getY();

        // Centimetres go at a quarter of the width and inches at three quarters; a 400 px gap at
        // 400 dpi prints 2.54 cm and 1.00 in.
        canvas.drawText(decimalFormat.format(distance * .1 / pixelsPerMm) + " cm", centerX / 2, top + distance / 2, summaryPaint);
        canvas.drawText(decimalFormat.format(distance / yDpi) + " in", 3 * centerX / 2, top + distance / 2, summaryPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view's size already includes its padding, and centerX is half of it.
        viewWidth = w;
        viewHeight = h;
        centerX = viewWidth / 2f;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Handles exist only after the first onDraw, so touches are not taken until then.
        if (circles == null) {
            return false;
        }

        boolean consumed = false;
        int pointerIndex = event.getActionIndex();
        int pointerId;
        int x;
        int y;
        RulerHandle mCircle;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture drops any stale bindings; touching is set even if the touch misses
                // both handles.
                touching = true;
                clearPointers();
                x = (int) event.getX(0);
                y = (int) event.getY(0);
                mCircle = findCircleAt(x, y);
                if (mCircle != null) {
                    // A grabbed handle is recentred horizontally and snapped to the clamped touch
                    // y at once, before any move.
                    mCircle.setX(viewWidth / 2f);
                    mCircle.setY(clampY(y));
                    activePointers.put(event.getPointerId(0), mCircle);
                    invalidate();
                }
                consumed = true;
                break;
            // Further fingers can grab the other handle, so both handles can be dragged at the
            // same time.
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerId = event.getPointerId(pointerIndex);
                x = (int) event.getX(pointerIndex);
                y = (int) event.getY(pointerIndex);
                mCircle = findCircleAt(x, y);
                if (mCircle != null) {
                    activePointers.put(pointerId, mCircle);
                    mCircle.setX(viewWidth / 2f);
                    mCircle.setY(clampY(y));
                    invalidate();
                }
                consumed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Every pointer in the event is checked and unbound ones are skipped; x is
                // ignored, so handles move only vertically.
                int pointerCount = event.getPointerCount();
                for (int i = 0; i < pointerCount; i++) {
                    pointerId = event.getPointerId(i);
                    y = (int) event.getY(i);
                    mCircle = activePointers.get(pointerId);
                    if (mCircle != null) {
                        mCircle.setX(viewWidth / 2f);
                        mCircle.setY(clampY(y));
                    }
                }
                invalidate();
                consumed = true;
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                clearPointers();
                invalidate();
                consumed = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerId = event.getPointerId(pointerIndex);
                // Only this pointer is released. The touching flag stays set until the last finger
                // lifts in ACTION_UP or the gesture is cancelled.
                activePointers.remove(pointerId);
                invalidate();
                consumed = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Handled like ACTION_UP: bindings are dropped and the resting labels return.
                touching = false;
                clearPointers();
                invalidate();
                consumed = true;
                break;
        }
        // consumed is true for each handled action, so the listener keeps receiving the rest of
        // the gesture.
        return super.onTouchEvent(event) || consumed;
    }

    /**
     * Accepts the given handles only when both have a non-zero x, storing the array itself. It
     * re-bases startY, endY and span on their positions, so label rotation starts from these
     * positions; the array needs at least two entries.
     */
    public void setCircles(RulerHandle[] circles) {
        if (circles[0].getX() != 0 && circles[1].getX() != 0) {
            this.circles = circles;
            startY = circles[0].getY();
            endY = circles[1].getY();
            span = endY - startY;
            invalidate();
        }
    }
}
