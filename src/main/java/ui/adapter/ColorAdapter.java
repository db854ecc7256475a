/*
 * Binds AlbumItem color swatches in a RecyclerView and tracks one selected row. Each bind paints
 * the content view from the item's color, shows the check indicator only at selectedPosition, and
 * attaches a ColorClickListener, which updates selectedPosition and rebinds every row.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import base.ItemAdapter;
import base.ItemViewHolder;
import com.dorronor.zmt.R;
import com.alibaba.fastjson.JSON;
import app.model.AlbumItem;

public class ColorAdapter extends ItemAdapter {

        public ColorAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            AlbumItem item = (AlbumItem) this.items.get(position);
            CardView itemView = (CardView) viewHolder.getView(R.id.cv_background);
            View selectBgView = viewHolder.getView(R.id.content);
            View checkIndicatorView = viewHolder.getView(R.id.iv_check);
            System.out.println("getColor : " + JSON.toJSONString(item));
            System.out.println("getColor : " + item.getColor());
            // A hash is prepended, so getColor() must return bare hex digits. For example,
            // "FF0000" becomes "#FF0000", which is red. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse, such as "##FF0000".
            selectBgView.setBackgroundColor(Color.parseColor("#" + item.getColor()));
            itemView.setOnClickListener(new ColorClickListener(this, viewHolder, item));
            checkIndicatorView.setSelected(this.selectedPosition == position);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.adapter_color_layout;
        }

        /**
         * A value of -1 means no row is selected, so no check indicator shows until a click sets a
         * position.
         */
        public int selectedPosition = -1;

}
