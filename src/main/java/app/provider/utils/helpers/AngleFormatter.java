/*
 * Rounds angles with halves going upwards and prints them with Locale.US, so the decimal mark is
 * always a dot whatever the device locale. formatDifference first folds any difference into 0 to
 * 180.
 */
package app.provider.utils.helpers;

import java.util.Locale;

/**
 * Rounds and formats angles in degrees.
 */
public final class AngleFormatter {

    private AngleFormatter() {
    }

    /** The angle rounded to the given number of decimals: round(12.345, 1) gives 12.3. */
    public static double round(double angle, int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(angle * scale) / scale;
    }

    /** The angle with the given number of decimals: format(30, 1) gives "30.0". */
    public static String format(double angle, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", round(angle, decimals));
    }

    /** The angle between two directions, at most 180 degrees: formatDifference(350, 0) gives "10". */
    public static String formatDifference(double difference, int decimals) {
        // A difference of -200 folds to 200, which is over 180 and so becomes 360 - 200 = 160.
        double folded = Math.abs(difference) % 360;
        return format(folded > 180 ? 360 - folded : folded, decimals);
    }
}
