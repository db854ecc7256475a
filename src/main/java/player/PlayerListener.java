package player;

import android.media.MediaPlayer;

/**
 * The player events VideoPlayBaseActivity listens to, in one listener (MediaPlayerListener).
 */
public interface PlayerListener extends MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnBufferingUpdateListener {
}
