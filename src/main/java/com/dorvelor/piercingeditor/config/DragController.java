/*
 * Keeps the drag layer it is handed; the constructor accepts a context but stores nothing from it.
 */
package com.dorvelor.piercingeditor.config;

import android.content.Context;

/**
 * Ties the editor to the drag layer that holds its stickers.
 */
public class DragController {

    DragLayer dragLayer;

    public DragController(Context context) {
    }

    public void setDragLayer(DragLayer layer) {
        dragLayer = layer;
    }
}
