package app.model;

/**
 * The reply of getShortVideo: the address of the video found behind a shared link.
 */
public class ShortVideoData extends BaseModel {
    private String url;

    public String getUrl() {
        return this.url;
    }
}
