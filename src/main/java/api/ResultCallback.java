/*
 * Callback that receives either a parsed ApiResponse or an error message, tagged with the caller's
 * request id.
 */
package api;

import app.model.ApiResponse;

public interface ResultCallback<T> {
    void onResponse(int requestId, ApiResponse<T> response);
    void onError(int requestId, String errorMsg);
}
