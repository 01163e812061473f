// Stand-in for OneSignal, which no registry here serves: it keeps the log levels, context and app id it is given.
package com.onesignal;

import android.content.Context;

public class k2 {
    static z logLevel;
    static z visualLogLevel;
    static Context appContext;
    static String appId;

    public static void w1(z logLevel, z visualLogLevel) {
        k2.logLevel = logLevel;
        k2.visualLogLevel = visualLogLevel;
    }

    public static void G0(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void t1(String appId) {
        k2.appId = appId;
    }

    public enum z {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }
}
