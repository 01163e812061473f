/*
 * Shows HTML help text with clickable links, carries an AppLovin banner and interstitial, and
 * routes the back action to MainActivityCam. onCreate renders the text and starts SDK
 * initialization; the SDK callback loads the banner into banner_container. Loading of the
 * interstitial begins at once, with this activity as its listener. Failed loads retry after
 * growing delays, and a successful load resets the count. Back shows the interstitial when it is
 * ready and otherwise starts MainActivityCam; when a shown ad is hidden, onAdHidden starts
 * MainActivityCam, so both paths end on that screen.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam.Instruction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dradevel.spy.hidden.camer.detection.R;
import com.dradevel.spy.hidden.camer.detection.hidencam.MainActivityCam;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

public class InstructionActivity extends AppCompatActivity implements MaxAdListener {
    /**
     * String resource that holds the help markup; onCreate reads it once and converts it with
     * Html.fromHtml.
     */
    int helpTextResId = R.string.Help_text;
    TextView helpText;
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts interstitial load failures in a row since the last success; onAdLoadFailed uses it to
     * pick the retry delay, and onAdLoaded resets it to 0.
     */
    private int failedAdLoadCount;
    private MaxAdView bannerAd;

    /**
     * Creating a new MaxInterstitialAd replaces the previous one. onBackPressed and the retry
     * callbacks all use this field, so it must be set before they run, and onCreate sets it.
     */
    void loadInterstitialAd() {

        interstitialAd = new MaxInterstitialAd( getString( R.string.apl_inter ), this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();
    }


    public void loadBannerAd()
    {
        bannerAd = new MaxAdView( getString( R.string.apl_adview ), this );


        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = getResources().getDimensionPixelSize( R.dimen.banner_height );


        bannerAd.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx ) );


        bannerAd.setGravity(Gravity.BOTTOM );


        ViewGroup rootView = findViewById( R.id.banner_container );
        rootView.addView( bannerAd );


        bannerAd.loadAd();
    }


    @Override
    public void onAdLoaded(final MaxAd ad)
    {

        failedAdLoadCount = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {

        failedAdLoadCount++;
        // The delay is in whole seconds: 2 to the power of min(6, count). The first failure waits
        // 2 s, the third waits 8 s, and the sixth and every later one wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, failedAdLoadCount ) ) );

        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {

        // A failed display only requests a new ad; no activity is started from here.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {

        safeStartActivity(this, new Intent(this, MainActivityCam.class));
    }

    @Override
    public void onAdClicked(final MaxAd ad) { }

    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    @Override
    public void onBackPressed() {


        if ( interstitialAd.isReady() )
        {

            interstitialAd.showAd();
        }
        else
        {

            safeStartActivity(this, new Intent(this, MainActivityCam.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        helpText = findViewById(R.id.texthelp);

        helpText.setMovementMethod(LinkMovementMethod.getInstance());
        helpText.setText(Html.fromHtml(getString(helpTextResId)));


        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading the banner
                loadBannerAd();
            }
        } );

        loadInterstitialAd();

    }

    // Logs the call and starts the intent unless it is null.
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
