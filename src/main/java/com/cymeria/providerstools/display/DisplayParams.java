/*
 * An immutable holder built by PreferenceHelper.getDisplayParams. min and max are whole numbers
 * already in the display unit, and unit is an empty string when the tool has no units.
 */
package com.cymeria.providerstools.display;

/**
 * What a widget shows a reading against: the range, the unit's label and the number pattern.
 */
public class DisplayParams {
    private final int min;
    private final int max;
    private final String unit;
    private final String decimalFormat;

    public DisplayParams(int min, int max, String unit, String decimalFormat) {
        this.min = min;
        this.max = max;
        this.unit = unit;
        this.decimalFormat = decimalFormat;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getUnit() {
        return unit;
    }

    /** A java.text.DecimalFormat pattern. */
    public String getDecimalFormat() {
        return decimalFormat;
    }
}
