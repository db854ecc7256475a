package app.video.listeners;

import android.media.PlaybackParams;

import com.dorronor.zmt.ui.activity.video.VideoRemoveWatermarkActivity;
import com.warkiz.widget.IndicatorSeekBar;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * Reads a speed label such as "1.5x" in onSeeking and applies it to the media player in
 * onStopTrackingTouch.
 */
public class PlaybackSpeedListener implements OnSeekChangeListener {
    public final VideoRemoveWatermarkActivity activity;

    public PlaybackSpeedListener(VideoRemoveWatermarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        try {
            // "1.5x" becomes 1.5; a label that does not parse resets the speed to 1.0.
            activity.playbackSpeed = Float.parseFloat(seekParams.tickText.replace("x", ""));
        } catch (Exception e) {
            activity.playbackSpeed = 1.0f;
        }

    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        // The speed is applied only here, not on each value change in onSeeking.
        float speed = activity.playbackSpeed;
        PlaybackParams params = activity.mediaPlayer.getPlaybackParams();
        params.setSpeed(speed);
        activity.mediaPlayer.setPlaybackParams(params);
    }
}
