package com.dorvelor.piercingeditor;

import android.view.View;

class StickerActionDClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerActionDClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to actionD. The clicked view is ignored.
        activity.actionD();
    }
}
