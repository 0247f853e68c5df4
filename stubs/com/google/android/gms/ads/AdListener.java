// Stand-in for the Google Mobile Ads SDK, which is not served here: an ad listener.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the SDK's listener also has load, failure and open callbacks.
 */
public class AdListener {

    /** The ad was closed. */
    public void onAdClosed() {
    }
}
