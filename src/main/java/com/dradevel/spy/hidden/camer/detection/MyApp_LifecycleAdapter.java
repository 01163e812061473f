/*
 * Routes process lifecycle events to MyApp: ON_START calls onMoveToForeground, and every other
 * event, including the any-event pass, is ignored.
 */
package com.dradevel.spy.hidden.camer.detection;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApp_LifecycleAdapter implements GeneratedAdapter {
    final MyApp mReceiver;

    MyApp_LifecycleAdapter(MyApp mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // When a logger is present, the call runs only if the logger approves it, which
                // stops the method from running twice for the same event.
                if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                    this.mReceiver.onMoveToForeground();
                }
            }

        }
    }
}
