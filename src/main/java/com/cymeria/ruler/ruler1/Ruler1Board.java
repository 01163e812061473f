/*
 * Draws a four-sided ruler sized from the screen's horizontal density. Millimetre ticks run down
 * the left edge and across the top, and sixteenth-of-an-inch ticks run down the right edge and
 * across the bottom. The constructor turns xdpi into pixel sizes for a millimetre, a centimetre
 * and a sixteenth, and derives tick lengths and stroke widths from them. onSizeChanged stores the
 * view size and padding that onDraw reads to decide how many ticks fit along each edge; until it
 * runs, width and height are zero and onDraw draws nothing. One Paint serves every tick and label.
 */
package com.cymeria.ruler.ruler1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.theme.colors.ThemeColors;

public class Ruler1Board extends View {

    /**
     * Shared by all ticks and labels. onDraw overwrites the stroke width before each tick, so the
     * 2 dp width set in the constructor never reaches a tick.
     */
    private Paint paint = new Paint();
    /**
     * Holds padding amounts rather than a rectangle: left and top are offsets from the view's
     * origin, while right and bottom are distances to inset from width and height.
     */
    private RectF bounds;

    private int width;
    private int height;

    /**
     * Stroke width for each tick tier. mediumStroke equals thinStroke, so medium ticks differ from
     * short ones only in length.
     */
    private float thinStroke;
    private float thickStroke;
    private float mediumStroke;

    // pixels
    private float cmPixels;
    private float mmPixels;
    private float sixteenthPixels;

    /**
     * Tick lengths scale from a centimetre, not from the view size. At 320 dpi the long tick is
     * about 75.6 px, medium 52.9, short 37.8 and tiny 22.7.
     */
    private float longTickLength;
    private float mediumTickLength;
    private float shortTickLength;
    private float tinyTickLength;

