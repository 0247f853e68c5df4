/*
 * Backs the picker grid for the third sticker set. Every query indexes activity.stickerSetThree,
 * and each cell is a freshly inflated row that shows one sticker over a border background.
 */
package com.dorvelor.piercingeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter over activity.stickerSetThree. Each cell shows one drawable from that array, so the
 * count follows its length.
 */
class StickerGridAdapterThree extends BaseAdapter {
    final StickerActivity activity;
    /**
     * Used only to fetch the layout inflater; the activity passes itself here and as activityArg.
     */
    Context context;

    public StickerGridAdapterThree(StickerActivity activityArg, Context c) {
        this.activity = activityArg;
        context = c;
    }

    @Override
    public int getCount() {
        // Two ids give a count of 2, so the grid asks for positions 0 and 1 only.
        return activity.stickerSetThree.length;
    }

    @Override
    public Object getItem(int position) {

        // Returns the boxed position, not the drawable id.
        return position;
    }

    @Override
    public long getItemId(int position) {

        // The drawable resource id serves as the item id. Position must lie in 0..length-1.
        return activity.stickerSetThree[position];
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so each call builds a new row even when the grid offers one to
        // reuse.
        View row = inflater.inflate(R.layout.row, null);
        ImageView iv = (ImageView) row.findViewById(R.id.imagerow);
        // Position 1 shows R.drawable.sticker6.
        iv.setImageResource(activity.stickerSetThree[position]);
        iv.setBackgroundResource(R.drawable.border);

        return row;
    }
}
