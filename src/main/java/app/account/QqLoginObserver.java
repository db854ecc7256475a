/*
 * Handles the token response in the WeChat login chain: it closes the loading dialog and asks for
 * the user profile using the token's access_token and openid. The profile request runs on the io
 * scheduler and delivers on the main thread to a new WechatLoginObserver. That observer shares
 * this one's view model and context, so the chain ends by filling vm.userInfo.
 */
package app.account;

import android.content.Context;

import api.ApiClient;
import app.model.RequestParams;
import app.model.TokenInfo;
import app.observer.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import loading.LoadingDialog;

/**
 * First step of the WeChat login chain. It turns the token into a user-info request.
 */
public class QqLoginObserver extends BaseObserver {
    public final UserViewModel vm;
    public final Context context;

    public QqLoginObserver(UserViewModel vm, Context context) {
        this.vm = vm;
        this.context = context;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the upstream emits TokenInfo; any other object fails here with a
        // ClassCastException.
        TokenInfo tokenInfo = (TokenInfo) o;
        LoadingDialog.dismiss();
        String accessToken = tokenInfo.getAccess_token();
        String openid = tokenInfo.getOpenid();
        RequestParams params = new RequestParams();
        params.addParams("access_token", accessToken);
        params.addParams("openid", openid);
        // 用令牌获取用户资料，结果交给 WechatLoginObserver 继续登录
        ApiClient.getService().getWeixinUserInfo(params.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WechatLoginObserver(this.vm, this.context));
    }

    @Override
    public void onError(Throwable e) {
        // A failure only closes the dialog; nothing is shown and userInfo keeps its old value.
        LoadingDialog.dismiss();
    }

    @Override
    public void onComplete() {
    }
}
