/*
 * Interactive two-arm protractor. Two AngleLine unit vectors radiate from an origin on the left
 * padding edge of a tall view, or on the top padding edge of a wide one. A touch picks the line
 * whose angle lies within 20 of the touch direction and turns that line toward the finger. onDraw
 * then draws both arms, each arm's angle and their absolute difference. onSizeChanged sets the
 * origin, orientation and label positions, so it must run before touches are meaningful.
 */
package com.cymeria.ruler.protractor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.cymeria.providerstools.AttrIds;
import app.provider.utils.helpers.AngleFormatter;
import app.theme.colors.ThemeColors;

public class AngleProtractor extends View implements View.OnTouchListener {
    private float centerX, centerY;
    private Rect contentRect;

    private Paint firstPaint, secondPaint, differencePaint;
    private float angleLabelX, angleLabelY, firstLabelX, firstLabelY, secondLabelX, secondLabelY;
    private int textHeight, textWidth;
    private float textMargin;

    /**
     * Maps a secondary pointer's id to the line it grabbed. It is filled only on POINTER_DOWN,
     * loses an entry on POINTER_UP, and is cleared on DOWN and UP.
     */
    private SparseArray<AngleLine> pointers;

    private boolean horizontal;
    /**
     * Line grabbed by the first finger. findLineAt tests it before the others so a dragged line
     * keeps priority when the other line is close.
     */
    private AngleLine activeLine;
    private AngleLine[] lines;

    /**
     * Scratch vector reused by findLineAt, so each touch event is hit-tested without allocating.
     */
    private AngleLine tempLine;

    private int contentHeight;
    /**
     * Pivot shared by both arms. Touch vectors are measured from here, and touches behind this
     * edge are clamped onto it.
     */
    private int originX, originY;

    public AngleProtractor(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public AngleProtractor(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Line
        tempLine = new AngleLine(0, 1);
        // Pointers
        pointers = new SparseArray<>(2);
        // Paint
        contentRect = new Rect();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float diffTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, dm);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
        differencePaint = new Paint();
        differencePaint.setAntiAlias(true);
        differencePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        differencePaint.setColor(ThemeColors.resolveColor(context, AttrIds.differenceColor, Color.RED));
        differencePaint.setTextSize(diffTextSize);
        differencePaint.setTextAlign(Paint.Align.CENTER);

        firstPaint = new Paint();
        firstPaint.setAntiAlias(true);
        firstPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        firstPaint.setColor(ThemeColors.resolveColor(context, AttrIds.firstColor, Color.BLACK));
        firstPaint.setTextSize(textSize);
        firstPaint.setTextAlign(Paint.Align.CENTER);

        secondPaint = new Paint();
        secondPaint.setAntiAlias(true);
        secondPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        secondPaint.setColor(ThemeColors.resolveColor(context, AttrIds.secondColor, Color.BLACK));
        secondPaint.setTextSize(textSize);
        secondPaint.setTextAlign(Paint.Align.CENTER);

        Rect bounds = new Rect();
        // Only the first three characters, "360", are measured. The result serves as a fixed label
        // size for laying out every angle label.
        firstPaint.getTextBounds("360°", 0, 3, bounds);
        textHeight = bounds.height();
        textWidth = bounds.width();
        textMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);

