/*
 * Routes MediaPlayer events for a video activity. Preparation calls onPlayerReady on the activity,
 * and every other event is only logged under the activity's tag.
 */
package app.video.listeners;

import android.media.MediaPlayer;
import android.util.Log;

import util.FileUtils;

import player.PlayerListener;

import com.dorronor.zmt.ui.activity.video.VideoPlayBaseActivity;

public class MediaPlayerListener implements PlayerListener {
    public final VideoPlayBaseActivity activity;

    public MediaPlayerListener(VideoPlayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // onPlayerReady runs before the video's width and height are read for the log line.
        activity.onPlayerReady();
        String msg = String.format("Image size onPrepared [%d:%d]", mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        Log.d("VideoPlayBaseActivity", msg);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d("VideoPlayBaseActivity", "Image size " + "onError " + what + "-" + extra);
        // False reports the error as not handled here.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d("VideoPlayBaseActivity", "Image size " + "onInfo " + what + "-" + extra);
        // False reports the info event as not handled here.
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        Log.d("VideoPlayBaseActivity", "Image size " + "onSeekComplete ");
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        FileUtils.logValue("Image size onBufferingUpdate ", percent, "VideoPlayBaseActivity");
    }
}
