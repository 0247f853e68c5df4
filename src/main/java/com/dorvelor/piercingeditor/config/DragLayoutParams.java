/*
 * FrameLayout params subtype for stickers that only passes width and height through and adds no
 * fields.
 */
package com.dorvelor.piercingeditor.config;

import android.widget.FrameLayout;

/**
 * Layout params of a sticker on the DragLayer.
 */
public class DragLayoutParams extends FrameLayout.LayoutParams {

    public DragLayoutParams(int width, int height) {
        super(width, height);
    }
}
