/*
 * Binds MusicItem rows with a title, an action button and a loading indicator, and tracks one
 * selected row. The button reads "使用" when the local file exists and "下载" otherwise. It is
 * disabled while the item is downloading, and its clicks go through a DownloadClickListener that
 * carries the bound position.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ItemAdapter;
import base.ItemViewHolder;
import com.dorronor.zmt.R;
import com.wang.avi.AVLoadingIndicatorView;
import app.model.MusicItem;

public class DownloadAdapter extends ItemAdapter {

    public DownloadAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        MusicItem item = (MusicItem) this.items.get(position);
        TextView titleView = (TextView) viewHolder.getView(R.id.tv_title);
        TextView actionView = (TextView) viewHolder.getView(R.id.tv_use_btn);
        titleView.setText(item.getTitle());
        actionView.setText(item.isLocalFileExist() ? "使用" : "下载");
        actionView.setEnabled(!item.isDownloading());
        // The button and the title both take the selected state only when this row is
        // selectedPosition. Nothing in this adapter or its click listener changes that field.
        actionView.setSelected(this.selectedPosition == position);
        titleView.setSelected(this.selectedPosition == position);
        AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) viewHolder.getView(R.id.av_loading);
        // Visibility is set only in the downloading branch. The other branch calls hide().
        if (item.isDownloading()) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.show();
        } else {
            loadingView.hide();
        }
        // The listener keeps this bind-time position, whereas the color and effect listeners ask
        // the holder for the position when clicked.
        actionView.setOnClickListener(new DownloadClickListener(this, item, position));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_download_layout;
    }

    /**
     * A value of -1 means no row is selected.
     */
    public int selectedPosition = -1;
}
