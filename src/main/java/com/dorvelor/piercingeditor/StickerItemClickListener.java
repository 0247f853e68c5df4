package com.dorvelor.piercingeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final StickerActivity activity;

    StickerItemClickListener(StickerActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Hand the chosen sticker bitmap back to the caller
        Intent intent = new Intent();
        // The decoded bitmap travels inside the result intent. A large drawable can exceed the
        // Binder transaction size and fail delivery. The item id is the tapped drawable's id.
        intent.putExtra("wall_id", BitmapFactory.decodeResource(activity.getResources(), (int) id));
        intent.putExtra("index1", 1);
        activity.setResult(Activity.RESULT_OK, intent);
        // The result must be set before finish() for the caller to receive it.
        activity.finish();
    }
}
