package media.hls.playlist;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Map;

/** 表示 HLS 媒体播放列表。 */
public final class HlsMediaPlaylist extends HlsPlaylist {

  /** 媒体播放列表的类型。 */
  public final int playlistType;
  /** startOffsetUs — 以微秒为单位的开始偏移量， startTimeUs — 开始时间（以微秒为单位） .*/
  public final long startOffsetUs, startTimeUs;
  /** hasProgramDateTime — 是否包含 EXT-X-PROGRAM-DATE-TIME 标记，hasEndTag — 是否包含 EXT-X-ENDLIST 标记. */
  public final boolean hasProgramDateTime, hasEndTag;
  /** hasDiscontinuitySequence: 播放列表是否使用不连续序列；hasPositiveStartOffset: 开始偏移量是否不为负。 */
  public final boolean hasDiscontinuitySequence, hasPositiveStartOffset;
  /** discontinuitySequence: 不连续序列值 */
  public final int discontinuitySequence;
  /** mediaSequence-media 序列值 */
  public final long mediaSequence, durationUs, targetDurationUs, partTargetDurationUs;
  /** 播放列表的版本。 */
  public final int version;

  /**
   * Blocking-reload and skip parameters for this playlist, stored exactly as passed.
   */
  public final ServerControl serverControl;
  /** 媒体片段。 */
  public final List<Segment> segments;
  /** 尾随部分。 */
  public final List<Part> trailingParts;
  /** 媒体渲染报告，按它所参考的播放列表的 URI 索引。 */
  public final Map<Uri, RenditionReport> renditionReports;
  /** 会话密钥 DRM 初始化数据。 */
  @Nullable public final DrmInitData sessionKeyDrmInitData;
  /** 播放列表是否包含部分组件。 */
  public final boolean hasPartialSegments;

  /**
   * 创建一个新的 HlsMediaPlaylist 实例。
   *
   * @param playlistType 播放类型
   * @param baseUri baseUri.
   * @param tags 应用标签
   * @param startOffsetUs startOffsetUs
   * @param hasProgramDateTime 是否包含 EXT-X-PROGRAM-DATE-TIME 标签
   * @param startTimeUs 开始时间。
   * @param hasDiscontinuitySequence 播放列表是否使用不连续序列
   * @param discontinuitySequence discontinuitySequence
   * @param mediaSequence mediaSequence.
   * @param version version
   * @param targetDurationUs targetDurationUs
   * @param partTargetDurationUs partTargetDurationUs
   * @param hasIndependentSegments hasIndependentSegments
   * @param hasEndTag hasEndTag
   * @param hasPartialSegments hasPartialSegments
   * @param sessionKeyDrmInitData sessionKeyDrmInitData
   * @param segments 段列表。
   * @param trailingParts 尾随部分。
   * @param serverControl serverControl
   * @param renditionReports renditionReports
   */
  public HlsMediaPlaylist(
      int playlistType,
      String baseUri,
      List<String> tags,
      long startOffsetUs,
      boolean hasProgramDateTime,
      long startTimeUs,
      boolean hasDiscontinuitySequence,
      int discontinuitySequence,
      long mediaSequence,
      int version,
      long targetDurationUs,
      long partTargetDurationUs,
      boolean hasIndependentSegments,
      boolean hasEndTag,
      boolean hasPartialSegments,
      @Nullable DrmInitData sessionKeyDrmInitData,
      List<Segment> segments,
      List<Part> trailingParts,
      ServerControl serverControl,
      Map<Uri, RenditionReport> renditionReports) {
    super(baseUri, tags, hasIndependentSegments);
    this.playlistType = playlistType;
    this.startTimeUs = startTimeUs;
    this.hasProgramDateTime = hasProgramDateTime;
    this.hasDiscontinuitySequence = hasDiscontinuitySequence;
    this.discontinuitySequence = discontinuitySequence;
    this.mediaSequence = mediaSequence;
    this.version = version;
    this.targetDurationUs = targetDurationUs;
    this.partTargetDurationUs = partTargetDurationUs;
    this.hasEndTag = hasEndTag;
    this.hasPartialSegments = hasPartialSegments;
    this.sessionKeyDrmInitData = sessionKeyDrmInitData;
    // Segments, trailing parts and rendition reports are copied into immutable collections, so
    // later changes to the caller's collections do not show here. Guava's copyOf throws
    // NullPointerException on any null element or key.
    this.segments = ImmutableList.copyOf(segments);
    this.trailingParts = ImmutableList.copyOf(trailingParts);
    this.renditionReports = ImmutableMap.copyOf(renditionReports);


    // durationUs has to be set before startOffsetUs below, because the offset is clamped against
    // it. Trailing parts come first because they follow the last full segment. For example, if the
    // last element starts at 10_000_000 and lasts 2_000_000, durationUs is 12_000_000. With that
    // duration, an offset of 15_000_000 clamps to 12_000_000. An offset of -3_000_000 counts back
    // from the end to 9_000_000, and -20_000_000 clamps to 0. With neither parts nor segments,
    // durationUs is 0.
    if (!trailingParts.isEmpty()) {
      Part last = Iterables.getLast(trailingParts);
      durationUs = last.relativeStartTimeUs + last.durationUs;
    } else if (!segments.isEmpty()) {
      Segment last = Iterables.getLast(segments);
      durationUs = last.relativeStartTimeUs + last.durationUs;
    } else {
      durationUs = 0;
    }
    // -9223372036854775807L 表示未设置的时间
    this.startOffsetUs =
        startOffsetUs == C.TIME_UNSET
            ? C.TIME_UNSET
            : (startOffsetUs >= 0
                ? Math.min(durationUs, startOffsetUs)
                : Math.max(0, durationUs + startOffsetUs));
    // This reads the raw argument, not the clamped field. A negative offset that was clamped to 0
    // or more still gives false, and so does the unset value, because it is negative.
    this.hasPositiveStartOffset = startOffsetUs >= 0;
    this.serverControl = serverControl;
  }

