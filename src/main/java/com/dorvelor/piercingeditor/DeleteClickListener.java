/*
 * Delete-button handler that removes one sticker view from the editor's drag layer, chosen by the
 * id EditorActivity keeps in touchedViewId.
 */
package com.dorvelor.piercingeditor;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final EditorActivity activity;

    DeleteClickListener(EditorActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View view) {
        // Removes the last touched sticker. Nothing is found before any sticker is touched.
        View sticker = activity.dragLayer.findViewById(activity.touchedViewId);
        // Once that sticker is gone the same id finds nothing, so repeat clicks do nothing.
        if (sticker != null) {
            activity.dragLayer.removeView(sticker);
        }
    }
}
