/*
 * Receives the picture selector's result and adds the first chosen image, decoded from its real
 * path, as a sticker on the activity's sticker view. A null or empty result, and a cancel, do
 * nothing.
 */
package app.video.listeners;

import android.graphics.BitmapFactory;

import com.dorronor.zmt.ui.activity.video.VideoAddWatermarkActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class StickerImageListener implements OnResultCallbackListener<LocalMedia> {
    public final VideoAddWatermarkActivity activity;
    public StickerImageListener(VideoAddWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            final String coverPath = result.get(0).getRealPath();
            activity.sticker_view.addSticker(BitmapFactory.decodeFile(coverPath));
        }
    }

    @Override
    public void onCancel() {
    }
}
