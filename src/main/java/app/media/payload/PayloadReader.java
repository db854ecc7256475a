/*
 * Declares what a payload reader must accept: track setup on an extractor output, timing resets by
 * seek or segment start, and each packet's bytes with its timestamp.
 */
package app.media.payload;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface PayloadReader {
    void consume(ParsableByteArray parsableByteArray, long timestamp, int sequenceNumber, boolean endOfFrame) throws ParserException;

    void createTracks(ExtractorOutput extractorOutput, int trackId);

    void seek(long startTimeUs, long baseTimeUs);

    void startSegment(long startTimeUs, int sequenceNumber);
}
