/*
 * Error logging under a fixed tag.
 */
package app.stream;

import android.util.Log;

import java.util.Locale;

/**
 * Logs under one tag; messages are format strings filled with their arguments.
 */
public final class Logger {

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void error(Throwable throwable, String format, Object... args) {
        // Locale.US keeps number formatting the same on every device, and the throwable's stack
        // trace goes to the log.
        Log.e(tag, String.format(Locale.US, format, args), throwable);
    }
}
