/*
 * Stand-in for the ad SDK's logger: it hands each line on to android.util.Log.
 */
package com.ixritia;

import android.util.Log;

public class AdLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
