/*
 * Drives VideoAddWatermarkActivity and VideoSoundActivity through their panels and checks ffmpeg's
 * output with ffprobe and ffmpeg's volumedetect filter. setUp starts the server, gives every media
 * source a 2 s duration for Robolectric's player and binds FileDownloader in this process. It also
 * makes a 2 s 320x240 clip with a sine track. Each case opens a screen with open, uses waitFor to
 * wait for server lists or downloads, and taps rows laid out through row. It then finishes through
 * process, which returns the file the preview opens with.
 */
package com.dorronor.zmt.ui.activity.video;

import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.exec;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.probe;
import static com.dorronor.zmt.ui.activity.video.VideoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MaterialItem;
import app.model.MusicItem;
import app.video.FfmpegAction;

import backend.TestBackend;

import com.dorronor.zmt.R;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The add-watermark and sound screens as a user runs them: lists and material files from the
 * stand-in server (files through FileDownloader), then ffmpeg makes the output.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoMaterialScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String video;

    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        // Any source, such as a downloaded music file, gets a 2000 ms duration for Robolectric's
        // player, not only the clip that makeVideo registers.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Bound before any screen opens, since the screens fetch material files through
        // FileDownloader.
        VideoTestSupport.bindFileDownloader();
        video = VideoTestSupport.makeVideo(new File(folder.getRoot(), "in.mp4"), "320x240", 2, true);
    }

    /**
     * The action's enum name is passed as the screen title.
     */
    private <T extends VideoProcessBaseActivity> T open(Class<T> screen, FfmpegAction action) {
        return VideoTestSupport.open(screen, video, action.name(), action).get();
    }

    /** Finishes processing through the title bar's right button and returns the output file the preview is opened with. */
    private static File process(VideoPlayBaseActivity activity) throws InterruptedException {
        activity.title_bar.getChildAt(2).performClick();
        // startedActivity waits up to about 30 s (600 rounds of 50 ms) for ffmpeg to finish and
        // the preview to start.
        Intent preview = VideoTestSupport.startedActivity(activity);
        assertEquals(VideoProcessPreviewActivity.class.getName(), preview.getComponent().getClassName());
        return new File(preview.getStringExtra("VIDEO_PATH"));
    }

    /** A tap; the bindings' debouncing takes clicks again once the main looper has run. */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at a fixed 1080x1080 px before the row is fetched; a row outside that area would come
        // back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1080);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void textAndDownloadedStickerGoIntoTheVideo() throws Exception {
        VideoAddWatermarkActivity activity = open(VideoAddWatermarkActivity.class, FfmpegAction.AddWatermark);
        // The surface comes up and the player starts, then reports the video's size as a phone's
        // player does (Robolectric's player has no video track to report).
        VideoTestSupport.showSurface(activity);
        assertTrue(activity.mediaPlayer.isPlaying());
        VideoTestSupport.reportVideoSize(activity, 320, 240);
        // The sticker and font lists arrive from the server on network threads; these counts are
        // what it serves.
        waitFor(() -> activity.stickerAdapter.getItemCount() == 3 && activity.fontAdapter.getItemCount() == 1);

        click(activity.findViewById(R.id.layout_bottom_text));
        activity.ed_input_text.setText("Hello");
        click(activity.tv_close);
        // The text typed before the panel closes ends up on the sticker view's item 1.
        assertEquals("Hello", activity.sticker_view.itemMap.get(1).text);

        click(activity.findViewById(R.id.layout_bottom_picture));
        MaterialItem star = (MaterialItem) activity.stickerAdapter.items.get(1);
        // The first tap on a sticker not yet on disk starts its download; once the file exists, a
        // second tap places it, which shows as item 2 of type 2.
        click(row(activity.rv_picture, 1));
        waitFor(star::isLocalFileExist);
        click(row(activity.rv_picture, 1));
        assertEquals(2, activity.sticker_view.itemMap.get(2).type);

        File output = process(activity);
        // The watermarks are drawn into the frames without changing the frame size, so the output
        // stays 320x240.
        assertEquals("320,240", probe("stream=width,height", output.getPath()));
    }

    @Test
    public void serverMusicIsDownloadedOnTapAndMixedIn() throws Exception {
        VideoSoundActivity activity = open(VideoSoundActivity.class, FfmpegAction.RemoveOriginVoice);
        // One music item comes from the server; its MusicItem is kept to check its local file
        // later.
        waitFor(() -> activity.musicAdapter.getItemCount() == 1);
        MusicItem music = (MusicItem) activity.musicAdapter.items.get(0);
        click(activity.findViewById(R.id.iv_music));
        // The music button shows the panel that holds rv_music.
        assertEquals(View.VISIBLE, activity.layout_panel_music_list.getVisibility());

        // As with stickers, the first use tap downloads the track and the second, once the file
        // exists, selects it as background music.
        click(row(activity.rv_music, 0).findViewById(R.id.tv_use_btn));
        waitFor(music::isLocalFileExist);
        // A non-empty file shows that bytes arrived from the server, not just that a file was
        // created.
        assertTrue(new File(music.getLocalFilePath()).length() > 0);
        click(row(activity.rv_music, 0).findViewById(R.id.tv_use_btn));
        assertTrue(activity.iv_check_bgm.isSelected());

        // With the origin sound unchecked, what sounds is the music.
        click(activity.findViewById(R.id.tv_check_origin_sound));
        File output = process(activity);
        // ffprobe prints one codec_type per line, so the output holds exactly one video stream and
        // one audio stream, in that order.
        assertEquals("video\naudio", probe("stream=codec_type", output.getPath()));
        String volume = maxVolume(output);
        // The peak must lie between -0.0 and -89.9 dB, clearly louder than the -91.0 dB of the
        // silent case.
        assertTrue(volume, volume.matches("-(\\d|[1-8]\\d)\\.\\d dB"));
    }

    @Test
    public void musicWhoseLinkHasNoExtensionIsStoredUnderItsLastSegment() throws Exception {
        VideoSoundActivity activity = open(VideoSoundActivity.class, FfmpegAction.RemoveOriginVoice);
        MusicItem music = new MusicItem();
        // The link's last segment has no extension. Setting the list through the view model makes
        // the screen give each item a local path, which is expected to end in that segment as is.
        music.setMusic_src(TestBackend.get().getBaseUrl() + "files/music/track");
        activity.musicViewModel.musicItems.setValue(Collections.singletonList(music));
        assertEquals("track", new File(music.getLocalFilePath()).getName());
    }

    private static String maxVolume(File media) throws Exception {
        String log = exec("ffmpeg", "-i", media.getPath(), "-af", "volumedetect", "-f", "null", "-");
        // volumedetect logs a line such as "max_volume: -20.5 dB", which exec merges into its
        // output; the slice starts 12 characters after the label, its length, and ends just past
        // the first " dB" after it.
        return log.substring(log.indexOf("max_volume: ") + 12, log.indexOf(" dB", log.indexOf("max_volume: ")) + 3);
    }

    @Test
    public void withoutMusicTheUncheckedOriginSoundIsSilenced() throws Exception {
        VideoSoundActivity activity = open(VideoSoundActivity.class, FfmpegAction.RemoveOriginVoice);
        click(activity.findViewById(R.id.tv_check_origin_sound));

        File output = process(activity);
        // With no music and the origin sound off, the audio is silent, and volumedetect reports
        // silence as -91.0 dB.
        assertEquals("-91.0 dB", maxVolume(output));
    }
}