        lines = new AngleLine[2];
        // The first arm starts 30 degrees above the base direction, and the second lies along the
        // base direction (1, 0).
        lines[0] = new AngleLine((float) Math.cos(Math.PI / 6), (float) Math.sin(Math.PI / 6));
        lines[1] = new AngleLine(1, 0);
        setOnTouchListener(this);
    }

    /**
     * Returns the perpendicular component of the touch direction as a unit-vector coordinate. In a
     * tall view it is the upward offset from the origin row, because originY equals centerY. In a
     * wide view it is the leftward offset from the origin column. A touch exactly on the origin
     * divides by zero and yields NaN.
     */
    private float computeSin(int touchedX, int touchedY) {
        float sin;
        if (horizontal) {
            sin = centerY - touchedY;
        } else {
            sin = centerX - touchedX;
        }
        return sin / distanceFromCenter(touchedX, touchedY);
    }

    private float distanceFromCenter(float x, float y) {
        return (float) Math.sqrt(Math.pow(y - originY, 2) + Math.pow(x - originX, 2));
    }

    /**
     * Returns the component along the base direction: rightward from the origin in a tall view,
     * downward in a wide one. Example: tall view, origin (0, 500), touch (300, 100) gives cos 300
     * / 500 = 0.6 and, from computeSin, sin 400 / 500 = 0.8.
     */
    private float computeCos(int touchedX, int touchedY) {
        float cos;
        if (horizontal) {
            cos = touchedX - originX;
        } else {
            cos = touchedY - originY;
        }
        return cos / distanceFromCenter(touchedX, touchedY);
    }

    protected void clearPointers() {
        pointers.clear();
    }

    protected void drawAngleLine(Canvas canvas, AngleLine line, Paint paint) {
        // Four times the content height is long enough for the arm to reach past every view edge,
        // where the canvas clips it.
        float size = contentHeight * 4;
        float startX, startY;
        if (horizontal) {
            startX = originX;
            startY = centerY;
            // Screen y grows downward, so the y component is subtracted to draw positive sin
            // upward.
            canvas.drawLine(startX, startY, startX + line.getX() * size, startY - line.getY() * size, paint);
        } else {
            startX = originX;
            startY = originY;
            // In a wide view the arm rotates a quarter turn: the x component runs down and the y
            // component runs left, matching computeCos and computeSin.
            canvas.drawLine(startX, startY, startX - line.getY() * size, startY + line.getX() * size, paint);
        }
    }

    /**
     * Loads the touch direction into tempLine and compares angle differences. activeLine is tried
     * first, then lines in array order, and the first within 20 wins. Null means no line is near
     * enough, and the caller then leaves every line unchanged.
     */
    protected AngleLine findLineAt(int touchedX, int touchedY) {
        tempLine.setX(computeCos(touchedX, touchedY));
        tempLine.setY(computeSin(touchedX, touchedY));
        if (activeLine != null) {
            float diff = Math.abs(activeLine.getAngle() - tempLine.getAngle());
            if (diff < 20) {
                return activeLine;
            }
        }
        for (AngleLine line : lines) {
            float diff = Math.abs(line.getAngle() - tempLine.getAngle());
            if (diff < 20) {
                return line;
            }
        }
        return null;
    }

    /**
     * Returns the live array, so changes to its lines appear at the next redraw.
     */
    public AngleLine[] getLines() {
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawAngleLine(canvas, lines[0], firstPaint);
        drawAngleLine(canvas, lines[1], secondPaint);

        // Each arm's angle is drawn with one decimal. The large centre label is the absolute
        // difference between the two angles, formatted by formatDifference.
        canvas.drawText(AngleFormatter.format(lines[0].getAngle(), 1) + "°", firstLabelX, firstLabelY, firstPaint);
        canvas.drawText(AngleFormatter.format(lines[1].getAngle(), 1) + "°", secondLabelX, secondLabelY, secondPaint);
        canvas.drawText(AngleFormatter.formatDifference(Math.abs(lines[0].getAngle() - lines[1].getAngle()), 1) + "°", angleLabelX, angleLabelY, differencePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);

        // left and top hold the padding offsets and serve as the origin edges below.
        contentRect.left = getPaddingLeft();
        contentRect.right = getPaddingRight();
        contentRect.top = getPaddingTop();
        contentRect.right = getPaddingRight();

        centerX = w / 2;
        centerY = h / 2;

        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        contentHeight = h - getPaddingTop() - getPaddingBottom();
        // A tall view puts the origin on the left edge, with arms sweeping up and down to the
        // right. Otherwise the origin sits at top centre and the arms sweep downward.
        horizontal = w < h;
        if (horizontal) {
            // The arms reach both above and below the origin row, so half the content height is
            // the usable radius. The wide layout uses the full height.
            int radius = contentHeight / 2;
            originX = contentRect.left;
            originY = (int) centerY;
            angleLabelX = contentRect.left + (contentWidth / 4);
            angleLabelY = centerY + (textHeight / 2);
            // Both small labels share a right-hand column. Example: contentWidth 600, textWidth
            // 60, textMargin 8 gives x = 532. They are stacked near the top and bottom of the
            // radius.
            firstLabelX = contentWidth - textWidth - textMargin;
            firstLabelY = originY - radius + textMargin + textHeight * 1.5f;
            secondLabelX = contentWidth - textWidth - textMargin;
            secondLabelY = originY + radius - textMargin - (textHeight * 0.5f);
        } else {
            int radius = contentHeight;
            originX = (int) centerX;
            originY = contentRect.top;
            angleLabelX = (int) centerX;
            angleLabelY = contentRect.top + (radius / 4f);
            // In the wide layout the first label sits low on the left and the second low on the
            // right, each inset by textMargin.
            firstLabelX = centerX - radius + (textWidth / 2) + textMargin;
            firstLabelY = contentRect.top + radius - (textHeight / 2) - textMargin;
            secondLabelX = contentWidth - textWidth - textMargin;
            secondLabelY = originY + radius - textMargin - (textHeight * 0.5f);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getActionMasked();
        // Index of the pointer that went down or up. It is only meaningful for the POINTER_DOWN
        // and POINTER_UP cases.
        final int index = event.getActionIndex();

        boolean consumed = false;
        int touchedX, touchedY;
        switch (action) {
            // Cancel drops the grabbed line but keeps the pointer map and does not redraw.
            case MotionEvent.ACTION_CANCEL: {
                activeLine = null;
                consumed = true;
                break;
            }
            // The last finger lifted, so all grab state is reset.
            case MotionEvent.ACTION_UP: {
                activeLine = null;
                clearPointers();
                invalidate();
                consumed = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only pointer 0 is followed. The line is found again on every move, so if the
                // finger gets 20 or more away from activeLine, the other line may be picked up
                // instead.
                int pointerCount = event.getPointerCount();
                touchedX = (int) event.getX(0);
                touchedY = (int) event.getY(0);
                if (horizontal) {
                    // Clamping keeps the touch on the drawn side of the origin. Example: tall
                    // view, originX 16, touch x 5 is treated as x 16.
                    if (touchedX < originX) {
                        touchedX = originX;
                    }
                } else {
                    if (touchedY < originY) {
                        touchedY = originY;
                    }
                }
                AngleLine angleLine;
                angleLine = findLineAt(touchedX, touchedY);
                if (angleLine != null) {
                    angleLine.setX(computeCos(touchedX, touchedY));
                    angleLine.setY(computeSin(touchedX, touchedY));
                    invalidate();
                }
                invalidate();
                consumed = true;
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // A new gesture starts with an empty pointer map. activeLine is set only when a
                // line is within range.
                clearPointers();
                touchedX = (int) event.getX(0);
                touchedY = (int) event.getY(0);
                if (horizontal) {
                    if (touchedX < originX) {
                        touchedX = originX;
                    }
                } else {
                    if (touchedY < originY) {
                        touchedY = originY;
                    }
                }
                AngleLine angleLine = findLineAt(touchedX, touchedY);
                if (angleLine != null) {
                    activeLine = angleLine;
                    angleLine.setX(computeCos(touchedX, touchedY));
                    angleLine.setY(computeSin(touchedX, touchedY));

                    invalidate();
                }
                consumed = true;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting any secondary finger also releases activeLine, so later moves of pointer
                // 0 fall back to searching lines in array order.
                activeLine = null;
                int pointerId = event.getPointerId(index);
                pointers.remove(pointerId);
                invalidate();
                consumed = true;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger snaps the nearest line to its position once and records the
                // grab. Later MOVE events follow only pointer 0.
                int pointerId = event.getPointerId(index);
                touchedX = (int) event.getX(index);
                touchedY = (int) event.getY(index);
                if (horizontal) {
                    if (touchedX < originX) {
                        touchedX = originX;
                    }
                } else {
                    if (touchedY < originY) {
                        touchedY = originY;
                    }
                }
                AngleLine angleLine = findLineAt(touchedX, touchedY);
                if (angleLine != null) {
                    pointers.put(pointerId, angleLine);
                    angleLine.setX(computeCos(touchedX, touchedY));
                    angleLine.setY(computeSin(touchedX, touchedY));
                    invalidate();
                }
                consumed = true;
                break;
            }
            default: {
                // Unhandled actions clear the grab and are not marked consumed.
                activeLine = null;
                break;
            }
        }
        // The View's own touch handling runs first. The event counts as handled if that handling
        // or any case above consumed it.
        return super.onTouchEvent(event) || consumed;
    }

    /**
     * onDraw reads indexes 0 and 1, so the array needs at least two lines. findLineAt searches
     * every entry.
     */
    public void setLines(AngleLine[] lines) {
        this.lines = lines;
        invalidate();
    }
}
