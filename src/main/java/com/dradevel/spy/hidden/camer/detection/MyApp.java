/*
 * Runs app-wide setup and shows an app-open ad each time the whole process returns to the
 * foreground. Activity lifecycle callbacks keep track of the most recently started activity. The
 * process-level ON_START event, routed through MyApp_LifecycleAdapter, hands that activity to the
 * inner AppOpenAdManager. The manager holds at most one loaded ad and treats it as stale after 4
 * hours. It loads an ad only when asked to show one and none is ready, or after an ad closes, so
 * the first foreground finds nothing to show and only starts the first load.
 */
package com.dradevel.spy.hidden.camer.detection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.onesignal.OneSignal;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Date;

public class MyApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Activity started most recently while no ad was on screen. It is cleared when that activity
     * is destroyed, and it is what onMoveToForeground passes to the ad manager.
     */
    private Activity currentActivity;
    private AppOpenAdManager appOpenAdManager;

    /**
     * Lets a screen wait for the ad: the callback runs at once if no fresh ad is loaded, or after
     * the ad is dismissed or fails to show. It is not called at all if an ad is already showing.
     */
    public void showAdIfAvailable(@NonNull Activity activity, @NonNull AdDismissedCallback callback) {
        this.appOpenAdManager.showAd(activity, callback);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Skipped while an ad is on screen, so an activity started during the ad does not replace
        // the recorded app activity.
        if (!this.appOpenAdManager.isShowing) {
            this.currentActivity = activity;
        }

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // A destroyed activity is let go; the next one to start is recorded before the ad shows.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // The recorded activity is both where the ad is shown and the context for any load that
        // this call triggers.
        this.appOpenAdManager.showAdIfAvailable(this.currentActivity);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/dradevel/spy/hidden/camer/detection/MyApp;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // Registered before any activity exists, so the first activity's onActivityStarted is
        // seen. The manager is created later in this method, but activity callbacks only arrive
        // after Application.onCreate returns, so the manager exists by then.
        this.registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new MobileAdsInitListener(this));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files are loadable by the time any
        // setup code needs them.
        MultiDex.install(this);
    }

    private class AppOpenAdManager {
        /**
         * Loaded ad waiting to be shown. It is set to null once the ad is dismissed or fails to
         * show, so each ad is shown at most once.
         */
        private AppOpenAd appOpenAd = null;
        /**
         * Guards against overlapping requests: a second loadAd call while one is in flight does
         * nothing.
         */
        private boolean isLoading = false;
        private boolean isShowing = false;
        /**
         * Epoch milliseconds at which appOpenAd arrived; only meaningful while appOpenAd is
         * non-null.
         */
        private long loadTime = 0L;

        public AppOpenAdManager() {
        }

        private boolean isAdAvailable() {
            // A held ad older than 4 hours counts as unavailable, so loadAd will request a
            // replacement and showAd will not show it.
            return this.appOpenAd != null && this.wasLoadTimeLessThanNHoursAgo(4L);
        }

        private void loadAd(Context context) {
            // Loads only when no request is in flight and no fresh ad is held; a stale ad does not
            // block the load.
            if (!this.isLoading && !this.isAdAvailable()) {
                this.isLoading = true;
                AdManagerAdRequest request = (new AdManagerAdRequest.Builder()).build();
                AppOpenAd.load(context, MyApp.this.getString(R.string.appopen), request, 1, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Clearing isLoading together with storing the ad and its time keeps
                        // isAdAvailable and the load guard consistent for the next call.
                        AppOpenAdManager.this.appOpenAd = ad;
                        AppOpenAdManager.this.isLoading = false;
                        AppOpenAdManager.this.loadTime = (new Date()).getTime();
                        Log.d("AppOpenAdManager", "onAdLoaded.");
                        Toast.makeText(context, "onAdLoaded", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only the flag is reset; no retry is scheduled, so the next load happens
                        // on the next showAd call or dismissal.
                        AppOpenAdManager.this.isLoading = false;
                        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        Toast.makeText(context, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        /**
         * Used for the automatic foreground show, where nothing waits for the ad, so the callback
         * is empty.
         */
        private void showAdIfAvailable(@NonNull Activity activity) {
            this.showAd(activity, new AdDismissedCallback() {
                @Override
                public void onDismissed() {
                }
            });
        }

        private void showAd(@NonNull final Activity activity, @NonNull final AdDismissedCallback callback) {
            if (this.isShowing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
            } else if (!this.isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The caller is released before the load starts, since the ad just requested will
                // not be shown in this call.
                callback.onDismissed();
                this.loadAd(activity);
            } else {
                Log.d("AppOpenAdManager", "Will show ad.");
                // Callbacks are attached before show so dismissal and failure are both caught.
                // Either way the ad is dropped, isShowing is reset, the caller's callback runs,
                // and the next ad is preloaded with the same activity.
                this.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppOpenAdManager.this.appOpenAd = null;
                        AppOpenAdManager.this.isShowing = false;
                        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                        Toast.makeText(activity, "onAdDismissedFullScreenContent", Toast.LENGTH_SHORT).show();
                        callback.onDismissed();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        AppOpenAdManager.this.appOpenAd = null;
                        AppOpenAdManager.this.isShowing = false;
                        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        Toast.makeText(activity, "onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                        callback.onDismissed();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        Toast.makeText(activity, "onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
                    }
                });
                // Set before show, so activities started by the ad do not overwrite
                // currentActivity, and repeated calls hit the first branch.
                this.isShowing = true;
                this.appOpenAd.show(activity);
            }
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000L;
            // Strict comparison. With numHours 4 the limit is 14,400,000 ms: an ad loaded 3 h 59 m
            // ago passes, one loaded exactly 4 h ago fails.
            return dateDifference < numMilliSecondsPerHour * numHours;
        }
    }

    /**
     * Called when the ad flow is finished or skipped, so the caller can move on.
     */
    public interface AdDismissedCallback {
        void onDismissed();
    }
}
