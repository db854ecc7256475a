/*
 * ExoPlayer decoder input buffer with an extra timeUs field; normal mode lets the data buffer be
 * replaced with a larger heap buffer.
 */
package metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class MetadataInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public MetadataInputBuffer() {
        super(BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
