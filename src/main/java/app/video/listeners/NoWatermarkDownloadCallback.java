package app.video.listeners;

import app.model.ApiResult;
import app.model.MediaItem;

import com.dorronor.zmt.ui.activity.video.VideoNoWatermarkDownloadActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps the task's n() and j values with the media item in an ApiResult and posts it on the
 * event bus.
 */
public class NoWatermarkDownloadCallback implements BaseDownloadTask.FinishListener {
    public final MediaItem task;

    public NoWatermarkDownloadCallback(VideoNoWatermarkDownloadActivity activity, MediaItem item) {
        this.task = item;
    }

    @Override
    public void over(BaseDownloadTask baseTask) {
        // Assumes the task is a w6.c_2; any other type throws ClassCastException.
        DownloadTask downloadTask = (DownloadTask) baseTask;
        ApiResult result = new ApiResult(downloadTask.getStatus(), (String) downloadTask.getTag(), this.task);
        EventBus.getDefault().post(result);
    }
}
