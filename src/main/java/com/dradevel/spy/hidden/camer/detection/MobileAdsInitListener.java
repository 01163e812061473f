/*
 * Placeholder listener for MobileAds initialization. Its constructor ignores the app it is given,
 * and its completion callback does nothing, so app start never waits on it.
 */
package com.dradevel.spy.hidden.camer.detection;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class MobileAdsInitListener implements OnInitializationCompleteListener {
    MobileAdsInitListener(MyApp myApp) {
    }

    @Override
    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
    }
}
