/*
 * Averages angles in radians as unit vectors: running sine and cosine sums over the last
 * windowSize samples give the mean direction through atan2, so 350 and 10 degrees average to 0,
 * not 180.
 */
package app.sensor.filter;

import java.util.ArrayDeque;

/**
 * Moving circular mean of angles (in radians) over a fixed number of samples.
 */
public class CircularMeanFilter implements Filter {
    private ArrayDeque<Double> window = new ArrayDeque<>();
    private double windowSize;
    private double sumSin;
    private double sumCos;

    public CircularMeanFilter(int windowSize) {
        this.windowSize = windowSize;
    }

    private void addSample(double sample) {
        sumSin += Math.sin(sample);
        sumCos += Math.cos(sample);

        window.add(sample);

        // Once the window exceeds its size, the oldest sample's sine and cosine are removed from
        // the sums.
        if (window.size() > windowSize) {
            double sampleToRemove = window.poll();
            sumSin -= Math.sin(sampleToRemove);
            sumCos -= Math.cos(sampleToRemove);
        }
    }

    private float meanAngle() {
        // Returns a value in (-pi, pi]; the window is never empty here because filter adds a
        // sample first.
        return (float) Math.atan2(sumSin / window.size(), sumCos / window.size());
    }


    @Override
    public double filter(double in) {
        addSample(in);
        return meanAngle();
    }
}
