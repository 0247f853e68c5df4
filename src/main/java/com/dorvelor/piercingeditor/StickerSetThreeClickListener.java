package com.dorvelor.piercingeditor;

import android.view.View;

/**
 * Click handler that StickerActivity attaches to buttonB; each click rebinds the picker grid to
 * the third sticker set.
 */
class StickerSetThreeClickListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerSetThreeClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to showStickerSetThree. The clicked view is ignored.
        activity.showStickerSetThree();
    }
}
