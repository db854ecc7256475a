/*
 * Binds aspect-ratio choices as boxes drawn in their own proportions and tracks one selected row.
 * The free ratio shows no text on the ratio_free background, while every other ratio shows W:H on
 * the ratio background. Each bind also resets the box's dimension ratio and attaches a
 * RatioClickListener with the bound position.
 */
package ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import base.ItemAdapter;
import base.ItemViewHolder;
import com.dorronor.zmt.R;
import app.video.RatioItem;

public class RatioAdapter extends ItemAdapter {

    public RatioAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        RatioItem ratio = (RatioItem) this.items.get(position);
        TextView ratioText = (TextView) viewHolder.getView(R.id.tv_ratio);
        if (ratio.equals(RatioItem.ratio_free)) {
            ratioText.setText("");
            ratioText.setBackground(this.context.getResources().getDrawable(R.drawable.ratio_free, null));
        } else {
            // For example, getW() of 16 and getH() of 9 give the text "16:9".
            ratioText.setText(ratio.getW() + ":" + ratio.getH());
            ratioText.setBackground(this.context.getResources().getDrawable(R.drawable.ratio, null));
        }
        ratioText.setSelected(this.selectedPosition == position);
        ConstraintLayout itemView = (ConstraintLayout) viewHolder.getView(R.id.cl_ratio_item);
        // Cloning copies the layout's current constraints, so only the dimension ratio changes
        // when applyTo writes them back. Setting the ratio on every bind stops a recycled view
        // from keeping the previous row's shape.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(itemView);
        // The free ratio also gets this W:H string, so its box follows its own getW and getH
        // values.
        constraintSet.setDimensionRatio(R.id.tv_ratio, ratio.getW() + ":" + ratio.getH());
        constraintSet.applyTo(itemView);
        ratioText.setOnClickListener(new RatioClickListener(this, ratio, position));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_ratio_layout;
    }

    /**
     * A value of -1 means no ratio is selected.
     */
    public int selectedPosition = -1;
}
