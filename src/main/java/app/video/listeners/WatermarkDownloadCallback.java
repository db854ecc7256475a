package app.video.listeners;

import app.model.ApiResult;
import app.model.MaterialItem;

import com.dorronor.zmt.ui.activity.video.VideoAddWatermarkActivity;

import org.greenrobot.eventbus.EventBus;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;

/**
 * Wraps the task's n() and j values with the material item in an ApiResult and posts it on the
 * event bus.
 */
public class WatermarkDownloadCallback implements BaseDownloadTask.FinishListener {
    public final MaterialItem task;

    public WatermarkDownloadCallback(VideoAddWatermarkActivity activity, MaterialItem materialItem) {
        this.task = materialItem;
    }

    @Override
    public void over(BaseDownloadTask task) {
        // The cast requires this callback to be registered only on w6.c_2 tasks.
        DownloadTask task1 = (DownloadTask) task;
        ApiResult apiResult = new ApiResult(task1.getStatus(), (String) task1.getTag(), this.task);
        EventBus.getDefault().post(apiResult);
    }
}
