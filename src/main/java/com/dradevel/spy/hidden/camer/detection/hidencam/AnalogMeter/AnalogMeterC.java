/*
 * Reads the device magnetometer, turns each three-axis reading into one field strength in
 * microtesla, and shows it as text, a bar, a ring and a scrolling line chart. Each sensor event
 * stores the magnitude in a shared field and then posts two main-thread tasks: the first updates
 * the views and appends a chart point, and the second compares the same field against a threshold
 * chosen by the calibration setting to play a tick sound or vibrate. The settings are reloaded in
 * onStart. The pause flag decides whether lifecycle callbacks register the listener again. A
 * banner ad loads on creation, and an interstitial is loaded, retried with backoff and shown
 * before leaving for settings or the main screen.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam.AnalogMeter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dradevel.spy.hidden.camer.detection.R;
import com.dradevel.spy.hidden.camer.detection.hidencam.MainActivityCam;
import com.dradevel.spy.hidden.camer.detection.hidencam.Setting.ActivitySetting;
import com.dradevel.spy.hidden.camer.detection.hidencam.preferences.PreferenceStore;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One activity acts as the sensor listener, the click handler for the pause, refresh and setting
 * buttons, and the interstitial ad listener, so all of these callbacks share the fields below.
 */
public class AnalogMeterC extends AppCompatActivity implements SensorEventListener, View.OnClickListener, MaxAdListener {

    ImageView pausebtn, refresh, setting;


    TextView magnitudeText;
    private SensorManager sensorManager;
    private TextView valueText;
    RoundCornerProgressBar progress;
    CircularProgressBar circularProgress;
    /**
     * Last computed field strength. onSensorChanged writes it, and the posted tasks read it when
     * they run, so they show the newest value at that time rather than the one from the event that
     * posted them.
     */
    double magnitude;
    /**
     * The pattern has no required integer digit, so 50.0 formats as "50.000" but 0.5 formats as
     * ".500". It is static, so it is shared across instances and replaced on each onCreate.
     */
    public static DecimalFormat valueFormat;
    Typeface typeface;
    PreferenceStore prefs;
    private MaxInterstitialAd interstitialAd;
    /**
     * Consecutive interstitial load failures. onAdLoadFailed uses it as the backoff exponent and
     * onAdLoaded resets it.
     */
    private int retryCount;
    AdView adView;
    Vibrator vibrator;

    /**
     * X coordinate for the next chart point. It only grows, so points stay in time order even
     * after old ones are dropped.
     */
    long tickCount = 0;
    boolean chartReady = false;

