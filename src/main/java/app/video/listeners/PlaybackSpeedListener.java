package app.video.listeners;

import android.media.PlaybackParams;

import com.dorronor.zmt.ui.activity.video.VideoRemoveWatermarkActivity;
import com.warkiz.widget.IndicatorSeekBar;

import m7.f_2;
import m7.g_2;

/**
 * Reads a speed label such as "1.5x" in a and applies it to the media player in c.
 */
public class PlaybackSpeedListener implements f_2 {
    public final VideoRemoveWatermarkActivity activity;

    public PlaybackSpeedListener(VideoRemoveWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 seekParams) {
        try {
            // "1.5x" becomes 1.5; a label that does not parse resets the speed to 1.0.
            activity.playbackSpeed = Float.parseFloat(seekParams.b.replace("x", ""));
        } catch (Exception e) {
            activity.playbackSpeed = 1.0f;
        }

    }

    @Override
    public void b(IndicatorSeekBar seekBar) {

    }

    @Override
    public void c(IndicatorSeekBar seekBar) {
        // The speed is applied only here, not on each value change in a.
        float speed = activity.playbackSpeed;
        PlaybackParams params = activity.mediaPlayer.getPlaybackParams();
        params.setSpeed(speed);
        activity.mediaPlayer.setPlaybackParams(params);
    }
}
