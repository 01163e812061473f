/*
 * Plots one running line of sensor magnitudes on a scrolling chart. The constructor reads theme
 * colours and styled attributes, sets up the axes and chart chrome, installs an empty LineData and
 * can seed random points. Each onSensorData call goes to addPoint, which appends an entry whose x
 * is the series' current count, refreshes the chart and scrolls to the newest point.
 * setDisplayParams later rewrites the left axis bounds through the leftAxis reference that the
 * constructor stores.
 */
package com.cymeria.providerstools.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.cymeria.providerstools.StyleableIds;
import com.cymeria.providerstools.AttrIds;
import com.cymeria.providerstools.display.DisplayParams;
import com.cymeria.providerstools.display.DisplayParamsAware;

import app.providerdata.SensorData;
import app.theme.colors.ThemeColors;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Random;

public class ChartDisplay extends LineChart implements DisplayParamsAware {
    /**
     * Bounds of the left (value) axis, 0 to 100 unless styled attributes or setDisplayParams
     * replace them; the random seed also draws from this range.
     */
    private float maxValue = 100;
    private float minValue = 0;

    /**
     * Visible x window in entries, reapplied on every addPoint; with both at 100 the window is
     * fixed at 100 points, and maxVisibleRange is also the number of random seed points.
     */
    private int minVisibleRange = 100;
    private int maxVisibleRange = 100;

    @ColorInt
    private int lineColor;

    /**
     * Cached by the constructor; setDisplayParams needs it, so it must not run before construction
     * finishes.
     */
    private YAxis leftAxis;

    public ChartDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the single styled series with no values and no label; lineColor is read at call time,
     * so the first addPoint uses the colour the constructor settled on.
     */
    private LineDataSet createDataSet() {
        LineDataSet dataSet = new LineDataSet(null, null);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(lineColor);
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(2);
        dataSet.setFillAlpha(65);
        dataSet.setFillColor(lineColor);
        dataSet.setHighLightColor(lineColor);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    /**
     * Does nothing if the chart has no data; the constructor's setData(new LineData()) prevents
     * that, and the series at index 0 is created lazily on the first call.
     */
    public void addPoint(double value) {
        LineData data = getData();
        if (data != null) {
            ILineDataSet dataSet = data.getDataSetByIndex(0);
            if (dataSet == null) {
                dataSet = createDataSet();
                data.addDataSet(dataSet);
            }

            // The x value is the count before adding, so points land at 0, 1, 2 and so on; with
            // three points present the next one goes at x = 3.
            data.addEntry(new Entry((float) dataSet.getEntryCount(), (float) value), 0);
            // The data recomputes its ranges first, then the chart re-reads them; the visible
            // range limits are set again after this refresh.
            data.notifyDataChanged();
            notifyDataSetChanged();
            setVisibleXRangeMaximum(maxVisibleRange);
            setVisibleXRangeMinimum(minVisibleRange);
            // Scrolling to the total entry count keeps the newest point at the right edge; with
            // one series this equals that series' count.
            moveViewToX(data.getEntryCount());
        }
    }

    @Override
    public void onSensorData(@NonNull SensorData data) {
        // The sample's magnitude becomes the y value.
        addPoint(data.magnitude());
    }

    @Override
    public void setDisplayParams(@NonNull DisplayParams params) {
        // Each bound goes to the axis as given, with no ordering check between min and max.
        minValue = params.getMin();
        leftAxis.setAxisMinimum(minValue);
        maxValue = params.getMax();
        leftAxis.setAxisMaximum(maxValue);
    }

    public ChartDisplay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Falls back to red and black when the theme lacks these attributes.
        int accentColor = ThemeColors.resolveColor(context, AttrIds.chartAccentColor, Color.RED);
        int textColor = ThemeColors.resolveColor(context, android.R.attr.textColorPrimary, Color.BLACK);
        lineColor = accentColor;

        int backgroundColor = Color.TRANSPARENT;
        boolean axisEnabled = true;
        boolean axisLabelEnabled = true;
        boolean addRandomData = false;
        boolean drawGridBackground = false;
        // Takes the theme accent before attributes are read, so a chartAccentColor set in the
        // layout does not change this default.
        int gridBackgroundColor = accentColor;

        // No default style is used, and the loop below visits only attributes actually present in
        // the layout.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.chartDisplay, 0, 0);
        int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == StyleableIds.chartMinValue) {
                minValue = a.getFloat(attr, minValue);
            } else if (attr == StyleableIds.chartMaxValue) {
                maxValue = a.getFloat(attr, maxValue);
            } else if (attr == StyleableIds.chartMinVisibleRange) {
                minVisibleRange = a.getInteger(attr, minVisibleRange);
            } else if (attr == StyleableIds.chartMaxVisibleRange) {
                maxVisibleRange = a.getInteger(attr, maxVisibleRange);
            } else if (attr == StyleableIds.chartAccentColor) {
                accentColor = a.getColor(attr, accentColor);
            } else if (attr == StyleableIds.chartLineColor) {
                lineColor = a.getColor(attr, lineColor);
            } else if (attr == StyleableIds.chartBackgroundColor) {
                backgroundColor = a.getColor(attr, backgroundColor);
            } else if (attr == StyleableIds.chartAxisEnabled) {
                axisEnabled = a.getBoolean(attr, axisEnabled);
            } else if (attr == StyleableIds.chartAxisLabelsEnabled) {
                axisLabelEnabled = a.getBoolean(attr, axisLabelEnabled);
            } else if (attr == StyleableIds.chartDrawGridBackground) {
                drawGridBackground = a.getBoolean(attr, drawGridBackground);
            } else if (attr == StyleableIds.chartGridBackgroundColor) {
                gridBackgroundColor = a.getColor(attr, gridBackgroundColor);
            } else if (attr == StyleableIds.chartAddRandomData) {
                addRandomData = a.getBoolean(attr, addRandomData);
            }
        }
        // The line takes the accent colour unless a line colour of its own is set.
        if (!a.hasValue(StyleableIds.chartLineColor)) lineColor = accentColor;
        // Recycled only after hasValue, the last read from the array.
        a.recycle();

        getDescription().setEnabled(false);
        setTouchEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setDrawGridBackground(drawGridBackground);
        setGridBackgroundColor(gridBackgroundColor);
        setPinchZoom(false);
        setBackgroundColor(backgroundColor);
        // Must come before any addPoint call, including the random seeding below, or addPoint
        // would skip every point.
        setData(new LineData());

        getLegend().setEnabled(false);

        // The x axis is hidden because x is only the entry index.
        getXAxis().setEnabled(false);

        leftAxis = getAxisLeft();
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setDrawGridLines(axisEnabled);
        leftAxis.setEnabled(axisEnabled);
        leftAxis.setTextColor(textColor);
        leftAxis.setDrawLabels(axisLabelEnabled);

        getAxisRight().setEnabled(false);

        // Seeds a full window of whole-number values; with min 0 and max 100, nextInt(101) + 0
        // gives 0 to 100. If max - min + 1 is below 1, nextInt throws IllegalArgumentException.
        if (addRandomData) {
            Random random = new Random();
            for (int i = 0; i < maxVisibleRange; i++) {
                addPoint(random.nextInt((int) (maxValue - minValue + 1)) + minValue);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square sizing is turned off.
        boolean square = false;
        if (square) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
