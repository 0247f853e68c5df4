// Stand-in for the Google Mobile Ads SDK, which is not served here: a banner view that shows a
// plain placeholder once an ad is requested.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: the placeholder. */
    public void loadAd(AdRequest request) {
        // Nothing is fetched, unlike the SDK, which requests an ad over the network; only fixed
        // text is shown.
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }
}
