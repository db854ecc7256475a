package metadata;

import b3.g_2;

/**
 * Input buffer for metadata decoding that also carries a timestamp.
 */
public final class MetadataInputBuffer extends g_2 {
    public long timeUs;

    public MetadataInputBuffer() {
        super(1);
    }
}
