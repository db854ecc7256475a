package com.dorronor.zmt.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;

import app.video.FfmpegAction;

import com.dorronor.zmt.R;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoCutLengthActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String exec(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out.trim();
    }

    @Test
    public void savedRangeIsCutOutOfTheVideo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 6 s clip with a key frame on every frame, so a stream copy cuts exactly.
        String video = new File(folder.getRoot(), "clip.mp4").getPath();
        exec("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "6", "-g", "1", "-pix_fmt", "yuv420p", video);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(6000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCutLengthActivity.class)
                .putExtra("VIDEO_PATH", video).putExtra("TITLE", "时长裁切").putExtra("ffmpeg_action", FfmpegAction.CutLength);
        VideoCutLengthActivity activity = Robolectric.buildActivity(VideoCutLengthActivity.class, intent).setup().get();
        // The player's surface comes up, as it does on a phone once the screen is shown.
        SurfaceHolder holder = activity.surfaceView.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(activity.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric's player drops its prepared event when start and seekTo follow prepare at once;
        // a phone's player delivers it.
        shadowOf(activity.mediaPlayer).invokePreparedListener();
        shadowOf(Looper.getMainLooper()).idle();
        activity.rangeSlider.setValues(1000f, 4000f);
        activity.findViewById(R.id.btn_save).performClick();

        // ffmpeg runs on the task's thread; its result comes back through the main looper.
        Intent preview = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (preview == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            preview = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(preview);
        String duration = exec("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", preview.getStringExtra("VIDEO_PATH"));
        assertEquals(3.0, Double.parseDouble(duration), 0.25);
    }
}
