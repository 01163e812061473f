/*
 * Hands every opening intent, from a fresh launch or from a relaunch of the running instance, to
 * NotificationOpenedProcessor and then finishes.
 */
package com.onesignal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

/**
 * Activity with no UI. It passes its intent to NotificationOpenedProcessor and finishes at once.
 */
public class NotificationOpenedReceiver extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NotificationOpenedProcessor.processFromContext(this, getIntent());
    finish();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    NotificationOpenedProcessor.processFromContext(this, intent);
    finish();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent me) {
    // Each touch is reported to DetectTouchUtils, tagged with the package name, before normal
    // dispatch.
    DetectTouchUtils.activityOnTouch("com.onesignal", me);
    return super.dispatchTouchEvent(me);
  }
}
