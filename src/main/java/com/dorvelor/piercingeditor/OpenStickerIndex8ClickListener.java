/*
 * Opens the sticker picker for slot 8 and waits for a result.
 */
package com.dorvelor.piercingeditor;

import android.content.Intent;
import android.view.View;

class OpenStickerIndex8ClickListener implements View.OnClickListener {
    final EditorActivity activity;

    OpenStickerIndex8ClickListener(EditorActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), StickerActivity.class);
        // Every slot launcher passes request code 1, so the slot number travels only in this
        // extra.
        intent.putExtra("index", 8);
        activity.startActivityForResult(intent, 1);
    }
}
