package app.video;

public class ApiConstants {

    /**
     * The system property zmt.base.url, when set, replaces the written URL (e.g. with the stand-in
     * server on this machine); it must end in "/". It is read once, when this class loads.
     * VERIFY_URL is derived from BASE_URL, so changing BASE_URL moves both.
     */
    public static final String BASE_URL = System.getProperty("zmt.base.url", "https://api.dubbing.example/v1/");
    public static final String VERIFY_URL = BASE_URL + "api/common/verify";
}
