/*
 * Drives the app's video tool screens under Robolectric against a real two-second clip, made and
 * measured with the host's ffmpeg tools, and judges the file each screen hands to its preview. The
 * six tool tests follow the same path: open builds the clip, registers its tracks with the shadow
 * extractor and starts the screen, the test works the screen's controls, and processed waits for
 * the screen to finish and reads the output path from the preview intent. Outputs are checked by
 * probing duration, streams, bitrate, dimensions or pixels. The last test saves a copied clip
 * through the preview into a content provider registered under the "media" authority, which keeps
 * what it receives in static fields.
 */
package com.dorronor.zmt.ui.activity.video;

import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.duration;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.exec;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.probe;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.video.FfmpegAction;

import com.dorronor.zmt.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Each tool screen opened as the Home grid opens it, run on a real 2 s video, its ffmpeg output probed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoToolsTest {

    /**
     * Gives each test a fresh directory, so one test's input clip and stored file never meet
     * another test's.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Path of the input clip; it is null until makeVideo runs, so both open and the preview test
     * call makeVideo before using it.
     */
    private String video;

    /**
     * Makes the 160x120, 10 fps, 2 s test video with a sine sound, and tells Robolectric's player
     * (its duration) and extractor (its tracks, as ffprobe reads them) what a phone would decode.
     * As on a phone, storage is mounted and a player used in a wrong state reports an error.
     */
    private void makeVideo() throws Exception {
        // Set before the clip is made and before any screen exists, so every player created later
        // in the test gets this behaviour.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        video = VideoTestSupport.makeVideo(new File(folder.getRoot(), "in.mp4"), "160x120", 2, true);
        // probe yields one "codec_type,bit_rate" line per stream, such as "video,51234" then
        // "audio,69000", and each line becomes one shadow track in the same order.
        for (String stream : probe("stream=codec_type,bit_rate", video).split("\n")) {
            String[] field = stream.trim().split(",");
            // Any stream that is not video is given the audio format.
            MediaFormat format = field[0].equals("video")
                    ? MediaFormat.createVideoFormat("video/avc", 160, 120) : MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 10);
            // The bitrate is the one ffprobe measured, so a screen that reads KEY_BIT_RATE from
            // the extractor sees the clip's real value.
            format.setInteger(MediaFormat.KEY_BIT_RATE, Integer.parseInt(field[1]));
            // Tracks are keyed by this path's data source, so only a screen that opens this exact
            // file sees them; the empty sample array means only formats are provided.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), format, new byte[0]);
        }
    }

    /**
     * Order matters: the clip and its tracks must exist before the screen is built, visible()
     * attaches it to a window so clicks and layout work, and idle lets its startup work posted to
     * the main looper run.
     */
    private <T extends Activity> T open(Class<T> screen, FfmpegAction action) throws Exception {
        makeVideo();
        T activity = VideoTestSupport.open(screen, video, "tool", action).visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Advances the paused main looper's clock by one second, running every task posted or
        // delayed within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits for the "success" event that opens the preview, and returns the file it shows. */
    private static String processed(Activity activity) throws Exception {
        // The screen finishing itself is taken as the sign that the run ended; the preview must
        // then be the next started intent, or the class-name check fails.
        waitFor(activity::isFinishing);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoProcessPreviewActivity.class.getName(), preview.getComponent().getClassName());
        return preview.getStringExtra("VIDEO_PATH");
    }

    @Test
    public void changeMd5KeepsTheWholeVideoInNewBytes() throws Exception {
        VideoChangeMD5Activity activity = open(VideoChangeMD5Activity.class, FfmpegAction.ChangeMD5);
        // Child 1 of the title bar holds the title passed in as "tool" by open.
        assertEquals("tool", ((TextView) activity.title_bar.getChildAt(1)).getText().toString());
        VideoTestSupport.play(activity);
        // After play the end time is shown as minutes and seconds, so the 2 s clip reads "00:02".
        assertEquals("00:02", activity.endTime);
        activity.findViewById(R.id.tv_button_ok).performClick();

        String output = processed(activity);
        assertEquals(2.0, duration(output), 0.15);
        assertEquals("video\naudio", probe("stream=codec_type", output));
        // Comparing the first field of md5sum's output requires new bytes even though duration and
        // streams match the input.
        assertNotEquals(exec("md5sum", video).split(" ")[0], exec("md5sum", output).split(" ")[0]);
    }

    @Test
    public void changeFormatWritesTheChosenFormat() throws Exception {
        VideoChangeFormatActivity activity = open(VideoChangeFormatActivity.class, FfmpegAction.ChangeFormat);
        RecyclerView grid = activity.crv_format;
        // Confirming before a format is chosen only asks for one.
        activity.title_bar.getChildAt(2).performClick();
        assertEquals("请先选择格式", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Position 1 of the format grid is the entry the assertions below show to be AVI.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_effect_name).performClick();
        activity.title_bar.getChildAt(2).performClick();

        String output = processed(activity);
        // Both the name and the container ffprobe reports must follow the chosen format.
        assertTrue(output, output.endsWith(".avi"));
        assertEquals("avi", probe("format=format_name", output));
    }

    @Test
    public void compressLowersTheBitrateByTheRateBar() throws Exception {
        VideoCompressActivity activity = open(VideoCompressActivity.class, FfmpegAction.VideoCompress);
        // The tap waits until the screen has set hasAudioTrack, so the run below starts with the
        // track check done.
        waitFor(() -> activity.hasAudioTrack);
        // A tap at the bar's left end picks the strongest compression, 1/10 of the bitrate.
        long now = SystemClock.uptimeMillis();
        // A down and an up at x 0, y 5 with the same time form a tap at the bar's left end.
        activity.seek_bar_rate.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 5, 0));
        activity.seek_bar_rate.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 5, 0));
        assertEquals("压缩比例：1/10", activity.tv_compress.getText().toString());
        activity.title_bar.getChildAt(2).performClick();

        String output = processed(activity);
        // The first bit_rate line is the video stream, since streams come out video then audio, as
        // the MD5 test asserts.
        int before = Integer.parseInt(probe("stream=bit_rate", video).split("\n")[0].trim());
        int after = Integer.parseInt(probe("stream=bit_rate", output).split("\n")[0].trim());
        // The bound is half the input bitrate, looser than the 1/10 picked, so only a clear drop
        // is demanded.
        assertTrue(before + " -> " + after, after < before / 2);
    }

    /** The first frame as gray pixels, with an optional filter applied first. */
    private static byte[] frame(String path, String filter) throws Exception {
        // Only the first frame is decoded, the filter runs, then the frame is turned into one
        // unsigned byte per pixel on stdout; a non-empty filter must end with a comma, as in
        // "hflip,", to chain with "format=gray".
        Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-vf", filter + "format=gray",
                "-frames:v", "1", "-f", "rawvideo", "-").start();
        // Reading all of stdout before waitFor keeps ffmpeg from blocking on a full pipe.
        byte[] pixels = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return pixels;
    }

    /**
     * Sum of absolute pixel differences over the length of a; masking with 0xff turns Java's
     * signed bytes back into 0 to 255, so byte -1 counts as 255.
     */
    private static long distance(byte[] a, byte[] b) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        return sum;
    }

    @Test
    public void mirrorFlipsTheVideo() throws Exception {
        VideoMirrorActivity activity = open(VideoMirrorActivity.class, FfmpegAction.VideoMirror);
        activity.findViewById(R.id.ib_mirror).performClick();
        assertTrue(activity.ib_mirror.isSelected());
        idle();
        activity.findViewById(R.id.btn_save).performClick();

        String output = processed(activity);
        byte[] mirrored = frame(output, "");
        // The output must be over four times closer to the flipped input than to the unflipped
        // one, so a plain re-encode fails.
        assertTrue(distance(mirrored, frame(video, "hflip,")) * 4 < distance(mirrored, frame(video, "")));
    }

    @Test
    public void doubleSpeedHalvesTheVideoAndItsSound() throws Exception {
        VideoChangeSpeedActivity activity = open(VideoChangeSpeedActivity.class, FfmpegAction.ChangeSpeed);
        waitFor(() -> activity.hasAudioTrack);
        // Progress 5 on the speed bar gives a playback rate of 2.0, as the next line asserts.
        activity.seek_bar_speed.setProgress(5);
        assertEquals(2.0f, activity.playbackRate, 0f);
        activity.title_bar.getChildAt(2).performClick();

        String output = processed(activity);
        // Halving 2 s gives about 1 s; 1.1 with 0.2 tolerance accepts 0.9 to 1.3 s.
        assertEquals(1.1, duration(output), 0.2);
        assertEquals("video\naudio", probe("stream=codec_type", output));
    }

    @Test
    public void cutSizeCropsTheChosenRatioInVideoPixels() throws Exception {
        VideoCutSizeActivity activity = open(VideoCutSizeActivity.class, FfmpegAction.CutSize);
        VideoTestSupport.play(activity);
        // Reports the video's real size, so the crop is worked out in video pixels rather than
        // view pixels.
        VideoTestSupport.reportVideoSize(activity, 160, 120);
        idle();
        // Position 1 of the ratio list is the square ratio, shown by the 120x120 result: the
        // largest square that fits 160x120.
        activity.rlv_ratio.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_ratio).performClick();
        idle();
        activity.findViewById(R.id.btn_save).performClick();

        String output = processed(activity);
        assertEquals("120,120", probe("stream=width,height", output).split("\n")[0].trim());
    }

    /** The media store of a phone, as far as the preview uses it: one entry, written through a file. */
    public static class MediaStoreProvider extends ContentProvider {
        static ContentValues values;
        static File file;
        static int pending = -1;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues contentValues) {
            values = new ContentValues(contentValues);
            // Every insert returns the same row id 1 appended to the given URI.
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Serves the file the test set, so whatever the preview writes lands in stored.mp4.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
            // Keeps the is_pending value of the latest update; 0 means the preview cleared the
            // flag after writing.
            pending = contentValues.getAsInteger("is_pending");
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void previewSavesTheVideoIntoTheMediaStore() throws Exception {
        // The file must be set before the save, since openFile reads it on each call.
        MediaStoreProvider.file = folder.newFile("stored.mp4");
        // Registering under the "media" authority routes the preview's MediaStore calls to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File result = new File(folder.getRoot(), "changeMD5_1.mp4");
        makeVideo();
        // The copy gives the preview a real, non-empty video to save.
        Files.copy(new File(video).toPath(), result.toPath());
        VideoProcessPreviewActivity preview = Robolectric.buildActivity(VideoProcessPreviewActivity.class,
                new Intent().putExtra("VIDEO_PATH", result.getPath())).setup().get();
        assertEquals("保存到相册", preview.tv_save_gallery.getText().toString());

        preview.tv_save_gallery.performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("DCIM/VideoToolset", MediaStoreProvider.values.getAsString("relative_path"));
        assertEquals("video/mp4", MediaStoreProvider.values.getAsString("mime_type"));
        assertEquals(0, MediaStoreProvider.pending);
        // Files.mismatch returns -1 when both files hold identical bytes.
        assertEquals(-1, Files.mismatch(result.toPath(), MediaStoreProvider.file.toPath()));
        // Two empty files would also match, so the stored file must hold data.
        assertFalse(MediaStoreProvider.file.length() == 0);
    }
}
