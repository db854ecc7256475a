/*
 * Robolectric test that runs VideoProcessTask on an input file that does not exist. It expects
 * exactly one TextPayload, with result "failure", on the default EventBus, to which this test
 * instance subscribes while each test runs.
 */
package processing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.model.TextPayload;
import app.video.FfmpegAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        results.add(payload.result);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // The default bus outlives the test, so the instance is unregistered after each one.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void missingInputPostsFailure() {
        File output = new File(folder.getRoot(), "out.mp4");
        // @Subscribe without a thread mode delivers on the posting thread, so when run() posts on
        // this thread, results is filled before run returns.
        new VideoProcessTask(new JSONObject(), new File(folder.getRoot(), "none.mp4").getPath(), output.getPath(), FfmpegAction.VideoMirror, 0).run();

        assertEquals(Collections.singletonList("failure"), results);
    }
}
