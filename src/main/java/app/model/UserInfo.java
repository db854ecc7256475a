/*
 * Holds a user's profile fields with plain getters and setters and no validation.
 */
package app.model;

public class UserInfo extends BaseModel {
    private String head_img;
    /**
     * An int flag, not a boolean; any value is accepted and 0 is the default.
     */
    private int is_vip;
    private String mobile;
    private String nick_name;
    /**
     * uid and vip_expire_time are longs that default to 0, and no unit or range is enforced for
     * the expiry value.
     */
    private long uid;
    private long vip_expire_time;

    public String getHead_img() {
        return this.head_img;
    }

    public int getIs_vip() {
        return this.is_vip;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public long getUid() {
        return this.uid;
    }

    public long getVip_expire_time() {
        return this.vip_expire_time;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVip_expire_time(long vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }
}
