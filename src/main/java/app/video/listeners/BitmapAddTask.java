/*
 * A Runnable that appends one bitmap to the cut-length activity's bitmap adapter and refreshes the
 * adapter. A null bitmap adds nothing, but the adapter is still notified.
 */
package app.video.listeners;

import android.graphics.Bitmap;

import base.ItemAdapter;

public class BitmapAddTask implements Runnable {
    public final ThumbnailConverter owner;
    public final Bitmap bitmap;

    public BitmapAddTask(ThumbnailConverter owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ItemAdapter adapter = owner.activity.bitmapAdapter;
        if (bitmap != null) {
            adapter.items.add(bitmap);
        }
        owner.activity.bitmapAdapter.notifyDataSetChanged();
    }
}
