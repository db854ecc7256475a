/*
 * Reports a tap on a ratio box to the adapter's item click listener, using the position fixed at
 * bind. It never changes selectedPosition and does nothing when no listener is set.
 */
package ui.adapter;

import android.view.View;

import listener.OnItemClickListener;
import app.video.RatioItem;

public final class RatioClickListener implements View.OnClickListener {

    public RatioClickListener(RatioAdapter adapter, RatioItem ratio, int position) {
        this.adapter = adapter;
        this.ratio = ratio;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Reading the listener once into a local means the null check and the call use the same
        // reference.
        OnItemClickListener listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(ratio, position);
        }
    }

    public final RatioAdapter adapter;

    public final RatioItem ratio;

    public final int position;
}
