/*
 * Turns packet payloads of AC-3 frames, parsed with Ac3Util, into samples on one audio track.
 * createTracks must run first, and seek or startSegment must set startTimeUs before consume, since
 * sample times count from it. Whole frames become samples at once, while fragments gather across
 * packets until flushPendingSamples commits them as one sample.
 */
package app.media.payload;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.rtsp.RtpPayloadFormat;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

public final class RtpPayloadReader implements PayloadReader {
    public long baseTimeUs;
    public final RtpPayloadFormat config;
    public TrackOutput outputTrack;
    /**
     * Bytes already written to outputTrack for a fragmented sample that has no metadata yet.
     */
    public int pendingBytes;
    public long pendingTimeUs;
    public final ParsableBitArray sampleBuffer;
    public long startTimeUs;

    public RtpPayloadReader(RtpPayloadFormat rtpPayloadFormat) {
        this.config = rtpPayloadFormat;
        this.sampleBuffer = new ParsableBitArray();
        this.startTimeUs = C.TIME_UNSET;
    }

    @Override
    public void seek(long startTimeUs, long baseTimeUs) {
        this.startTimeUs = startTimeUs;
        this.baseTimeUs = baseTimeUs;
    }

    @Override
    public void startSegment(long startTimeUs, int sequenceNumber) {
        // Throws IllegalStateException if a start time is already set, whether by an earlier
        // startSegment or by seek.
        Assertions.checkState(this.startTimeUs == C.TIME_UNSET);
        this.startTimeUs = startTimeUs;
    }

    @Override
    public void consume(ParsableByteArray parsableByteArray, long timestamp, int sequenceNumber, boolean endOfFrame) {
        // The low two bits of the first header byte give the type, 0 to 3, and the second byte is
        // the frame count.
        int frameType = parsableByteArray.readUnsignedByte() & 3;
        int frameCount = parsableByteArray.readUnsignedByte() & 255;
        // Converts clockRate ticks past startTimeUs to microseconds; for example, clockRate 48000
        // and 96000 ticks give baseTimeUs plus 2000000.
        long sampleTimeUs = this.baseTimeUs + Util.scaleLargeTimestamp(timestamp - this.startTimeUs, C.MICROS_PER_SECOND, this.config.clockRate);
        if (frameType != 0) {
            if (frameType == 1 || frameType == 2 || frameType == 3) {
                // Types 1 and 2 start a new fragmented sample; type 3 continues the pending one.
                if (frameType != 3 && this.pendingBytes > 0) {
                    flushPendingSamples();
                }
                int bytesLeft = parsableByteArray.bytesLeft();
                TrackOutput trackOutput = Objects.requireNonNull(this.outputTrack);
                trackOutput.sampleData(parsableByteArray, bytesLeft);
                this.pendingBytes += bytesLeft;
                this.pendingTimeUs = sampleTimeUs;
                if (endOfFrame && frameType == 3) {
                    flushPendingSamples();
                    return;
                }
                return;
            }
            throw new IllegalArgumentException(String.valueOf(frameType));
        }
        // Type 0 carries whole frames, so an unfinished fragmented sample is committed first.
        if (this.pendingBytes > 0) {
            flushPendingSamples();
        }
        if (frameCount == 1) {
            int bytesLeft = parsableByteArray.bytesLeft();
            TrackOutput trackOutput = Objects.requireNonNull(this.outputTrack);
            trackOutput.sampleData(parsableByteArray, bytesLeft);
            this.outputTrack.sampleMetadata(sampleTimeUs, C.BUFFER_FLAG_KEY_FRAME, bytesLeft, 0, null);
            return;
        }
        // The bit reader starts at index 0 of the backing array, so skipping two bytes matches the
        // header already read when the payload begins there.
        this.sampleBuffer.reset(parsableByteArray.getData());
        this.sampleBuffer.skipBytes(2);
        int index = 0;
        while (true) {
            if (index >= frameCount) {
                break;
            }
            Ac3Util.SyncFrameInfo frameInfo = Ac3Util.parseAc3SyncframeInfo(this.sampleBuffer);
            TrackOutput trackOutput = Objects.requireNonNull(this.outputTrack);
            // Consumes one frame's bytes from the byte array, and skipBytes below advances the bit
            // reader by the same size.
            trackOutput.sampleData(parsableByteArray, frameInfo.frameSize);
            this.outputTrack.sampleMetadata(sampleTimeUs, C.BUFFER_FLAG_KEY_FRAME, frameInfo.frameSize, 0, null);
            // The product is a long and the division truncates. For example, sampleCount 1536 and
            // sampleRate 48000 add 32000 us.
            sampleTimeUs += frameInfo.sampleCount * C.MICROS_PER_SECOND / frameInfo.sampleRate;
            this.sampleBuffer.skipBytes(frameInfo.frameSize);
            index++;
        }
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, int trackId) {
        TrackOutput track = extractorOutput.track(trackId, C.TRACK_TYPE_AUDIO);
        this.outputTrack = track;
        track.format(this.config.format);
    }

    /**
     * Commits all pending bytes as one key-frame sample at pendingTimeUs, with offset 0 ending it
     * at the last byte written; outputTrack must already be set.
     */
    public final void flushPendingSamples() {
        TrackOutput trackOutput = this.outputTrack;
        long timeUs = this.pendingTimeUs;
        int size = this.pendingBytes;
        trackOutput.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
        this.pendingBytes = 0;
    }
}
