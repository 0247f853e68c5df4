/*
 * When the final screen's ad is closed, this returns to the editor and finishes the final screen.
 */
package com.dorvelor.piercingeditor;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class FinalAdClosedListener extends AdListener {
    final FinalActivity activity;

    FinalAdClosedListener(FinalActivity act) {
        activity = act;
    }

    @Override
    public void onAdClosed() {
        // Return to the editor, clearing the activities above it
        Intent intent = new Intent(activity, EditorActivity.class);
        // If an editor is already on the back stack, CLEAR_TOP removes every activity above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        System.gc();
    }
}
