/*
 * FrameLayout that holds the editor's stickers. It keeps a reference to its controller and changes
 * only the layout params given to children added without their own.
 */
package com.dorvelor.piercingeditor.config;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view group over the editor's frame that holds the stickers. Children added without layout
 * params get DragLayoutParams.
 */
public class DragLayer extends FrameLayout {

    DragController dragController;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragController(DragController controller) {
        dragController = controller;
    }

    /**
     * addView(child) without params lands here, so such a sticker wraps its content at the frame's
     * top-left.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new DragLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
