/*
 * Shows a processed output file and copies it to shared storage when the user saves. onCreate
 * classifies the file from videoPath: FLV and MPEG outputs skip the media store and go to a plain
 * folder, GIFs are shown in an ImageView through Glide, and other outputs keep the player from the
 * base activity. onDone builds a file name with a suffix taken from saveCount. It then either
 * inserts a media store row and streams the bytes into it, or copies the file with channels into a
 * folder named after the app. onDestroy deletes the source file, so every save has to happen while
 * the screen is open.
 */
package com.dorronor.zmt.ui.activity.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.ToastUtils;
import com.dorronor.zmt.R;

import app.video.FfmpegAction;
import app.video.VideoFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import loading.LoadingDialog;


import util.FileUtils;

/**
 * Preview screen for a processed file. onDone runs the save action, and the save button calls
 * it again on every tap.
 */
public class VideoProcessPreviewActivity extends VideoPlayBaseActivity {


    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.tv_no_preview)
    public TextView tv_no_preview;
    @BindView(R.id.tv_save_gallery)
    public TextView tv_save_gallery;

    @BindView(R.id.tv_save_gif)
    public TextView tv_save_gif;

    /**
     * Set in onCreate; true sends onDone down the media store path, false down the plain file
     * copy.
     */
    public boolean saveToAlbum = true;
    /**
     * True when the extension ends in gif, ignoring case; selects the image/gif type and the
     * Images collection instead of Video.
     */
    public boolean isGif = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_process_preview;
    }


    /**
     * Left empty, like onPlayerReady below: this screen takes no action when the base class
     * reports the video size or player readiness.
     */
    @Override
    public void onVideoSizeReady() {

    }

    @Override
    public void onPlayerReady() {

    }

    /**
     * Counts save attempts. At 0 the original base name is kept, and later saves add _1, _2 and so
     * on, so repeated taps don't reuse a name. It is not incremented when onDone returns early to
     * ask for file access.
     */
    public int saveCount = 0;

    @Override
    public void onDone() {

        File saveFile = new File(videoPath);
        String countSuffix = saveCount == 0 ? "" : "_" + saveCount;
        // The name runs from the last separator, which is kept, to just before the last dot, then
        // the count suffix, then whatever FileUtils.getExtension returns. For /sdcard/out/clip.mp4
        // on the second save this gives /clip plus _1 plus that extension.
        String saveFileName = saveFile.getPath().substring(
                saveFile.getPath().lastIndexOf(File.separator),
                saveFile.getPath().lastIndexOf("."))
                + countSuffix
                + FileUtils
                .getExtension(saveFile.getPath());

        if (saveToAlbum) {
            LoadingDialog.show(this, false);
            Uri sourceUri = Uri.fromFile(saveFile);

            // Stays false unless both the copy and the publish step finish; an exception in either
            // try block leads to the failure toast.
            boolean success = false;
            //获取文件对应的URI地址
            Uri insertUri = null;

            File file = null;
            // For non-GIF files the subtype is the text after the last dot of the built name, so a
            // name ending in .mp4 gives video/mp4.
            String mimeType = isGif ? "image/gif" : "video/" + saveFileName.substring(saveFileName.lastIndexOf(".") + 1);
            String dirPath = null;
            try {
                // Media goes under the public DCIM directory, in a folder named after the app name
                // string.
                if (TextUtils.isEmpty(dirPath)) {
                    dirPath = Environment.DIRECTORY_DCIM;
                }
                String albumPath = dirPath + "/" + getString(R.string.app_name);
                ContentResolver resolver = getContentResolver();

                long nowTime = System.currentTimeMillis();
                // 获取系统版本
                int currentApiVersion = Build.VERSION.SDK_INT;
                ContentValues values = new ContentValues();
                // From Android Q on, the row is inserted with IS_PENDING set to 1, which keeps the
                // item hidden from other apps until the flag is cleared after the copy.
                if (currentApiVersion >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                }
                // Q and later place the file by RELATIVE_PATH instead of a file path; a GIF goes
                // into the Images collection and every other type into Video.
                if (currentApiVersion >= Build.VERSION_CODES.Q) {
                    //android Q中不再使用DATA字段，而用RELATIVE_PATH代替
                    String relativePath = albumPath;
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                    values.put(MediaStore.MediaColumns.TITLE, saveFileName);
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, saveFileName);
                    values.put(MediaStore.Video.VideoColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.DATE_ADDED, nowTime / 1000);
                    //内容提供者
                    String volumeName = "external_primary";
                    Uri external = isGif ? MediaStore.Images.Media.getContentUri(volumeName)
                            : MediaStore.Video.Media.getContentUri(volumeName);
                    insertUri = resolver.insert(external, values);
                } else {
                    // Before Q, the target directory is created by hand and its absolute path is
                    // written to the DATA column, so the media store row points at that file.
                    File publicDir = Environment.getExternalStoragePublicDirectory(dirPath);
                    String ownPath = publicDir.getAbsolutePath() + "/" + getString(R.string.app_name);
                    File ownDir = new File(ownPath);
                    if (!ownDir.exists()) {
                        ownDir.mkdir();
                    }
                    file = new File(ownDir, saveFileName);
                    values.put(MediaStore.MediaColumns.TITLE, saveFileName);
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, saveFileName);
                    values.put(MediaStore.Video.VideoColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.DATE_ADDED, nowTime / 1000);
                    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                    if (!isGif) {
                        insertUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }

                }

                try {
                    // Opens the inserted row for writing; on both branches the bytes go through
                    // this descriptor rather than through direct file access.
                    ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(insertUri, "w");

                    FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor
                            .getFileDescriptor());
                    File localFile = new File(sourceUri.getPath());
                    FileInputStream fileInputStream = new FileInputStream(localFile);
                    // Copies in 8192-byte chunks; a read of zero or less closes both streams and
                    // the descriptor, then ends the loop.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int i = fileInputStream.read(buffer);
                        if (i <= 0) {
                            fileOutputStream.close();
                            fileInputStream.close();
                            parcelFileDescriptor.close();
                            break;
                        }
                        fileOutputStream.write(buffer, 0, i);
                    }
                    // Q and later publish the item by clearing IS_PENDING; older versions ask the
                    // media scanner to index the file built above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //完成所有图片后，复位图片状态
                        values.clear();
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        getContentResolver().update(insertUri, values, null, null);
                    } else {
                        //发送广播，更新系统图库
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(Uri.fromFile(file));
                        sendBroadcast(scanIntent);

                    }
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            ToastUtils.showToast(this, success ? "保存成功" : "保存失败");

            LoadingDialog.dismiss();
        } else {
            //android 11 文件访问权限
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                    return;
                }
            }

            LoadingDialog.show(this, false);
            // The target is the app-named folder at the root of external storage, followed by the
            // name built above.
            String destPath = FileUtils.joinPathBuilder(Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator)
                    .append(getString(R.string.app_name))
                    .append(File.separator)
                    .append(saveFileName)
                    .toString();
            // copy the video to destPath; -1 means the copy failed
            long length = -1;
            if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(destPath)) {
                File srcFile = new File(videoPath);
                if (srcFile.exists()) {
                    // When source and target are the same path nothing is copied, and the existing
                    // length counts as a success.
                    if (videoPath.equals(destPath)) {
                        length = srcFile.length();
                    } else {
                        FileChannel inChannel = null;
                        FileChannel outChannel = null;
                        try {
                            inChannel = new FileInputStream(srcFile).getChannel();
                            outChannel = new FileOutputStream(FileUtils.createFile(destPath)).getChannel();
                            // A 4096-byte direct buffer is filled from the source, flipped so the
                            // write covers exactly what was read, then cleared for the next read.
                            // length is set only once the loop reaches end of file, so a failed
                            // copy keeps -1.
                            ByteBuffer buffer = ByteBuffer.allocateDirect(4096);
                            while (inChannel.read(buffer) != -1) {
                                ((Buffer) buffer).flip();
                                outChannel.write(buffer);
                                ((Buffer) buffer).clear();
                            }
                            length = srcFile.length();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Both channels are closed even when the copy throws; a failure while
                            // closing is only logged.
                            try {
                                if (inChannel != null) {
                                    inChannel.close();
                                }
                                if (outChannel != null) {
                                    outChannel.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            ToastUtils.showToast(this, length != -1 ? "保存成功" + destPath : "保存失败");
            // The no-preview text is updated to show where the file was written.
            tv_no_preview.setText("该格式不支持预览 \n\n文件已保存至：" + destPath);
            LoadingDialog.dismiss();
        }
        // Runs after either save branch, whether or not it succeeded, so the next save gets a new
        // suffix.
        saveCount += 1;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_bar.setTitle("效果预览");
        title_bar.setRightTitle("");

        // Outputs ending in the FLV or MPEG suffix are copied as plain files instead of going into
        // the media store.
        saveToAlbum = !(videoPath.endsWith(VideoFormat.FLV.getSuffix())
                || videoPath.endsWith(VideoFormat.MPEG.getSuffix()));
        isGif = FileUtils.getExtension(videoPath)
                .toLowerCase().endsWith("gif");
        tv_save_gallery.setText(saveToAlbum ? "保存到相册" : "保存文件");
        // The no-preview text shows only for plain-file outputs that aren't GIFs. The image view
        // shows only GIFs, and the make-GIF button hides when the output already is one.
        tv_no_preview.setVisibility(saveToAlbum || isGif ? View.GONE : View.VISIBLE);
        iv_image.setVisibility(isGif ? View.VISIBLE : View.GONE);
        tv_save_gif.setVisibility(isGif ? View.GONE : View.VISIBLE);


        // The base class player is stopped for plain-file outputs.
        if (!saveToAlbum) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }

        if (isGif) {
            Glide.with(this).asGif().load(videoPath).into(iv_image);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Deletes the processed file when the screen is destroyed, so it must be saved before
        // leaving.
        String path = videoPath;
        File file = new File(path);
        if (file.exists() && file.isFile())
            file.delete();
    }


    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_gallery:
                onDone();
                break;
            case R.id.tv_save_gif:
                // Hands this output to the cut-length screen with the MakeGif action and its own
                // title.
                Intent intent = new Intent(this, VideoCutLengthActivity.class);
                intent.putExtra("VIDEO_PATH", videoPath);
                intent.putExtra("TITLE", "制作GIF");
                intent.putExtra("ffmpeg_action", FfmpegAction.MakeGif);
                startActivity(intent);
                break;
        }
    }
}
