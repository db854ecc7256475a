/*
 * Forwards a tool tile tap to the adapter's item click listener with the item and
 * RecyclerView.NO_POSITION, so receivers must identify the tool by the item rather than an index.
 * With no listener set, the tap is ignored.
 */
package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnItemClickListener;
import app.video.VideoFunction;

public final class ToolClickListener implements View.OnClickListener {

    public ToolClickListener(ToolAdapter adapter, VideoFunction item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        OnItemClickListener listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(item, RecyclerView.NO_POSITION);
        }
    }

    public final ToolAdapter adapter;

    public final VideoFunction item;
}
