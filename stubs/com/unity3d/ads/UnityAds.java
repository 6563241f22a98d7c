/*
 * Stand-in for Unity Ads (stubs/): there is no ad server here. Initialize makes ready the
 * placements the app has asked about (no empty id) and the listener hears so; no other placement
 * is ready. Show plays an ad to its end.
 */
package com.unity3d.ads;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED, ERROR }

    public enum UnityAdsError { }

    private static final Set<String> askedPlacements = new LinkedHashSet<>();
    private static final Set<String> readyPlacements = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        askedPlacements.remove("");
        readyPlacements.addAll(askedPlacements);
        for (String placementId : askedPlacements.toArray(new String[0])) {
            listener.onUnityAdsReady(placementId);
        }
    }

    public static boolean isReady(String placementId) {
        askedPlacements.add(placementId);
        return readyPlacements.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
