/*
 * Reads and writes ints in the default SharedPreferences of the stored Context, which are fetched
 * again on each call.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

  Context context;

  public PreferenceStore(Context context) {
    this.context = context;
  }

  public int getInt(String key) {
    SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    // A key that was never written reads as 0.
    return mPrefs.getInt(key, 0);
  }

  public void putInt(String key, Integer value) {
    SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor ed = mPrefs.edit();
    ed.putInt(key, value);
    // apply updates memory at once and writes to disk in the background.
    ed.apply();
  }
}
