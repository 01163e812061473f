/*
 * Filter that returns every input unchanged and keeps no state.
 */
package app.sensor.filter;

public class IdentityFilter implements Filter {
    @Override
    public double filter(double in) {
        return in;
    }
}
