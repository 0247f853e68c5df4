/*
 * Application subclass that creates one InterstitialAd when the process starts and exposes it to
 * every activity, so the ad's loaded state outlives any single screen.
 */
package com.dorvelor.piercingeditor.config;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one interstitial ad that the screens show between them.
 */
public class DorvelorApp extends Application {

    private InterstitialAd interstitial;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitial = new InterstitialAd(this);
    }

    /** Requests an ad unless one is already loaded. */
    public void loadInterstitial() {
        // An ad that is already ready is kept, not replaced by a new request.
        if (!interstitial.isLoaded()) {
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public InterstitialAd getInterstitial() {
        return interstitial;
    }
}
