package app.model;

/**
 * An EventBus event for the login state: "LOGOUT", "LOGIN_SUCCESS", or "LOGIN_SUCCESS_WX" with the
 * WeChat auth code as data.
 */
public class LogoutEvent extends BaseModel {
    private String code;
    private Object data;

    public LogoutEvent(String code, Object data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return this.code;
    }

    public Object getData() {
        return this.data;
    }
}
