/*
 * Sets a boolean flag in private shared preferences, then passes a string extra to AdController to
 * load re-engagement content on each start command. The wake lock held through AdWakeLock is
 * released on every path, and the service stops that start ID right after handling it.
 */
package com.ixritia;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class ReEngagementService extends Service {

    private void handleReEngagement(Intent intent) {
        try {
            // A null intent is skipped, but the finally block still releases the wake lock.
            if (intent != null) {
                String url = intent.getExtras().getString(AdWakeLock.J(""));
                AdLog.d("", AdController.J("") + url);
                SharedPreferences preferences = getApplicationContext().getSharedPreferences(AdWakeLock.J(""), MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(AdController.J(""), true);
                AdUtils.apply(editor);

                AdController loader = new AdController(getApplicationContext(), url);
                loader.loadReEngagement();
            }
        } catch (Exception e) {
        } finally {
            // Runs even when getExtras returns null and the resulting exception is swallowed.
            AdWakeLock.release();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleReEngagement(intent);
        stopSelf(startId);

        return START_STICKY;
    }
}
