/*
 * Lets the user box watermark regions over a playing video and turns them into FFmpeg delogo
 * filters for processing. onVideoSizeReady tells the frame view where the scaled video sits on
 * screen. onDone maps each boxed region back to video pixels using that rectangle and scaleRatio,
 * then hands the joined filter string to startProcess. setPlaying starts and stops a Handler
 * runnable that refreshes the seek bar and time label every 200 ms, and the seek bar listener
 * pauses playback during a drag and seeks when the drag ends.
 */
package com.dorronor.zmt.ui.activity.video;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dorronor.zmt.widget.FrameView;
import com.luck.picture.lib.utils.ToastUtils;
import com.dorronor.zmt.R;
import com.warkiz.widget.IndicatorSeekBar;

import util.DisplayUtils;

import java.util.Map;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import org.json.JSONException;
import org.json.JSONObject;

import app.video.listeners.PlaybackSpeedListener;

import util.TimeFormatter;

public class VideoRemoveWatermarkActivity extends VideoProcessBaseActivity {
    @BindView(2131361910)
    public BottomSheetLayout bottom_sheet;
    @BindView(2131362085)
    public FrameView fv_frame_view;
    @BindView(2131362138)
    public ImageView iv_control_play;
    @BindView(2131362376)
    public IndicatorSeekBar seekbar;
    @BindView(2131362535)
    public TextView tv_time_end;
    @BindView(2131362536)
    public TextView tv_time_start;
    /**
     * Uses the same units as getDuration and getCurrentPosition, which the time labels divide by
     * 1000; the seek bar max is set to the duration so progress matches position.
     */
    public long videoDuration = 0;
    public long currentPosition = 0;
    /**
     * True only while the user holds the seek bar thumb.
     */
    public boolean isSeeking = false;
    public float playbackSpeed = 1.0F;

