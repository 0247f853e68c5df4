/*
 * Captures the editor's drag container as a bitmap when save is tapped, stores it in a static
 * field of EditorActivity, then opens FinalActivity.
 */
package com.dorvelor.piercingeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class EditorSaveClickListener implements View.OnClickListener {
    final EditorActivity activity;

    EditorSaveClickListener(EditorActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), FinalActivity.class);
        // Snapshot the edited view into a bitmap shared with the final screen
        activity.dragContainer.setDrawingCacheEnabled(true);
        activity.dragContainer.buildDrawingCache(true);
        // The bitmap is taken while the cache is still enabled, because disabling it on the next
        // line discards the cache bitmap.
        EditorActivity.editedBitmap = Bitmap.createBitmap(activity.dragContainer.getDrawingCache());
        activity.dragContainer.setDrawingCacheEnabled(false);

        activity.startActivity(intent);
    }
}
