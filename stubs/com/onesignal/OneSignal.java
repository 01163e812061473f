// Stand-in for OneSignal, which can't join this build (the app holds its own NotificationOpenedReceiver): it keeps the log levels, context and app id it is given.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    static LOG_LEVEL logLevel;
    static LOG_LEVEL visualLogLevel;
    static Context appContext;
    static String appId;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.visualLogLevel = visualLogLevel;
    }

    /**
     * Only stores values here; nothing registers the device or shows notifications, unlike
     * OneSignal.
     */
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }
}