    public Ruler1Board(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ruler1Board(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Ruler1Board(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // All four scales, the vertical ones included, are sized from xdpi. At 320 dpi a
        // millimetre is about 12.6 px and a sixteenth is 20 px.
        float xdpi = getResources().getDisplayMetrics().xdpi;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        paint.setStrokeWidth(stroke);
        paint.setAntiAlias(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics));
        paint.setColor(ThemeColors.resolveColor(context, android.R.attr.textColorSecondary, Color.BLACK));

        cmPixels = xdpi / 2.54f;
        mmPixels = xdpi / 25.4f;
        sixteenthPixels = xdpi / 16; // one sixteenth of an inch

        longTickLength = cmPixels * 0.6f;
        mediumTickLength = longTickLength * 0.7f;
        shortTickLength = longTickLength * 0.5f;
        tinyTickLength = longTickLength * 0.3f;

        thinStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        mediumStroke = thinStroke;
        thickStroke = thinStroke * 1.5f;

        bounds = new RectF(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Left millimetre scale. height / mmPixels is a float, so the partial last millimetre also
        // gets a tick: with height 1000 and 12.6 px per mm the bound is about 79.4, giving ticks 0
        // to 79.
        for (int mmIndex = 0; mmIndex < height / mmPixels; mmIndex++) {
            float length;
            // Every tenth tick, index 0 included, marks a whole centimetre and is long and thick.
            // Every fifth tick is medium, and the rest are short.
            if (mmIndex % 10 == 0) {
                length = longTickLength;
                paint.setStrokeWidth(thickStroke);
            } else if (mmIndex % 5 == 0) {
                length = mediumTickLength;
                paint.setStrokeWidth(mediumStroke);
            } else {
                length = shortTickLength;
                paint.setStrokeWidth(thinStroke);
            }
            canvas.drawLine(bounds.left, bounds.top + mmIndex * mmPixels,
                    bounds.left + length, bounds.top + mmIndex * mmPixels, paint);
            // Each label goes on the tick before its centimetre. At index 9 the text "1" has its
            // baseline on the 9 mm tick, one millimetre short of the 1 cm tick at index 10.
            // Integer division gives the centimetre count, and x starts one millimetre inside the
            // end of a long tick.
            if ((mmIndex + 1) % 10 == 0) {
                canvas.drawText((mmIndex + 1) / 10 + "",
                        bounds.left + longTickLength - mmPixels, bounds.top + mmIndex * mmPixels, paint);
            }
        }

        // Top millimetre scale with the same tiers. Ticks hang down from bounds.top, and the count
        // comes from the width.
        for (int mmIndex = 0; mmIndex < width / mmPixels; mmIndex++) {
            float length;
            if (mmIndex % 10 == 0) {
                length = longTickLength;
                paint.setStrokeWidth(thickStroke);
            } else if (mmIndex % 5 == 0) {
                length = mediumTickLength;
                paint.setStrokeWidth(mediumStroke);
            } else {
                length = shortTickLength;
                paint.setStrokeWidth(thinStroke);
            }
            canvas.drawLine(bounds.left + mmIndex * mmPixels, bounds.top,
                    bounds.left + mmIndex * mmPixels, bounds.top + length, paint);
            if ((mmIndex + 1) % 10 == 0) {
                // The label for each centimetre starts two millimetres left of its tick: at index
                // 9, x is bounds.left + 8 mm while the 1 cm tick is at 10 mm. The baseline is
                // longTickLength below the view's top edge.
                canvas.drawText((mmIndex + 1) / 10 + "", bounds.left + mmIndex * mmPixels - mmPixels,
                        longTickLength, paint);
            }
        }

        // Right inch scale down the height. At 320 dpi with height 1000 the bound is exactly 50,
        // so ticks 0 to 49 are drawn.
        for (int sixteenIndex = 0; sixteenIndex < height / sixteenthPixels; sixteenIndex++) {
            float length;
            // Tiers follow divisibility: index % 16 marks whole inches, % 8 half inches and % 4
            // quarter inches. Every other sixteenth, eighths included, gets the tiny tick.
            if (sixteenIndex % 16 == 0) {
                length = longTickLength;
                paint.setStrokeWidth(thickStroke);
            } else if (sixteenIndex % 8 == 0) {
                length = mediumTickLength;
                paint.setStrokeWidth(mediumStroke);
            } else if (sixteenIndex % 4 == 0) {
                length = shortTickLength;
                paint.setStrokeWidth(thinStroke);
            } else {
                length = tinyTickLength;
                paint.setStrokeWidth(thinStroke);
            }
            // Ticks grow leftward from the right padding, so x starts at width - bounds.right - length.
            canvas.drawLine(width - bounds.right - length, bounds.top + sixteenIndex * sixteenthPixels,
                    width - bounds.right, bounds.top + sixteenIndex * sixteenthPixels, paint);
            // As on the centimetre scale, "1" takes its baseline at index 15, the tick before the
            // inch. x begins one millimetre inside the inner end of a long tick, and with the
            // paint's default left alignment the text runs toward the edge.
            if ((sixteenIndex + 1) % 16 == 0) {
                canvas.drawText((sixteenIndex + 1) / 16 + "", width - bounds.right - longTickLength + mmPixels,
                        bounds.top + sixteenIndex * sixteenthPixels, paint);
            }
        }

        // Bottom inch scale across the width. Ticks rise from height - bounds.bottom by their
        // length.
        for (int sixteenIndex = 0; sixteenIndex < width / sixteenthPixels; sixteenIndex++) {
            float length;
            if (sixteenIndex % 16 == 0) {
                length = longTickLength;
                paint.setStrokeWidth(thickStroke);
            } else if (sixteenIndex % 8 == 0) {
                length = mediumTickLength;
                paint.setStrokeWidth(mediumStroke);
            } else if (sixteenIndex % 4 == 0) {
                length = shortTickLength;
                paint.setStrokeWidth(thinStroke);
            } else {
                length = tinyTickLength;
                paint.setStrokeWidth(thinStroke);
            }
            canvas.drawLine(bounds.left + sixteenIndex * sixteenthPixels, height - bounds.bottom,
                    bounds.left + sixteenIndex * sixteenthPixels, height - bounds.bottom - length, paint);
            if ((sixteenIndex + 1) % 16 == 0) {
                // Each label starts one millimetre left of the tick before its inch. Its baseline
                // is height - longTickLength + 2 mm, which at 320 dpi and height 1000 is about
                // 949.6.
                canvas.drawText((sixteenIndex + 1) / 16 + "", bounds.left + sixteenIndex * sixteenthPixels - mmPixels,
                        height - longTickLength + 2 * mmPixels, paint);
            }
        }
    }

    /**
     * Runs on layout before the first draw and caches the values onDraw needs. At this point w and
     * h equal getWidth() and getHeight().
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = getWidth();
        height = getHeight();

        bounds.top = getPaddingTop();
        bounds.left = getPaddingLeft();
        // right and bottom receive padding widths, not edge coordinates; onDraw subtracts them
        // from width and height.
        bounds.bottom = getPaddingBottom();
        bounds.right = getPaddingRight();
    }
}
