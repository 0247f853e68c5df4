/*
 * Feeds the picker grid for the fifth sticker set. Count, item id and cell image all index
 * activity.stickerSetFive, and each cell is a newly inflated row that shows the sticker over a
 * border background.
 */
package com.dorvelor.piercingeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter over activity.stickerSetFive. Each cell shows one drawable from that array, so the
 * count follows its length.
 */
class StickerGridAdapterFive extends BaseAdapter {
    final StickerActivity activity;
    /**
     * Used only to get the layout inflater; StickerActivity passes itself here as well as for
     * activityArg.
     */
    Context context;

    public StickerGridAdapterFive(StickerActivity activityArg, Context c) {
        this.activity = activityArg;
        context = c;
    }

    @Override
    public int getCount() {
        return activity.stickerSetFive.length;
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position boxed as an Integer, not the drawable id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The drawable resource id serves as the item id. Position must lie in 0..length-1.
        return activity.stickerSetFive[position];
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call.
        View row = inflater.inflate(R.layout.row, null);
        ImageView iv = (ImageView) row.findViewById(R.id.imagerow);
        // With two ids in the set, positions 0 and 1 are valid, and position 1 shows
        // R.drawable.sticker10.
        iv.setImageResource(activity.stickerSetFive[position]);
        iv.setBackgroundResource(R.drawable.border);
        return row;
    }
}
