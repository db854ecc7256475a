/*
 * Receives token results from the gateway auth SDK and routes them to a LoginMainFragment. A
 * success callback carrying code 600000 passes its token to the fragment's loginWithToken. A
 * failure callback is logged, and any code except 700000 is shown as a toast with the SDK message.
 */
package app.login.auth;

import android.util.Log;

import com.dorronor.zmt.ui.fragment.login.LoginMainFragment;
import com.luck.picture.lib.utils.ToastUtils;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.Objects;

public class OneKeyLoginListener implements TokenResultListener {

    public final LoginMainFragment fragment;

    public OneKeyLoginListener(LoginMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTokenFailed(String msg) {
        Log.e("LoginMainFragment", "获取token失败：" + msg);
        // A message that does not parse as a TokenRet goes to the catch block, which toasts the
        // raw message instead.
        try {
            TokenRet tokenRet = TokenRet.fromJson(msg);
            if (!"700000".equals(tokenRet.getCode())) {
                ToastUtils.showToast(fragment.getContext(), "不支持号码一键登录：" + tokenRet.getMsg());
            }
        } catch (Exception e) {
            ToastUtils.showToast(fragment.getContext(), "号码一键登录错误：" + msg);
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenSuccess(String msg) {
        try {
            TokenRet tokenRet = TokenRet.fromJson(msg);

            if ("600024".equals(tokenRet.getCode())) {
                LoginMainFragment loginFragment = this.fragment;
                Objects.requireNonNull(loginFragment);
            }

            // Only code 600000 leads to login; other codes on the success callback are ignored,
            // and parse errors are only printed.
            if ("600000".equals(tokenRet.getCode())) {
                Log.i("LoginMainFragment", "获取token成功：" + tokenRet.getCode());
                String accessToken = tokenRet.getToken();
                fragment.loginWithToken(accessToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
