package com.dorronor.zmt.ui.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;

import app.video.FfmpegAction;

import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** What the video tests share: a real video from ffmpeg, ffprobe, the player and services a phone runs, bounded waits. */
public final class VideoTestSupport {

    public static String exec(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out.trim();
    }

    public static String probe(String entries, String path) throws Exception {
        return exec("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path);
    }

    public static double duration(String path) throws Exception {
        return Double.parseDouble(probe("format=duration", path));
    }

    /**
     * Makes a 10 fps test video (with a sine sound if asked), tells Robolectric's player its duration,
     * and mounts storage, as on a phone.
     */
    public static String makeVideo(File file, String size, int seconds, boolean sound, String... options) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=10"));
        if (sound) {
            command.addAll(Arrays.asList("-f", "lavfi", "-i", "sine"));
        }
        command.addAll(Arrays.asList("-t", String.valueOf(seconds)));
        command.addAll(Arrays.asList(options));
        command.addAll(Arrays.asList("-pix_fmt", "yuv420p", file.getPath()));
        exec(command.toArray(new String[0]));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file.getPath();
    }

    /** A tool screen opened on a video as the Home grid opens it. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, String video, String title, FfmpegAction action) {
        Intent intent = new Intent().putExtra("VIDEO_PATH", video).putExtra("TITLE", title).putExtra("ffmpeg_action", action);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The player's surface comes up, as it does on a phone once the screen is shown. */
    public static void showSurface(VideoPlayBaseActivity activity) {
        for (SurfaceHolder.Callback callback : shadowOf(activity.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(activity.surfaceView.getHolder());
        }
    }

    /** The surface comes up and the player reports prepared, which Robolectric's player drops when start follows prepare. */
    public static void play(VideoPlayBaseActivity activity) {
        showSurface(activity);
        shadowOf(activity.mediaPlayer).invokePreparedListener();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The player reports the video's size, as a phone's decoder does (Robolectric's player has no video track). */
    public static void reportVideoSize(VideoPlayBaseActivity activity, int width, int height) {
        MediaPlayer player = activity.mediaPlayer;
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", width);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", height);
        MediaPlayer.OnVideoSizeChangedListener sizeListener = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        sizeListener.onVideoSizeChanged(player, width, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; network, download and ffmpeg work on their own threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the screen the activity opens next (the preview, once the work is done) and returns its intent. */
    public static Intent startedActivity(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Mounts storage and, as the system does on a phone, runs FileDownloader's download service for its bind; the
     * service, here in this process, takes the process's message flow, which the client (the gate) has to get back.
     */
    public static void bindFileDownloader() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }
}
