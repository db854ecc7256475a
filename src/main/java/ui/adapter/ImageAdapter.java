/*
 * Shows a strip of Bitmap thumbnails, each one a tenth of the screen width wide.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.ItemAdapter;
import base.ItemViewHolder;
import com.dorronor.zmt.R;
import app.ui.ThumbnailSize;

public class ImageAdapter extends ItemAdapter {

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView thumbnailView = (ImageView) ((ItemViewHolder) holder).getView(R.id.iv_thumbnail);
        // The cast requires the thumbnail's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnailView.getLayoutParams();
        // This is integer division: a ThumbnailSize.screenWidth of 1080 gives 108 pixels. Only the
        // width changes.
        params.width = ThumbnailSize.screenWidth / 10;
        thumbnailView.setLayoutParams(params);
        // Each entry in the inherited items list must be a Bitmap, or this cast fails.
        thumbnailView.setImageBitmap((Bitmap) this.items.get(position));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_image_layout;
    }
}
