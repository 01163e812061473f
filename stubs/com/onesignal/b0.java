// Stand-in for OneSignal, which no registry here serves: it takes an opened notification's intent and logs it.
package com.onesignal;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class b0 {
    public static void h(Activity activity, Intent intent) {
        Log.i("OneSignal", "notification opened in " + activity.getClass().getSimpleName() + ": " + intent);
    }
}
