/*
 * Handles a tap on a StickerListAdapter item. When a listener is set, it may move the selection to
 * this row and rebind all rows, and then it always reports the item with its position at click
 * time.
 */
package ui.adapter;

import android.view.View;

import base.ItemViewHolder;
import app.model.MaterialItem;

public class SelectClickListener implements View.OnClickListener {

    public SelectClickListener(StickerListAdapter adapter, MaterialItem item, ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            // -100 标记的条目不改变选中位置
            if (item.getId() != -100) {
                adapter.selectedPosition = holder.getAbsoluteAdapterPosition();
                adapter.notifyDataSetChanged();
            }
            // The callback runs whether or not the selection moved.
            adapter.onItemClickListener.onItemClick(item, holder.getAbsoluteAdapterPosition());
        }
    }

    public final StickerListAdapter adapter;

    public final MaterialItem item;

    public final ItemViewHolder holder;
}
