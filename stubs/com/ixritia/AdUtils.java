/*
 * Stand-in for the ad SDK's helpers: apply applies the preferences editor.
 */
package com.ixritia;

import android.content.SharedPreferences;

public class AdUtils {

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
