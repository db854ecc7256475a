/*
 * Pairs a token string with the UserInfo it belongs to; both stay null until set, and the UserInfo
 * is stored by reference.
 */
package app.model;

public class UserSession extends BaseModel {
    private UserInfo member_info;
    private String token;

    public UserInfo getMember_info() {
        return this.member_info;
    }

    public String getToken() {
        return this.token;
    }

    public void setMember_info(UserInfo member_info) {
        this.member_info = member_info;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
