/*
 * Forwards a tap on a download row's action button to the adapter's item click listener, passing
 * the item and the position captured at bind. With no listener set, the tap is ignored.
 */
package ui.adapter;

import android.view.View;

import app.model.MusicItem;

public class DownloadClickListener implements View.OnClickListener {

    public DownloadClickListener(DownloadAdapter adapter, MusicItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(item, position);
        }
    }

    public final DownloadAdapter adapter;

    public final MusicItem item;

    public final int position;
}
