package com.mobile.auth.gatewayauth;

import android.util.Log;

/**
 * Stand-in for com.mobile.auth.gatewayauth.PnsReporter of Aliyun's phone-number one-key sign-in
 * SDK (not served here): the SDK's log, off until setLoggerEnable(true).
 */
public class PnsReporter {
    private boolean loggerEnabled;

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }

    void log(String message) {
        if (loggerEnabled) {
            Log.i("PhoneNumberAuthHelper", message);
        }
    }
}
