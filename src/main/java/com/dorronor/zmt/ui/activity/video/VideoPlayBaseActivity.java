/*
 * Plays the "VIDEO_PATH" file on a looping MediaPlayer and sizes the display view to the video's
 * aspect ratio. onCreate reads the extras and builds the player unless the name ends in ".gif". It
 * then picks the SurfaceView or the TextureView, whose surface callback calls startPlayback to
 * prepare synchronously, attach the surface, start and seek to savedPosition. The size listener
 * set in initPlayer computes displayWidth, displayHeight and scaleRatio, then calls
 * onVideoSizeReady; outside mirror mode this happens only for the first two changes. Outside
 * mirror mode, onPause frees the player and keeps the position, and onResume rebuilds it; in
 * mirror mode they only pause and resume.
 */
package com.dorronor.zmt.ui.activity.video;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.dorronor.zmt.R;
import com.dorronor.zmt.base.BaseActivity;
import com.dorronor.zmt.widget.CustomSurfaceView.GestureCropSurfaceView;
import com.dorronor.zmt.widget.CustomSurfaceView.OverlayView;
import com.dorronor.zmt.widget.CustomSurfaceView.TransformSurfaceView;
import com.dorronor.zmt.widget.CustomSurfaceView.UCropView;

import app.video.FfmpegAction;

import util.FileUtils;

import app.video.listeners.MediaPlayerListener;
import app.video.listeners.TitleBarClickListener;

import player.PlayerListener;

/**
 * Base for video screens. It plays videoPath either on the SurfaceView inside UCropView or, for
 * the VideoMirror action, on textureView. Subclasses supply onDone, onPlayerReady and
 * onVideoSizeReady.
 */
public abstract class VideoPlayBaseActivity extends BaseActivity {

    private static final String TAG = "VideoPlayBaseActivity";

    @BindView(R.id.title_bar)
    public TitleBar title_bar;

    @BindView(R.id.ucrop)
    public UCropView uCropView;

    public GestureCropSurfaceView cropView;

    public OverlayView overlayView;

    public SurfaceView surfaceView;

    @BindView(R.id.texture_view)
    public TextureView textureView;

    public MediaPlayer mediaPlayer;

    public FfmpegAction action = null;

    public String title;

    public String videoPath;

    public PlayerListener mediaListener;

    /**
     * 视频宽度
     */
    public int videoWidth = 0;

    /**
     * 视频高度
     */
    public int videoHeight = 0;

    /**
     * 变形后的视频宽度
     */
    public int displayWidth = 0;

    /**
     * 变形后的视频高度
     */
    public int displayHeight = 0;

    /**
     * Ratio of the displayed width to the video's pixel width, set on each size change; it stays
     * 1.0 until the first one.
     */
    public float scaleRatio = 1.0f;

    public float volume = 0.5f;

    /**
     * 暂停视频时记录的播放位置
     */
    public long savedPosition = 0;

    /**
     * Set only after startPlayback reaches start and seek. A failed or never-run start leaves it
     * false, and then onPause and onResume do nothing outside mirror mode.
     */
    public boolean playing = false;

    public abstract void onDone();

    public abstract void onPlayerReady();

    public abstract void onVideoSizeReady();

    /**
     * Set in onCreate for the VideoMirror action. It picks textureView for sizing and playback,
     * and makes onPause and onResume pause and resume instead of freeing and rebuilding the
     * player.
     */
    public boolean mirrorMode = false;

    /**
     * Counts size changes handled outside mirror mode and is never reset, so after two changes
     * later ones only resize the surface and post the crop refresh.
     */
    public int resizeCount = 0;

