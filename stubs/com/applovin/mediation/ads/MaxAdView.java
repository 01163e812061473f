// Stand-in for AppLovin MAX, which no registry here serves: a banner is an empty view that loads nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class MaxAdView extends RelativeLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    /**
     * Does nothing here; the SDK fetches and shows a banner.
     */
    public void loadAd() {
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
