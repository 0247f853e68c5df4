package com.dorvelor.piercingeditor;

import android.view.View;

class StickerActionEClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerActionEClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to actionE. The clicked view is ignored.
        activity.actionE();
    }
}
