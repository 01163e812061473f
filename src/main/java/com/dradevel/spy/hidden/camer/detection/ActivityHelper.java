/*
 * Static helpers with no state of their own, shared by the screens. One builds and attaches a
 * banner ad view; the other starts another screen after writing a log line.
 */
package com.dradevel.spy.hidden.camer.detection;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.safedk.android.utils.Logger;

/**
 * What the hidden-camera screens share: the banner at the bottom of the screen, and opening the
 * next screen.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Puts a banner into the screen's banner_container, full width and banner_height high, and
     * loads it.
     */
    public static void setUpActivity(Activity activity) {
        // A new ad view is built on every call, so calling this twice for one screen adds two
        // banners.
        MaxAdView bannerAd = new MaxAdView(activity.getString(R.string.apl_adview), activity);
        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        bannerAd.setGravity(Gravity.BOTTOM);
        // The screen's layout must already be set and must contain a ViewGroup with this id; the
        // ad is added as its last child.
        ViewGroup rootView = activity.findViewById(R.id.banner_container);
        rootView.addView(bannerAd);
        bannerAd.loadAd();
    }

    /** Logs the call, then starts the activity unless the intent is null. */
    public static void openActivity(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
