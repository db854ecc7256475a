package app.account;

import android.content.Context;

import com.luck.picture.lib.utils.ToastUtils;

import api.ResultCallback;
import app.model.ApiResponse;
import app.model.UserSession;

/**
 * Stores the session returned by loginByWx. Failure only shows a toast and leaves userInfo as it
 * was.
 */
public class BindUserInfoCallback implements ResultCallback<UserSession> {
    public final Context context;
    public final UserViewModel vm;

    public BindUserInfoCallback(UserViewModel viewModel, Context context) {
        this.vm = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(int responseCode, ApiResponse<UserSession> response) {
        // A null data value reaches observers unchecked.
        vm.userInfo.setValue(response.getData());
    }

    @Override
    public void onError(int errorCode, String msg) {
        ToastUtils.showToast(context, msg);
    }
}
