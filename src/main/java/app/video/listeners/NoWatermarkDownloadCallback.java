package app.video.listeners;

import app.model.ApiResult;
import app.model.MediaItem;

import com.dorronor.zmt.ui.activity.video.VideoNoWatermarkDownloadActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps the task's status and tag with the media item in an ApiResult and posts it on the
 * event bus.
 */
public class NoWatermarkDownloadCallback implements BaseDownloadTask.FinishListener {
    public final MediaItem item;

    public NoWatermarkDownloadCallback(VideoNoWatermarkDownloadActivity activity, MediaItem item) {
        this.item = item;
    }

    @Override
    public void over(BaseDownloadTask baseTask) {
        ApiResult result = new ApiResult(baseTask.getStatus(), (String) baseTask.getTag(), this.item);
        EventBus.getDefault().post(result);
    }
}