    /**
     * An existing player is reused, so a second call creates no new MediaPlayer, but each call
     * builds and registers a new MediaPlayerListener.
     */
    public final void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setVolume(this.volume, this.volume);
        }

        mediaListener = new MediaPlayerListener(this);

        mediaPlayer.setOnPreparedListener(mediaListener);
        mediaPlayer.setOnInfoListener(mediaListener);
        mediaPlayer.setOnSeekCompleteListener(mediaListener);

        mediaPlayer.setOnBufferingUpdateListener(mediaListener);
        mediaPlayer.setOnErrorListener(mediaListener);

        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

            @Override
            public void onVideoSizeChanged(MediaPlayer player,
                                           int newVideoWidth,
                                           int newVideoHeight) {

                Log.d(TAG, String.format("Image size onVideoSizeChanged: [%d:%d] [%d:%d]", newVideoWidth, newVideoHeight, videoWidth, videoHeight));

                // Mirror mode measures the TextureView; otherwise the crop view that holds the
                // SurfaceView is measured.
                View displayView = mirrorMode ? textureView : cropView;

                // The fields are overwritten from the player itself. The log above shows the
                // callback's values beside the previous fields.
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();

                float outputRatio = videoWidth / (float) videoHeight;

                boolean landscape = false;
                if (outputRatio > 1) {
                    landscape = true;
                }

                int newWidth = 0;
                int newHeight = 0;

                // Landscape fills the view width: a 1920x1080 video in a 1080-wide view gives
                // 1080x607 (607.5 truncated) and scaleRatio 0.5625. Portrait, including a square
                // video whose ratio is exactly 1, fills the height and then refits to the width if
                // it is too wide: 1080x1920 in an 800x1600 view first gives 900x1600, then
                // 800x1422.
                if (landscape) {
                    newWidth = displayView.getWidth();
                    newHeight = (int) (newWidth / outputRatio);
                } else {
                    newHeight = displayView.getHeight();
                    newWidth = Math.round(newHeight * outputRatio);
                    if (newWidth > displayView.getWidth()) {
                        newWidth = displayView.getWidth();
                        newHeight = Math.round(newWidth / outputRatio);
                    }
                }

                displayWidth = newWidth;
                displayHeight = newHeight;
                scaleRatio = displayWidth / (float) videoWidth;

                if (!mirrorMode) {

                    RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
                    surfaceParams.width = newWidth;
                    surfaceParams.height = newHeight;
                    surfaceView.setLayoutParams(surfaceParams);

                    // The posted refresh runs after the new layout params are applied. The direct
                    // calls below do the same at once, but only for the first two changes.
                    surfaceView.post(new Runnable() {
                        @Override
                        public void run() {
                            cropView.setTargetAspectRatio(0);
                            cropView.setImageToWrapCropBounds();
                        }
                    });

                    // Returning here also skips onVideoSizeReady, so subclasses hear only about
                    // the first two size changes outside mirror mode.
                    if (resizeCount > 1) {
                        return;
                    }

                    resizeCount += 1;

                    cropView.setTargetAspectRatio(0);
                    cropView.setImageToWrapCropBounds();

                } else {

                    RelativeLayout.LayoutParams textureParams = (RelativeLayout.LayoutParams) textureView.getLayoutParams();
                    textureParams.width = newWidth;
                    textureParams.height = newHeight;
                    textureView.setLayoutParams(textureParams);
                }

                onVideoSizeReady();
            }
        });
    }

    /**
     * 获取视频当前的播放位置，暂停时用于保存播放进度
     *
     * @return 视频当前的播放位置
     */
    public long getCurrentPosition() {
        // Returns 0 when there is no player, as for a GIF or between onPause freeing the player
        // and onResume rebuilding it.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * 得到视频的总时长
     *
     * @return 视频的持续时间
     */
    public long getDuration() {
        return (mediaPlayer != null ? mediaPlayer.getDuration() : 0);
    }

    /**
     * Time of the back press that showed the hint. Starting at 0 means the first press always
     * shows it.
     */
    public long lastBackPressTime = 0;
    /**
     * 3秒内连按两次返回键关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at time t shows the hint and records t. Another press at t+2000
            // finishes the screen, while one at t+3500 shows the hint again and restarts the
            // window. Returning true consumes the key in both cases.
            if ((currentTime - lastBackPressTime) > 3000L) {
                Toast.makeText(getApplicationContext(), "再按一次关闭", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.colorPrimary);
        bar.statusBarDarkFont(true, 0.2f);
        bar.titleBar(title_bar).init();

        // If the starting intent has no "ffmpeg_action", action stays null, and the VideoMirror
        // check below then treats the screen as non-mirror.
        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        title = getIntent().getStringExtra("TITLE");
        action = (FfmpegAction) getIntent().getSerializableExtra("ffmpeg_action");

        title_bar.setTitle(title);

        // GIF 不需要播放器
        String fileName = FileUtils.getFileName(videoPath);
        // The check ignores case, so ".GIF" also skips the player, and startPlayback then returns
        // at once.
        if (!fileName.toLowerCase().endsWith(".gif")) {
            initPlayer();
        }

        cropView = uCropView.getCropImageView();
        overlayView = uCropView.getOverlayView();
        surfaceView = uCropView.getSurfaceView();

        // The crop view is used for display only: rotation, gestures and scaling are off, and the
        // overlay is hidden.
        cropView.setRotateEnabled(false);
        cropView.setGestureEnabled(false);
        cropView.setScaleEnabled(false);

        overlayView.setVisibility(View.GONE);

        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Creating the SurfaceView's surface starts playback. If the surface is recreated,
        // startPlayback runs again and first stops and resets the player.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                startPlayback();
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });

        if (action == FfmpegAction.VideoMirror) {
            textureView.setVisibility(View.VISIBLE);
            uCropView.setVisibility(View.GONE);
            cropView.setVisibility(View.GONE);
            mirrorMode = true;
            // In mirror mode the player draws into a Surface wrapped around the TextureView's
            // texture. That Surface is released when the texture is destroyed, and returning true
            // lets the TextureView release the texture too.
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    surface = new Surface(surfaceTexture);
                    startPlayback();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    if (surface != null) {
                        surface.release();
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                }
            });

        } else {
            cropView.setTransformImageListener(transformListener);
        }

        Log.d(TAG, String.format("Image size 4: [%d:%d:%d:%d]", surfaceView.getLeft(), surfaceView.getTop(), surfaceView.getWidth(), surfaceView.getHeight()));

        // 创建右边的Text
        title_bar.setRightTitle(R.string.editor);

        //标题栏点击事件监听
        title_bar.setOnTitleBarListener(new TitleBarClickListener(VideoPlayBaseActivity.this));
    }

    public TransformSurfaceView.TransformImageListener transformListener =
            new TransformSurfaceView.TransformImageListener() {};

    @Override
    public void onDestroy() {
        super.onDestroy();

        // reset then release frees the player. Nulling the field makes the null checks elsewhere
        // treat the screen as having no player.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mirrorMode) {
            pausePlayback();
            return;
        }

        // Outside mirror mode the position is saved and the player freed only if playback had
        // started. onResume then rebuilds it.
        if (playing) {
            savedPosition = getCurrentPosition();

            Log.d(TAG, "onPause currDuration " + savedPosition);

            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mirrorMode) {
            resumePlayback();
            return;
        }

        if (playing) {

            // onPause set the field to null, so initPlayer creates a fresh player, and
            // startPlayback seeks back to savedPosition.
            initPlayer();
            startPlayback();

            Log.d(TAG, "onResume currDuration " + savedPosition);
        }
    }

    /**
     * 镜像模式下 TextureView 播放使用的 Surface
     */
    public Surface surface;

    /**
     * Returns at once when there is no player, as for GIF files. Because it stops and resets
     * first, it can be called again on a running player, as the surface callbacks and onResume do.
     * Any exception is only printed and leaves playing unchanged.
     */
    public final void startPlayback() {

        if (mediaPlayer == null) {
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

        try {
            mediaPlayer.setDataSource(videoPath);

            mediaPlayer.prepare();

            mediaPlayer.setLooping(true);

            if (mirrorMode) {
                mediaPlayer.setSurface(surface);
            } else {
                mediaPlayer.setDisplay(surfaceView.getHolder());
            }
            mediaPlayer.start();

            seekTo(savedPosition);

            playing = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekTo(long l) {
        if (mediaPlayer != null) {

            Log.d(TAG, "seekTo currDuration  " + savedPosition + " l " + l);

            // From API 26 the seek lands on the closest frame. Earlier versions use the int
            // overload, so the long position is narrowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(l, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo((int) l);
            }
        }
    }

    public void resumePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
}
