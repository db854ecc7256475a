/*
 * Robolectric tests of the HLS playlist classes. For a master playlist, mediaPlaylistUrls must
 * list variants, then videos, audios and subtitles, keeping only the first occurrence of each URL.
 * Its copy must keep the elements named by stream keys and empty every group that no key names.
 * For a media playlist, they check how the duration and end time follow from the segments. They
 * also check how a start offset, with negative values counted back from the end, is clamped to the
 * duration, and that copy gives back the same instance.
 */
package media.hls.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HlsPlaylistTest {

    private static HlsMasterPlaylist.Variant variant(String url) {
        return new HlsMasterPlaylist.Variant(Uri.parse(url), new Format.Builder().setId(url).build(),
                null, null, null, null);
    }

    private static HlsMasterPlaylist.Rendition rendition(String url) {
        return new HlsMasterPlaylist.Rendition(Uri.parse(url), new Format.Builder().setId(url).build(), "g", url);
    }

    @Test
    public void masterPlaylistListsEachUrlOnceAndCopyKeepsTheStreamKeys() {
        HlsMasterPlaylist master = new HlsMasterPlaylist("http://127.0.0.1/master.m3u8",
                Collections.emptyList(),
                Arrays.asList(variant("a.m3u8"), variant("b.m3u8"), variant("a.m3u8")),
                Collections.singletonList(rendition("v.m3u8")),
                Arrays.asList(rendition("b.m3u8"), rendition("c.m3u8")),
                Collections.singletonList(rendition("s.m3u8")),
                Collections.emptyList(), null, null, false,
                Collections.emptyMap(), Collections.emptyList());
        // a and b come from the variants, with the second a dropped; v comes from videos; c from
        // audios, since b is already listed; and s from subtitles.
        assertEquals(Arrays.asList(Uri.parse("a.m3u8"), Uri.parse("b.m3u8"), Uri.parse("v.m3u8"),
                Uri.parse("c.m3u8"), Uri.parse("s.m3u8")), master.mediaPlaylistUrls);

        // Group 0 picks variants, 1 audios, 2 subtitles; the track index picks the element.
        HlsMasterPlaylist copy = master.copy(Arrays.asList(
                new StreamKey(0, 1), new StreamKey(1, 1), new StreamKey(2, 5)));
        assertEquals(1, copy.variants.size());
        assertEquals(Uri.parse("b.m3u8"), copy.variants.get(0).url);
        assertEquals(1, copy.audios.size());
        assertEquals(Uri.parse("c.m3u8"), copy.audios.get(0).url);
        // Subtitle key (2, 5) points past the single subtitle and is expected to select nothing
        // rather than throw.
        assertTrue(copy.subtitles.isEmpty());
        // No key selects the videos group, so the copy has no videos.
        assertTrue(copy.videos.isEmpty());
        assertEquals(master.baseUri, copy.baseUri);
    }

    @Test
    public void mediaPlaylistClampsTheStartOffsetToItsDuration() {
        HlsMediaPlaylist.Segment first = new HlsMediaPlaylist.Segment("0.ts", null, "", 4_000_000, 0, 0,
                null, null, null, 0, -1, false, Collections.emptyList());
        HlsMediaPlaylist.Segment last = new HlsMediaPlaylist.Segment("1.ts", null, "", 2_000_000, 0, 4_000_000,
                null, null, null, 0, -1, false, Collections.emptyList());
        HlsMediaPlaylist playlist = mediaPlaylist(-2_000_000, Arrays.asList(first, last));
        // The last segment starts at 4 s and lasts 2 s, giving 6 s; an offset of -2 s counts back
        // from there to 4 s.
        assertEquals(6_000_000, playlist.durationUs);
        assertEquals(4_000_000, playlist.startOffsetUs);
        // 11 s is the 5_000_000 passed in mediaPlaylist plus the 6 s duration.
        assertEquals(11_000_000, playlist.getEndTimeUs());
        assertSame(playlist, playlist.copy(Collections.singletonList(new StreamKey(0, 0))));
        // 9 s is clamped down to the 6 s duration, and -9 s (6 - 9 = -3 s) up to zero.
        assertEquals(6_000_000, mediaPlaylist(9_000_000, Arrays.asList(first, last)).startOffsetUs);
        assertEquals(0, mediaPlaylist(-9_000_000, Arrays.asList(first, last)).startOffsetUs);
    }

    private static HlsMediaPlaylist mediaPlaylist(long startOffsetUs, java.util.List<HlsMediaPlaylist.Segment> segments) {
        return new HlsMediaPlaylist(2, "http://127.0.0.1/media.m3u8", Collections.emptyList(), startOffsetUs,
                false, 5_000_000, false, 0, 0, 3, 4_000_000, -9223372036854775807L, false, true, false, null,
                segments, Collections.emptyList(),
                new HlsMediaPlaylist.ServerControl(0, false, 0, 0, false), Collections.emptyMap());
    }
}