    @Override
    public void onDone() {
        //选择范围
        Map<String, FrameView.WatermarkRegion> watermarkMap = fv_frame_view.getWatermarkMap();
        // With no boxed region there is nothing to remove, so processing isn't started.
        if (watermarkMap.isEmpty()) {
            ToastUtils.showToast(this, "没有框选区域");
            return;
        }
        Rect videoRect = fv_frame_view.getVideoRect();
        String cut = "";
        for (Map.Entry<String, FrameView.WatermarkRegion> entry : watermarkMap.entrySet()) {
            Rect rect = entry.getValue().bounds;
            // Maps screen coordinates to video pixels by subtracting the video rectangle's origin
            // and dividing by scaleRatio. With rect.left 150, videoRect.left 50 and scaleRatio
            // 0.5, x is 200.
            int x = (int) ((rect.left - videoRect.left) / scaleRatio);
            int y = (int) ((rect.top - videoRect.top) / scaleRatio);
            int width = (int) (rect.width() / scaleRatio);
            int height = (int) (rect.height() / scaleRatio);
            int cropW = width;
            int cropH = height;

            // Offsets of zero or less become 1, and a region ending exactly at the right or bottom
            // edge loses one pixel; the edge test uses the unclamped x and y. So x 0 with width
            // videoWidth gives x 1 and width videoWidth - 1. Each filter after the first is
            // preceded by a comma.
            cut += (TextUtils.isEmpty(cut) ? "" : ",") + String.format("delogo=x=%d:y=%d:w=%d:h=%d:show=0",
                    x <= 0 ? 1 : x,
                    y <= 0 ? 1 : y,
                    x + cropW == videoWidth ? cropW - 1 : cropW,
                    y + cropH == videoHeight ? cropH - 1 : cropH);

        }

        // All regions travel as one comma-joined string under the delogo key.
        JSONObject params = new JSONObject();
        try {
            params.put("delogo", cut);
            startProcess(params, 0, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_remove_watermark;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropView.setScaleEnabled(true);

        //播放栏
        seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Seeks only during a user drag; calls that arrive while isSeeking is false are
                // ignored.
                if (isSeeking) {
                    seekTo(seekParams.progress);
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                isSeeking = true;
                setPlaying(false);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // On release the final position is applied before playback resumes.
                isSeeking = false;
                seekTo(seekBar.getProgress());
                setPlaying(true);
                Log.d("VideoRemoveWatermarkActivity", "updateVideoProgress onStopTrackingTouch = " + seekBar.getProgress());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress runnable, which would otherwise keep reposting itself.
        progressHandler.removeCallbacks(progressUpdater);
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case 2131362136:
                // Jumps back or ahead 3000 from the last position that the updater recorded.
                seekTo(((int) currentPosition) - 3000);
                break;
            case 2131362137:
                seekTo(((int) currentPosition) + 3000);
                break;
            case R.id.iv_control_play:
                // A null player counts as not playing, so the tap asks for playback.
                setPlaying(!(mediaPlayer != null ? mediaPlayer.isPlaying() : false));
                break;
            case 2131362139:
                // The speed sheet is inflated once and reused, and the same button toggles it open
                // and closed.
                if (sheetView == null) {
                    sheetView = LayoutInflater.from(this).inflate(R.layout.layout_video_speed, (ViewGroup) getWindow().getDecorView(), false);
                    ((IndicatorSeekBar) sheetView.findViewById(R.id.seek_bar_speed)).setOnSeekChangeListener(new PlaybackSpeedListener(this));
                }
                if (bottom_sheet.isSheetShowing()) {
                    bottom_sheet.dismissSheet();
                } else {
                    bottom_sheet.showWithSheetView(sheetView);
                }
                break;
        }
    }

    @Override
    public void onVideoSizeReady() {
        int width = uCropView.getWidth();
        int height = uCropView.getHeight();
        int screenWidth = DisplayUtils.getScreenWidth(this);
        Log.d("VideoRemoveWatermarkActivity", String.format("Image size 3 screen: [%d:%d:%d]", width, height, screenWidth));
        // Centers the displayed video inside uCropView. With a view width of 1080 and displayWidth
        // 1000, offsetX is 40 and the rect spans left+40 to left+1040. onDone subtracts this
        // rect's origin.
        int offsetX = (width - displayWidth) / 2;
        int offsetY = (height - displayHeight) / 2;

        fv_frame_view.setVideoRect(new Rect(uCropView.getLeft() + offsetX, uCropView.getTop() + offsetY, uCropView.getLeft() + offsetX + displayWidth, uCropView.getTop() + offsetY + displayHeight));
    }


    @Override
    public void onPlayerReady() {
        // The duration also becomes the seek bar max; position resets to 0 and playback starts.
        videoDuration = getDuration();
        seekbar.setMax((int) videoDuration);
        currentPosition = 0;
        setPlaying(true);
        tv_time_end.setText(TimeFormatter.formatTime(videoDuration / 1000));
    }

    public Handler progressHandler = new Handler();

    public final void setPlaying(boolean play) {
        if (!play) {
            // Pausing removes the updater before pausing; playing schedules its first run 200 ms
            // ahead.
            progressHandler.removeCallbacks(progressUpdater);
            pausePlayback();
            // play icon
            iv_control_play.setImageResource(2131689534);
        } else {
            progressHandler.postDelayed(progressUpdater, 200);
            resumePlayback();
            // pause icon
            iv_control_play.setImageResource(2131689532);
        }
    }

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 200 ms until setPlaying(false) or onDestroy removes it.
            currentPosition = getCurrentPosition();
            seekbar.setProgress((int) currentPosition);
            tv_time_start.setText(TimeFormatter.formatTime(currentPosition / 1000));
            progressHandler.postDelayed(progressUpdater, 200);
        }
    };

    /**
     * Created on the first tap of the speed button in onViewClick.
     */
    public View sheetView;
}
