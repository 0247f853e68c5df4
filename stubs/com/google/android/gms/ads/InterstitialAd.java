// Stand-in for the Google Mobile Ads SDK, which is not served here: an interstitial ad. A load
// succeeds at once; showing it closes it at once, which tells the listener and leaves it
// unloaded until the next load.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        // In the SDK loading is asynchronous and can fail, so isLoaded stays false until an ad
        // arrives.
        loaded = true;
    }

    /** Tells whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Sets the listener. */
    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Shows the ad. */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
