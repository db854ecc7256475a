package app.model;

/**
 * WeChat's /sns/oauth2/access_token reply, not wrapped in ApiResponse. On failure only errcode and
 * errmsg are set.
 */
public class TokenInfo extends BaseModel {
    private String access_token;
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;
    private int errcode;
    private String errmsg;

    public String getAccess_token() {
        return this.access_token;
    }

    public String getOpenid() {
        return this.openid;
    }
}
