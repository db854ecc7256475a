package com.dorronor.zmt.ui.activity.video;

import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.duration;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.makeVideo;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.open;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.play;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.startedActivity;
import static org.junit.Assert.assertEquals;

import app.video.FfmpegAction;

import com.dorronor.zmt.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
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
        activity.rangeSlider.setValues(1000f, 4000f);
        activity.findViewById(R.id.btn_save).performClick();

        // ffmpeg runs on the task's thread; its result comes back through the main looper.
        assertEquals(3.0, duration(startedActivity(activity).getStringExtra("VIDEO_PATH")), 0.25);
    }
}
