/*
 * Pastes share text with a link to a TestBackend page into the no-watermark download screen, taps
 * parse and confirms the dialog that follows, then waits for the preview screen. The file the
 * preview opens must match the server's demo video byte for byte, and the download screen must
 * finish.
 */
package com.dorronor.zmt.ui.activity.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.TestBackend;

import com.dorronor.zmt.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoNoWatermarkDownloadActivityTest {

    @Test
    public void sharedLinkDownloadsItsVideoAndOpensThePreview() throws Exception {
        // Bound first, since the video download runs through FileDownloader's service.
        VideoTestSupport.bindFileDownloader();

        VideoNoWatermarkDownloadActivity activity = Robolectric.buildActivity(VideoNoWatermarkDownloadActivity.class).setup().get();
        // The link follows other text, so the parse has to pick the URL out of the pasted string.
        activity.ed_url.setText("看看这个视频 " + TestBackend.get().getBaseUrl() + "data/share/demo.html");
        activity.findViewById(R.id.btn_parse).performClick();
        // Drains posted work so the dialog shown by the parse is up before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        // The server reads the page behind the link; FileDownloader fetches the video on its own threads.
        Intent preview = VideoTestSupport.startedActivity(activity);
        assertEquals(VideoProcessPreviewActivity.class.getName(), preview.getComponent().getClassName());
        File file = new File(preview.getStringExtra("VIDEO_PATH"));
        // The expected bytes are read through a path resolved against the working directory.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/data/share/demo.mp4").toPath()), Files.readAllBytes(file.toPath()));
        assertTrue(activity.isFinishing());
    }
}
