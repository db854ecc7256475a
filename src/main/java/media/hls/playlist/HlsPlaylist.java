package media.hls.playlist;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.offline.FilterableManifest;

/**
 * Represents an HLS playlist.
 */
public abstract class HlsPlaylist implements FilterableManifest<HlsPlaylist> {

  /**
   * The base uri.
   */
  public final String baseUri;

  /**
   * The list of tags in the playlist.
   */
  public final List<String> tags;

  /**
   * Whether the media section contains the #EXT-X-INDEPENDENT-SEGMENTS tag.
   */
  public final boolean hasIndependentSegments;


  /**
   * tags is wrapped as a read-only view, not copied, so changes made through the caller's list
   * still show.
   */
  public HlsPlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
    this.baseUri = baseUri;
    this.tags = Collections.unmodifiableList(tags);
    this.hasIndependentSegments = hasIndependentSegments;
  }


}
