/*
 * Feeds RTP packets, written as hex, through RtpPacket.parse into an RtpPayloadReader set up for
 * AC-3. It then checks what the reader writes to a recording TrackOutput. The recorder keeps the
 * format it receives, the sample bytes in order, and one "timeUs/flags/size" string per sample.
 * This shows that payload headers are stripped, that fragments are joined up to the marker packet,
 * and that RTP timestamps become microseconds at the 48 kHz clock rate.
 */
package app.media.payload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.rtsp.RtpPacket;
import com.google.android.exoplayer2.source.rtsp.RtpPayloadFormat;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtpPayloadReaderTest {

    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private final List<String> samples = new ArrayList<>();
    private Format format;

    private final TrackOutput track = new TrackOutput() {
        public void format(Format f) { format = f; }
        // This overload throws, so the test fails if the reader ever uses it instead of the
        // ParsableByteArray one.
        public int sampleData(DataReader input, int length, boolean allowEnd, int part) { throw new UnsupportedOperationException(); }
        // Exactly length bytes are copied and the buffer is advanced, as a real output would
        // consume them.
        public void sampleData(ParsableByteArray bytes, int length, int part) {
            data.write(bytes.getData(), bytes.getPosition(), length);
            bytes.skipBytes(length);
        }
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            samples.add(timeUs + "/" + flags + "/" + size);
        }
    };

    /**
     * Only the parsed payload, timestamp, sequence number and marker reach the reader; the RTP
     * header itself is not passed on.
     */
    private void consume(RtpPayloadReader reader, String hex) {
        byte[] bytes = Util.getBytesFromHexString(hex);
        RtpPacket packet = RtpPacket.parse(bytes, bytes.length);
        reader.consume(new ParsableByteArray(packet.payloadData), packet.timestamp, packet.sequenceNumber, packet.marker);
    }

    @Test
    public void ac3PacketsBecomeTimedSamples() {
        Format ac3 = new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AC3).build();
        // Payload type 97 with clock rate 48000, the rate at which timestamps are turned into
        // time.
        RtpPayloadReader reader = new RtpPayloadReader(new RtpPayloadFormat(ac3, 97, 48000, Collections.emptyMap()));
        reader.createTracks(new ExtractorOutput() {
            public TrackOutput track(int id, int type) { return track; }
            public void endTracks() { }
            public void seekMap(SeekMap seekMap) { }
        }, 0);
        reader.startSegment(0, 1);

        // V2, marker, payload type 97, sequence 1, timestamp 48000 (1 s at 48 kHz), SSRC; then the
        // AC-3 payload header (one complete frame) and the frame.
        consume(reader, "80e10001" + "0000bb80" + "12345678" + "0001" + "0b77aabb");
        // An initial fragment and its last fragment at 2 s make one sample.
        consume(reader, "80610002" + "00017700" + "12345678" + "0102" + "0b7701");
        // The marker on this last fragment completes the sample: 3 plus 2 payload bytes make size
        // 5. Timestamp 0x17700 is 96000 ticks, which at 48000 Hz is 2,000,000 µs.
        consume(reader, "80e10003" + "00017700" + "12345678" + "0302" + "0203");

        assertEquals(ac3, format);
        // Flag 1 is the key-frame flag. The first sample is 0xbb80, which is 48000 ticks or
        // 1,000,000 µs, and has 4 bytes.
        assertEquals(List.of("1000000/1/4", "2000000/1/5"), samples);
        assertArrayEquals(Util.getBytesFromHexString("0b77aabb" + "0b77010203"), data.toByteArray());
    }
}
