/*
 * Finish listener for a music download. It builds an ApiResult and posts it on the default
 * EventBus, where registered subscribers receive it; the activity argument is not stored.
 */
package app.video.listeners;

import app.model.ApiResult;
import app.model.MusicItem;

import com.dorronor.zmt.ui.activity.video.VideoSoundActivity;

import org.greenrobot.eventbus.EventBus;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Wraps the task's status and tag with the music item and passes them on.
 */
public class SoundDownloadCallback implements BaseDownloadTask.FinishListener {
    public final MusicItem item;

    public SoundDownloadCallback(VideoSoundActivity activity, MusicItem musicItem) {
        this.item = musicItem;
    }

    @Override
    public void over(BaseDownloadTask baseTask) {
        // The tag is cast to String, so a task tagged with any other type would throw
        // ClassCastException here.
        ApiResult result = new ApiResult(baseTask.getStatus(), (String) baseTask.getTag(), this.item);
        EventBus.getDefault().post(result);
    }
}
