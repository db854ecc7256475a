/*
 * Exposes four profile fields through getters (openid, nickname, headimgurl and unionid); sex,
 * province, city, country and privilege are declared but have no accessor in this class.
 */
package app.model;

import java.util.List;

/**
 * WeChat's /sns/userinfo reply, not wrapped in ApiResponse.
 */
public class WechatUserInfo extends BaseModel {
    private String openid;
    private String nickname;
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private List<String> privilege;
    private String unionid;

    public String getOpenid() {
        return this.openid;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getHeadimgurl() {
        return this.headimgurl;
    }

    public String getUnionid() {
        return this.unionid;
    }
}
