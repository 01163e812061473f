/*
 * Draws a vertical ruler: millimetre ticks down the left edge, sixteenth-of-an-inch ticks down the
 * right edge, and a line down the middle. The constructor derives pixel sizes for a millimetre, a
 * centimetre and a sixteenth, along with tick lengths and two stroke widths. onSizeChanged stores
 * the view size and centre that onDraw reads, so nothing is drawn before the first layout. Padding
 * is not applied; instead both scales start one millimetre below the top edge.
 */
package com.cymeria.ruler.ruler2;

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

/**
 * Ruler with cm and inches
 */
public class Ruler2Board extends View {
    private Paint paint = new Paint();
    private RectF bounds;

    private int width;
    private int height;

    private int centerX;

    private float thinStroke;
    private float thickStroke;

    // pixels
    private float cmPixels;
    private float mmPixels;
    private float sixteenthPixels;

    private float longTickLength;
    private float mediumTickLength;
    private float shortTickLength;
    private float tinyTickLength;

    public Ruler2Board(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ruler2Board(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Ruler2Board(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Both scales run down the view, so sizes come from ydpi, as in Ruler2Overlay. At 320 dpi
        // a centimetre is about 126 px, a millimetre about 12.6 px and a sixteenth 20 px.
        float ydpi = getResources().getDisplayMetrics().ydpi;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        thinStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        thickStroke = thinStroke * 1.5f;

        paint.setColor(ThemeColors.resolveColor(context, android.R.attr.textColorSecondary, Color.BLACK));
        paint.setStrokeWidth(thinStroke);
        paint.setAntiAlias(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics));

        cmPixels = ydpi / 2.54f;
        mmPixels = ydpi / 25.4f;
        sixteenthPixels = ydpi / 16; // one sixteenth of an inch

        // Tick lengths scale from a centimetre: at 320 dpi they are about 75.6, 52.9, 37.8 and
        // 22.7 px.
        longTickLength = cmPixels * 0.6f;
        mediumTickLength = longTickLength * 0.7f;
        shortTickLength = longTickLength * 0.5f;
        tinyTickLength = longTickLength * 0.3f;

        // Only top is nonzero. It shifts every tick and label down by one millimetre, so the zero
        // ticks sit about 12.6 px below the edge at 320 dpi.
        bounds = new RectF(0, mmPixels, 0, 0);

        // Clears the will-not-draw flag so onDraw is called, and turns on the view's drawing
        // cache.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Left millimetre scale. The float bound keeps a tick for the partial last millimetre.
        // Every tenth tick is long and thick, every fifth is medium but thin, and the rest are
        // short.
        for (int mmIndex = 0; mmIndex < height / mmPixels; mmIndex++) {
            float length;
            if (mmIndex % 10 == 0) {
                length = longTickLength;
                paint.setStrokeWidth(thickStroke);
            } else if (mmIndex % 5 == 0) {
                length = mediumTickLength;
                paint.setStrokeWidth(thinStroke);
            } else {
                length = shortTickLength;
                paint.setStrokeWidth(thinStroke);
            }
            // The tick ends at x = length, which matches bounds.left + length because bounds.left
            // is 0.
            canvas.drawLine(bounds.left, bounds.top + mmIndex * mmPixels,
                    length, bounds.top + mmIndex * mmPixels, paint);
            // Each centimetre's label takes its baseline on the tick one millimetre before it,
            // index 9 for "1", and starts one millimetre inside the end of a long tick.
            if ((mmIndex + 1) % 10 == 0) {
                canvas.drawText((mmIndex + 1) / 10 + "",
                        longTickLength - mmPixels, bounds.top + mmIndex * mmPixels, paint);
            }
        }

        // Right inch scale. Whole and half inches both get the thick stroke, with long and medium
        // lengths; quarters are short and all other sixteenths are tiny. With height 1000 at 320
        // dpi the bound is 50, so ticks 0 to 49 are drawn.
        for (int sixteenIndex = 0; sixteenIndex < height / sixteenthPixels; sixteenIndex++) {
            float length;
            if (sixteenIndex % 16 == 0) {
                length = longTickLength;
                paint.setStrokeWidth(thickStroke);
            } else if (sixteenIndex % 8 == 0) {
                length = mediumTickLength;
                paint.setStrokeWidth(thickStroke);
            } else if (sixteenIndex % 4 == 0) {
                length = shortTickLength;
                paint.setStrokeWidth(thinStroke);
            } else {
                length = tinyTickLength;
                paint.setStrokeWidth(thinStroke);
            }
            // Ticks end on the view's right edge and grow leftward by their length.
            canvas.drawLine(width - length, bounds.top + sixteenIndex * sixteenthPixels,
                    width, bounds.top + sixteenIndex * sixteenthPixels, paint);
            if ((sixteenIndex + 1) % 16 == 0) {
                canvas.drawText((sixteenIndex + 1) / 16 + "", width - longTickLength + mmPixels,
                        bounds.top + sixteenIndex * sixteenthPixels, paint);
            }
        }

        // The centre line uses the paint as the last sixteenth tick left it, so its width depends
        // on that tick's tier.
        canvas.drawLine(centerX, 0, centerX, height, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = getWidth();
        height = getHeight();

        // Truncated to a whole pixel, so a width of 1081 gives 540.
        centerX = width / 2;
    }
}
