/*
 * Bundles a byte status code, a message and untyped data in public mutable fields.
 */
package app.model;

public class ApiResult {
    public byte code;
    public Object data;
    public String message;

    public ApiResult(byte code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
