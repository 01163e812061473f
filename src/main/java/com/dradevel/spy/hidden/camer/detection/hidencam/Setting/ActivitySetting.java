/*
 * Settings screen with three checkboxes for calibration, vibration and sound, a link to
 * InstructionActivity, an AppLovin banner and an AdMob interstitial. The choices persist through
 * PreferenceStore as ints under three keys, where 1 means on and 2 means off. onClick writes them
 * and onStart reads them back, so the boxes show the stored values each time the screen becomes
 * visible. Back passes a loaded interstitial to SpecialsBridge.interstitialAdShow, or starts a new
 * load if none is loaded, and in both cases then starts AnalogMeterC.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam.Setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dradevel.spy.hidden.camer.detection.R;
import com.dradevel.spy.hidden.camer.detection.hidencam.AnalogMeter.AnalogMeterC;
import com.dradevel.spy.hidden.camer.detection.hidencam.Instruction.InstructionActivity;
import com.dradevel.spy.hidden.camer.detection.hidencam.preferences.PreferenceStore;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

public class ActivitySetting extends AppCompatActivity implements View.OnClickListener {
    PreferenceStore settingStore;
    LinearLayout instructionButton;
    /**
     * Holds the last values read from settingStore in onStart; they only drive the checkbox states
     * and are never written back.
     */
    int alarmState;
    int plugState;
    int calibrationState;
    CheckBox calibrationCheck, vibrationCheck,soundCheck;

    /**
     * Holds a loaded AdMob interstitial. It is null when none has loaded yet, when loading failed,
     * or after the last ad was dismissed or failed to show; onBackPressed uses null to choose
     * between showing and reloading.
     */
    private InterstitialAd interstitialAd;

    private MaxAdView bannerAd;

    /**
     * Builds a full-width banner banner_height pixels tall, pinned to the bottom, and adds it to
     * banner_container. It is called from the AppLovin init callback, so it only runs once the SDK
     * reports ready; onDestroy releases it.
     */
    public void loadBannerAd()
    {
        bannerAd = new MaxAdView( getString( R.string.apl_adview), this );


        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = getResources().getDimensionPixelSize( R.dimen.banner_height );


        bannerAd.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx ) );


        bannerAd.setGravity(Gravity.BOTTOM );


        ViewGroup rootView = findViewById( R.id.banner_container );
        rootView.addView( bannerAd );

        bannerAd.loadAd();
    }



    public void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The callback fills interstitialAd on success. Each load is asynchronous, so the field
        // stays null until onAdLoaded runs.
        InterstitialAd.load(this, getString(R.string.interadmob), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interAd) {
                        interstitialAd = interAd;
                        interAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the field after dismissal or a show failure means the
                                // next back press starts a fresh load instead of reusing an ad
                                // that was already used.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // bannerAd stays null if SDK initialization never finished before the activity was
        // destroyed, hence the check.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            SpecialsBridge.interstitialAdShow(interstitialAd, this);
        } else
        {
            loadInterstitialAd();
        }

        // Runs in both branches, right after the ad call returns, rather than from a dismissal
        // callback.
        safeStartActivity(this, new Intent(this, AnalogMeterC.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        instructionButton = findViewById(R.id.instructiontouser);
        instructionButton.setOnClickListener(this);
        calibrationCheck = findViewById(R.id.clibratio_check);
        calibrationCheck.setOnClickListener(this);
        vibrationCheck = findViewById(R.id.vibration_check);
        soundCheck = findViewById(R.id.sound_check);

         // Must be created here, before onStart, which reads from it.
         settingStore = new PreferenceStore(ActivitySetting.this);

        vibrationCheck.setOnClickListener(this);
         soundCheck.setOnClickListener(this);
        // Default checked states. onStart runs after onCreate and overwrites them whenever a
        // stored value is 1 or 2, and also 0 for sound.
        soundCheck.setChecked(true);
        vibrationCheck.setChecked(true);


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


    @Override
    protected void onStart() {
        super.onStart();

        alarmState = settingStore.getInt("Alaram_key");
        plugState = settingStore.getInt("Plug_key");
        calibrationState = settingStore.getInt("Calibration_key");

        // Values 0 and 1 both check the box; only 2 unchecks it, and any other value leaves the
        // box as it was.
        if (calibrationState == 0)
        {
            calibrationCheck.setChecked(true);
        }
        if (calibrationState == 1)
        {
            calibrationCheck.setChecked(true);
        }
        if (calibrationState == 2)
        {
            calibrationCheck.setChecked(false);
        }

        // Vibration has no branch for 0, so 0 or any other value leaves the box as onCreate set it
        // (checked) or as the user left it.
        if (alarmState == 1)
        {
            vibrationCheck.setChecked(true);
        }
        else if (alarmState == 2)
        {
            vibrationCheck.setChecked(false);
        }
        // Sound, like calibration, treats 0 the same as 1.
        if (plugState == 0)
        {
            soundCheck.setChecked(true);
        }
        else if (plugState == 1)
        {
            soundCheck.setChecked(true);
        }
        else if (plugState == 2)
        {
            soundCheck.setChecked(false);
        }
    }

    @Override
    public void onClick(View view)
    {

        // These on and off codes match the ones onStart reads: 1 is on and 2 is off, for all three
        // keys.
        Integer  alaram_on = 1;
        Integer alaram_off = 2;
        Integer plug_on_sound = 1;
        Integer plug_off = 2;
        Integer Calibration_on = 1;
        Integer Calibration_off = 2;

        switch (view.getId()) {
            case R.id.instructiontouser: {
                safeStartActivity(this, new Intent(getApplicationContext(), InstructionActivity.class));
                break;
            }
            case R.id.clibratio_check:
                // A CheckBox toggles before its click listener runs, so isChecked() here returns
                // the new state that gets stored. For example, ticking vibration stores 1 under
                // Alaram_key.
                if (calibrationCheck.isChecked()) {
                    settingStore.putInt("Calibration_key", Calibration_on);
                    Toast.makeText(this, "Calibration Will High", Toast.LENGTH_SHORT).show();
                } else {
                    settingStore.putInt("Calibration_key", Calibration_off);
                    Toast.makeText(this, "Calibration Will Be Low", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.vibration_check:
                if (vibrationCheck.isChecked()) {
                    settingStore.putInt("Alaram_key", alaram_on);
                    Toast.makeText(this, "Vibration Will Be Active", Toast.LENGTH_SHORT).show();
                } else {
                    settingStore.putInt("Alaram_key", alaram_off);
                    Toast.makeText(this, "Vibration Will Be UnActive", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sound_check:
                if (soundCheck.isChecked()) {
                    settingStore.putInt("Plug_key", plug_on_sound);
                    Toast.makeText(this, "Sound Will Be Active", Toast.LENGTH_SHORT).show();
                } else {
                    settingStore.putInt("Plug_key", plug_off);
                    Toast.makeText(this, "Sound Will Be UnActive", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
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
