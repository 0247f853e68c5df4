/*
 * Click handler that StickerActivity attaches to buttonD; each click rebinds the picker grid to
 * the fifth sticker set.
 */
package com.dorvelor.piercingeditor;

import android.view.View;

class StickerSetFiveClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerSetFiveClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to showStickerSetFive. The clicked view is ignored.
        activity.showStickerSetFive();
    }
}
