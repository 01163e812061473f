// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: a load answers no fill; no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /**
     * The context, ad unit and request are ignored, so onAdLoaded is never called.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // answers "no fill" on the main thread, as the network would
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
            new LoadAdError("No fill.")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
