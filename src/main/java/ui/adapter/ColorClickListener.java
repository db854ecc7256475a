/*
 * Handles a tap on a color swatch. When a listener is set, it marks the row selected, rebinds all
 * rows, and then reports the item and its position.
 */
package ui.adapter;

import android.view.View;

import base.ItemViewHolder;
import app.model.AlbumItem;

public class ColorClickListener implements View.OnClickListener {
    public ColorClickListener(ColorAdapter adapter, ItemViewHolder holder, AlbumItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the tap does nothing, and the selection does not change either.
        if (adapter.onItemClickListener != null) {
            // The position is read from the holder at click time, not at bind time.
            adapter.selectedPosition = holder.getAbsoluteAdapterPosition();
            adapter.notifyDataSetChanged();
            adapter.onItemClickListener.onItemClick(item, holder.getAbsoluteAdapterPosition());
        }

    }

    public final ColorAdapter adapter;

    public final ItemViewHolder holder;

    public final AlbumItem item;
}
