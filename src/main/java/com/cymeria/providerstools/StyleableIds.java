/*
 * Gathers styleable index constants and attribute id arrays for reading custom view attributes. In
 * Android's pattern an int[] lists attribute ids and an int index picks one position in that
 * array. For example, obtainStyledAttributes(attrs, gaugeAttrs) is followed by a TypedArray getter
 * at gaugeMinValue. The first part holds literal indices and five literal arrays. The part after
 * the inner comment copies arrays and indices from R.styleable, and each R index has meaning only
 * against its own R array.
 */
package com.cymeria.providerstools;

import com.dradevel.spy.hidden.camer.detection.R;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public final class StyleableIds {
    /**
     * The values repeat across names: styleableA and styleableQ are both 13, and styleableF and
     * styleableM are both 8. The same number therefore does not mean the same attribute, and each
     * index is valid only for the array it is used with.
     */
    public static final int styleableA = 13;
    public static final int styleableB = 14;
    public static final int styleableC = 15;
    public static final int styleableD = 17;
    public static final int styleableF = 8;
    public static final int styleableH = 0;
    public static final int styleableI = 3;
    public static final int styleableJ = 4;
    public static final int styleableK = 5;
    public static final int styleableL = 6;
    public static final int styleableM = 8;
    public static final int styleableN = 9;
    public static final int styleableO = 10;
    public static final int styleableP = 11;
    public static final int styleableQ = 13;
    public static final int styleableR = 14;
    public static final int styleableS = 15;
    public static final int styleableT = 16;
    public static final int styleableU = 19;
    public static final int styleableV = 20;
    public static final int styleableW = 21;
    public static final int styleableX = 22;
    /**
     * An index must be less than the length of its array. Among the arrays here, 49 through 52 fit
     * only attrArrayG, which has 53 entries, and they fall outside attrArrayA with 14.
     */
    public static final int styleableY = 49;
    public static final int styleableZ = 50;
    public static final int styleableA0 = 51;
    public static final int styleableB2 = 0;
    public static final int styleableB0 = 52;
    public static final int styleableC2 = 1;
    public static final int styleableD2 = 2;
    public static final int styleableD0 = 1;
    public static final int styleableE = 3;
    public static final int styleableE0 = 6;
    public static final int styleableF2 = 4;
    public static final int styleableF0 = 7;
    public static final int styleableG = 5;
    public static final int styleableG0 = 8;
    public static final int styleableH2 = 7;
    public static final int styleableH0 = 9;
    public static final int styleableI2 = 8;
    public static final int styleableI0 = 10;
    public static final int styleableJ2 = 9;
    public static final int styleableJ0 = 11;
    public static final int styleableK2 = 10;
    public static final int styleableK0 = 13;
    public static final int styleableL2 = 12;
    public static final int styleableL0 = 14;
    public static final int styleableM2 = 13;
    public static final int styleableM0 = 15;
    public static final int styleableO2 = 0;
    public static final int styleableP2 = 1;
    public static final int styleableQ2 = 2;
    public static final int styleableR2 = 3;
    public static final int styleableS2 = 4;
    public static final int styleableT2 = 5;
    public static final int styleableU2 = 6;
    public static final int styleableV2 = 7;
    public static final int styleableW2 = 8;
    /**
     * No constant from styleableO2 to styleableZ2 equals 9; the run goes from 8 straight to 10.
     */
    public static final int styleableX2 = 10;
    public static final int styleableY2 = 11;
    public static final int styleableZ2 = 12;
    /**
     * 14 entries at positions 0 to 13, with consecutive ascending values. Inserting or removing
     * one would shift every later position and make the index constants point at different
     * attributes.
     */
    public static final int[] attrArrayA = {
            2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796,
            2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802};
    /**
     * 20 entries at positions 0 to 19, also consecutive and ascending.
     */
    public static final int[] attrArrayN = {
            2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887,
            2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895,
            2130968896, 2130968897, 2130968898, 2130968899};
    /**
     * 9 entries at positions 0 to 8. The first six run consecutively and the last three jump
     * ahead, still in ascending order.
     */
    public static final int[] attrArrayE = {
            2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130969546, 2130969552,
            2130969813};
    /**
     * 53 entries at positions 0 to 52, ascending with gaps. The largest literal index, 52
     * (styleableB0), is its last valid position.
     */
    public static final int[] attrArrayG = {
            2130968659, 2130968662, 2130968702, 2130968703, 2130968704, 2130968706, 2130968707, 2130968967,
            2130969026, 2130969107, 2130969108, 2130969119, 2130969120, 2130969126, 2130969348, 2130969352,
            2130969358, 2130969459, 2130969561, 2130969562, 2130969563, 2130969574, 2130969584, 2130969616,
            2130969620, 2130969630, 2130969633, 2130969635, 2130969636, 2130969641, 2130969642, 2130969643,
            2130969644, 2130969645, 2130969646, 2130969652, 2130969653, 2130969654, 2130969655, 2130969659,
            2130969660, 2130969661, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969672,
            2130969740, 2130969815, 2130969823, 2130969824, 2130969825};
    /**
     * 16 entries at positions 0 to 15, ascending. The three values it skips in its range,
     * 2130969119, 2130969120 and 2130969126, all appear in attrArrayG instead.
     */
    public static final int[] attrArrayC0 = {
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127};

    // ids from R
    public static final int[] chartDisplay = R.styleable.ChartDisplay;
    /**
     * Each copied array pairs with the indices below that share its R prefix; for example,
     * circularLevelColor indexes circularLevel.
     */
    public static final int[] circularLevel = R.styleable.CircularLevel;
    public static final int[] compactDigitalView = R.styleable.CompactDigitalView;
    public static final int[] compass = R.styleable.Compass;
    public static final int[] compassRing = R.styleable.CompassRing;
    public static final int[] compassView = R.styleable.CompassView;
    /**
     * Named gaugeAttrs rather than after Gauge alone, this is the array that every Gauge_ index
     * below refers to, including strokeWidth and the arc fields.
     */
    public static final int[] gaugeAttrs = R.styleable.Gauge;
    /**
     * Each int from here on is a position inside its R array, not an attribute id. Pass it to a
     * TypedArray getter obtained with that same array, not to a method that expects an R.attr id.
     */
    public static final int chartMinValue = R.styleable.ChartDisplay_chartMinValue;
    public static final int chartMaxValue = R.styleable.ChartDisplay_chartMaxValue;
    public static final int chartMinVisibleRange = R.styleable.ChartDisplay_chartMinVisibleRange;
    public static final int chartMaxVisibleRange = R.styleable.ChartDisplay_chartMaxVisibleRange;
    /**
     * Shares its name with AttrIds.chartAccentColor, but that one is an attribute id and this one
     * is an index into chartDisplay.
     */
    public static final int chartAccentColor = R.styleable.ChartDisplay_chartAccentColor;
    public static final int chartLineColor = R.styleable.ChartDisplay_chartLineColor;
    public static final int chartBackgroundColor = R.styleable.ChartDisplay_chartBackgroundColor;
    public static final int chartAxisEnabled = R.styleable.ChartDisplay_chartAxisEnabled;
    public static final int chartAxisLabelsEnabled = R.styleable.ChartDisplay_chartAxisLabelsEnabled;
    public static final int chartDrawGridBackground = R.styleable.ChartDisplay_chartDrawGridBackground;
    public static final int chartGridBackgroundColor = R.styleable.ChartDisplay_chartGridBackgroundColor;
    public static final int chartAddRandomData = R.styleable.ChartDisplay_chartAddRandomData;
    public static final int circularLevelColor = R.styleable.CircularLevel_circularLevelColor;
    public static final int compactDigitalViewUnit = R.styleable.CompactDigitalView_compactDigitalViewUnit;
    public static final int compassTextSize = R.styleable.Compass_compassTextSize;
    /**
     * Shares its name with AttrIds.compassTextColor, but that one is an attribute id and this one
     * is an index into compass.
     */
    public static final int compassTextColor = R.styleable.Compass_compassTextColor;
    public static final int compassCircleColor = R.styleable.Compass_compassCircleColor;
    /**
     * These CompassRing indices apply only to attributes read with compassRing, even where
     * compassView has a similar entry, such as compassRingShowLabels versus compassViewShowLabels.
     */
    public static final int compassRingShowOuterCircle = R.styleable.CompassRing_compassRingShowOuterCircle;
    public static final int compassRingOuterCircleColor = R.styleable.CompassRing_compassRingOuterCircleColor;
    public static final int compassRingOuterStrokeWidth = R.styleable.CompassRing_compassRingOuterStrokeWidth;
    public static final int compassRingShowInnerRing = R.styleable.CompassRing_compassRingShowInnerRing;
    public static final int compassRingInnerRingColor = R.styleable.CompassRing_compassRingInnerRingColor;
    public static final int compassRingInnerRingWidth = R.styleable.CompassRing_compassRingInnerRingWidth;
    public static final int compassRingShowTicks = R.styleable.CompassRing_compassRingShowTicks;
    public static final int compassRingTickWidth = R.styleable.CompassRing_compassRingTickWidth;
    public static final int compassRingTickColor = R.styleable.CompassRing_compassRingTickColor;
    public static final int compassRingLabelColor = R.styleable.CompassRing_compassRingLabelColor;
    public static final int compassRingShowLabels = R.styleable.CompassRing_compassRingShowLabels;
    public static final int compassRingLabelTextSize = R.styleable.CompassRing_compassRingLabelTextSize;
    public static final int compassRingTickPadding = R.styleable.CompassRing_compassRingTickPadding;
    public static final int compassRingShowCenterCircle = R.styleable.CompassRing_compassRingShowCenterCircle;
    public static final int compassRingCenterCircleColor = R.styleable.CompassRing_compassRingCenterCircleColor;
    public static final int compassViewTicksEnabled = R.styleable.CompassView_compassViewTicksEnabled;
    public static final int compassViewSecondaryColor = R.styleable.CompassView_compassViewSecondaryColor;
    public static final int compassViewBorderWidth = R.styleable.CompassView_compassViewBorderWidth;
    public static final int compassViewShowLabels = R.styleable.CompassView_compassViewShowLabels;
    public static final int compassViewSecondaryTextColor = R.styleable.CompassView_compassViewSecondaryTextColor;
    public static final int compassViewCircleStrokeWidth = R.styleable.CompassView_compassViewCircleStrokeWidth;
    public static final int compassViewAnimated = R.styleable.CompassView_compassViewAnimated;
    public static final int compassViewStrokeWidth = R.styleable.CompassView_compassViewStrokeWidth;
    public static final int compassViewTickColor = R.styleable.CompassView_compassViewTickColor;
    public static final int compassViewLabelColor = R.styleable.CompassView_compassViewLabelColor;
    public static final int compassViewLabelTextSize = R.styleable.CompassView_compassViewLabelTextSize;
    public static final int compassViewTickTextSize = R.styleable.CompassView_compassViewTickTextSize;
    public static final int compassViewShowCircle = R.styleable.CompassView_compassViewShowCircle;
    public static final int compassViewLabelPadding = R.styleable.CompassView_compassViewLabelPadding;
    public static final int compassViewShowInnerCircle = R.styleable.CompassView_compassViewShowInnerCircle;
    public static final int compassViewCircleColor = R.styleable.CompassView_compassViewCircleColor;
    /**
     * gaugeMinValue and gaugeMaxValue are separate indices; nothing in this class orders the
     * values they read.
     */
    public static final int gaugeMinValue = R.styleable.Gauge_gaugeMinValue;
    public static final int gaugeMaxValue = R.styleable.Gauge_gaugeMaxValue;
    public static final int gaugeUnit = R.styleable.Gauge_gaugeUnit;
    public static final int gaugeStartAngle = R.styleable.Gauge_gaugeStartAngle;
    public static final int gaugeEndAngle = R.styleable.Gauge_gaugeEndAngle;
    public static final int gaugeMajorDivisions = R.styleable.Gauge_gaugeMajorDivisions;
    public static final int gaugeMinorDivisions = R.styleable.Gauge_gaugeMinorDivisions;
    public static final int gaugePadding = R.styleable.Gauge_gaugePadding;
    public static final int gaugeMinorTickLength = R.styleable.Gauge_gaugeMinorTickLength;
    public static final int gaugeTextColor = R.styleable.Gauge_gaugeTextColor;
    public static final int gaugeTickTextSize = R.styleable.Gauge_gaugeTickTextSize;
    public static final int gaugeUnitTextSize = R.styleable.Gauge_gaugeUnitTextSize;
    public static final int gaugeShowBackground = R.styleable.Gauge_gaugeShowBackground;
    public static final int gaugeBackgroundColor = R.styleable.Gauge_gaugeBackgroundColor;
    public static final int gaugeInnerBackgroundColor = R.styleable.Gauge_gaugeInnerBackgroundColor;
    public static final int gaugeType = R.styleable.Gauge_gaugeType;
    /**
     * strokeWidth and strokeColor index the Gauge array even though their R names carry no gauge
     * prefix.
     */
    public static final int strokeWidth = R.styleable.Gauge_strokeWidth;
    public static final int strokeColor = R.styleable.Gauge_strokeColor;
    /**
     * startAngle reads Gauge_arcStartAngle, an entry separate from gaugeStartAngle above, and
     * sweepAngle likewise reads Gauge_arcSweepAngle.
     */
    public static final int startAngle = R.styleable.Gauge_arcStartAngle;
    public static final int sweepAngle = R.styleable.Gauge_arcSweepAngle;
    /**
     * startValue and endValue map to arcStartValue and arcEndValue, not to gaugeMinValue and
     * gaugeMaxValue.
     */
    public static final int startValue = R.styleable.Gauge_arcStartValue;
    public static final int endValue = R.styleable.Gauge_arcEndValue;
    public static final int pointSize = R.styleable.Gauge_arcPointSize;
    public static final int pointStartColor = R.styleable.Gauge_arcPointStartColor;
    public static final int pointEndColor = R.styleable.Gauge_arcPointEndColor;
}
