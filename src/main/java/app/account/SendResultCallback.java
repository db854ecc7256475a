/*
 * Reports the result of a send request through UserViewModel.sendResult. Success shows a toast and
 * posts true; failure shows the server message and posts false. The response body is ignored.
 */
package app.account;

import android.content.Context;

import com.luck.picture.lib.utils.ToastUtils;

import api.ResultCallback;
import app.model.ApiResponse;

public class SendResultCallback implements ResultCallback<Object> {
    public final Context context;
    public final UserViewModel vm;

    public SendResultCallback(UserViewModel viewModel, Context context) {
        this.vm = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(int responseCode, ApiResponse<Object> response) {
        ToastUtils.showToast(context, "发送成功");
        // LiveData does not skip repeated values, so observers are notified for every request,
        // even when the result matches the last one.
        vm.sendResult.setValue(true);
    }

    @Override
    public void onError(int errorCode, String msg) {
        ToastUtils.showToast(context, msg);
        vm.sendResult.setValue(false);
    }
}
