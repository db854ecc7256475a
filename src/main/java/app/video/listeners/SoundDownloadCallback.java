package app.video.listeners;

import app.model.ApiResult;
import app.model.MusicItem;

import com.dorronor.zmt.ui.activity.video.VideoSoundActivity;

import org.greenrobot.eventbus.EventBus;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;

/**
 * Wraps the task's n() and j values with the music item and passes them on; the task must be a
 * w6.c_2.
 */
public class SoundDownloadCallback implements BaseDownloadTask.FinishListener {
    public final MusicItem task;

    public SoundDownloadCallback(VideoSoundActivity activity, MusicItem musicItem) {
        this.task = musicItem;
    }

    @Override
    public void over(BaseDownloadTask baseTask) {
        DownloadTask downloadTask = (DownloadTask) baseTask;
        ApiResult result = new ApiResult(downloadTask.getStatus(), (String) downloadTask.getTag(), this.task);
        EventBus.getDefault().post(result);
    }
}
