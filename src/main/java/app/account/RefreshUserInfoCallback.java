/*
 * Writes the UserSession returned by a refresh request into UserViewModel.userInfo, so every
 * observer of that field gets the new session; a failure only shows the message as a toast.
 */
package app.account;

import android.content.Context;

import com.luck.picture.lib.utils.ToastUtils;

import api.ResultCallback;
import app.model.ApiResponse;
import app.model.UserSession;

public class RefreshUserInfoCallback implements ResultCallback<UserSession> {
    public final Context context;
    public final UserViewModel vm;

    public RefreshUserInfoCallback(UserViewModel viewModel, Context context) {
        this.vm = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(int responseCode, ApiResponse<UserSession> response) {
        vm.userInfo.setValue(response.getData());
    }

    @Override
    public void onError(int errorCode, String msg) {
        // userInfo is left as it was.
        ToastUtils.showToast(context, msg);
    }
}
