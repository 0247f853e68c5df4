package com.dorvelor.piercingeditor;

import android.view.View;

/**
 * Click handler that StickerActivity attaches to buttonE; each click rebinds the picker grid to
 * the sixth sticker set.
 */
class StickerSetSixClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerSetSixClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to showStickerSetSix. The clicked view is ignored.
        activity.showStickerSetSix();
    }
}
