package com.dorvelor.piercingeditor;

import android.view.View;

class StickerActionAClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerActionAClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to actionA. The clicked view is ignored.
        activity.actionA();
    }
}