  /** 返回此播放列表计时的结束时间。 */
  public long getEndTimeUs() {
    // Example: startTimeUs 5_000_000 plus durationUs 12_000_000 gives 17_000_000.
    return startTimeUs + durationUs;
  }


  /**
   * Stream keys do not filter a media playlist, so the same instance is returned.
   */
  @Override
  public HlsMediaPlaylist copy(List<StreamKey> streamKeys) {
    return this;
  }

  /** 表示由给定阶段部分组成的媒体段。 */
  public static final class Part extends SegmentBase {

    /** 部分是否是独立的。 */
    public final boolean isIndependent;

    /** 该部分是否为预加载部分。 */
    public final boolean isPreload;

    /**
     * @param url 部分 URL。
     * @param initializationSegment 包含媒体初始化部分。
     * @param durationUs 这部分的持续时间，以微秒为单位。
     * @param relativeDiscontinuitySequence 这部分从开始的不连续序列中的相对索引。
     * @param relativeStartTimeUs 这部分从开始的相对开始时间。
     * @param drmInitData DrmInitData。
     * @param encryptionKey 用于加密部分的密钥。
     * @param encryptionIv 加密部分的初始化向量。
     * @param byteRangeOffset 此部分的字节范围偏移量。
     * @param byteRangeLength 此部分的字节范围长度。
     * @param hasGapTag 是否有一个 EXT-X-GAP 标签。
     * @param isIndependent isIndependent.
     * @param isPreload isPreload.
     */
    public Part(
        String url,
        @Nullable Segment initializationSegment,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        @Nullable DrmInitData drmInitData,
        @Nullable String encryptionKey,
        @Nullable String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        boolean isIndependent,
        boolean isPreload) {
      super(
          url,
          initializationSegment,
          durationUs,
          relativeDiscontinuitySequence,
          relativeStartTimeUs,
          drmInitData,
          encryptionKey,
          encryptionIv,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag);
      // These two flags are the only state Part adds to SegmentBase.
      this.isIndependent = isIndependent;
      this.isPreload = isPreload;
    }
  }

  /** 表示媒体段的基类，部分和完整段。 */
  public static class SegmentBase implements Comparable<Long> {
    /** 片段或部分的 Url。 */
    public final String url;
    /** 媒体初始化部分，例如 init.mp4。 */
    @Nullable public final Segment initializationSegment;
    /** 该分段或部分的持续时间，以微秒为单位。 */
    public final long durationUs;
    /** 该分段或部分的相对不连续序列。 */
    public final int relativeDiscontinuitySequence;
    /** 该分段或部分从开始的相对开始时间。 */
    public final long relativeStartTimeUs;
    /** 描述这段的 DRM 保护方案的 DrmInitData，可能为 null。 */
    @Nullable public final DrmInitData drmInitData;
    /** 用于这部分媒体的加密密钥，可能为空。 */
    @Nullable public final String encryptionKey;
    /** 加密部分的初始化向量。 */
    @Nullable public final String encryptionIv;
    /** 片段或部分的字节范围偏移量。 */
    public final long byteRangeOffset;
    /** 分段或部分的字节范围长度。 */
    public final long byteRangeLength;
    /** hasGapTag 是否有 EXT-X-GAP 标签。 */
    public final boolean hasGapTag;


    /**
     * Stores every value as given. Nothing is checked or copied.
     */
    public SegmentBase(
        String url,
        @Nullable Segment initializationSegment,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        @Nullable DrmInitData drmInitData,
        @Nullable String encryptionKey,
        @Nullable String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag) {
      this.url = url;
      this.initializationSegment = initializationSegment;
      this.durationUs = durationUs;
      this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
      this.relativeStartTimeUs = relativeStartTimeUs;
      this.drmInitData = drmInitData;
      this.encryptionKey = encryptionKey;
      this.encryptionIv = encryptionIv;
      this.byteRangeOffset = byteRangeOffset;
      this.byteRangeLength = byteRangeLength;
      this.hasGapTag = hasGapTag;
    }

