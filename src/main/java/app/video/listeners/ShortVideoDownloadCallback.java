/*
 * Handles the result of a short-video lookup. On success it shows a toast and builds a MediaItem
 * for the returned URL. It then builds a millisecond-stamped .mp4 path in a shortVideo folder
 * under the app's external Movies directory. Finally it starts a FileDownloader task for that path
 * while a loading dialog is shown. The finished task is reported through
 * NoWatermarkDownloadCallback, which posts an ApiResult on the event bus. Errors only show their
 * message as a toast.
 */
package app.video.listeners;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import app.model.ApiResponse;
import app.model.MediaItem;
import app.model.ShortVideoData;

import util.FileUtils;

import util.LogUtils;

import loading.LoadingDialog;

import api.ResultCallback;

import com.dorronor.zmt.ui.activity.video.VideoNoWatermarkDownloadActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.utils.ToastUtils;

import java.io.File;

public class ShortVideoDownloadCallback implements ResultCallback<ShortVideoData> {
    public final VideoNoWatermarkDownloadActivity activity;
    public final Context context;

    public ShortVideoDownloadCallback(VideoNoWatermarkDownloadActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(int what, ApiResponse<ShortVideoData> response) {
        Log.i("VideoNoWatermarkDownloadActivity", LogUtils.newBuilder("getShortVideo: ").append(response.getData().getUrl()).toString());
        ToastUtils.showToast(this.activity, "提取成功 开始下载");

        MediaItem item = new MediaItem();
        item.setFile_src(response.getData().getUrl());

        File f;
        String localFilePath = "";
        // Otherwise localFilePath stays empty and no download starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The file name carries the current time in milliseconds, so downloads started in
            // different milliseconds get different names.
            String filename = LogUtils.newBuilder("shortVideo_").append(System.currentTimeMillis()).append(".mp4").toString();
            String dirPath = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath() + File.separator + "shortVideo";

            FileUtils.createDir(dirPath, false);
            localFilePath = dirPath + File.separator + filename;
        } else {
            ToastUtils.showToast(activity, "没有挂载存储卡");
        }

        f = new File(localFilePath);

        item.setLocalFilePath(localFilePath);
        // Recorded before downloading, so it only says whether a file already existed at that
        // path.
        item.setLocalFileExist(f.exists());

        if (!TextUtils.isEmpty(item.getLocalFilePath())) {
            item.setDownloading(true);
            LoadingDialog.show(activity, true);
            // The download uses the WebView's default user-agent string with a suffix as its
            // User-Agent header and is retried up to three times.
            BaseDownloadTask task = FileDownloader.getImpl().create(item.getFile_src());
            String userAgent = new WebView(activity).getSettings().getUserAgentString() + "com.example.android";
            task.addHeader("User-Agent", userAgent);
            task.setAutoRetryTimes(3);
            // The tag is carried into the ApiResult posted when the task finishes.
            task.setTag("shortVideo");
            task.setPath(item.getLocalFilePath());
            task.addFinishListener(new NoWatermarkDownloadCallback(activity, item));
            task.start();
        }
    }

    @Override
    public void onError(int what, String message) {
        ToastUtils.showToast(context, message);
    }
}
