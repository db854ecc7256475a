/*
 * Binds VideoFormat entries as text labels and tracks one selected row, which is shown through the
 * label's selected state. Each bind attaches an EffectClickListener, which updates
 * selectedPosition and rebinds all rows.
 */
package ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ItemAdapter;
import base.ItemViewHolder;
import com.dorronor.zmt.R;
import app.video.VideoFormat;

public class EffectAdapter extends ItemAdapter {

    public EffectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        VideoFormat item = (VideoFormat) this.items.get(position);
        TextView nameView = (TextView) viewHolder.getView(R.id.tv_effect_name);
        nameView.setText(item.getName());
        nameView.setSelected(this.selectedPosition == position);
        nameView.setOnClickListener(new EffectClickListener(this, viewHolder, item));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_effect_layout;
    }

    /**
     * A value of -1 means no effect label starts selected.
     */
    public int selectedPosition = -1;
}