    /**
     * Compares against a start time in microseconds, so a list ordered by relativeStartTimeUs can
     * be binary-searched by time. Explicit comparisons are used instead of subtraction, so extreme
     * values such as the unset time cannot overflow.
     */
    @Override
    public int compareTo(@NonNull Long startTimeUs) {
      return relativeStartTimeUs > startTimeUs ? 1 : (relativeStartTimeUs < startTimeUs ? -1 : 0);
    }
  }

  /** 表示一个媒体片段，可能由部分组成。 */
  public static final class Segment extends SegmentBase {

    /** 片段中的部分。 */
    public final List<Part> parts;

    /**
     * Shorthand for a segment with an empty title, duration 0, relative discontinuity sequence -1,
     * the unset start time, no initialization segment, no DRM data, no gap tag and no parts.
     */
    public Segment(
        String url,
        long byteRangeOffset,
        long byteRangeLength,
        @Nullable String encryptionKey,
        @Nullable String encryptionIv) {
      this(
          url,
          null,
          "",
          0,
          -1,
          C.TIME_UNSET,
          null,
          encryptionKey,
          encryptionIv,
          byteRangeOffset,
          byteRangeLength,
          false,
          ImmutableList.of());
    }

    /**
     * @param url            这部分媒体的网址。
     * @param initializationSegment 媒体初始化部分， 例如 init.mp4; 可能为空值。
     * @param title          这部分媒体的标题。
     * @param durationUs     此部分的持续时间， 以微秒为单位。
     * @param relativeDiscontinuitySequence 这部分从开始的不连续序列中的相对索引。
     * @param relativeStartTimeUs 这个片段从开始的相对开始时间。
     * @param drmInitData    描述了 DRM 保护方案，可能为 null。
     * @param encryptionKey 加密这部分媒体的密钥；可以为空如果媒体不加密。
     * @param encryptionIv 加密部分的初始化向量。
     * @param byteRangeOffset 此段的字节范围偏移量。
     * @param byteRangeLength 此段的字节范围长度。
     * @param hasGapTag   是否有 EXT-X-GAP 标签。
     * @param parts 片段中部分的列表。
     */
    public Segment(
        String url,
        @Nullable Segment initializationSegment,
        String title,
        long durationUs,
        int relativeDiscontinuitySequence,
        long relativeStartTimeUs,
        @Nullable DrmInitData drmInitData,
        @Nullable String encryptionKey,
        @Nullable String encryptionIv,
        long byteRangeOffset,
        long byteRangeLength,
        boolean hasGapTag,
        List<Part> parts) {
      super(
          url,
          initializationSegment,
          durationUs,
          relativeDiscontinuitySequence,
          relativeStartTimeUs,
          drmInitData,
          encryptionKey,
          encryptionIv,
          byteRangeOffset,
          byteRangeLength,
          hasGapTag);
      this.title = title;
      // Parts are copied into an immutable list, so the caller's list can change without affecting
      // this segment.
      this.parts = ImmutableList.copyOf(parts);
    }

    /** 这部分媒体的标题。 */
    public final String title;
  }

  /** 包含渲染的播放列表报告。 */
  public static final class RenditionReport {

    /** 渲染报告来自的播放列表的 URI。 */
    public final Uri uri;

    /** 播放列表上次段的序列号。 */
    public final long lastMediaSequence;

    /** 播放列表的最后一部分的索引。 */
    public final int lastPartIndex;

    /**
     * Holds the last media sequence and last part index of the playlist at uri.
     */
    public RenditionReport(Uri uri, long lastMediaSequence, int lastPartIndex) {
      this.uri = uri;
      this.lastMediaSequence = lastMediaSequence;
      this.lastPartIndex = lastPartIndex;
    }
  }

  /** 包含播放列表的阻止重新加载和跳过参数。 */
  public static final class ServerControl {
    /** 可以跳过的时长，以微秒为单位。 */
    public final long skipUntilUs;
    /** 是否可以做 EXT-X-DATARANGE 的跳跃。 */
    public final boolean canSkipDateRanges;
    /** 暂存时间，以微秒为单位。 */
    public final long holdBackUs;
    /** 部分的暂存时间，以微秒为单位。 */
    public final long partHoldBackUs;
    /** 是否可以阻塞重新加载播放列表。 */
    public final boolean canBlockReload;


    /**
     * Stores the server control values unchanged. All durations are in microseconds.
     */
    public ServerControl(
        long skipUntilUs,
        boolean canSkipDateRanges,
        long holdBackUs,
        long partHoldBackUs,
        boolean canBlockReload) {
      this.skipUntilUs = skipUntilUs;
      this.canSkipDateRanges = canSkipDateRanges;
      this.holdBackUs = holdBackUs;
      this.partHoldBackUs = partHoldBackUs;
      this.canBlockReload = canBlockReload;
    }
  }
}
