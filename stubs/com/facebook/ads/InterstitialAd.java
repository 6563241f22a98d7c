/*
 * Stand-in for Facebook Audience Network (stubs/): there is no ad server here. A load reports
 * the ad as loaded at once; show reports it as displayed; destroy drops the loaded ad.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded && listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }

    public void destroy() {
        loaded = false;
    }
}
