/*
 * Static helpers that send debug, warning and error messages to the Android log, all under one
 * shared tag.
 */
package app.ui;

import android.util.Log;

public class AdLog {
    private static final String TAG = "Ads";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg, Throwable t) {
        Log.d(TAG, msg, t);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
