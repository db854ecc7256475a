package app.video.listeners;

import app.model.ApiResult;
import app.model.MusicItem;

import com.dorronor.zmt.ui.activity.video.VideoSoundActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps the task's n() and j values with the music item and passes them on; the task must be a
 * w6.c_2.
 */
public class SoundDownloadCallback implements w6.a_2.a_3 {
    public final MusicItem task;

    public SoundDownloadCallback(VideoSoundActivity activity, MusicItem musicItem) {
        this.task = musicItem;
    }

    @Override
    public void a(w6.a_2 baseTask) {
        w6.c_2 downloadTask = (w6.c_2) baseTask;
        ApiResult result = new ApiResult(downloadTask.n(), (String) downloadTask.j, this.task);
        EventBus.getDefault().post(result);
    }
}
