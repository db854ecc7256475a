/*
 * Starts playback as soon as the MediaPlayer reports that it is prepared.
 */
package app.video.listeners;

import android.media.MediaPlayer;

import com.dorronor.zmt.ui.activity.video.VideoSoundActivity;

public class AutoPlayListener implements MediaPlayer.OnPreparedListener {

    public AutoPlayListener(VideoSoundActivity activity) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
