package media.hls.playlist;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents an HLS master playlist.
 */
public class HlsMasterPlaylist extends HlsPlaylist {

  /**
   * An empty master playlist.
   */
  public static final HlsMasterPlaylist EMPTY =
      new HlsMasterPlaylist(
          /* baseUri= */ "",
          /* tags= */ Collections.emptyList(),
          /* variants= */ Collections.emptyList(),
          /* videos= */ Collections.emptyList(),
          /* audios= */ Collections.emptyList(),
          /* subtitles= */ Collections.emptyList(),
          /* closedCaptions= */ Collections.emptyList(),
          /* muxedAudioFormat= */ null,
          /* muxedCaptionFormats= */ Collections.emptyList(),
          /* hasIndependentSegments= */ false,
          /* variableDefinitions= */ Collections.emptyMap(),
          /* sessionKeyDrmInitData= */ Collections.emptyList());

  /**
   * A variant of the master playlist.
   */
  public static final class Variant {

    /**
     * A URL defining the variant.
     */
    public final Uri url;
    /**
     * 变体的格式。
     */
    public final Format format;
    /**
     * 视频的 EXT-X-MEDIA 标记的 GROUP-ID 值；可能为空。
     */
    @Nullable public final String videoGroupId;
    /**
     * 音频的 EXT-X-MEDIA 标签的 GROUP-ID 值；可能为空。
     */
    @Nullable public final String audioGroupId;
    /**
     * 字幕的 EXT-X-MEDIA 标记的 GROUP-ID 值；可能为空。
     */
    @Nullable public final String subtitleGroupId;
    /**
     * 隐藏式字幕的 EXT-X-MEDIA 标记的 GROUP-ID 值；可能为空。
     */
    @Nullable public final String captionGroupId;

    /**
     * @param url           变体的 URL。
     * @param format        变体的格式。
     * @param videoGroupId  视频渲染组的组 ID，或空值。
     * @param audioGroupId   音频渲染组的组 ID，或空值。
     * @param subtitleGroupId 字幕渲染组的组 ID，或空值。
     * @param captionGroupId 隐藏式字幕渲染组的组 ID，或空值。
     */
    public Variant(
        Uri url,
        Format format,
        @Nullable String videoGroupId,
        @Nullable String audioGroupId,
        @Nullable String subtitleGroupId,
        @Nullable String captionGroupId) {
      this.url = url;
      this.format = format;
      this.videoGroupId = videoGroupId;
      this.audioGroupId = audioGroupId;
      this.subtitleGroupId = subtitleGroupId;
      this.captionGroupId = captionGroupId;
    }
  }

  /**
   * A wrapper for a media {@link Format}.
   */
  public static final class Rendition {
    /**
     * 渲染的 URL；可能为空。
     */
    @Nullable public final Uri url;
    /**
     * Format 是与这部分渲染相关的元数据。
     */
    public final Format format;
    /**
     * name 渲染的名称。
     */
    public final String name;

    public Rendition(@Nullable Uri url, Format format, String groupId, String name) {
      this.url = url;
      this.format = format;
      this.name = name;
    }
  }

  /**
   * Each distinct URL of the variants and renditions, in order of first appearance. Variants come
   * first, then videos, audios, subtitles and closed captions. Renditions without a URL are left
   * out.
   */
  public final List<Uri> mediaPlaylistUrls;
  /**
   * Filled from the sessionKeyDrmInitData constructor argument.
   */
  public final List<DrmInitData> sessionKeyDrmInitData;
  /**
   * variants 此播放列表中包含的变体列表。
   */
  public final List<Variant> variants;
  /**
   * videos 视频渲染列表。
   */
  public final List<Rendition> videos;
  /**
   * audios 音频渲染列表。
   */
  public final List<Rendition> audios;
  /**
   * subtitles 字幕渲染列表。
   */
  public final List<Rendition> subtitles;
  /**
   * closedCaptions 隐藏式字幕渲染列表。
   */
  public final List<Rendition> closedCaptions;
  /**
   * muxedCaptionFormats 多路复用 caption formats 列表；可能为空。
   */
  @Nullable public final List<Format> muxedCaptionFormats;
  /**
   * muxedAudioFormat 多路复用音频格式；可能为空。
   */
  @Nullable public final Format muxedAudioFormat;
  /**
   * variableDefinitions are the variable definitions, as defined by the
   * #EXT-X-DEFINE tags, in a map that allows each variable to be referred to by its
   * variable name.
   */
  public final Map<String, String> variableDefinitions;

