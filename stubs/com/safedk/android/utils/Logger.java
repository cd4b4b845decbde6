// Stand-in for SafeDK's Logger (injected by AppLovin's build plugin): writes the line to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
