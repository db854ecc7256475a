/*
 * Declares the HTTP endpoints as a Retrofit interface whose methods return RxJava Observables.
 * Each method carries a "domain" header that HeaderInterceptor reads to choose the host. "main"
 * keeps ApiConstants.BASE_URL with no path prefix, and "weixin" switches to the WeChat host.
 * Main-domain calls POST a map as the JSON body and get an ApiResponse wrapper back; the two
 * weixin calls GET with the map as query parameters and return the bare type.
 */
package api;

import app.model.AlbumItem;
import app.model.ApiResponse;
import app.model.AppSettings;
import app.model.ListResult;
import app.model.MaterialItem;
import app.model.MusicItem;
import app.model.ShortVideoData;
import app.model.TokenInfo;
import app.model.UserSession;
import app.model.WechatUserInfo;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * The leading slash makes Retrofit resolve the path against the host root, dropping the base
     * URL's path. HeaderInterceptor then puts it back by building the URL as base URL plus this
     * path.
     */
    @Headers("domain:main")
    @POST("/video/config/appInfo")
    public Observable<ApiResponse<AppSettings>> getAppInfo();

    /**
     * The map is serialized to JSON by the Gson converter that ApiClient registers.
     */
    @Headers("domain:main")
    @POST("/video/tools/getBgMusicList")
    public Observable<ApiResponse<ListResult<MusicItem>>> getBgMusicList(@Body Map<String, Object> param);

    @Headers("domain:main")
    @POST("/video/tools/getShortVideo")
    public Observable<ApiResponse<ShortVideoData>> getShortVideo(@Body Map<String, Object> param);

    @Headers("domain:main")
    @POST("/video/tools/getFontList")
    public Observable<ApiResponse<ListResult<MaterialItem>>> getFontList(@Body Map<String, Object> param);

    @Headers("domain:main")
    @POST("/video/tools/getStickerList")
    public Observable<ApiResponse<ListResult<MaterialItem>>> getStickerList(@Body Map<String, Object> param);

    @Headers("domain:main")
    @POST("/video/tools/getColorList")
    public Observable<ApiResponse<ListResult<AlbumItem>>> getColorList(@Body Map<String, Object> param);

    @Headers("domain:main")
    @POST("/api/auth/loginByAly")
    public Observable<ApiResponse<UserSession>> loginByAly(@Body Map<String, Object> param);

    @Headers("domain:main")
    @POST("/api/auth/loginByWx")
    public Observable<ApiResponse<UserSession>> loginByWx(@Body Map<String, Object> param);

    @Headers("domain:main")
    @POST("/api/auth/login")
    public Observable<ApiResponse<UserSession>> login(@Body Map<String, Object> param);

    /**
     * The map's entries become query parameters rather than a body.
     */
    @Headers("domain:weixin")
    @GET("/sns/oauth2/access_token")
    public Observable<TokenInfo> getWeixinAccessToken(@QueryMap Map<String, Object> param);

    @Headers("domain:weixin")
    @GET("/sns/userinfo")
    public Observable<WechatUserInfo> getWeixinUserInfo(@QueryMap Map<String, Object> param);

    @Headers("domain:main")
    @POST("/api/common/sendSms")
    public Observable<ApiResponse<Object>> sendSms(@Body Map<String, Object> param);
}
