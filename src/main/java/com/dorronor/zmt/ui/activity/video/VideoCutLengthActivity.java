package com.dorronor.zmt.ui.activity.video;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.dorronor.zmt.R;
import com.google.android.material.slider.RangeSlider;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.task.TaskScheduler;
import app.ui.FrameExtractTask;
import app.video.FfmpegAction;
import app.video.listeners.ProgressIconAnimationListener;
import app.video.listeners.ThumbnailConverter;

import ui.adapter.ImageAdapter;

import util.TimeFormatter;

/**
 * Cuts a part of the video: a strip of ten frames over the whole video, a range slider below it
 * for the start and the end, and a red marker that runs over the strip while the range plays in
 * a loop. Save cuts the range (CutLength) or, for MakeGif, makes a GIF of the 10 s from the start.
 */
public class VideoCutLengthActivity extends VideoProcessBaseActivity {
    /**
     * The range first selected, and the fixed length of a GIF (the MakeGif template's -t).
     */
    public static final long DEFAULT_RANGE_MS = 10000;

    public RecyclerView mVideoThumbRecyclerView;
    public LinearLayout mSeekBarLayout;
    public ImageView mRedProgressIcon;
    public ImageAdapter bitmapAdapter;
    public RangeSlider rangeSlider;
    public ValueAnimator animator;
    public Handler progressHandler = new Handler();

    /**
     * The current playback position, the video's length and the selected range, in ms.
     */
    public long progress = 0;
    public long duration = 0;
    public long leftProgress = 0;
    public long rightProgress = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_cut_length;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoThumbRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bitmapAdapter = new ImageAdapter(this);
        mVideoThumbRecyclerView.setAdapter(bitmapAdapter);
        rangeSlider = new RangeSlider(this);
        rangeSlider.setLabelFormatter(value -> TimeFormatter.formatTime((long) value / 1000));
        mSeekBarLayout.addView(rangeSlider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onPlayerReady() {
        // The player is prepared again after each resume; the strip and the range are set up once.
        if (duration == 0) {
            duration = getDuration();
            // Ten frames fill the strip's width (ImageAdapter makes each a tenth of it).
            TaskScheduler.enqueue(new FrameExtractTask("", 0L, "", this, Uri.fromFile(new File(videoPath)), duration, 0L, 10, new ThumbnailConverter(this)));
            rangeSlider.setValueTo(duration);
            rangeSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
                @Override
                public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
                    List<Float> values = slider.getValues();
                    leftProgress = values.get(0).longValue();
                    // A GIF always takes 10 s from the start, so only the start counts.
                    rightProgress = action == FfmpegAction.MakeGif ? Math.min(leftProgress + DEFAULT_RANGE_MS, duration) : values.get(1).longValue();
                    playRange();
                }
            });
            rangeSlider.setValues(0f, (float) Math.min(duration, DEFAULT_RANGE_MS));
        } else {
            playRange();
        }
    }

    @Override
    public void onVideoSizeReady() {
    }

    /**
     * Plays the range from its start and runs the red marker from the start's place on the strip
     * to the end's in the range's time; at the end of the range both start again.
     */
    public void playRange() {
        seekTo(leftProgress);
        if (animator != null) {
            animator.cancel();
        }
        int left = mVideoThumbRecyclerView.getPaddingLeft();
        int width = mVideoThumbRecyclerView.getWidth() - left - mVideoThumbRecyclerView.getPaddingRight();
        animator = ValueAnimator.ofInt(left + (int) (width * leftProgress / duration), left + (int) (width * rightProgress / duration));
        animator.setDuration(rightProgress - leftProgress);
        animator.addUpdateListener(new ProgressIconAnimationListener(this, (FrameLayout.LayoutParams) mRedProgressIcon.getLayoutParams()));
        animator.start();
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.postDelayed(progressUpdater, 100);
    }

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            progress = getCurrentPosition();
            if (progress >= rightProgress) {
                playRange();
            } else {
                progressHandler.postDelayed(progressUpdater, 100);
            }
        }
    };

    @Override
    public void onDone() {
        JSONObject params = new JSONObject();
        try {
            // Seconds, as ffmpeg's -ss and -t take them.
            params.put("startTime", String.format(Locale.US, "%.3f", leftProgress / 1000f));
            params.put("duration", String.format(Locale.US, "%.3f", (rightProgress - leftProgress) / 1000f));
            startProcess(params, 0, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                onDone();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animator != null) {
            animator.cancel();
        }
        progressHandler.removeCallbacks(progressUpdater);
    }
}
