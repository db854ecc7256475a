/*
 * Shows the video with a mirror toggle. The mirror button flips layout_video around its centre and
 * keeps it flipped; reset clears that animation. Save starts processing with an empty parameter
 * object. Each of these three actions waits until layoutReady has been set by a global-layout
 * listener on cropView, because before the first layout pass the measured sizes are 0.
 */
package com.dorronor.zmt.ui.activity.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import anim.FlipAnimation;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronor.zmt.R;

import org.json.JSONObject;

public class VideoMirrorActivity extends VideoProcessBaseActivity {
    @BindView(R.id.ib_mirror)
    public ImageButton ib_mirror;
    @BindView(R.id.layout_video)
    public RelativeLayout layout_video;

    /**
     * Set on the first layout pass and never cleared, so it stays true once layout has happened.
     */
    public boolean layoutReady = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cropView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutReady = true;
            }
        });
    }

    @Override
    public void onDone() {
        JSONObject function = new JSONObject();
        startProcess(function, 0, null);
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                if (!layoutReady) {
                    return;
                }
                // Uses the same empty parameter object that onDone sends.
                startProcess(new JSONObject(), 0, null);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.ib_mirror:
                if (!layoutReady) {
                    return;
                }
                // The pivot is half the measured size, using integer division: 1080 by 601 gives
                // 540 and 300.
                Animation flip = new FlipAnimation(layout_video.getMeasuredWidth() / 2, layout_video.getMeasuredHeight() / 2);
                // Keeps the last frame of the animation, so the view stays mirrored after the flip
                // ends.
                flip.setFillAfter(true);
                layout_video.startAnimation(flip);
                ib_mirror.setSelected(true);
                break;
            case R.id.btn_reset:
                if (!layoutReady) {
                    return;
                }
                // Dropping the kept animation returns the view to its normal orientation; the
                // button's selected state is reset to match.
                layout_video.clearAnimation();
                ib_mirror.setSelected(false);
                break;
        }
    }

    @Override
    public void onPlayerReady() {

    }

    @Override
    public void onVideoSizeReady() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mirror;
    }
}
