/*
 * Lists the FFmpeg edits on offer, each with a save directory name and one or more command
 * templates with placeholders. In each template, %s takes paths or time strings, %d takes integers
 * and %f takes floats. The arguments must follow each template's order. Where an action has two
 * templates, the caller chooses which one to use.
 */
package app.video;

import java.util.Arrays;
import java.util.List;

public enum FfmpegAction {

    RemoveWatermark("removeWatermark", Arrays.asList(
            //涂抹去水印
            "-i %s -filter_complex %s -q:v 1 %s")),

    /**
     * Its only template is an empty string with no placeholders.
     */
    NoWatermarkDownload("noWatermarkDownload", Arrays.asList("")),
    AddWatermark("addWatermark", Arrays.asList(
            //添加水印
            "-i %s -i %s -filter_complex '[1:v] scale=%d:%d[logo];[0:v][logo]overlay=x=0:y=0' -q:v 1 %s")),

    /**
     * In the first template, each input's audio is turned into 44100 Hz stereo with its own volume
     * factor and merged into four channels. It is then panned back to stereo, with c0+c2 on the
     * left and c1+c3 on the right, and the video is copied from the second input.
     */
    RemoveOriginVoice("removeOriginVoice", Arrays.asList(
            //混合音频
            "-i %s -i %s -filter_complex '[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=%f[a1]; [1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=%f[a2]; [a1][a2]amerge,pan=stereo|c0<c0+c2|c1<c1+c3[out]' -map 1:v -map '[out]' -c:v copy %s",
            //单独处理音频音量
            "-i %s -filter:a 'volume=%f' -c:v copy %s")),

    CutSize("cutSize", Arrays.asList(
            //尺寸裁剪
            "-y -threads 6 -i %s -vf crop=%d:%d:%d:%d -q:v 1 %s")),

    /**
     * The -ss start and the -t duration come before -i, and -c copy cuts without re-encoding.
     */
    CutLength("cutLength", Arrays.asList(
            //时长裁切
            "-ss %s -t %s -accurate_seek -i %s -c copy -avoid_negative_ts 1 %s")),

    VideoCompress("compress", Arrays.asList(
            //视频压缩
            "-i %s -b:v %d %s")),

    VideoMirror("mirror", Arrays.asList(
            //视频镜像
            "-i %s -vf 'hflip' -q:v 1 %s")),

    ChangeSpeed("changeSpeed", Arrays.asList(
            //视频与音频 变速
            "-i %s -filter_complex '[0:v]setpts=%f*PTS[v];[0:a]atempo=%f[a]' -map '[v]' -map '[a]' %s",
            //只有视频变速
            "-i %s -filter:v setpts=%f*PTS %s")),

    ChangeMD5("changeMD5", Arrays.asList(
            //这里需要的%s是 输入视频 和 修改的时长时间点 和  输出视频
            "-ss 00:00 -i %s -to %s -c:v copy %s")),

    ChangeFormat("changeFormat", Arrays.asList(
            //格式转换
            "-i %s %s")),

    /**
     * Takes 10 seconds from the given start at 10 fps, scaled to 480 px wide with the height kept
     * in proportion.
     */
    MakeGif("makeGif", Arrays.asList(
            //制作gif
            "-ss %s -t 00:00:10 -i %s  -vf 'fps=10,scale=480:-1' %s")),
    ;


    private String saveDirName;

    private List<String> commandList;

    FfmpegAction(String saveDirName, List<String> commandList) {
        this.saveDirName = saveDirName;
        this.commandList = commandList;
    }

    public List<String> getCommandList() {
        return commandList;
    }

    public String getSaveDirName() {
        return saveDirName;
    }
}
