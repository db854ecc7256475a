/*
 * Lets the user mix a video's original sound with optional background music before processing.
 * onCreate wires up the music list, both volume bars and a view model, then requests the music
 * list. A row whose local file is ready plays in a looping MediaPlayer; other rows start a
 * download whose result comes back through onMessageEvent. Two check views decide which track is
 * muted, and updateCheckState copies their selected state into originMuted, bgmMuted and both
 * players' volumes. onDone reads that shared state to pick the processing mode, using the
 * inherited volume field as the original track's level.
 */
package com.dorronor.zmt.ui.activity.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.DownloadAdapter;

import api.ApiClient;
import api.ApiRequest;

import butterknife.BindView;
import butterknife.OnClick;

import app.video.listeners.AutoPlayListener;
import app.video.listeners.SoundDownloadCallback;

import com.luck.picture.lib.utils.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

import listener.OnItemClickListener;

import app.model.ApiResult;
import app.model.MediaItem;
import app.model.MusicItem;
import app.model.RequestParams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import anim.AnimationFactory;

import app.account.ContentViewModel;
import app.account.GroupContentLoadCallback;

public class VideoSoundActivity extends VideoProcessBaseActivity implements OnSeekChangeListener {
    /**
     * Created on the first playable row click and reused after that; set back to null in
     * onDestroy.
     */
    public MediaPlayer bgmPlayer;
    @BindView(2131362135)
    public ImageView iv_check_origin_sound;
    @BindView(2131362134)
    public ImageView iv_check_bgm;
    @BindView(2131362160)
    public ConstraintLayout layout_bottom_content;
    @BindView(2131362161)
    public LinearLayout layout_bottom_control;
    @BindView(2131362167)
    public LinearLayout layout_panel_music_list;
    @BindView(2131362168)
    public ConstraintLayout layout_panel_music_volume;
    @BindView(2131362345)
    public RecyclerView rv_music;
    @BindView(2131362373)
    public IndicatorSeekBar seek_bar_origin_volume;
    @BindView(2131362372)
    public IndicatorSeekBar seek_bar_bgm_volume;

    public DownloadAdapter musicAdapter;
    /**
     * The track onDone mixes in; it is set only when the row's local file exists.
     */
    public MusicItem selectedBgm;

    /**
     * 0 means no bottom panel is open, 1 the music list and 2 the volume panel.
     */
    public int currentPanel = 0;
    /**
     * The level from the background-music bar; it is kept while muted so unmuting restores it.
     */
    public float bgmVolume = 0.5F;
    public boolean originMuted = false;
    /**
     * Starts true because onCreate selects only the original-sound check.
     */
    public boolean bgmMuted = true;

    public ContentViewModel musicViewModel;

    @Override
    public void onDone() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A muted original track is sent as 0 instead of its stored level.
            jsonObject.put("originVolume", originMuted ? 0 : volume);

