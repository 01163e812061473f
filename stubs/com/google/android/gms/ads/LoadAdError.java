// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: every load ends in this error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
