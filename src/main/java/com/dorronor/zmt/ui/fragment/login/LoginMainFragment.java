/*
 * Hosts the login screen and starts three sign-in paths: the carrier one-key login through
 * PhoneNumberAuthHelper, a WeChat authorization whose result arrives as an EventBus event, and
 * navigation to the SMS-code fragment. onViewCreated builds the auth helper and its page styling,
 * registers with EventBus and creates the UserViewModel. loginWithToken and onSidOut both send
 * requests whose callbacks are handed that view model, so they depend on onViewCreated having run.
 * When the view model's userInfo changes, the observer stores the token and member info, posts a
 * LOGIN_SUCCESS event and closes the one-key auth page. ButterKnife binds the checkbox and click
 * handlers in onCreateView and releases them in onDestroyView.
 */
package com.dorronor.zmt.ui.fragment.login;

import app.account.QqLoginObserver;
import app.account.UserInfoCallback;
import app.account.UserViewModel;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import api.ApiClient;
import api.ApiRequest;

import app.login.auth.OneKeyLoginListener;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.activity.WebActivity;
import com.luck.picture.lib.utils.ToastUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import util.DisplayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import loading.LoadingDialog;

import app.model.LogoutEvent;
import app.model.RequestParams;
import app.model.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.SpUtils;

public class LoginMainFragment extends BaseFragment {

    /**
     * Must be ticked before the WeChat button starts authorization; bound in onCreateView and set
     * back to null by unbind in onDestroyView.
     */
    @BindView(R.id.cb_protocol)
    public AppCompatCheckBox cb_protocol;
    /**
     * Time of the last accepted one-key click; because it starts at construction time, a tap
     * within the first 1000 ms after the fragment is created is ignored too.
     */
    public long lastClickTime = System.currentTimeMillis();
    /**
     * Created in onViewCreated; handed to the response callbacks, and its userInfo is observed to
     * finish the login.
     */
    public UserViewModel viewModel;
    public Unbinder unbinder;
    /**
     * Created lazily on the first WeChat button press with the checkbox ticked, then reused on
     * later presses.
     */
    public IWXAPI wxApi = null;
    public TokenResultListener tokenResultListener;
    public PhoneNumberAuthHelper phoneAuthHelper; // SDK 登录服务句柄

    /**
     * Posts the token as the single "loginToken" parameter to loginByAly; UserInfoCallback
     * receives the view model and context, and the userInfo observer set up in onViewCreated
     * finishes the login.
     */
    public void  loginWithToken(String loginToken){
        Log.i("LoginMainFragment", "PhoneNumberAuthHelper getResultsWithToken : " + loginToken);
        Context context = getContext();
        RequestParams params = new RequestParams();
        params.addParams("loginToken", loginToken);
        UserInfoCallback observer = new UserInfoCallback(viewModel, context);
        ApiRequest.execute(context, true, ApiClient.getService().loginByAly(params.getBody()), observer, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_main, container, false);
        // The returned Unbinder is kept so onDestroyView can detach the click listeners and clear
        // the checkbox field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated: between onDestroyView and onDestroy
        // the fragment stays subscribed, so a recreated view finds it already registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 微信登录返回结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSidOut(LogoutEvent event) {
        // Only the LOGIN_SUCCESS_WX code is handled, with the authorization code carried as the
        // event data; other codes, including the LOGIN_SUCCESS this fragment posts itself, are
        // ignored.
        if (event.getCode().equals("LOGIN_SUCCESS_WX")) {
            String code = (String) event.getData();
            Log.i("LoginMainFragment", "PhoneNumberAuthHelper wx code: "+code);
            Context context = getContext();
            RequestParams params = new RequestParams();
            params.addParams("appid", "YOUR_WECHAT_APP_ID");
            params.addParams("secret", "YOUR_WECHAT_APP_SECRET");
            params.addParams("code", code);
            params.addParams("grant_type", "authorization_code");
            // The dialog is shown before the call; the request runs on the io scheduler, and
            // QqLoginObserver receives the result on the main thread together with the view model.
            LoadingDialog.show(context, true);
            ApiClient.getService().getWeixinAccessToken(params.getBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QqLoginObserver(viewModel, context));
        }
    }

