/*
 * Opens the sticker picker for slot 1 and waits for a result.
 */
package com.dorvelor.piercingeditor;

import android.content.Intent;
import android.view.View;

class OpenStickerIndex1ClickListener implements View.OnClickListener {
    final EditorActivity activity;

    OpenStickerIndex1ClickListener(EditorActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), StickerActivity.class);
        // Every slot launcher passes request code 1, so the slot number travels only in this
        // extra.
        intent.putExtra("index", 1);
        activity.startActivityForResult(intent, 1);
    }
}
