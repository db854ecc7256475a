package app.media.payload;

import d3.j_2;

import v4.u_2;

import y2.k1_2;

/**
 * Implementations receive packets through consume once createTracks has set up their output.
 */
public interface PayloadReader {
    void consume(u_2 parsableByteArray, long timestamp, int sequenceNumber, boolean endOfFrame) throws k1_2;

    void createTracks(j_2 extractorOutput, int trackId);

    void seek(long startTimeUs, long baseTimeUs);

    void startSegment(long startTimeUs, int sequenceNumber);
}