    @OnClick({R.id.btnLogin, R.id.btnMobileLogin, R.id.protocol, R.id.cancel_iv, R.id.user_agreement_tv,
            R.id.privacy_policy_tv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                // 一键登录
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The token result goes to the TokenResultListener given to the helper in
                // onViewCreated, so this needs onViewCreated to have run first.
                phoneAuthHelper.getLoginToken(getContext(), 500);

                break;
            case R.id.cancel_iv:
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.btnMobileLogin:
                // 手机验证码登录
                Navigation.findNavController(v).navigate(R.id.action_loginMainFragment_to_mobileLoginFragment);
                break;
            case R.id.protocol:
                // The WeChat path is refused with a toast until the protocol checkbox is ticked.
                if(cb_protocol.isChecked()){
                    //判断微信客户端是否安装
                    if(wxApi==null){
                        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
                    }
                    // Stops with a toast when the WeChat client is missing, before any auth
                    // request is built.
                    boolean installed = wxApi.isWXAppInstalled();
                    if (!installed) {
                        Toast.makeText(getContext(), "手机中没有安装微信客户端!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // The resulting code is handled in onSidOut when it arrives as a
                    // LOGIN_SUCCESS_WX event.
                    wxApi.sendReq(req);
                }else{
                    ToastUtils.showToast(getContext(),getString(R.string.toast_unselect_login_protocol));//未勾选用户服务协议
                }
                break;
            case R.id.privacy_policy_tv:
                // Does nothing when the config or its link is missing or empty; the user agreement
                // case below applies the same check.
                if(DisplayUtils.getConfig()!=null && !TextUtils.isEmpty(DisplayUtils.getConfig().getPrivacy_policy())){
                    WebActivity.start(getContext(),DisplayUtils.getConfig().getPrivacy_policy(),"隐私政策");
                }
                break;
            case R.id.user_agreement_tv:
                if(DisplayUtils.getConfig()!=null && !TextUtils.isEmpty(DisplayUtils.getConfig().getUser_agreement())){
                    WebActivity.start(getContext(),DisplayUtils.getConfig().getUser_agreement(),"用户协议");
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is given this fragment and is bound to the helper obtained on the next
        // line.
        tokenResultListener = new OneKeyLoginListener(this);
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(getContext(), tokenResultListener);

        phoneAuthHelper.getReporter().setLoggerEnable(true);
        phoneAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET"); // 号码认证 SDK 密钥

        // A missing config or empty link becomes an empty string for either privacy entry; the SDK
        // page's own privacy box starts unticked and is separate from cb_protocol, which only
        // gates WeChat.
        phoneAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", DisplayUtils.getConfig()!=null && !TextUtils.isEmpty(DisplayUtils.getConfig().getUser_agreement()) ? DisplayUtils.getConfig().getUser_agreement() : "")//设置协议一名称及链接
                .setAppPrivacyTwo("《隐私政策》", DisplayUtils.getConfig()!=null && !TextUtils.isEmpty(DisplayUtils.getConfig().getPrivacy_policy()) ? DisplayUtils.getConfig().getPrivacy_policy() : "")//设置协议二名称及链接
                .setNavReturnImgDrawable(getContext().getResources().getDrawable(R.mipmap.icon_back, null))
                .setAppPrivacyColor(Color.GRAY, getContext().getColor(R.color.color_primary)).setPrivacyState(false)//协议默认不勾选
                .setAuthPageActIn("slide_in_right", "slide_out_left")//窗口弹入的动画
                .setAuthPageActOut("slide_in_right", "slide_out_left")//窗口弹出的动画
                .setNavColor(Color.WHITE)//导航栏颜色
                .setStatusBarHidden(false)//是否隐藏手机顶部状态栏
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setCheckboxHidden(false)//是否隐藏隐私条款前的勾选框
                .setLightColor(true)
                .setLogoWidth(80)//logo宽度
                .setLogoHeight(80)//logo高度
                .setSloganText(" ")
                .setNumberColor(getContext().getColor(R.color.color_primary))//号码文字颜色
                .setLogBtnText("本机号码一键登录/注册")//登录按钮文字
                .setPrivacyBefore("登录即代表您同意")//协议前的文案
                .setVendorPrivacyPrefix("《")//运营商协议名称前缀
                .setVendorPrivacySuffix("》")//运营商协议名称后缀
                .setLogoImgDrawable(getContext().getResources().getDrawable(R.mipmap.logo, null))
                .create());

        // A view recreated on the same fragment runs this again while the fragment is still
        // registered, because unregistering waits for onDestroy; EventBus rejects a second
        // register call, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Scoped to the fragment, so a recreated view gets the same view model instance that
        // earlier callbacks were given.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed.
        viewModel.userInfo.observe(getViewLifecycleOwner(), new Observer<UserSession>() {
            @Override
            public void onChanged(UserSession userSession) {
                // The session is stored before the success event is posted, so subscribers to
                // LOGIN_SUCCESS can already read the saved token; the one-key page is closed last.
                SpUtils.put("TOKEN_KEY", userSession.getToken());
                SpUtils.put("USER_INFO_KEY", userSession.getMember_info());
                //发送登录成功事件
                EventBus.getDefault().post(new LogoutEvent("LOGIN_SUCCESS", null));
                phoneAuthHelper.quitLoginPage();
            }
        });

    }

}
