// Stand-in for the Google Mobile Ads SDK, which is not served here: an ad request.
package com.google.android.gms.ads;

public class AdRequest {

    /** The ad request's builder. */
    public static class Builder {

        /** Builds the request. */
        public AdRequest build() {
            // The request carries no options such as keywords or test devices, which the SDK's
            // builder offers.
            return new AdRequest();
        }
    }
}
