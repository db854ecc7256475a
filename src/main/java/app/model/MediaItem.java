/*
 * Holds a media entry's source strings, logo, local file path and two status flags, with plain
 * accessors and no checks.
 */
package app.model;

/**
 * Base for MusicItem, which inherits all six fields and their accessors; it is Serializable via
 * BaseModel.
 */
public class MediaItem extends BaseModel {
    /**
     * Both flags start false, and nothing here ties them or localFilePath together, so callers
     * must keep them consistent.
     */
    private boolean downloading;
    private String file_src;
    private boolean localFileExist;
    private String localFilePath;
    private String logo;
    private String music_src;

    public String getFile_src() {
        return this.file_src;
    }

    public String getLocalFilePath() {
        return this.localFilePath;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMusic_src() {
        return this.music_src;
    }

    public boolean isDownloading() {
        return this.downloading;
    }

    public boolean isLocalFileExist() {
        return this.localFileExist;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setFile_src(String file_src) {
        this.file_src = file_src;
    }

    public void setLocalFileExist(boolean localFileExist) {
        this.localFileExist = localFileExist;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMusic_src(String music_src) {
        this.music_src = music_src;
    }
}
