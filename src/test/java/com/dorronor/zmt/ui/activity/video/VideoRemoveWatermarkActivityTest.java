package com.dorronor.zmt.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.video.FfmpegAction;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoRemoveWatermarkActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String exec(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out.trim();
    }

    private static void touch(VideoRemoveWatermarkActivity activity, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.fv_frame_view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void boxDrawnOnTheVideoIsRemovedInTheSavedVideo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String video = new File(folder.getRoot(), "clip.mp4").getPath();
        exec("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "2", "-pix_fmt", "yuv420p", video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRemoveWatermarkActivity.class)
                .putExtra("VIDEO_PATH", video).putExtra("TITLE", "去水印").putExtra("ffmpeg_action", FfmpegAction.RemoveWatermark);
        VideoRemoveWatermarkActivity activity = Robolectric.buildActivity(VideoRemoveWatermarkActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // What a phone's player does once the surface is up: prepares and reports the video's size
        // (Robolectric's player drops the prepared event and has no video size).
        SurfaceHolder holder = activity.surfaceView.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(activity.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        MediaPlayer player = activity.mediaPlayer;
        shadowOf(player).invokePreparedListener();
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 160);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 120);
        MediaPlayer.OnVideoSizeChangedListener sizeListener = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        sizeListener.onVideoSizeChanged(player, 160, 120);
        shadowOf(Looper.getMainLooper()).idle();

        // The user drags a box over the video, then taps the title bar's save.
        Rect videoRect = activity.fv_frame_view.getVideoRect();
        touch(activity, MotionEvent.ACTION_DOWN, videoRect.left + 40, videoRect.top + 30);
        touch(activity, MotionEvent.ACTION_MOVE, videoRect.left + 120, videoRect.top + 90);
        touch(activity, MotionEvent.ACTION_UP, videoRect.left + 120, videoRect.top + 90);
        activity.title_bar.getRightView().performClick();

        Intent preview = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (preview == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            preview = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(preview);
        assertEquals("160,120", exec("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height",
                "-of", "csv=p=0", preview.getStringExtra("VIDEO_PATH")));
    }
}
