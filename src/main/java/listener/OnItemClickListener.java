package listener;

/**
 * Receives a tapped list item and its position from the adapters.
 */
public interface OnItemClickListener {
    void onItemClick(Object item, int position);
}
