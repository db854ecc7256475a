/*
 * Changes the playback speed of a video. A seek bar picks the rate, and the preview player adopts
 * it when the user lifts the finger. onDone sends the rate to startProcess as the "rate"
 * parameter. onCreate also calls extractVideoInfo, and onDone reads the inherited hasAudioTrack
 * flag to choose between 0 and 1 as startProcess's second argument.
 */
package com.dorronor.zmt.ui.activity.video;

import android.os.Bundle;

import butterknife.BindView;

import com.dorronor.zmt.R;
import com.warkiz.widget.IndicatorSeekBar;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoChangeSpeedActivity extends VideoProcessBaseActivity {

    @BindView(R.id.seek_bar_speed)
    public IndicatorSeekBar seek_bar_speed;

    /**
     * 1.0 means normal speed and is also the fallback when a tick label cannot be parsed.
     */
    public float playbackRate = 1.0F;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_change_speed;
    }


    @Override
    public void onPlayerReady() {

    }

    @Override
    public void onVideoSizeReady() {

    }

    @Override
    public void onDone() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rate", playbackRate);
            // Without an audio track the job gets 1 instead of 0 as its second argument; the rate
            // parameter is the same either way.
            if(hasAudioTrack){
                startProcess(jsonObject, 0, null);
            }else{
                startProcess(jsonObject, 1, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extractVideoInfo();

        seek_bar_speed.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Tick text looks like "1.5x"
                try {
                    // "1.5x" becomes "1.5" and then 1.5f; a null tick text, or a label that is
                    // still not a number after removing x, lands in the catch and resets the rate
                    // to 1.0.
                    playbackRate = Float.parseFloat(seekParams.tickText.replace("x", ""));
                } catch (Exception e) {
                    playbackRate = 1.0F;
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // playbackRate follows every seek step, but the preview changes speed only here,
                // on release; setSpeed returns the updated params, which are then applied to the
                // player.
                VideoChangeSpeedActivity.this.mediaPlayer.setPlaybackParams(VideoChangeSpeedActivity.this.mediaPlayer.getPlaybackParams().setSpeed(playbackRate));
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
