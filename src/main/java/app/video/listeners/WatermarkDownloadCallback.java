package app.video.listeners;

import app.model.ApiResult;
import app.model.MaterialItem;

import com.dorronor.zmt.ui.activity.video.VideoAddWatermarkActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps the task's n() and j values with the material item in an ApiResult and posts it on the
 * event bus.
 */
public class WatermarkDownloadCallback implements w6.a_2.a_3 {
    public final MaterialItem task;

    public WatermarkDownloadCallback(VideoAddWatermarkActivity activity, MaterialItem materialItem) {
        this.task = materialItem;
    }

    @Override
    public void a(w6.a_2 task) {
        // The cast requires this callback to be registered only on w6.c_2 tasks.
        w6.c_2 task1 = (w6.c_2) task;
        ApiResult apiResult = new ApiResult(task1.n(), (String) task1.j, this.task);
        EventBus.getDefault().post(apiResult);
    }
}
