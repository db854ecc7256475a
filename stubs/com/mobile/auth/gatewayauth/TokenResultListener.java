package com.mobile.auth.gatewayauth;

/**
 * Stand-in for com.mobile.auth.gatewayauth.TokenResultListener of Aliyun's phone-number
 * one-key sign-in SDK (not served here): receives PhoneNumberAuthHelper's answers, each a
 * TokenRet as JSON (TokenRet.fromJson reads it).
 */
public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
