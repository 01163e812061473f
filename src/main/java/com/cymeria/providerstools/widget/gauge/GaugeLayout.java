/*
 * Stacks a GaugeScale and a pointer view in one FrameLayout and forwards range and value changes
 * to them. Both children read the same gauge attributes as this layout, and the gaugeType
 * attribute decides whether the pointer is a plain GaugePointer or a GaugeNeedle. The scale is
 * added first, so the pointer draws over it. The range setters update pointer and scale together,
 * while setValue moves only the pointer.
 */
package com.cymeria.providerstools.widget.gauge;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cymeria.providerstools.StringIds;
import com.cymeria.providerstools.StyleableIds;

public class GaugeLayout extends FrameLayout {
    protected GaugeScale scale;
    protected GaugePointer pointer;

    public GaugeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaugeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StringIds.gaugeStyle);
    }

    public GaugeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Here the attributes are read only for gaugeType, and the array is recycled before the
        // children are added.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.gaugeAttrs, defStyleAttr,
                defStyleRes);
        scale = new GaugeScale(context, attrs, defStyleAttr);
        pointer = new GaugePointer(context, attrs, defStyleAttr);
        // The gauge type attribute selects the pointer: 1 draws a needle, anything else the default pointer.
        switch (a.getInteger(StyleableIds.gaugeType, 0)) {
            case 0:
                scale = new GaugeScale(context, attrs, defStyleAttr);
                pointer = new GaugePointer(context, attrs, defStyleAttr);
                break;
            case 1:
                scale = new GaugeScale(context, attrs, defStyleAttr);
                pointer = new GaugeNeedle(context, attrs, defStyleAttr);
                break;
            default:
                scale = new GaugeScale(context, attrs, defStyleAttr);
                pointer = new GaugePointer(context, attrs, defStyleAttr);
        }
        a.recycle();
        addView(scale);
        addView(pointer);
        setWillNotDraw(false);
    }

    public void setGaugeMaxValue(int max) {
        // The int setter pair keeps the pointer's limit and the scale's top label in step, since
        // GaugeScale.setValue sets the scale maximum.
        pointer.setGaugeMaxValue(max);
        scale.setValue(max);
    }

    public void setGaugeMinValue(int min) {
        pointer.setGaugeMinValue(min);
        scale.setMinimum(min);
    }

    public void setMaxValue(float max) {
        // Float limits go to the pointer unchanged, but the scale truncates them to int.
        pointer.setMaxValue(max, false);
        scale.setValue(max);
    }

    public void setMinValue(float min) {
        pointer.setMinValue(min, false);
        scale.setMinimum(min);
    }

    public void setValue(double v) {
        pointer.setValue((float) v);
    }
}
