/*
 * Puts the UserSession from a user-info request into UserViewModel.userInfo; the login and refresh
 * callbacks write the same field, so whichever response arrives last wins.
 */
package app.account;

import android.content.Context;

import com.luck.picture.lib.utils.ToastUtils;

import api.ResultCallback;
import app.model.ApiResponse;
import app.model.UserSession;

public class UserInfoCallback implements ResultCallback<UserSession> {
    public final Context context;
    public final UserViewModel vm;

    public UserInfoCallback(UserViewModel viewModel, Context context) {
        this.vm = viewModel;
        this.context = context;
    }

    @Override
    public void onResponse(int responseCode, ApiResponse<UserSession> response) {
        vm.userInfo.setValue(response.getData());
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Failure leaves userInfo unchanged.
        ToastUtils.showToast(context, msg);
    }
}
