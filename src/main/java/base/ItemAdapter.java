package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

/**
 * A list of items shown with one row layout per view type. The subclasses bind the rows and hand
 * clicks to onItemClickListener.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Object> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the list to the items; callers clear the items themselves where they refill them.
     */
    public void setData(List<?> list) {
        items.addAll(list);
    }

    public void setOnListItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public abstract int getLayoutId(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
