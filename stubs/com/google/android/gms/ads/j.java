// Stand-in for the Google Mobile Ads SDK, which is not served here: an interstitial ad. A load
// succeeds at once; showing it closes it at once, which tells the listener and leaves it
// unloaded until the next load.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
    private boolean loaded;
    private a_2 listener = new a_2();

    public j(Context context) {
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        loaded = true;
    }

    /** Tells whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Sets the listener. */
    public void a(a_2 adListener) {
        listener = adListener;
    }

    /** Shows the ad. */
    public void b() {
        loaded = false;
        listener.a();
    }
}
