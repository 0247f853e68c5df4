/*
 * Share-button handler for the final screen that runs FinalActivity's save step and then its share
 * step from one click, with the save toast turned off.
 */
package com.dorvelor.piercingeditor;

import android.view.View;

class FinalShareClickListener implements View.OnClickListener {
    final FinalActivity activity;

    FinalShareClickListener(FinalActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // This is cleared first so that saveImage sees it false. Saving runs before sharing.
        activity.showToast = false;
        activity.saveImage();
        activity.shareImage();
    }
}
