/*
 * Opens the cut-length tool on a real clip made by ffmpeg and checks the files it produces with
 * ffprobe. The first case saves a slider range and measures the output's length. The second comes
 * in through the preview screen's GIF button, which reopens this activity with the MakeGif action.
 * It then checks the GIF's codec, size and length. Both cases call play to get the player
 * prepared, then use startedActivity to wait for the preview intent that carries the output path.
 */
package com.dorronor.zmt.ui.activity.video;

import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.duration;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.makeVideo;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.open;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.play;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.probe;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.startedActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.video.FfmpegAction;

import com.dorronor.zmt.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoCutLengthActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedRangeIsCutOutOfTheVideo() throws Exception {
        // A 6 s clip with a key frame on every frame, so a stream copy cuts exactly.
        String video = makeVideo(new File(folder.getRoot(), "clip.mp4"), "160x120", 6, false, "-g", "1");
        VideoCutLengthActivity activity = open(VideoCutLengthActivity.class, video, "时长裁切", FfmpegAction.CutLength).get();
        play(activity);
        // The slider values are milliseconds: 1000 to 4000 gives a 3 s cut, which the assertion
        // below expects within 0.25 s.
        activity.rangeSlider.setValues(1000f, 4000f);
        activity.findViewById(R.id.btn_save).performClick();

        // ffmpeg runs on the task's thread; its result comes back through the main looper.
        assertEquals(3.0, duration(startedActivity(activity).getStringExtra("VIDEO_PATH")), 0.25);
    }

    @Test
    public void previewsGifButtonMakesAGifOfTheVideo() throws Exception {
        // No key-frame option here; the whole clip is encoded to a GIF, so no cut point has to
        // land on a key frame.
        String video = makeVideo(new File(folder.getRoot(), "clip.mp4"), "160x120", 2, false);
        VideoProcessPreviewActivity preview = Robolectric.buildActivity(VideoProcessPreviewActivity.class,
                new Intent().putExtra("VIDEO_PATH", video)).setup().get();
        // The preview's GIF button starts this tool; its intent is captured and reused to build
        // the activity below.
        preview.findViewById(R.id.tv_save_gif).performClick();
        Intent gif = startedActivity(preview);
        assertEquals(FfmpegAction.MakeGif, gif.getSerializableExtra("ffmpeg_action"));

        VideoCutLengthActivity activity = Robolectric.buildActivity(VideoCutLengthActivity.class, gif).setup().get();
        play(activity);
        activity.findViewById(R.id.btn_save).performClick();

        // The MakeGif template scales to 480 px wide; the whole 2 s clip is shorter than its 10 s.
        String output = startedActivity(activity).getStringExtra("VIDEO_PATH");
        // 160x120 scaled to 480 px wide keeps the 4:3 shape, so the height is 360.
        assertEquals("gif,480,360", probe("stream=codec_name,width,height", output));
        assertEquals(2.0, duration(output), 0.25);
    }
}
