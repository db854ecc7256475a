/*
 * Opens the remove-watermark tool on a 2 s 160x120 clip, then has the player prepare and report
 * the video size so the frame view can place the video. It drags a box across the video with touch
 * events sent straight to the frame view and saves. The check is that the ffmpeg output keeps the
 * input's frame size.
 */
package com.dorronor.zmt.ui.activity.video;

import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.exec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.video.FfmpegAction;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoRemoveWatermarkActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Sends one touch straight to the frame view with down and event time both now; the event is
     * recycled after dispatch because obtain takes it from a pool.
     */
    private static void touch(VideoRemoveWatermarkActivity activity, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.fv_frame_view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void boxDrawnOnTheVideoIsRemovedInTheSavedVideo() throws Exception {
        String video = VideoTestSupport.makeVideo(new File(folder.getRoot(), "clip.mp4"), "160x120", 2, false);
        VideoRemoveWatermarkActivity activity = VideoTestSupport.open(VideoRemoveWatermarkActivity.class, video, "去水印", FfmpegAction.RemoveWatermark).get();
        // Runs work posted during setup before the player is driven.
        shadowOf(Looper.getMainLooper()).idle();
        VideoTestSupport.play(activity);
        // Reported before getVideoRect is read, since the box coordinates below are offsets from
        // that rect.
        VideoTestSupport.reportVideoSize(activity, 160, 120);

        // The user drags a box over the video, then taps the title bar's save.
        Rect videoRect = activity.fv_frame_view.getVideoRect();
        // The drag runs from (40, 30) to (120, 90) relative to the rect's corner, an 80x60 px box
        // on screen.
        touch(activity, MotionEvent.ACTION_DOWN, videoRect.left + 40, videoRect.top + 30);
        touch(activity, MotionEvent.ACTION_MOVE, videoRect.left + 120, videoRect.top + 90);
        touch(activity, MotionEvent.ACTION_UP, videoRect.left + 120, videoRect.top + 90);
        // Child 2 of the title bar is pressed as its right, save button.
        activity.title_bar.getChildAt(2).performClick();

        // With csv=p=0 the size prints as "160,120", so the removal must leave the frame size as
        // it was.
        assertEquals("160,120", exec("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height",
                "-of", "csv=p=0", VideoTestSupport.startedActivity(activity).getStringExtra("VIDEO_PATH")));
    }
}
