/*
 * Stand-in for the ad SDK's controller, which is an ad service and is not rebuilt here. There is
 * no ad network: the loads show nothing and destroyAd frees nothing.
 */
package com.ads;

import android.app.Activity;

public class AdController {

    public AdController(Activity activity, String sectionId) {
    }

    public void loadAd() {
    }

    public void loadAudioAd() {
    }

    public void destroyAd() {
    }
}
