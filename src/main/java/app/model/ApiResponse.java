package app.model;

/**
 * The server envelope {code, msg, data}. Only SUCCESS_CODE marks a successful reply; msg then
 * carries the server's reason on failure.
 */
public class ApiResponse<T> extends BaseModel {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public T getData() {
        return this.data;
    }

    public boolean isSuccess() {
        return this.code == SUCCESS_CODE;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
