// Stand-in for SafeDK, which no registry here serves: it lets the call pass.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
