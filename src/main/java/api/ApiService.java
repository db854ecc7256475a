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

import x9.k_2;
import x9.o_2;
import x9.u_2;

/**
 * Endpoint declarations. The "domain:..." value on each method becomes a "domain" header, which
 * HeaderInterceptor reads to choose the host.
 */
public interface ApiService {

    /**
     * Main-domain calls keep the app's base URL and add no path prefix.
     */
    @k_2("domain:main")
    @o_2("/video/config/appInfo")
    public p7.f_2<ApiResponse<AppSettings>> getAppInfo();

    @k_2("domain:main")
    @o_2("/video/tools/getBgMusicList")
    public p7.f_2<ApiResponse<ListResult<MusicItem>>> getBgMusicList(@x9.a_2 Map<String, Object> param);

    @k_2("domain:main")
    @o_2("/video/tools/getShortVideo")
    public p7.f_2<ApiResponse<ShortVideoData>> getShortVideo(@x9.a_2 Map<String, Object> param);

    @k_2("domain:main")
    @o_2("/video/tools/getFontList")
    public p7.f_2<ApiResponse<ListResult<MaterialItem>>> getFontList(@x9.a_2 Map<String, Object> param);

    @k_2("domain:main")
    @o_2("/video/tools/getStickerList")
    public p7.f_2<ApiResponse<ListResult<MaterialItem>>> getStickerList(@x9.a_2 Map<String, Object> param);

    @k_2("domain:main")
    @o_2("/video/tools/getColorList")
    public p7.f_2<ApiResponse<ListResult<AlbumItem>>> getColorList(@x9.a_2 Map<String, Object> param);

    @k_2("domain:main")
    @o_2("/api/auth/loginByAly")
    public p7.f_2<ApiResponse<UserSession>> loginByAly(@x9.a_2 Map<String, Object> param);

    @k_2("domain:main")
    @o_2("/api/auth/loginByWx")
    public p7.f_2<ApiResponse<UserSession>> loginByWx(@x9.a_2 Map<String, Object> param);

    @k_2("domain:main")
    @o_2("/api/auth/login")
    public p7.f_2<ApiResponse<UserSession>> login(@x9.a_2 Map<String, Object> param);

    /**
     * These two calls go to the WeChat API host instead of the base URL. They take their map under
     * a different annotation from the main-domain calls. Their results are not wrapped in
     * ApiResponse.
     */
    @k_2("domain:weixin")
    @x9.f_2("/sns/oauth2/access_token")
    public p7.f_2<TokenInfo> getWeixinAccessToken(@u_2 Map<String, Object> param);

    @k_2("domain:weixin")
    @x9.f_2("/sns/userinfo")
    public p7.f_2<WechatUserInfo> getWeixinUserInfo(@u_2 Map<String, Object> param);

    @k_2("domain:main")
    @o_2("/api/common/sendSms")
    public p7.f_2<ApiResponse<Object>> sendSms(@x9.a_2 Map<String, Object> param);
}
