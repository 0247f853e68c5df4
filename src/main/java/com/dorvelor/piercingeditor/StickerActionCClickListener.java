package com.dorvelor.piercingeditor;

import android.view.View;

class StickerActionCClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerActionCClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to actionC. The clicked view is ignored.
        activity.actionC();
    }
}
