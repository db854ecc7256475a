package app.account;

import android.content.Context;

import api.ApiClient;
import app.model.RequestParams;
import app.model.TokenInfo;
import app.observer.BaseObserver;
import app.scheduler.SchedulerUtils;
import app.uithread.MainThreadScheduler;
import app.util.LoadingUtils;

/**
 * First step of the QQ login chain. It turns the token into a user-info request.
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
        // The cast assumes the upstream emits TokenInfo; any other type throws ClassCastException.
        TokenInfo tokenInfo = (TokenInfo) o;
        // The loading dialog closes before the follow-up request starts.
        LoadingUtils.dismiss();
        String accessToken = tokenInfo.getAccess_token();
        String openid = tokenInfo.getOpenid();
        RequestParams params = new RequestParams();
        params.addParams("access_token", accessToken);
        params.addParams("openid", openid);
        // 用令牌获取用户资料，结果交给 WechatLoginObserver 继续登录
        ApiClient.getService().getUserInfo(params.getBody())
                .subscribeOn(SchedulerUtils.BACKGROUND)
                .observeOn(MainThreadScheduler.get())
                .subscribe(new WechatLoginObserver(this.vm, this.context));
    }

    @Override
    public void onError(Throwable e) {
        // Errors only close the loading dialog; no message is shown and the view model is
        // untouched.
        LoadingUtils.dismiss();
    }

    @Override
    public void onComplete() {
    }
}
