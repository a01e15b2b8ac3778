/*
 * Runs ReEngagementActivity and ReEngagementService under Robolectric with the com.ixritia
 * classes, where AdController.loadAd reports onAdFailed. It checks that the activity finishes
 * whether or not its intent carries a URL, creating a dialog only when it does. It checks that the
 * service returns START_STICKY and sets its preference flag only for an intent with a URL.
 */
package com.ixritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReEngagementTest {

    /**
     * Builds an intent for the given component with a URL extra, keyed by AdEncryption.g.
     */
    private static Intent withUrl(Class<?> component) {
        return new Intent(RuntimeEnvironment.getApplication(), component)
                .putExtra(AdEncryption.g(""), "ad-url");
    }

    @Test
    public void activityLoadsTheAdAndFinishesWhenItFails() {
        ReEngagementActivity activity = Robolectric
                .buildActivity(ReEngagementActivity.class, withUrl(ReEngagementActivity.class)).setup().get();
        // A latest dialog exists, so the URL made the activity create one, but after onAdFailed it
        // is no longer showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityWithoutExtrasLoadsNoAdAndFinishes() {
        // With no extras, not even a dialog is created.
        ReEngagementActivity activity = Robolectric.buildActivity(ReEngagementActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceStoresItsFlagAndStaysSticky() {
        ReEngagementService service = Robolectric.buildService(ReEngagementService.class).create().get();
        Context context = RuntimeEnvironment.getApplication();
        // A null intent still returns START_STICKY and leaves the flag unset.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        assertFalse(context.getSharedPreferences(AdWakeLock.J(""), Context.MODE_PRIVATE).getBoolean(AdController.J(""), false));
        // With a URL the flag, in the preferences file named by AdWakeLock.J under the key from
        // AdController.J, becomes true.
        assertEquals(Service.START_STICKY, service.onStartCommand(withUrl(ReEngagementService.class), 0, 2));
        assertTrue(context.getSharedPreferences(AdWakeLock.J(""), Context.MODE_PRIVATE).getBoolean(AdController.J(""), false));
    }
}
