package com.dorvelor.piercingeditor;

import android.view.View;

/**
 * Click handler that StickerActivity attaches to buttonC; each click rebinds the picker grid to
 * the fourth sticker set.
 */
class StickerSetFourClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerSetFourClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to showStickerSetFour. The clicked view is ignored.
        activity.showStickerSetFour();
    }
}
