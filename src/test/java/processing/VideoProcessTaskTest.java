package processing;

import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.makeVideo;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.probe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.model.TextPayload;
import app.video.FfmpegAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoProcessTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public final List<String> results = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(TextPayload payload) {
        results.add(payload.view);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void doubleSpeedHalvesTheVideoWithItsSound() throws Exception {
        String input = makeVideo(new File(folder.getRoot(), "in.mp4"), "160x120", 2, true);
        File output = new File(folder.getRoot(), "out.mp4");

        // A comma locale must not turn setpts=0.5 into 0,5.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            new VideoProcessTask(new JSONObject().put("rate", 2.0), input, output.getPath(), FfmpegAction.ChangeSpeed, 0).run();
        } finally {
            Locale.setDefault(locale);
        }

        assertEquals(Collections.singletonList("success"), results);
        // Both streams sped up: about 1 s each instead of 2.
        String[] streams = probe("stream=codec_type,duration", output.getPath()).split("\n");
        assertEquals(2, streams.length);
        assertTrue(streams[0].startsWith("video,") && streams[1].startsWith("audio,"));
        for (String stream : streams) {
            double duration = Double.parseDouble(stream.split(",")[1]);
            assertTrue(stream, duration > 0.9 && duration < 1.3);
        }
    }

    @Test
    public void missingInputPostsFailure() {
        File output = new File(folder.getRoot(), "out.mp4");
        new VideoProcessTask(new JSONObject(), new File(folder.getRoot(), "none.mp4").getPath(), output.getPath(), FfmpegAction.VideoMirror, 0).run();

        assertEquals(Collections.singletonList("failure"), results);
    }
}
