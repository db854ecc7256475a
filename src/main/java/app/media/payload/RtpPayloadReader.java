package app.media.payload;

import a3.b_2;

import d3.j_2;
import d3.w_2;
import d3.y_2;

import f4.e_2;

import java.util.Objects;

import v4.e0_2;
import v4.t_2;
import v4.u_2;

public final class RtpPayloadReader implements PayloadReader {
    public long baseTimeUs;
    public final e_2 config;
    public w_2 outputTrack;
    public int pendingBytes;
    public long pendingTimeUs;
    public final y_2 sampleBuffer;
    public long startTimeUs;

    public RtpPayloadReader(e_2 rtpPayloadFormat) {
        this.config = rtpPayloadFormat;
        this.sampleBuffer = new y_2();
        // Sentinel for no start time; startSegment checks that the field still holds it before
        // storing one.
        this.startTimeUs = -9223372036854775807L;
    }

    @Override // app.media.payload.PayloadReader
    public void seek(long startTimeUs, long baseTimeUs) {
        this.startTimeUs = startTimeUs;
        this.baseTimeUs = baseTimeUs;
    }

    @Override // app.media.payload.PayloadReader
    public void startSegment(long startTimeUs, int sequenceNumber) {
        t_2.d(this.startTimeUs == -9223372036854775807L);
        this.startTimeUs = startTimeUs;
    }

    @Override // app.media.payload.PayloadReader
    public void consume(u_2 parsableByteArray, long timestamp, int sequenceNumber, boolean endOfFrame) {
        // The masks keep frameType within 0..3 and frameCount within 0..255.
        int frameType = parsableByteArray.u() & 3;
        int frameCount = parsableByteArray.u() & 255;
        // Times are offsets from startTimeUs added to baseTimeUs, so a start time must be set
        // before packets arrive.
        long sampleTimeUs = this.baseTimeUs + e0_2.Q(timestamp - this.startTimeUs, 1000000L, this.config.b);
        if (frameType != 0) {
            if (frameType == 1 || frameType == 2 || frameType == 3) {
                // Types 1 and 2 start a new fragmented sample; type 3 continues the pending one.
                if (frameType != 3 && this.pendingBytes > 0) {
                    flushPendingSamples();
                }
                int bytesLeft = parsableByteArray.a();
                // Throws until createTracks has set outputTrack.
                w_2 trackOutput = Objects.requireNonNull(this.outputTrack);
                trackOutput.e(parsableByteArray, bytesLeft);
                // Fragments add up into one sample, which takes the time of the latest fragment.
                this.pendingBytes += bytesLeft;
                this.pendingTimeUs = sampleTimeUs;
                // A sample ends here only on a continuation packet marked endOfFrame. Otherwise
                // the next packet of type 0, 1 or 2 flushes it.
                if (endOfFrame && frameType == 3) {
                    flushPendingSamples();
                    return;
                }
                return;
            }
            throw new IllegalArgumentException(String.valueOf(frameType));
        }
        // Flushing first keeps an unfinished fragmented sample ahead of the new ones.
        if (this.pendingBytes > 0) {
            flushPendingSamples();
        }
        if (frameCount == 1) {
            int bytesLeft = parsableByteArray.a();
            w_2 trackOutput2 = Objects.requireNonNull(this.outputTrack);
            trackOutput2.e(parsableByteArray, bytesLeft);
            this.outputTrack.f(sampleTimeUs, 1, bytesLeft, 0, null);
            return;
        }
        this.sampleBuffer.j(parsableByteArray.a);
        this.sampleBuffer.o(2);
        int index = 0;
        while (true) {
            if (index >= frameCount) {
                break;
            }
            b_2.b_3 frameInfo = b_2.b(this.sampleBuffer);
            w_2 trackOutput3 = Objects.requireNonNull(this.outputTrack);
            trackOutput3.e(parsableByteArray, frameInfo.d);
            this.outputTrack.f(sampleTimeUs, 1, frameInfo.d, 0, null);
            // The product is a long and the division truncates. For example, frameInfo.e 1536 and
            // frameInfo.b 48000 add 32000 us.
            sampleTimeUs += frameInfo.e * 1000000L / frameInfo.b;
            this.sampleBuffer.o(frameInfo.d);
            index++;
        }
    }

    @Override // app.media.payload.PayloadReader
    public void createTracks(j_2 extractorOutput, int trackId) {
        w_2 track = extractorOutput.j(trackId, 1);
        this.outputTrack = track;
        track.b(this.config.c);
    }

    /**
     * Writes pendingBytes as one sample at pendingTimeUs and resets the count. pendingTimeUs keeps
     * its value.
     */
    public final void flushPendingSamples() {
        w_2 trackOutput = this.outputTrack;
        long timeUs = this.pendingTimeUs;
        int size = this.pendingBytes;
        trackOutput.f(timeUs, 1, size, 0, null);
        this.pendingBytes = 0;
    }
}
