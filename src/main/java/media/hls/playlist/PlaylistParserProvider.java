/*
 * Supplies ParsingLoadable parsers that yield HlsPlaylist objects, either with no context or given
 * a master playlist and the previous media playlist.
 */
package media.hls.playlist;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

public interface PlaylistParserProvider {

  ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser();

  ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(
      HlsMasterPlaylist masterPlaylist, HlsMediaPlaylist previousMediaPlaylist);
}