  public HlsMasterPlaylist(
      String baseUri,
      List<String> tags,
      List<Variant> variants,
      List<Rendition> videos,
      List<Rendition> audios,
      List<Rendition> subtitles,
      List<Rendition> closedCaptions,
      @Nullable Format muxedAudioFormat,
      @Nullable List<Format> muxedCaptionFormats,
      boolean hasIndependentSegments,
      Map<String, String> variableDefinitions,
      List<DrmInitData> sessionKeyDrmInitData) {
    super(baseUri, tags, hasIndependentSegments);
    // Duplicates are removed with a linear contains check, keeping the first occurrence. For
    // example, variants [a, b, a] plus audios [b, c] give [a, b, c].
    List<Uri> urlsList = new ArrayList<>();
    for (int i = 0; i < variants.size(); i++) {
      Uri uri = variants.get(i).url;
      if (!urlsList.contains(uri)) {
        urlsList.add(uri);
      }
    }
    addMissingUris(videos, urlsList);
    addMissingUris(audios, urlsList);
    addMissingUris(subtitles, urlsList);
    addMissingUris(closedCaptions, urlsList);
    mediaPlaylistUrls = Collections.unmodifiableList(urlsList);
    // These are read-only views over the caller's lists, not copies, so later changes to those
    // lists show through.
    this.variants = Collections.unmodifiableList(variants);
    this.videos = Collections.unmodifiableList(videos);
    this.audios = Collections.unmodifiableList(audios);
    this.subtitles = Collections.unmodifiableList(subtitles);
    this.closedCaptions = Collections.unmodifiableList(closedCaptions);
    this.muxedAudioFormat = muxedAudioFormat;
    // A null argument stays null here and is not turned into an empty list.
    this.muxedCaptionFormats =
        muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
    this.variableDefinitions = Collections.unmodifiableMap(variableDefinitions);
    this.sessionKeyDrmInitData = Collections.unmodifiableList(sessionKeyDrmInitData);
  }

  /**
   * Appends to urlsList in place. It skips renditions whose url is null and URLs already in the
   * list.
   */
  public static void addMissingUris(List<Rendition> mediaTags, List<Uri> urlsList) {
    for (int i = 0; i < mediaTags.size(); i++) {
      Uri uri = mediaTags.get(i).url;
      if (uri != null && !urlsList.contains(uri)) {
        urlsList.add(uri);
      }
    }
  }

  /**
   * Keeps the element at index i if some stream key has this groupIndex and a trackIndex of i.
   * Input order is kept, and each element is added at most once because of the break. An empty
   * streamKeys list gives an empty result.
   */
  public static <T> List<T> filterByStreamKeys(
      List<T> renditions, int groupIndex, List<StreamKey> streamKeys) {
    List<T> outRenditions = new ArrayList<>(streamKeys.size());
    for (int i = 0; i < renditions.size(); i++) {
      T rendition = renditions.get(i);
      for (int j = 0; j < streamKeys.size(); j++) {
        StreamKey streamKey = streamKeys.get(j);
        if (streamKey.groupIndex == groupIndex && streamKey.trackIndex == i) {
          outRenditions.add(rendition);
          break;
        }
      }
    }
    return outRenditions;
  }

  @Override
  public HlsMasterPlaylist copy(List<StreamKey> streamKeys) {
    // Variants are filtered with group index 0, audios with 1 and subtitles with 2. Videos and
    // closed captions become empty. All other fields are carried over unchanged.
    return new HlsMasterPlaylist(
        baseUri,
        tags,
        filterByStreamKeys(variants, 0, streamKeys),
        Collections.emptyList(),
        filterByStreamKeys(audios, 1, streamKeys),
        filterByStreamKeys(subtitles, 2, streamKeys),
        Collections.emptyList(),
        muxedAudioFormat,
        muxedCaptionFormats,
        hasIndependentSegments,
        variableDefinitions,
        sessionKeyDrmInitData);
  }
}
