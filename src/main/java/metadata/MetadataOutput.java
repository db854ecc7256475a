/*
 * Listener that is handed decoded Metadata objects.
 */
package metadata;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
