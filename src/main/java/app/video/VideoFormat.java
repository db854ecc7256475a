/*
 * Pairs each video format with a display name, a file suffix that includes its leading dot, and a
 * MIME type, all read through getters.
 */
package app.video;

/**
 * 常用视频格式：名称、文件后缀与 MIME 类型。
 */
public enum VideoFormat {
    MP4("MP4", ".mp4", "video/mp4"),
    AVI("AVI", ".avi", "video/x-msvideo"),
    FLV("FLV", ".flv", "video/flv"),
    MOV("MOV", ".mov", "video/mov"),
    MPEG("MPEG", ".mpeg", "video/mpeg");

    //定义枚举常量的成员
    private String name;
    private String suffix;
    private String mimeType;


    VideoFormat(String name, String suffix, String mimeType) {
        this.name = name;
        this.suffix = suffix;
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }
}
