/*
 * Transforms one value per call; implementations may keep state between calls.
 */
package app.sensor.filter;

public interface Filter {
    double filter(double in);
}
