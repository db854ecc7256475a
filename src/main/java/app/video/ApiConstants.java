package app.video;

public class ApiConstants {

    /**
     * VERIFY_URL is derived from BASE_URL, so changing BASE_URL moves both.
     */
    public static final String BASE_URL = "https://api.dubbing.example/v1/";
    public static final String VERIFY_URL = BASE_URL + "/api/common/verify";
}
