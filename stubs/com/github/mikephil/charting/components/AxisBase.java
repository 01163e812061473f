// Stand-in for MPAndroidChart, which no registry here serves: an axis: its range and what it draws.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private int axisLineColor = Color.GRAY;

    public boolean hasCustomRange() {
        return customMinimum && customMaximum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /**
     * The force flag is ignored here, and the label count, grid lines, labels and line colour are
     * stored but never drawn.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }
}
