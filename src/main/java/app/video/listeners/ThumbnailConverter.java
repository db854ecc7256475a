/*
 * Holds the cut-length activity for thumbnail callbacks; BitmapAddTask reaches the bitmap adapter
 * through this field.
 */
package app.video.listeners;

import app.callback.ThumbnailCallback;

import com.dorronor.zmt.ui.activity.video.VideoCutLengthActivity;

public class ThumbnailConverter implements ThumbnailCallback {
    public final VideoCutLengthActivity activity;

    public ThumbnailConverter(VideoCutLengthActivity activity) {
        this.activity = activity;
    }
}
