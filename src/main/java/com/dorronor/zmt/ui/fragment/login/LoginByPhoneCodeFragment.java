/*
 * Runs the phone-number login screen: the user types a phone number and the value read from a
 * server-supplied image, requests an SMS code, then logs in with that code. loadVerifyImage
 * downloads the image on an OkHttp background thread, stores the response cookie and passes the
 * bytes to imageHandler, which draws them on the main thread. Clicks reach onViewClick, which
 * calls validateInput and posts requests through ApiRequest. Results come back through the
 * UserViewModel's sendResult and userInfo, which onViewCreated observes. validateInput fills
 * phoneNumber, verifyCode and smsCode, so it must run before the click branches read them.
 */
package com.dorronor.zmt.ui.fragment.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.account.RefreshUserInfoCallback;
import app.account.SendResultCallback;
import app.account.UserViewModel;

import api.ApiClient;
import api.ApiRequest;

import base.BaseFragment;

import app.video.ApiConstants;

import org.greenrobot.eventbus.EventBus;

import util.DisplayUtils;

import app.model.LogoutEvent;
import app.model.RequestParams;
import app.model.UserSession;

import util.SpUtils;

import app.login.auth.SmsCodeTimer;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.activity.WebActivity;
import com.luck.picture.lib.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginByPhoneCodeFragment extends BaseFragment {
    @BindView(R.id.iv_verify)
    public ImageView iv_verify;
    @BindView(R.id.tv_send_code)
    public TextView tv_send_code;
    @BindView(R.id.ed_phone_number)
    public EditText ed_phone_number;
    @BindView(R.id.ed_verify)
    public EditText ed_verify;
    @BindView(R.id.ed_sms_code)
    public EditText ed_sms_code;
    @BindView(R.id.cb_protocol)
    public AppCompatCheckBox cb_protocol;

    public UserViewModel viewModel;
    public CountDownTimer countDownTimer;
    /**
     * Set once a send succeeds and the countdown starts; while it is true, send-code clicks do
     * nothing.
     */
    public boolean isCodeCounting = false;

    public Unbinder unbinder;
    /**
     * Trimmed copies of the input fields, refreshed on each validateInput call and read right
     * after it to build request parameters.
     */
    public String phoneNumber;
    public String verifyCode;
    public String smsCode;

    /**
     * Type 0 checks the phone and the image value before an SMS request, and type 1 checks the
     * phone, SMS code and checkbox before login; any other type checks only the phone. It stops at
     * the first failed check, shows a toast and returns false.
     */
    public final boolean validateInput(int type) {
        //检测手机号码是否正确
        phoneNumber = ed_phone_number.getText().toString().trim();
        verifyCode = ed_verify.getText().toString().trim();
        smsCode = ed_sms_code.getText().toString().trim();
        // The empty case is checked first so it gets its own message instead of the format
        // message.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(getContext(), "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            return false;
        }

        // A 1, then a digit from 3 to 9, then nine digits, for 11 in total; "13812345678" passes,
        // while "12812345678" fails on its second digit.
        String regex = "^1[3456789]\\d{9}$";
        Pattern phonePattern = Pattern.compile(regex);
        Matcher matcher = phonePattern.matcher(phoneNumber);
        boolean isMatch = matcher.matches();
        if (phoneNumber.length() != 11 || !isMatch) {
            ToastUtils.showToast(getContext(), "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\u7801");
            return false;
        }
        if (type == 0) {
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showToast(getContext(), "\u8bf7\u8f93\u5165\u8ba1\u7b97\u7ed3\u679c");
                return false;
            }
        }

        if (type == 1) {
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.showToast(getContext(), "\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801");
                return false;
            }
            // Login also needs the agreement checkbox ticked.
            if (!cb_protocol.isChecked()) {
                ToastUtils.showToast(getContext(), getString(R.string.read_and_send));
                return false;
            }
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_phone_code, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after the first send-code click, so it may still be null here;
        // cancelling stops ticks after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which imageHandler checks before drawing.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A Handler made with no Looper uses the creating thread's looper, normally the main one, so
     * setImageBitmap runs on the UI thread.
     */
    public Handler imageHandler = new Handler() {
        public void handleMessage(Message msg) {
            // what == 1 is the only message kind, and obj carries the image bytes.
            if (msg.what == 1) {
                // The page may have been left before the image arrived; its views are unbound then.
                if (iv_verify == null) {
                    return;
                }
                byte[] data = (byte[]) msg.obj;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                iv_verify.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * The callback runs on an OkHttp worker thread, so it touches no views and hands the result to
     * imageHandler.
     */
    public final void loadVerifyImage() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(ApiConstants.VERIFY_URL).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The message is sent only for a successful response, so a failure leaves the
                // current image in place.
                Message message = imageHandler.obtainMessage();
                if (response.isSuccessful()) {
                    // Keeps the cookie text before the first ';', so "a=1; Path=/" is stored as
                    // "a=1" under SERVER_COOKIE.
                    SpUtils.put("SERVER_COOKIE", response.headers().get("Set-Cookie").split(";")[0]);
                    message.what = 1;
                    //读取整个图片数据，并与 Content-Length 核对
                    ResponseBody body = response.body();
                    // contentLength is -1 when unknown; a length above Integer.MAX_VALUE cannot
                    // fit in one byte array.
                    long contentLength = body.contentLength();
                    if (contentLength > Integer.MAX_VALUE) {
                        throw new IOException("Cannot buffer entire body for content length: " + contentLength);
                    }
                    byte[] bytes;
                    try (BufferedSource source = body.source()) {
                        bytes = source.readByteArray();
                    }
                    // Checked only when a length was declared; on a mismatch the exception skips
                    // sendMessage and the image stays unchanged.
                    if (contentLength != -1L && contentLength != bytes.length) {
                        throw new IOException("Content-Length (" + contentLength + ") and stream length ("
                                + bytes.length + ") disagree");
                    }
                    message.obj = bytes;
                    imageHandler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and outlives view re-creation.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Tied to the view lifecycle, so updates stop when the view is destroyed and the observer
        // is added again on re-creation.
        viewModel.sendResult.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // true means the SMS request succeeded; the timer was made in the send-code branch
                // before the request.
                if ((boolean) o) {
                    if (countDownTimer != null) {
                        isCodeCounting = true;
                        countDownTimer.start();
                    }
                }
            }
        });
        // A login result saves the token and member info, stops the countdown and posts a
        // LOGIN_SUCCESS event on EventBus.
        viewModel.userInfo.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                UserSession userSession = (UserSession) o;
                SpUtils.put("TOKEN_KEY", userSession.getToken());
                SpUtils.put("USER_INFO_KEY", userSession.getMember_info());
                //取消倒计时
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                EventBus.getDefault().post(new LogoutEvent("LOGIN_SUCCESS", null));
            }
        });
        // A fresh image is fetched each time the view is created.
        loadVerifyImage();
    }

    @OnClick({R.id.iv_verify, R.id.tv_send_code, R.id.bt_login, R.id.iv_back, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_verify:
                // Tapping the image fetches a new one.
                loadVerifyImage();
                break;
            case R.id.tv_send_code:
                if (validateInput(0)) {
                    // Validation comes first, so bad input still shows a toast while a countdown
                    // is running.
                    if (isCodeCounting) {
                        return;
                    }
                    if (countDownTimer == null) {
                        // Made once and reused for later sends: 60 000 ms in total with a tick
                        // every 1 000 ms.
                        countDownTimer = new SmsCodeTimer(this, 60 * 1000, 1000);
                    }
                    Context context = getContext();
                    RequestParams params = new RequestParams();
                    params.addParams("mobile", phoneNumber);
                    params.addParams("code", verifyCode);
                    // The callback gets the view model whose sendResult is observed in
                    // onViewCreated.
                    SendResultCallback callback = new SendResultCallback(viewModel, context);
                    ApiRequest.execute(context, true, ApiClient.getService().sendSms(params.getBody()), callback, 1);
                }
                break;
            case R.id.bt_login:
                if (validateInput(1)) {
                    Context context = getContext();
                    RequestParams params = new RequestParams();
                    params.addParams("mobile", phoneNumber);
                    params.addParams("sms_code", smsCode);
                    // The callback gets the view model whose userInfo is observed in
                    // onViewCreated.
                    RefreshUserInfoCallback callback = new RefreshUserInfoCallback(viewModel, context);
                    ApiRequest.execute(context, true, ApiClient.getService().login(params.getBody()), callback, 1);
                }
                break;
            case R.id.iv_back:
                Navigation.findNavController(view).navigateUp();
                break;
            case R.id.tv_user_agreement:
                // Opens only when a config is loaded and the link is non-empty; otherwise the tap
                // does nothing.
                if (DisplayUtils.getConfig() != null && !TextUtils.isEmpty(DisplayUtils.getConfig().getUser_agreement())) {
                    WebActivity.start(getContext(), DisplayUtils.getConfig().getUser_agreement(), "\u7528\u6237\u534f\u8bae");
                }
                break;
            case R.id.tv_privacy_policy:
                if (DisplayUtils.getConfig() != null && !TextUtils.isEmpty(DisplayUtils.getConfig().getPrivacy_policy())) {
                    WebActivity.start(getContext(), DisplayUtils.getConfig().getPrivacy_policy(), "\u9690\u79c1\u653f\u7b56");
                }
                break;
        }
    }
}
