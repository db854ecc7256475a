/*
 * Marks the tapped effect row selected and rebinds all rows so that only that label shows as
 * selected. It then reports the item with its current adapter position.
 */
package ui.adapter;

import android.view.View;

import base.ItemViewHolder;
import app.video.VideoFormat;

public class EffectClickListener implements View.OnClickListener {

    public EffectClickListener(EffectAdapter adapter, ItemViewHolder holder, VideoFormat item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the holder at click time, so it matches the row even after rows
        // shift.
        adapter.selectedPosition = holder.getAbsoluteAdapterPosition();
        adapter.notifyDataSetChanged();
        adapter.onItemClickListener.onItemClick(item, holder.getAbsoluteAdapterPosition());
    }

    public final EffectAdapter adapter;

    public final ItemViewHolder holder;

    public final VideoFormat item;
}
