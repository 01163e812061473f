// Stand-in for AppLovin MAX, which no registry here serves: the error a load answers with.
package com.applovin.mediation;

public class MaxError {
    public static final int NO_FILL = 204;

    /**
     * Always 204 here, whatever went wrong, unlike the SDK, which reports the real cause.
     */
    public int getCode() {
        return NO_FILL;
    }

    public String getMessage() {
        return "No fill";
    }
}
