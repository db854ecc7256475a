package app.video.listeners;

import app.model.ApiResult;
import app.model.MediaItem;

import com.dorronor.zmt.ui.activity.video.VideoNoWatermarkDownloadActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps the task's n() and j values with the media item in an ApiResult and posts it on the
 * event bus.
 */
public class NoWatermarkDownloadCallback implements w6.a_2.a_3 {
    public final MediaItem task;

    public NoWatermarkDownloadCallback(VideoNoWatermarkDownloadActivity activity, MediaItem item) {
        this.task = item;
    }

    @Override
    public void a(w6.a_2 baseTask) {
        // Assumes the task is a w6.c_2; any other type throws ClassCastException.
        w6.c_2 downloadTask = (w6.c_2) baseTask;
        ApiResult result = new ApiResult(downloadTask.n(), (String) downloadTask.j, this.task);
        EventBus.getDefault().post(result);
    }
}
