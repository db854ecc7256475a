/*
 * Adds file and processing helpers on top of VideoPlayBaseActivity's player. extractVideoInfo
 * reads the frame rate, bitrate and presence of audio from videoPath in a TaskScheduler task.
 * prepareLocalFile maps a MediaItem's remote source to a path under the app's Documents directory.
 * startProcess picks an output path and runs a VideoProcessTask on a new thread. The activity
 * listens for TextPayload events between onCreate and onDestroy, and on "success" it opens
 * VideoProcessPreviewActivity with outputPath.
 */
package com.dorronor.zmt.ui.activity.video;

import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.luck.picture.lib.utils.ToastUtils;

import app.video.FfmpegAction;

import util.FileUtils;

import java.io.File;
import java.io.IOException;

import loading.LoadingDialog;

import app.model.MediaItem;
import app.model.TextPayload;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import processing.VideoProcessTask;

import app.task.TaskScheduler;

public abstract class VideoProcessBaseActivity extends VideoPlayBaseActivity {

    private static final String TAG = "VideoProcessBaseActivity";

    /**
     * 处理视频后的结果
     */
    public String outputPath = "";

    /**
     * Set by extractVideoInfo from the video track. Each keeps 0 when the track format lacks its
     * key.
     */
    public int frameRate = 0;

    public int bitrate = 0;

    /**
     *视频中是否存在音频
     */
    public boolean hasAudioTrack = false;

    /**
     * 在应用的外部文件目录下创建子目录并返回其路径
     *
     * @param dirType      外部文件目录的类型
     * @param processVideo 子目录名
     * @return 子目录路径
     */
    public String buildOutputPath(String dirType, String processVideo) {

        // Example: Environment.DIRECTORY_MOVIES with "processVideo" gives the app's external
        // Movies files directory plus "/processVideo". That path goes to FileUtils.createDir
        // before it is returned.
        String tempPath = getExternalFilesDir(dirType).getPath() + File.separator + processVideo;

        FileUtils.createDir(tempPath, false);

        return tempPath;
    }