    LineChart lineChart;
    boolean paused = false;
    /**
     * The chart's data set is pointed at this list on every append, so it holds the visible
     * points.
     */
    ArrayList<Entry> entries;
    MediaPlayer tickPlayer;
    /**
     * Settings read in onStart. alarmMode 1 enables vibration, plugMode picks tick or stop, and
     * calibrationMode picks the threshold used in onSensorChanged.
     */
    int alarmMode;
    int plugMode = 0, calibrationMode = 0;
    /**
     * Builds the chart on the first call, while lineChart is still null. A later call on an
     * already populated chart only advances tickCount and marks it ready.
     */
    private void setupChart() {
        if (lineChart != null) {
            if (lineChart.getLineData() != null) {
                if (lineChart.getLineData().getDataSetCount() > 0) {
                    tickCount++;
                    chartReady = true;
                }
            }
        } else {
            // The fixed offsets in the next call leave room for axis labels because the viewport
            // is not computed automatically.
            lineChart = findViewById(R.id.chart1);
            lineChart.getDescription().setEnabled(false);

            lineChart.setViewPortOffsets(50f, 20f, 5f, 60f);

            // enable touch gestures
            lineChart.setTouchEnabled(true);

            // enable scaling, disable dragging
            lineChart.setDragEnabled(false);
            lineChart.setScaleEnabled(true);

            // if disabled, scaling can be done on x- and y-axis separately
            lineChart.setPinchZoom(true);

            lineChart.setDrawGridBackground(false);

            lineChart.setMaxHighlightDistance(100);

            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setDrawZeroLine(false);
            leftAxis.setLabelCount(6, false);
            leftAxis.setTextColor(getResources().getColor(R.color.white));
            leftAxis.setTypeface(typeface);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            leftAxis.setDrawGridLines(false);
            leftAxis.setAxisLineColor(getResources().getColor(R.color.first));

            // Fixed range of 0 to 280 μT, so the scale does not rescale with each reading. Values
            // above 280 are drawn past the top.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setAxisMaximum(280f);

            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setEnabled(true);

            entries = new ArrayList<>();

            // Seeds one point at (0, 0) so the data set is not empty when the chart first draws.
            entries.add( new Entry(0, 0));


            // set data
            LineDataSet dataSet = new LineDataSet(entries, "DataSet 1");
            dataSet.setValueTypeface(typeface);

            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setCubicIntensity(0.02f);
            dataSet.setDrawFilled(true);
            dataSet.setDrawCircles(false);
            dataSet.setCircleColor(getResources().getColor(R.color.first));
            dataSet.setHighLightColor(Color.rgb(244, 117, 117));
            dataSet.setColor(getResources().getColor(R.color.first));
            dataSet.setFillColor(getResources().getColor(R.color.first));
            dataSet.setFillAlpha(100);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            // Returning -10, below the axis minimum of 0, makes the fill run from the curve down
            // past the bottom edge of the plot.
            dataSet.setFillFormatter(new IFillFormatter() {

                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return -10;
                }
            });


            LineData data;

            // Replaces an existing first data set in place, or wraps the new set in fresh LineData
            // when the chart has none.
            if (lineChart.getLineData() != null &&
                    lineChart.getLineData().getDataSetCount() > 0) {

                data = lineChart.getLineData();
                data.clearValues();
                data.removeDataSet(0);
                data.addDataSet(dataSet);


            } else {
                data = new LineData(dataSet);
            }
            // Values are hidden, so the tiny text size only applies if drawing of values is turned
            // back on.
            data.setValueTextSize(1f);
            data.setDrawValues(false);

            // set data

            lineChart.setData(data);
            lineChart.getLegend().setEnabled(false);


            // animate calls invalidate()...
            lineChart.animateXY(2000, 2000);
            lineChart.invalidate();
            // Set after the animation starts so that onCreate skips building the chart again on
            // this instance.
            chartReady = true;
        }
    }

    /**
     * Creates a new player for each call, starts it, and releases it from its own completion
     * callback once the sound finishes.
     */
    private void playTick() {
        tickPlayer = MediaPlayer.create(this, R.raw.tick);
        if(tickPlayer.isPlaying() == false )
        {
            tickPlayer.start();
            tickPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {

                    mp.release();

                }
            });
        }


    }

    /**
     * Releases the player currently held in tickPlayer and clears the field. Any exception is
     * printed and swallowed, so callers such as onPause and the alarm path continue.
     */
    private void stopTick()
    {
        try {
            if (tickPlayer != null) {
                tickPlayer.release();
                tickPlayer = null;
            }
            tickPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {

                    tickPlayer.release();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one point at (tickCount, x) to the first data set and redraws. Nothing happens until
     * setupChart has created the chart and its data.
     */
    private void addChartEntry(float x, long time) {
        if (lineChart != null) {
            if (lineChart.getData() != null &&
                    lineChart.getData().getDataSetCount() > 0) {

                LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                // Points the set at the entries list before adding, so the chart and the list
                // describe the same points.
                set.setValues(entries);


                set.addEntry(new Entry(tickCount, x));

                // Keeps a rolling window of 200 points. Once the window is full, each new point
                // drops the oldest, and the fill under the curve is turned off.
                if(set.getEntryCount() > 200) {
                    set.removeFirst();
                    set.setDrawFilled(false);
                }

                // The data object must recompute its bounds before the chart recomputes its
                // layout, and only then is the redraw requested.
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
                lineChart.invalidate();
                tickCount++;
            }
        }
    }


    /**
     * Creates a new interstitial for the string-resource unit id, with this activity as listener,
     * and starts loading it. Callers use this when no ad is ready.
     */
    void loadInterstitial() {
        interstitialAd = new MaxInterstitialAd(getString(R.string.apl_inter), AnalogMeterC.this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

        // Reloads right away after a failed display, so a later tap can show it.
        interstitialAd.loadAd();

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        // retry with exponential backoff, capped at 64 seconds
        retryCount++;
        // The delay doubles with each failure and stops at 2^6 seconds. Failure 1 waits 2 s,
        // failure 3 waits 8 s, and failure 7 or later waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // The Handler is bound to the calling thread's looper, and the retry loads the same
        // interstitialAd instance.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Success restarts the backoff, so the next run of failures waits 2 s first.
        retryCount = 0;

    }

    @Override
    public void onBackPressed() {
        // Shows the ad if one is loaded, or else starts a new load. Either way, the next line
        // opens the main screen.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            loadInterstitial();
        }
        startActivity(new Intent(this, MainActivityCam.class));
    }

    @Override
    public void onClick(View v) {
        // Pause unregisters the sensor and sets a flag, settings may show an ad and then open the
        // settings screen, and refresh draws a zero point and blanks the readouts.
        switch (v.getId()) {

            case R.id.pause:
                if (!paused) {
                    pausebtn.setImageDrawable(getResources().getDrawable(R.drawable.play_bt));

                    // Unregistering stops updates while paused; onStart and onResume register
                    // again only when not paused.
                    sensorManager.unregisterListener(this);
                    paused = true;
                } else {
                    pausebtn.setImageDrawable(getResources().getDrawable(R.drawable.paused));

                    // The same rate as in onCreate, onStart and onResume.
                    sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
                    paused = false;
                }
                break;

            case R.id.setting:

                if (interstitialAd.isReady()){
                    interstitialAd.showAd();
                }else {
                    loadInterstitial();
                }

                startActivity(new Intent(this, ActivitySetting.class));

                break;
            case R.id.refresh:
                // Adds a zero point to the chart and resets the bar and both texts. The ring keeps
                // its value until the next reading arrives.
                addChartEntry(0, 0);
                progress.setProgress(0);
                magnitudeText.setText("0");
                valueText.setText("0");

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analog_meter);

        magnitudeText = findViewById(R.id.emfMagnitude);
        progress = findViewById(R.id.progress_value);
        progress.setProgressColor(getResources().getColor(R.color.red));
        progress.setProgressBackgroundColor(getResources().getColor(R.color.black));
        // Different maximums: the bar is full at 299, the ring at 500, and the chart axis at 280.
        progress.setMax(299);
        valueText = findViewById(R.id.value);

        circularProgress = findViewById(R.id.progresscircle);
        circularProgress.setProgressMax(500);
        pausebtn = findViewById(R.id.pause);

        refresh = findViewById(R.id.refresh);
        setting = findViewById(R.id.setting);
        setting.setOnClickListener(this);

        pausebtn.setOnClickListener(this);
        refresh.setOnClickListener(this);
        // Fixing a US locale with '.' as the separator keeps the decimal point the same on devices
        // whose locale uses a comma.
        DecimalFormatSymbols customSymbol = new DecimalFormatSymbols(Locale.US);
        customSymbol.setDecimalSeparator('.');


        valueFormat = new DecimalFormat("#.000", customSymbol);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Starts readings as soon as the activity is created. onStart and onResume register again
        // unless paused.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        loadInterstitial();

        // chartReady is false on a new instance, so the chart is built once per activity creation.
        if (!chartReady)
            setupChart();

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops readings and releases the tick player while the screen is not in the foreground.
        sensorManager.unregisterListener(this);
        stopTick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Respects the pause button so that returning to the screen does not restart readings the
        // user stopped.
        if (!paused) sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // Euclidean length of the x, y and z field components. For example, (30, 40, 0) gives
            // sqrt(900 + 1600 + 0) = 50 μT, below the 59 threshold.
            magnitude = Math.sqrt(sensorEvent.values[0] * sensorEvent.values[0] + sensorEvent.values[1] * sensorEvent.values[1] + sensorEvent.values[2] * sensorEvent.values[2]);

            Handler handler = new Handler(Looper.getMainLooper());

            // Display updates and alarm checks are posted to the main looper because they touch
            // views, the media player and the vibrator.
            handler.post(new Runnable() {
                public void run() {

                    runOnUiThread(new Runnable() {
                        public void run() {
                            String microTesla = " \u03bcT";
                            valueText.setText(valueFormat.format(magnitude) + microTesla);
                            float value = (float) magnitude;
                            progress.setProgress(value);
                            magnitudeText.setText(value + "\t\u03bcT");
                            circularProgress.setProgress(value);
                            addChartEntry((value), 0);

                        }
                    });


                    // Posted separately after the display task, so the alarm check runs after the
                    // views for this reading are updated and reads the magnitude at that later
                    // moment.
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    handler2.post(new Runnable() {
                        public void run() {

                            runOnUiThread(new Runnable() {
                                @SuppressLint("MissingPermission")
                                public void run() {


                                    int sdk = Build.VERSION.SDK_INT;

                                    // Calibration 0 or 1 alarms above 59 μT, and 2 alarms above
                                    // 200 μT. Any other value never alarms. A reading of 120
                                    // alarms under 0 or 1 but not under 2.
                                    if (calibrationMode == 0 || calibrationMode == 1) {
                                        if (magnitude > 59) {
                                            // Plug modes 0 and 1 both start a new tick, and mode 2
                                            // releases the current player instead.
                                            if (plugMode == 0) {
                                                playTick();
                                            }
                                            if (plugMode == 1) {
                                                playTick();
                                            } else if (plugMode == 2) {
                                                stopTick();
                                            }
                                            // Vibrates for 500 ms. On API 26 and later this uses a
                                            // one-shot effect, and earlier versions use the older
                                            // duration call.
                                            if (alarmMode == 1) {
                                                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


                                                if (sdk >= Build.VERSION_CODES.O) {
                                                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                                } else {
                                                    vibrator.vibrate(500);
                                                }
                                            }
                                        }
                                    }
                                    if (calibrationMode == 2) {
                                        if (magnitude >200) {
                                            if (plugMode == 0) {
                                                playTick();
                                            }
                                            if (plugMode == 1) {
                                                playTick();
                                            } else if (plugMode == 2) {
                                                stopTick();
                                            }
                                            if (alarmMode == 1) {
                                                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                                                if (sdk >= Build.VERSION_CODES.O) {
                                                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                                } else {
                                                    vibrator.vibrate(500);
                                                }
                                            }
                                        }
                                    }

                                }

                            });


                        }
                    });
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers before the settings below are reloaded. The settings are read on each start,
        // so changes made in the settings screen apply when the user returns here.
        if (!paused) sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
        prefs = new PreferenceStore(this);

        // The key spellings are used as they stand. They must match the keys the settings screen
        // writes.
        alarmMode = prefs.getInt("Alaram_key");

        plugMode = prefs.getInt("Plug_key");

        calibrationMode = prefs.getInt("Calibration_key");



    }
}
