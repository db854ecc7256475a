package media.hls.playlist;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;

import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * HLS 播放列表跟踪器。
 */
public interface HlsPlaylistTracker {

  /**
   * 启动播放列表跟踪器。
   *
   * @param initialPlaylistUri 初始播放列表 URL。
   * @param eventDispatcher 用于事件发送。
   * @param observer 观察者。
   */
  void start(
      Uri initialPlaylistUri,
      MediaSourceEventListener.EventDispatcher eventDispatcher,
      PlaylistObserver observer);

  /** 停止跟踪器。 */
  void stop();

  /**
   * 注册侦听器。
   *
   * @param listener The listener to register.
   */
  void addListener(PlaylistListener listener);

  /**
   * 取消注册侦听器。
   *
   * @param listener The listener to unregister.
   */
  void removeListener(PlaylistListener listener);

  /**
   * 返回指定 URL 的媒体播放列表快照。
   *
   * @param url The request url.
   * @param isForPlayback 快照是否用于播放。
   * @return 播放列表快照或 null。
   */
  @Nullable HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback);

  /**
   * 返回初始开始时间（以微秒为单位）。
   */
  long getInitialStartTimeUs();

  /**
   * 返回主播放列表，可能为 null。
   */
  @Nullable HlsMasterPlaylist getMasterPlaylist();

  /**
   * 返回给定播放列表 URL 的快照是否有效。
   *
   * @param url The playlist's url.
   */
  boolean isSnapshotValid(Uri url);

  /**
   * 转发主播放列表刷新时发生的错误。
   */
  void maybeThrowPrimaryPlaylistRefreshError() throws IOException;

  /**
   * 转发与 URL 指定的媒体播放列表刷新有关的错误。
   */
  void maybeThrowPlaylistRefreshError(Uri url) throws IOException;

  /**
   * 请求刷新由给定 URL 标识的媒体播放列表。
   *
   * @param url 请求刷新的播放列表网址。
   */
  void refreshPlaylist(Uri url);

  /**
   * 返回是否为直播。
   */
  boolean isLive();

  /**
   * 排除给定 URL 的媒体播放列表。
   *
   * @param url 应该排除的播放列表。
   * @param exclusionDurationMs 排除期间的持续时间，以毫秒为单位。
   * @return 是否已排除。
   */
  boolean excludeMediaPlaylist(Uri url, long exclusionDurationMs);

  /**
   * 播放列表变化事件的侦听器。
   */
  interface PlaylistListener {

    /**
     * 播放列表变化时调用。
     */
    void onPlaylistChanged();

    /**
     * 播放列表出错时调用。
     *
     * @param url 发生错误的渲染 URL。
     */
    boolean onPlaylistError(Uri url, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, boolean forceRetry);
  }

  /**
   * Passed to start. It declares no methods.
   */
  interface PlaylistObserver {
  }

  /**
   * Declares no methods.
   */
  interface PlaylistCallback {


  }

  /** Exception for a stuck playlist. */
  final class PlaylistStuckException extends IOException {

    /** The url of the stuck playlist. */
    public final Uri url;

    /**
     * Creates an instance for the given url.
     *
     * @param url The url of the stuck playlist.
     */
    public PlaylistStuckException(Uri url) {
      // No message is passed to IOException, so getMessage() returns null. Callers identify the
      // playlist through url.
      this.url = url;
    }
  }

  /**
   * Exception for a reset playlist.
   */
  final class PlaylistResetException extends IOException {

    /** The url of the reset playlist. */
    public final Uri url;

    /**
     * Creates an instance for the given url.
     *
     * @param url The url of the reset playlist.
     */
    public PlaylistResetException(Uri url) {
      // As with PlaylistStuckException, the message is null and url identifies the playlist.
      this.url = url;
    }
  }
}
