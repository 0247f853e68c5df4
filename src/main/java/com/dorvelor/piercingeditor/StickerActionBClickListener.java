package com.dorvelor.piercingeditor;

import android.view.View;

class StickerActionBClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerActionBClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to actionB. The clicked view is ignored.
        activity.actionB();
    }
}
