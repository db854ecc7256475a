/*
 * Starts a processing job whose only parameter is the video's end time as formatted text; the
 * screen offers cancel and confirm buttons. onPlayerReady fills endTime from the player's
 * duration. onViewClick sends the confirm button to onDone and the cancel button to finish.
 */
package com.dorronor.zmt.ui.activity.video;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import util.TimeFormatter;

import com.dorronor.zmt.R;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoChangeMD5Activity extends VideoProcessBaseActivity {

    /**
     * Stays at "00:00" if onDone runs before onPlayerReady has set it.
     */
    public String endTime = "00:00";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_change_md5;
    }

    @Override
    public void onPlayerReady() {
        // The duration is divided by 1000 and rounded to whole seconds, so 61500 becomes 62 before
        // formatting.
        endTime = TimeFormatter.formatTime(Math.round(getDuration() / 1000f));
    }

    @Override
    public void onVideoSizeReady() {

    }

    @Override
    public void onDone() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("endTime", endTime);
            startProcess(jsonObject, 0, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title_bar.setRightTitle("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_button_cancel, R.id.tv_button_ok})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_button_ok:
                onDone();
                break;
            case R.id.tv_button_cancel:
                this.finish();
                break;
        }
    }

}