            // A background-music level of zero counts as no music, so mode 1 runs even when a
            // track is picked.
            if (bgmMuted || bgmVolume == 0F) {
                // without background music
                startProcess(jsonObject, 1, null);
            } else {
                // Music is enabled but no track is picked, so nothing is processed.
                if (selectedBgm == null) return;

                jsonObject.put("bgmVolume", bgmVolume);
                jsonObject.put("bgmPath", selectedBgm.getLocalFilePath());
                // mixed with the selected background music
                startProcess(jsonObject, 0, null);
            }
        } catch (JSONException e) {
            // A failed put is only logged, and startProcess is never reached.
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131558441;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The original sound starts enabled, which matches the default originMuted of false.
        iv_check_origin_sound.setSelected(true);
        musicAdapter = new DownloadAdapter(this);
        rv_music.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_music.setAdapter(musicAdapter);
        musicAdapter.setOnListItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                MusicItem musicItem = (MusicItem) data;

                // When prepareLocalFile returns true, the row is selected and played. Otherwise
                // the else branch downloads it.
                if (prepareLocalFile(musicItem, "bgm")) {
                    if (!TextUtils.isEmpty(musicItem.getLocalFilePath())) {
                        musicAdapter.selectedPosition = position;
                        musicAdapter.notifyDataSetChanged();

                        // Cleared first, so a row whose file is missing leaves no track for
                        // onDone to mix.
                        selectedBgm = null;

                        if (musicItem.isLocalFileExist() && !TextUtils.isEmpty(musicItem.getLocalFilePath())) {
                            selectedBgm = musicItem;

                            // The player is made once and given an AutoPlayListener that holds
                            // this activity as its prepared listener.
                            if (bgmPlayer == null) {
                                bgmPlayer = new MediaPlayer();
                                bgmPlayer.setOnPreparedListener(new AutoPlayListener(VideoSoundActivity.this));
                            }

                            // Stopping and resetting return the player to idle, so a new data
                            // source can be set on every pick.
                            if (bgmPlayer.isPlaying()) {
                                bgmPlayer.stop();
                            }
                            bgmPlayer.reset();

                            try {
                                bgmPlayer.setVolume(bgmVolume, bgmVolume);
                                bgmPlayer.setDataSource(musicItem.getLocalFilePath());
                                // Preparation runs in the background; nothing in this method calls
                                // start.
                                bgmPlayer.prepareAsync();
                                bgmPlayer.setLooping(true);
                            } catch (Exception e) {
                                // A file that fails to load is only logged, and selectedBgm still
                                // points at the row.
                                e.printStackTrace();
                            }
                        }

                        // With isClick false the bgm check is forced on, so picking a track also
                        // unmutes the music at bgmVolume.
                        updateCheckState(1, false);
                    }
                } else {
                    // Skips rows already downloading and rows with an empty target path, so one
                    // row never starts two downloads.
                    if (!musicItem.isDownloading() && !TextUtils.isEmpty(musicItem.getLocalFilePath())) {
                        musicItem.setDownloading(true);
                        // Refreshes the list so the adapter picks up the new downloading flag.
                        musicAdapter.notifyDataSetChanged();

                        FileDownloader downloader = FileDownloader.getImpl();
                        BaseDownloadTask task = downloader.create(musicItem.getMusic_src());
                        task.setTag("bgm");
                        // The file is saved to the item's local path, and the finish event goes to
                        // a SoundDownloadCallback that holds this item.
                        task.setPath(musicItem.getLocalFilePath());
                        task.addFinishListener(new SoundDownloadCallback(VideoSoundActivity.this, musicItem));
                        task.start();
                    }
                }
            }
        });
        seek_bar_origin_volume.setOnSeekChangeListener(this);
        seek_bar_bgm_volume.setOnSeekChangeListener(this);

        musicViewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        // Each list the view model delivers has prepareLocalFile run on every item before the
        // adapter shows it.
        musicViewModel.musicItems.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List<MusicItem> list = (List) o;
                for (MusicItem item : list) {
                    prepareLocalFile(item, "bgm");
                }
                musicAdapter.setData(list);
                musicAdapter.notifyDataSetChanged();
            }
        });
        RequestParams params = new RequestParams();
        params.addParams("page", "1");
        // One page with a limit of 9999 asks for the whole music list in a single request.
        params.addParams("limit", "9999");
        // The callback is given musicViewModel, whose musicItems the observer above watches.
        GroupContentLoadCallback callback = new GroupContentLoadCallback(musicViewModel, this);
        ApiRequest.execute(this, false, ApiClient.getService().getBgMusicList(params.getBody()), callback, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and releasing free the player. Nulling it keeps later code from touching a
        // released player.
        if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }
    }

    /**
     * Handles ApiResult events on the main thread and casts ret.data to MediaItem. Code -3 marks
     * the item as done and present on disk, and -1 clears the downloading flag and shows a toast.
     * Any other code only refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult ret) {
        MediaItem mediaItem = (MediaItem) ret.data;
        if (ret.code == -3) {
            mediaItem.setDownloading(false);
            mediaItem.setLocalFileExist(true);
        }
        if (ret.code == -1) {
            mediaItem.setDownloading(false);
            ToastUtils.showToast(this, "下载失败");
        }
        musicAdapter.notifyDataSetChanged();
    }

    @OnClick
    public void onViewClick(View v) {
        // Each check has two ids. 2131362134 is bound to iv_check_bgm and 2131362135 to
        // iv_check_origin_sound, and each shares its case with one other clickable view. Any other
        // id does nothing.
        switch (v.getId()) {
            case 2131362145:
                switchBottomPanel(1);
                break;

            case 2131362154:
                switchBottomPanel(2);
                break;

            case 2131362134:
            case 2131362497:
                updateCheckState(1, true);
                break;

            case 2131362135:
            case 2131362498:
                updateCheckState(0, true);
                break;
        }
    }

    /**
     * Example: with panel 1 open, index 1 hides the content and resets currentPanel to 0. Index 2
     * keeps the content visible and swaps to the volume panel. The show animation runs only when
     * the content was hidden.
     */
    public final void switchBottomPanel(int index) {
        if (index == currentPanel) {
            layout_bottom_content.setVisibility(View.GONE);
            layout_bottom_content.setAnimation(AnimationFactory.getHideAnimation());
            currentPanel = 0;
        } else {
            currentPanel = index;
            if (layout_bottom_content.getVisibility() == View.GONE) {
                layout_bottom_content.setAnimation(AnimationFactory.getShowAnimation());
                layout_bottom_content.setVisibility(View.VISIBLE);
            }
            layout_panel_music_list.setVisibility(currentPanel == 1 ? View.VISIBLE : View.GONE);
            layout_panel_music_volume.setVisibility(currentPanel == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * index 0 is the original-sound check and 1 is the bgm check. A click flips the check, while
     * isClick false always selects it. Afterwards both mute flags and both players' volumes are
     * worked out again from the two checks, whichever index changed.
     */
    public final void updateCheckState(int index, boolean isClick) {
        if (index == 0) {
            iv_check_origin_sound.setSelected(!isClick || !iv_check_origin_sound.isSelected());
        }
        if (index == 1) {
            iv_check_bgm.setSelected(!isClick || !iv_check_bgm.isSelected());
        }

        originMuted = !iv_check_origin_sound.isSelected();
        // Example: with the check cleared, originMuted is true and the video player is set to 0,
        // while volume keeps its level.
        float originVolume = originMuted ? 0 : volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(originVolume, originVolume);
        }

        bgmMuted = !iv_check_bgm.isSelected();
        // This local hides the field of the same name, so muting leaves the stored level
        // untouched.
        float bgmVolume = bgmMuted ? 0 : this.bgmVolume;
        if (bgmPlayer != null) {
            bgmPlayer.setVolume(bgmVolume, bgmVolume);
        }
    }

    // Takes the position of a volume bar as the new volume of its player
    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        // The level is applied only when the finger lifts. A muted track just stores it, and
        // updateCheckState applies it on unmuting.
        float volume = seekBar.getProgress() / seekBar.getMax();
        // Both bars share this listener, so the bar is told apart by comparing it with each field.
        if (seekBar.equals(seek_bar_origin_volume)) {
            this.volume = volume;
            if (!originMuted && mediaPlayer != null) {
                mediaPlayer.setVolume(volume, volume);
            }
        }
        if (seekBar.equals(seek_bar_bgm_volume)) {
            this.bgmVolume = volume;
            if (!bgmMuted && bgmPlayer != null) {
                bgmPlayer.setVolume(volume, volume);
            }
        }
    }

    /**
     * Left empty; only the position at release is used.
     */
    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
    }

    /**
     * Left empty here, as is onVideoSizeReady.
     */
    @Override
    public void onPlayerReady() {
    }

    @Override
    public void onVideoSizeReady() {
    }
}
