/*
 * Binds VideoFunction tiles with a title and an icon, sizes each tile from the screen width, and
 * attaches a ToolClickListener that forwards taps without a position.
 */
package ui.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ItemAdapter;
import base.ItemViewHolder;
import com.dorronor.zmt.R;
import util.DisplayUtils;
import app.video.VideoFunction;

public class ToolAdapter extends ItemAdapter {

    public ToolAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        VideoFunction item = (VideoFunction) this.items.get(position);
        String title = item.getTitle();
        ((TextView) viewHolder.getView(R.id.tv_function_title)).setText(title);
        ((ImageView) viewHolder.getView(R.id.iv_function_icon)).setImageResource(item.getResourceId());
        LinearLayout itemView = (LinearLayout) viewHolder.getView(R.id.ll_media);
        // The width is 42.7% of the screen width, truncated: a 1080-pixel screen gives 461.
        int width = (int) (DisplayUtils.getScreenWidth(this.context) * 0.427);
        // The height is the width times 0.7125, truncated: 461 gives 328. These new FrameLayout
        // params replace whatever params the layout was inflated with, and they assume the tile's
        // parent is a FrameLayout.
        itemView.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (width * 0.7125)));
        itemView.setOnClickListener(new ToolClickListener(this, item));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_tool_layout;
    }
}