    /**
     * 提取视频的帧率、码率以及是否含有音频
     */
    public void extractVideoInfo() {
        // The dialog shown here is dismissed as soon as doWork begins, before any track is read.
        LoadingDialog.show(this, false);

        TaskScheduler.enqueue(new TaskScheduler.Task("", 0L, "") {
            @Override
            public void doWork() {
                LoadingDialog.dismiss();

                try {
                    //使用MediaExtractor 读取各轨道的格式
                    MediaExtractor extractor = new MediaExtractor();
                    try {
                        //设置数据资源加载多媒体数据
                        extractor.setDataSource(videoPath);
                        //获取轨道数量
                        int trackCount = extractor.getTrackCount();
                        // Every track is inspected. A video track sets frameRate and bitrate when
                        // its format has those keys, and any audio track sets hasAudioTrack.
                        // Nothing here resets the fields, so with several video tracks the last
                        // one carrying a key wins.
                        for (int i = 0; i < trackCount; i++) {
                            // 获取轨道的格式信息
                            MediaFormat format = extractor.getTrackFormat(i);
                            String mime = format.getString(MediaFormat.KEY_MIME);
                            Log.i(TAG, "getVideoInfo mime: " + mime);

                            //视频
                            if (mime.startsWith("video/")) {

                                // 获取视频帧率
                                if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                                    frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                                    Log.i(TAG, "getVideoInfo frame-rate : " + frameRate);
                                }
                                // 获取视频码率
                                if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                                    bitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
                                    Log.i(TAG, "getVideoInfo bitrate: " + bitrate);
                                }
                            }

                            //音频
                            if (mime.startsWith("audio/")) {
                                hasAudioTrack = true;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The extractor is released whether or not reading failed. An IOException
                        // is only printed and leaves the fields as they were.
                        extractor.release();
                    }
                } catch (Throwable e) {
                    // 其余异常交给默认的未捕获异常处理器
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    /**
     * 计算媒体文件的本地保存路径，并记录该文件是否已存在
     *
     * @param mediaItem 媒体详细信息
     * @param subFile   子目录,下一级目录
     * @return 本地文件是否已存在
     */
    public boolean prepareLocalFile(MediaItem mediaItem, String subFile) {

        String tempFilePath = "";

        // file_src wins when both sources are set. With neither, or with storage not mounted, the
        // item is given an empty path.
        if (!TextUtils.isEmpty(mediaItem.getFile_src())||
                !TextUtils.isEmpty(mediaItem.getMusic_src())) {

            String downloadUrl = "";
            if(!TextUtils.isEmpty(mediaItem.getFile_src())) {
                downloadUrl = mediaItem.getFile_src();
            }else {
                downloadUrl = mediaItem.getMusic_src();
            }

            // 首先判断外部存储是否存在,有没有挂在sd卡
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                // Example: ".../media/clip.mp4" gives prefix "/clip" and suffix ".mp4". The URL
                // needs a separator; a last segment with no "." gives an empty suffix.
                int suffixStart = downloadUrl.lastIndexOf(".") > downloadUrl.lastIndexOf(File.separator) ? downloadUrl.lastIndexOf(".") : downloadUrl.length();
                String prefix = downloadUrl.substring(downloadUrl.lastIndexOf(File.separator), suffixStart);
                String suffix = downloadUrl.substring(suffixStart);
                String filename = prefix + suffix;

                // The file goes under subFile in the app's external Documents directory and is
                // named by the URL's last segment.
                String tempFolder = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + File.separator + subFile;
                FileUtils.createDir(tempFolder, false);

                tempFilePath = tempFolder + File.separator + filename;

            } else {
                ToastUtils.showToast(VideoProcessBaseActivity.this, "没有挂载存储卡");
            }
        }

        File localFile = new File(tempFilePath);

        // Both the computed path and whether it exists are stored on mediaItem, and the return
        // value is that stored flag.
        mediaItem.setLocalFilePath(tempFilePath);

        mediaItem.setLocalFileExist(localFile.exists());

        return mediaItem.isLocalFileExist();
    }

    /**
     * Requires action to be set, because its save name and type choose the output. MakeGif writes
     * to Documents/gif with ".gif"; other actions write to Movies/processVideo with fileType.
     * method is passed unchanged to the task as its flag.
     */
    public void startProcess(JSONObject jsonObject, int method, String fileType) {

        LoadingDialog.show(this, false);

        String fileName = action.getSaveDirName();
        int flag = method;
        String inputPath = videoPath;
        String outputFolder = action.equals(FfmpegAction.MakeGif) ? "gif" : "processVideo";
        String outputFileDir = action.equals(FfmpegAction.MakeGif) ? Environment.DIRECTORY_DOCUMENTS : Environment.DIRECTORY_MOVIES;
        String extension = action.equals(FfmpegAction.MakeGif) ? ".gif" : fileType;

        // outputPath stays null if storage is not mounted or building the path throws, and the
        // task is started with that value.
        outputPath = null;
        try {

            // An empty fileType falls back to the input's extension. For example, videoPath
            // "/sdcard/a.mp4" gives ".mp4", so the name becomes the save name, "_", the current
            // milliseconds and ".mp4".
            if (TextUtils.isEmpty(extension)) {
                extension = inputPath.substring(inputPath.lastIndexOf("."));
            }

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                fileName = fileName + "_" + System.currentTimeMillis() + extension;
                // 输出文件所在的文件夹 File.separator表示文件分割符/
                outputPath = buildOutputPath(outputFileDir, outputFolder) + File.separator + fileName;
            } else {
                ToastUtils.showToast(VideoProcessBaseActivity.this, "没有挂载存储卡");
            }
        } catch (Exception e) {

        }

        // 开始处理
        VideoProcessTask thread = new VideoProcessTask(jsonObject, videoPath, outputPath, action, flag);
        // Processing runs on a new plain thread, not on the TaskScheduler used by
        // extractVideoInfo.
        Thread videoThread = new Thread(thread);
        // 在新线程中执行处理任务
        videoThread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribes after the base onCreate has set up the player. onDestroy unregisters after
        // the base has released it.
        EventBus.getDefault().register(this); // 订阅消息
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
    public void onMessageEvent(TextPayload textPayload) {
        LoadingDialog.dismiss();
        // Every result dismisses the loading dialog that startProcess showed. Only "success"
        // leaves the screen, passing outputPath under "VIDEO_PATH" and finishing. Unknown result
        // strings do nothing more.
        switch (textPayload.result) {
            case "success":
                ToastUtils.showToast(VideoProcessBaseActivity.this, "成功");

                String filePath = outputPath;
                Intent intent = new Intent(VideoProcessBaseActivity.this, VideoProcessPreviewActivity.class);
                intent.putExtra("VIDEO_PATH", filePath);
                startActivity(intent);
                VideoProcessBaseActivity.this.finish();
                break;
            case "failure":
                ToastUtils.showToast(VideoProcessBaseActivity.this, "失败");
                break;
            case "cancel":
                ToastUtils.showToast(VideoProcessBaseActivity.this, "处理被取消");
                break;
            default:
                break;
        }
    }
}
