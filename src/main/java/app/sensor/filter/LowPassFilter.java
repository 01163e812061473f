/*
 * Exponential smoothing that starts from 0: each output moves alpha of the way from the previous
 * output toward the input.
 */
package app.sensor.filter;

public class LowPassFilter implements Filter {

    private double previous = 0.0;
    protected double alpha;

    public LowPassFilter(double alpha) {
        this.alpha = alpha;
    }

    @Override
    public double filter(double in) {
        previous = previous + (alpha * (in - previous));
        return previous;
    }

}
