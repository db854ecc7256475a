/*
 * Compresses a video by scaling its frame rate and bitrate by a seek bar value. onCreate shows the
 * starting value of 10, moves the bar to it and calls extractVideoInfo. Releasing the bar stores
 * its progress and refreshes the label. onDone turns progress into target values with a
 * divide-by-10 factor and passes them to startProcess as "frameRate" and "bitRate".
 */
package com.dorronor.zmt.ui.activity.video;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronor.zmt.R;
import com.warkiz.widget.IndicatorSeekBar;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCompressActivity extends VideoProcessBaseActivity {

    @BindView(R.id.seek_bar_rate)
    public IndicatorSeekBar seek_bar_rate;

    @BindView(R.id.tv_compress)
    public TextView tv_compress;

    /**
     * onDone divides this by 10, so the initial 10 keeps the source values unchanged and 5 halves
     * them.
     */
    public int progress = 10;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_compress;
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

            // Fall back to defaults when the source values are unknown
            if(this.frameRate == 0){
                // These defaults are written back into the inherited fields, so they stay in place
                // for any later call.
                this.frameRate = 40;
            }
            if(this.bitrate == 0){
                this.bitrate = 400000;
            }

            // Scale both values by progress / 10
            int compressFrameRate = (int)(progress / 10f * frameRate);
            // Example: progress 5 with an unknown bitrate gives 5 / 10f * 400000 = 200000, and a
            // frame rate of 30 gives 15; the cast truncates, so 3 / 10f * 25 = 7.5 becomes 7.
            int compressBitRate = (int)(progress / 10f * bitrate);

            jsonObject.put("frameRate", compressFrameRate);
            jsonObject.put("bitRate", compressBitRate);
            startProcess(jsonObject, 0, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        seek_bar_rate.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // onDone uses the progress stored here, which is the last value this listener
                // reported.
                progress = seekBar.getProgress();
                updateCompressText();
            }
        });

        // The label is set before the bar is moved, so it shows the starting progress right away.
        updateCompressText();

        seek_bar_rate.setProgress(progress);

        extractVideoInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void updateCompressText(){
        // The string resource is used as a format pattern with progress as its one argument.
        tv_compress.setText(String.format(getString(R.string.compress_rate_text), progress));
    }
}
