package app.video.listeners;

import app.model.ApiResult;
import app.model.MaterialItem;

import com.dorronor.zmt.ui.activity.video.VideoAddWatermarkActivity;

import org.greenrobot.eventbus.EventBus;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Wraps the task's status and tag with the material item in an ApiResult and posts it on the
 * event bus.
 */
public class WatermarkDownloadCallback implements BaseDownloadTask.FinishListener {
    public final MaterialItem item;

    public WatermarkDownloadCallback(VideoAddWatermarkActivity activity, MaterialItem materialItem) {
        this.item = materialItem;
    }

    @Override
    public void over(BaseDownloadTask baseTask) {
        ApiResult apiResult = new ApiResult(baseTask.getStatus(), (String) baseTask.getTag(), this.item);
        EventBus.getDefault().post(apiResult);
    }
}
