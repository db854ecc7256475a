/*
 * Catalogs the video tools shown to the user. Each constant carries a Chinese title, an int
 * resource id, the FfmpegAction that does its processing and the activity class that goes with it.
 * isNeedChoiceVideo is true for every tool except noWatermarkDownload. That tool also has a null
 * FfmpegAction, so code that calls getFfmpegAction has to handle null.
 */
package app.video;

import com.dorronor.zmt.ui.activity.video.VideoAddWatermarkActivity;
import com.dorronor.zmt.ui.activity.video.VideoChangeFormatActivity;
import com.dorronor.zmt.ui.activity.video.VideoChangeMD5Activity;
import com.dorronor.zmt.ui.activity.video.VideoChangeSpeedActivity;
import com.dorronor.zmt.ui.activity.video.VideoCompressActivity;
import com.dorronor.zmt.ui.activity.video.VideoCutLengthActivity;
import com.dorronor.zmt.ui.activity.video.VideoCutSizeActivity;
import com.dorronor.zmt.ui.activity.video.VideoMirrorActivity;
import com.dorronor.zmt.ui.activity.video.VideoNoWatermarkDownloadActivity;
import com.dorronor.zmt.ui.activity.video.VideoRemoveWatermarkActivity;
import com.dorronor.zmt.ui.activity.video.VideoSoundActivity;

public enum VideoFunction {

    removeWatermark("涂抹去水印", 2131689480, FfmpegAction.RemoveWatermark, VideoRemoveWatermarkActivity.class),

    /**
     * The only constant built with the five-argument constructor, passing no FfmpegAction and
     * setting needChoiceVideo to false.
     */
    noWatermarkDownload("无水印下载", 2131689478, null, VideoNoWatermarkDownloadActivity.class, false),

    addWatermark("加水印", 2131689472, FfmpegAction.AddWatermark, VideoAddWatermarkActivity.class),

    removeOriginVoice("消除原声", 2131689479, FfmpegAction.RemoveOriginVoice, VideoSoundActivity.class),

    cutSize("尺寸裁剪", 2131689476, FfmpegAction.CutSize, VideoCutSizeActivity.class),

    cutLength("时长裁剪", 2131689477, FfmpegAction.CutLength, VideoCutLengthActivity.class),

    videoCompress("视频压缩", 2131689481, FfmpegAction.VideoCompress, VideoCompressActivity.class),

    videoMirror("视频镜像", 2131689482, FfmpegAction.VideoMirror, VideoMirrorActivity.class),

    changeSpeed("视频变速", 2131689475, FfmpegAction.ChangeSpeed, VideoChangeSpeedActivity.class),

    changeMD5("修改MD5", 2131689474, FfmpegAction.ChangeMD5, VideoChangeMD5Activity.class),

    changeFormat("格式转换", 2131689473, FfmpegAction.ChangeFormat, VideoChangeFormatActivity.class);

    private String title;
    private int resourceId;
    private FfmpegAction ffmpegAction;
    private Class<?> actionClass;
    /**
     * Starts at true, and only the five-argument constructor changes it.
     */
    private boolean needChoiceVideo = true;


    VideoFunction(String title, int resourceId, FfmpegAction ffmpegAction, Class<?> actionClass, boolean needChoiceVideo) {
        this.title = title;
        this.resourceId = resourceId;
        this.ffmpegAction = ffmpegAction;
        this.actionClass = actionClass;
        this.needChoiceVideo = needChoiceVideo;
    }

    /**
     * Leaves needChoiceVideo at its default of true.
     */
    VideoFunction(String title, int resourceId, FfmpegAction ffmpegAction, Class<?> actionClass) {
        this.title = title;
        this.resourceId = resourceId;
        this.ffmpegAction = ffmpegAction;
        this.actionClass = actionClass;
    }

    public Class<?> getActionClass() {
        return actionClass;
    }

    public FfmpegAction getFfmpegAction() {
        return ffmpegAction;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNeedChoiceVideo() {
        return needChoiceVideo;
    }
}
