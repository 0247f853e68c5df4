package com.dorvelor.piercingeditor.config;

import android.app.Application;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.j;

/**
 * Holds the one interstitial ad that the screens show between them.
 */
public class DorvelorApp extends Application {

    private j interstitial;

    @Override
    public void onCreate() {
        super.onCreate();
        interstitial = new j(this);
    }

    /** Requests an ad unless one is already loaded. */
    public void loadInterstitial() {
        if (!interstitial.a()) {
            interstitial.a(new f().a());
        }
    }

    public j getInterstitial() {
        return interstitial;
    }
}
