package com.dorronor.zmt.ui.activity.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import backend.TestBackend;

import com.dorronor.zmt.R;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoNoWatermarkDownloadActivityTest {

    @Test
    public void sharedLinkDownloadsItsVideoAndOpensThePreview() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // What the system does on a phone: runs FileDownloader's download service for its bind.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));

        VideoNoWatermarkDownloadActivity activity = Robolectric.buildActivity(VideoNoWatermarkDownloadActivity.class).setup().get();
        activity.ed_url.setText("看看这个视频 " + TestBackend.get().getBaseUrl() + "data/share/demo.html");
        activity.findViewById(R.id.btn_parse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();

        // The server reads the page behind the link; FileDownloader fetches the video on its own threads.
        Intent preview = null;
        long deadline = System.currentTimeMillis() + 30000;
        while (preview == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            preview = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(preview);
        assertEquals(VideoProcessPreviewActivity.class.getName(), preview.getComponent().getClassName());
        File file = new File(preview.getStringExtra("VIDEO_PATH"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/data/share/demo.mp4").toPath()), Files.readAllBytes(file.toPath()));
        assertTrue(activity.isFinishing());
    }
}
