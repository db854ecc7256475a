/*
 * Takes the profile emitted by the token step, closes the loading dialog and sends unionid,
 * openid, nickname and head image URL to loginByWx. The request goes through ApiRequest.execute
 * with a BindUserInfoCallback, which writes the returned session into the same UserViewModel that
 * the chain was given.
 */
package app.account;

import android.content.Context;

import api.ApiClient;
import api.ApiRequest;
import app.model.RequestParams;
import app.model.WechatUserInfo;
import app.observer.BaseObserver;

import loading.LoadingDialog;

/**
 * Final step of the login chain. It forwards the user profile to loginByWx, and
 * BindUserInfoCallback handles the session that comes back.
 */
public class WechatLoginObserver extends BaseObserver {
    public final UserViewModel vm;
    public final Context context;

    public WechatLoginObserver(UserViewModel vm, Context context) {
        this.vm = vm;
        this.context = context;
    }

    @Override
    public void onNext(Object o) {
        WechatUserInfo wechatUserInfo = (WechatUserInfo) o;
        LoadingDialog.dismiss();
        String unionid = wechatUserInfo.getUnionid();
        String openid = wechatUserInfo.getOpenid();
        String nickname = wechatUserInfo.getNickname();
        String headimgurl = wechatUserInfo.getHeadimgurl();
        // The profile getters are mapped onto differently named request keys, so renaming a key
        // changes what the server receives.
        RequestParams params = new RequestParams();
        params.addParams("wx_unionid", unionid);
        params.addParams("wx_openid", openid);
        params.addParams("nick_name", nickname);
        params.addParams("head_image", headimgurl);
        BindUserInfoCallback callback = new BindUserInfoCallback(this.vm, this.context);
        ApiRequest.execute(this.context, true, ApiClient.getService().loginByWx(params.getBody()), callback, 1);
    }

    @Override
    public void onError(Throwable e) {
        // On failure no login request is made and userInfo is untouched; only the dialog closes.
        LoadingDialog.dismiss();
    }

    @Override
    public void onComplete() {
    }
}
