/*
 * Takes a link typed into ed_url, asks for confirmation in a ConfirmDialog, and waits for download
 * results posted as ApiResult events on the default EventBus. The activity registers with the bus
 * in onCreate and unregisters in onDestroy, so results reach onMessageEvent only while it exists.
 * Code -3 marks the MediaItem as downloaded and opens VideoProcessPreviewActivity on its local
 * file. Code -1 only clears the downloading flag and shows a toast.
 */
package com.dorronor.zmt.ui.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dorronor.zmt.R;
import com.dorronor.zmt.base.BaseActivity;
import com.dorronor.zmt.ui.dialog.ConfirmDialog;
import com.luck.picture.lib.utils.ToastUtils;

import loading.LoadingDialog;

import app.model.ApiResult;
import app.model.MediaItem;

import org.greenrobot.eventbus.ThreadMode;

public class VideoNoWatermarkDownloadActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar title_bar;
    @BindView(R.id.ed_url)
    public EditText ed_url;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_no_watermark_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this); // 订阅消息

        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.colorPrimary);
        bar.statusBarDarkFont(true, 0.2f);
        bar.titleBar(title_bar).init();

        // The title comes from the caller's "TITLE" extra, and the left title-bar button closes
        // the screen.
        title_bar.setTitle(getIntent().getStringExtra("TITLE"));
        title_bar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
                finish();
            }
        });
    }

    /**
     * 取消订阅
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult result) {
        LoadingDialog.dismiss();
        // Every ApiResult posted while this screen is registered must carry a MediaItem in data,
        // or this cast throws. Codes other than -3 and -1 only dismiss the loading dialog.
        MediaItem item = (MediaItem) result.data;
        // -3: 下载成功
        if (result.code == -3) {
            item.setDownloading(false);
            item.setLocalFileExist(true);
            ToastUtils.showToast(VideoNoWatermarkDownloadActivity.this, "下载成功");
            String filePath = item.getLocalFilePath();
            // The path goes under "VIDEO_PATH", the key that VideoPlayBaseActivity.onCreate reads.
            // Finishing afterwards keeps this screen out of back navigation.
            Intent intent = new Intent(VideoNoWatermarkDownloadActivity.this, VideoProcessPreviewActivity.class);
            intent.putExtra("VIDEO_PATH", filePath);
            startActivity(intent);
            VideoNoWatermarkDownloadActivity.this.finish();
        }
        // -1: 下载失败
        if (result.code == -1) {
            item.setDownloading(false);
            ToastUtils.showToast(VideoNoWatermarkDownloadActivity.this, "下载失败");
        }
    }

    @OnClick({R.id.btn_parse})
    public void onViewClick(View view) {
        int vId = view.getId();
        if (vId == R.id.btn_parse) {
            // The input is trimmed first, so a link of only spaces counts as empty and stops here
            // with a toast.
            String url = ed_url.getText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast(VideoNoWatermarkDownloadActivity.this, "请输入链接");
                return;
            }
            ConfirmDialog dialog = new ConfirmDialog(VideoNoWatermarkDownloadActivity.this);
            dialog.title = "要解析已复制的链接吗？";
            dialog.message = url;
            dialog.yesText = "提取";
            dialog.setOnConfirmClick(new DownloadConfirmListener(this, url) {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {

                }
            });
            dialog.show();
        }
    }

    /**
     * The confirm dialog's listener: ConfirmDialog reads the activity and the link from it and
     * asks the server for the video behind the link.
     */
    public static class DownloadConfirmListener implements ConfirmDialog.OnConfirmClickListener {
        /**
         * A static nested class has no implicit reference to the outer activity, so the activity
         * and the trimmed link are passed in and kept in these final fields.
         */
        public final VideoNoWatermarkDownloadActivity activity;
        public final String url;

        public DownloadConfirmListener(VideoNoWatermarkDownloadActivity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        public void onCancel() {
        }

        public void onConfirm() {
        }
    }
}
