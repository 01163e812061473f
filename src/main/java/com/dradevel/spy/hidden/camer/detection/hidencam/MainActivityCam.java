/*
 * Main menu screen whose four buttons each open a tool screen, while back opens the menu activity.
 * Before every navigation, a MAX interstitial is shown if one is ready; otherwise a reload is
 * started. The interstitial is created once, with this activity as its listener. Failed loads are
 * retried with a delay that grows with the number of consecutive failures. Each time the screen
 * becomes visible, a calibration dialog is shown unless one of its buttons has stored a nonzero
 * choice.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dradevel.spy.hidden.camer.detection.ActivityHelper;
import com.dradevel.spy.hidden.camer.detection.MainActivityTools;
import com.dradevel.spy.hidden.camer.detection.R;
import com.dradevel.spy.hidden.camer.detection.hidencam.AnalogMeter.AnalogMeterC;
import com.dradevel.spy.hidden.camer.detection.hidencam.CamerInfrared.CamerInfrared;
import com.dradevel.spy.hidden.camer.detection.hidencam.InstNew.Location_new;
import com.dradevel.spy.hidden.camer.detection.hidencam.preferences.PreferenceStore;
import com.safedk.android.utils.Logger;

import java.util.concurrent.TimeUnit;

public class MainActivityCam extends AppCompatActivity implements View.OnClickListener, MaxAdListener {
	TextView magnometerButton, cameraButton, instructionButton,  deviceInfoButton;
	Dialog calibrationDialog;
	PreferenceStore prefs;
	Button okButton, dontShowButton;
	/**
	 * Created in onCreate by loadInterstitialAd. Back presses and clicks dereference it, so it
	 * must exist before they arrive.
	 */
	private MaxInterstitialAd interstitialAd;
	/**
	 * Consecutive failed loads since the last success; it sets the retry delay.
	 */
	private int retryAttempt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maincam);
		magnometerButton = findViewById(R.id.magnometerbtn);
		cameraButton = findViewById(R.id.camerbtn);
		instructionButton = findViewById(R.id.instructionbtn);

		deviceInfoButton = findViewById(R.id.deviceinfo);

		deviceInfoButton.setOnClickListener(this);
		magnometerButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		instructionButton.setOnClickListener(this);



		// Must run before the buttons can be clicked, because onClick and onBackPressed use
		// interstitialAd without a null check.
		loadInterstitialAd();





		ActivityHelper.setUpActivity(this);
	}


	void loadInterstitialAd() {

		// The first call creates the interstitial with this activity as its listener; later calls
		// reload that instance.
		if (interstitialAd == null) {
			interstitialAd = new MaxInterstitialAd( getString(R.string.apl_inter), this );
			interstitialAd.setListener(this);
		}
		interstitialAd.loadAd();


	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new dialog and preference store are built every time the activity becomes visible; a
		// dialog still shown from before is closed first.
		if (calibrationDialog != null) calibrationDialog.dismiss();
		calibrationDialog = new Dialog(MainActivityCam.this);

		prefs = new PreferenceStore(this);
		int dialogChoice = prefs.getInt("dialoug_key");
		Log.d("start compass", "start compass");
		// Only 0 shows the dialog. The OK button stores 1 and the other button stores 2, so after
		// either button is pressed it is not shown on later starts.
		if (dialogChoice == 0) {
			showCalibrationDialog();
		}


	}

	public void showCalibrationDialog() {
		// The layout must be set before the buttons are looked up, because they live in the
		// dialog's content.
		calibrationDialog.setContentView(R.layout.callibration_layout);

		okButton = calibrationDialog.findViewById(R.id.okbuttton);
		dontShowButton = calibrationDialog.findViewById(R.id.dontshowbuttton);
		dontShowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prefs.putInt("dialoug_key", 2);
				calibrationDialog.dismiss();
			}
		});
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				calibrationDialog.dismiss();
				prefs.putInt("dialoug_key", 1);
			}
		});
		// The window must exist here, which holds only after setContentView above.
		calibrationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
		calibrationDialog.show();

	}

	@Override
	public void onBackPressed() {

		if (interstitialAd.isReady())
		{
			interstitialAd.showAd();
		} else
		{
			loadInterstitialAd();
		}
		// super.onBackPressed is not called, so back opens the menu activity instead of finishing
		// this one. The menu opens right after the interstitial is asked to show, without waiting
		// for the ad to close.
		safedkStartActivity(this, new Intent(MainActivityCam.this, MenuActivityAd.class));

	}

	@Override
	public void onClick(View v) {
		// Every case follows the same pattern: show a ready ad or reload, then start the target
		// screen immediately. An id that matches no case does nothing.
		switch (v.getId()) {
			case R.id.magnometerbtn:
				if (interstitialAd.isReady())
				{
					interstitialAd.showAd();
				} else
				{
					loadInterstitialAd();
				}
				safedkStartActivity(this, new Intent(MainActivityCam.this, AnalogMeterC.class));
				break;
			case R.id.camerbtn:
				if (interstitialAd.isReady())
				{
					interstitialAd.showAd();
				} else
				{
					loadInterstitialAd();
				}
				safedkStartActivity(this, new Intent(MainActivityCam.this, CamerInfrared.class));
				break;
			case R.id.instructionbtn:
				if (interstitialAd.isReady())
				{
					interstitialAd.showAd();
				} else
				{
					loadInterstitialAd();
				}
				safedkStartActivity(this, new Intent(MainActivityCam.this, Location_new.class));
				break;

			case R.id.deviceinfo:
				if (interstitialAd.isReady())
				{
					interstitialAd.showAd();
				} else
				{
					loadInterstitialAd();
				}
				safedkStartActivity(this, new Intent(MainActivityCam.this, MainActivityTools.class));
				break;
		}
	}

	// Logs the call, then starts the activity unless the intent is null
	public static void safedkStartActivity(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}

	@Override
	public void onAdLoaded( final MaxAd ad ) {
		// Reset retry attempt
		retryAttempt = 0;
	}

	@Override
	public void onAdLoadFailed( final String adUnitId, final MaxError error ) {
		// Retry with exponentially higher delays, up to 64 seconds

		retryAttempt++;
		// Worked delays: the 1st failure waits 2 s, the 3rd waits 8 s, and the 6th and every later
		// failure wait 64 s, because the exponent stops at 6.
		long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

		new Handler().postDelayed( new Runnable()
		{
			@Override
			public void run()
			{
				// Reloads the same instance, so a success lands in onAdLoaded and resets the
				// counter.
				interstitialAd.loadAd();
			}
		}, delayMillis );
	}

	@Override
	public void onAdDisplayFailed( final MaxAd ad, final MaxError error ) {

		// Interstitial ad failed to display; load the next ad
		interstitialAd.loadAd();
	}

	@Override
	public void onAdDisplayed( final MaxAd ad ) {}

	@Override
	public void onAdClicked( final MaxAd ad ) {}

	@Override
	public void onAdHidden( final MaxAd ad ) {
	}
}
