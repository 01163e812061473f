// Stand-in for OneSignal, which can't join this build (the app holds its own NotificationOpenedReceiver): it takes an opened notification's intent and logs it.
package com.onesignal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

class NotificationOpenedProcessor {
    /**
     * Only logs here, unlike OneSignal, which handles the open.
     */
    static void processFromContext(Context context, Intent intent) {
        Log.i("OneSignal", "notification opened in " + context.getClass().getSimpleName() + ": " + intent);
    }
}
