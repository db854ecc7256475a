package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper of Aliyun's phone-number
 * one-key sign-in SDK (not served here). The real SDK asks the mobile carrier for the device's
 * number and shows a sign-in page; this one takes the number from the system property
 * zmt.auth.mobile (default 13800138000) and shows no page. getLoginToken answers on the main
 * thread through the TokenResultListener: onTokenSuccess with code "600000" and the token
 * "aly-" + the number, which the backend stand-in signs in at /api/auth/loginByAly, or, when the
 * property is not an 11-digit number, onTokenFailed with code "600007" (no SIM card).
 */
public class PhoneNumberAuthHelper {
    public static final String MOBILE_PROPERTY = "zmt.auth.mobile";
    public static final String DEFAULT_MOBILE = "13800138000";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private AuthUIConfig authUIConfig;
    private Runnable pendingAnswer;

    /** The one helper, now answering listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** The app's secret for the carrier service, which this stand-in does not ask. */
    public void setAuthSDKInfo(String info) {
        reporter.log("auth SDK info set");
    }

    /** The look of the sign-in page, kept (and logged) although this stand-in shows no page. */
    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
        reporter.log(config.toString());
    }

    public void getLoginToken(Context context, int timeoutMs) {
        quitLoginPage();
        TokenResultListener target = listener;
        String mobile = System.getProperty(MOBILE_PROPERTY, DEFAULT_MOBILE);
        pendingAnswer = () -> {
            pendingAnswer = null;
            if (mobile.matches("\\d{11}")) {
                reporter.log("token issued for " + mobile);
                target.onTokenSuccess(new TokenRet("600000", "获取token成功", "aly-" + mobile).toJsonString());
            } else {
                reporter.log("no mobile number in " + MOBILE_PROPERTY);
                target.onTokenFailed(new TokenRet("600007", "未检测到sim卡", null).toJsonString());
            }
        };
        handler.post(pendingAnswer);
    }

    /** Closes the sign-in page: an answer not yet given is dropped. */
    public void quitLoginPage() {
        if (pendingAnswer != null) {
            handler.removeCallbacks(pendingAnswer);
            pendingAnswer = null;
        }
    }
}
