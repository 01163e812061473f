/*
 * One process-wide instance guards a small preferences file in which each key holds the time of
 * its last heartbeat. The due check reads that time and, when the heartbeat is due, overwrites it.
 * Both public checks are synchronized on the instance, so two callers cannot both find the same
 * heartbeat due.
 */
package com.google.firebase.n;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps in the app's shared preferences when the last heartbeat went out for each tag and in all.
 * A heartbeat is due when none went out that day; asking for a due one records it as sent.
 */
class HeartBeatInfoStorage {
    private static final String PREFERENCES = "heartbeats";
    private static final String GLOBAL = "global";
    private static final String TAG_PREFIX = "tag.";
    private static HeartBeatInfoStorage instance;
    private final SharedPreferences preferences;

    private HeartBeatInfoStorage(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    static synchronized HeartBeatInfoStorage getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to whichever activity
            // called first.
            instance = new HeartBeatInfoStorage(context.getApplicationContext());
        }
        return instance;
    }

    /** Whether the tag's heartbeat is due at the given time. */
    synchronized boolean shouldSendSdkHeartBeat(String tag, long millis) {
        // The prefix keeps tag keys apart from the global one: the tag "global" is stored as
        // "tag.global".
        return due(TAG_PREFIX + tag, millis);
    }

    /** Whether the global heartbeat is due at the given time. */
    synchronized boolean shouldSendGlobalHeartBeat(long millis) {
        return due(GLOBAL, millis);
    }

    private boolean due(String key, long millis) {
        // When the heartbeat is not due, the stored time stays as it was. With 23:00 stored, 01:00
        // the next day falls on a new calendar day, so a heartbeat is due.
        if (preferences.contains(key) && sameDay(preferences.getLong(key, 0), millis)) {
            return false;
        }
        preferences.edit().putLong(key, millis).apply();
        return true;
    }

    private static boolean sameDay(long first, long second) {
        // Day boundaries follow the device's default time zone, which SimpleDateFormat uses when
        // none is set.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return day.format(new Date(first)).equals(day.format(new Date(second)));
    }
}
