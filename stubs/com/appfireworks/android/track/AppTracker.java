/*
 * Stand-in for the tracker SDK, which is an ad service and is not rebuilt here. There is no
 * tracker server, so startSession reports that the module failed; the rest does nothing.
 */
package com.appfireworks.android.track;

import android.app.Activity;
import android.content.Context;

import com.appfireworks.android.listener.AppModuleListener;

public class AppTracker {

    public static void startSession(Activity activity, String apiKey, AppModuleListener listener) {
        listener.onModuleFailed();
    }

    public static void pause(Context context) {
    }

    public static void resume(Context context) {
    }

    public static void closeSession(Context context, boolean finishing) {
    }
}
