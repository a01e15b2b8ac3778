/*
 * Shows an indeterminate progress dialog while an ad, named by a string extra, loads through
 * AdController. When the ad closes or fails, it starts an activity from this package and finishes.
 * Without extras it skips the ad and launches right away. The progressDialog field is shared
 * between onCreate and the listener callbacks, so it is assigned before the loader is built.
 */
package com.ixritia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

/**
 * Handles the re-engagement flow:
 * Loads an ad for the value passed in the extras, and once the ad is closed or fails, launches the app
 */
public class ReEngagementActivity extends Activity {

    /**
     * Created only when extras are present, and dismissed by the loaded, closed and failed
     * callbacks.
     */
    private ProgressDialog progressDialog;

    /**
     * Starts the last activity of this package that matches the intent, then finishes.
     */
    private void launchMainActivity() {
        PackageManager packageManager = getPackageManager();

        // Action and category come from decoded strings, and the package restriction limits
        // matches to this app's own activities.
        Intent intent = new Intent(AdRequest.J(""), null);
        intent.addCategory(AdEncryption.g(""));
        intent.setPackage(getPackageName());

        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        AdLog.i("", AdRequest.J("") + resolveInfos.size());

        Class activityClass = null;

        // Each match that loads overwrites activityClass, so the last loadable one wins and
        // classes that throw are skipped; with matches A and B where B fails, A is started.
        for (ResolveInfo resolveInfo : resolveInfos) {
            try {
                activityClass = Class.forName(resolveInfo.activityInfo.name);
            } catch (Exception ignored) {

            }
        }

        // If nothing matched or loaded, no activity starts, but the activity still finishes.
        if (activityClass != null) {
            startActivity(new Intent(this, activityClass));
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is caught and dropped, with no launch afterwards.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String url = bundle.getString(AdEncryption.g(""));
                AdLog.d("", AdRequest.J("") + url);

                progressDialog = ProgressDialog.show(this, "", AdEncryption.g(""), true);
                AdController loader = new AdController(this, url, new AdListener() {
                    @Override
                    public void onAdCached() {

                    }

                    @Override
                    public void onAdLoaded() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdClosed() {
                        progressDialog.dismiss();
                        // Close and failure end the flow the same way: the dialog is dismissed,
                        // then the app is launched.
                        launchMainActivity();
                    }

                    @Override
                    public void onAdFailed() {
                        progressDialog.dismiss();
                        launchMainActivity();
                    }
                });
                loader.loadAd();
            } else {
                launchMainActivity();
            }
        } catch (Exception e) {
        }
    }
}
