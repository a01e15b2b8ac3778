/*
 * Stand-in for the ad SDK's controller, which is an ad service and is not rebuilt here. There is
 * no ad network, so loadAd reports onAdFailed to its listener and loadReEngagement does nothing.
 * J stands for the SDK's hidden strings and hands its argument back unchanged.
 */
package com.ixritia;

import android.content.Context;

public class AdController {

    private final AdListener listener;

    public AdController(Context context, String url) {
        this(context, url, null);
    }

    public AdController(Context context, String url, AdListener listener) {
        this.listener = listener;
    }

    public static String J(String hidden) {
        return hidden;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    public void loadReEngagement() {
    }
}
