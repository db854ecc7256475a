/*
 * Binds each MaterialItem into one shared row layout. Depending on showImage it shows either the
 * item's name as text or its logo loaded through Glide. It shows a download or a downloading
 * marker from the item's file state. ItemAdapter supplies items and context and asks getLayoutId
 * for the row layout. Each bind marks the row selected when its position equals selectedPosition,
 * and attaches a SelectClickListener built from the adapter, the item and the holder.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import base.ItemAdapter;
import base.ItemViewHolder;
import com.dorronor.zmt.R;
import app.model.MaterialItem;

/**
 * The font list (names) and, with showImage, the sticker list (logos through Glide; the -100
 * gallery entry keeps its name). A row shows a download hint until its file is local, and a busy
 * hint while it downloads.
 */
public class StickerListAdapter extends ItemAdapter {

    /**
     * Defaults to text-only rows, with no logos.
     */
    public StickerListAdapter(Context context) {
        this(context, false);
    }

    public StickerListAdapter(Context context, boolean showImage) {
        super(context);
        this.showImage = showImage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        MaterialItem item = (MaterialItem) this.items.get(position);
        TextView nameView = (TextView) viewHolder.getView(R.id.tv_picture);
        ImageView logoView = (ImageView) viewHolder.getView(R.id.iv_picture);
        // The -100 row keeps its text name even in image mode and never gets the download icon.
        boolean gallery = item.getId() == -100;
        // The two views are always set to opposite visibilities, because a recycled holder may
        // still carry the other mode's state.
        if (showImage && !gallery) {
            nameView.setVisibility(View.GONE);
            logoView.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getLogo()).into(logoView);
        } else {
            nameView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            nameView.setText(item.getName());
        }
        // Both hints are set on every bind. The icon needs a non-gallery item that is not local
        // and not downloading, and tv_download needs downloading, so the two are never visible
        // together.
        viewHolder.getView(R.id.iv_download).setVisibility(
                !gallery && !item.isLocalFileExist() && !item.isDownloading() ? View.VISIBLE : View.GONE);
        viewHolder.getView(R.id.tv_download).setVisibility(item.isDownloading() ? View.VISIBLE : View.GONE);
        // With selectedPosition at its initial -1, no position matches and no row is selected.
        viewHolder.itemView.setSelected(this.selectedPosition == position);
        // A fresh listener on each bind ties the click to the item now at this position, not to
        // one left over from before the holder was recycled.
        viewHolder.itemView.setOnClickListener(new SelectClickListener(this, item, viewHolder));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_add_watermark_text_font;
    }

    public boolean showImage;

    public int selectedPosition = -1;
}
