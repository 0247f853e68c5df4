package com.dorvelor.piercingeditor;

import android.view.View;

/**
 * Click handler that StickerActivity attaches to buttonA; each click rebinds the picker grid to
 * the first sticker set.
 */
class StickerSetOneClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerSetOneClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to showStickerSetOne. The clicked view is ignored.
        activity.showStickerSetOne();
    }
}
