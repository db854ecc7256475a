/*
 * Binds MenuItem rows with an icon and a title, and attaches a MenuClickListener that decides per
 * item whether to open a web page, ask to log out, or share.
 */
package ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ItemAdapter;
import base.ItemViewHolder;
import com.dorronor.zmt.R;
import app.model.MenuItem;

public class MenuAdapter extends ItemAdapter {

    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        MenuItem item = (MenuItem) this.items.get(position);
        ImageView icon = (ImageView) viewHolder.getView(R.id.iv_icon);
        TextView title = (TextView) viewHolder.getView(R.id.tv_title);
        icon.setImageResource(item.getIconId());
        title.setText(item.getTitle());
        // The click target is the view with id v_line, not the holder's root view.
        viewHolder.getView(R.id.v_line).setOnClickListener(new MenuClickListener(this, item));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_menu_layout;
    }
}
