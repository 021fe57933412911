package com.bravador.ads;

import android.util.Log;

/**
 * Stands in for the ad library's logger: writes to android.util.Log under one tag. A debug call
 * without a message logs nothing.
 */
final class AdLog {
    private static final String TAG = "BravadorAds";

    static void debug() {
    }

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void debug(String message, Throwable t) {
        Log.d(TAG, message, t);
    }

    static void warn(String message) {
        Log.w(TAG, message);
    }

    static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    static void error(String message) {
        Log.e(TAG, message);
    }

    static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
