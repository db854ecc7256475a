package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for com.mobile.auth.gatewayauth.AuthUIConfig of Aliyun's phone-number one-key sign-in
 * SDK (not served here): the look of the SDK's sign-in page, made with a Builder and kept as
 * setting name to value(s). The stand-in PhoneNumberAuthHelper keeps it but shows no page.
 */
public class AuthUIConfig {
    private final Map<String, Object> settings;

    private AuthUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return "AuthUIConfig" + settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();

        private Builder put(String name, Object... values) {
            settings.put(name, values.length == 1 ? values[0] : Arrays.asList(values));
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", name, url); }
        public Builder setAppPrivacyColor(int baseColor, int color) { return put("appPrivacyColor", baseColor, color); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setAuthPageActIn(String authPageIn, String activityOut) { return put("authPageActIn", authPageIn, activityOut); }
        public Builder setAuthPageActOut(String activityIn, String authPageOut) { return put("authPageActOut", activityIn, authPageOut); }
        public Builder setNavReturnImgDrawable(Drawable drawable) { return put("navReturnImgDrawable", drawable); }
        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setStatusBarHidden(boolean hidden) { return put("statusBarHidden", hidden); }
        public Builder setStatusBarUIFlag(int flag) { return put("statusBarUIFlag", flag); }
        public Builder setCheckboxHidden(boolean hidden) { return put("checkboxHidden", hidden); }
        public Builder setLightColor(boolean light) { return put("lightColor", light); }
        public Builder setLogoWidth(int width) { return put("logoWidth", width); }
        public Builder setLogoHeight(int height) { return put("logoHeight", height); }
        public Builder setLogoImgDrawable(Drawable drawable) { return put("logoImgDrawable", drawable); }
        public Builder setSloganText(String text) { return put("sloganText", text); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setPrivacyBefore(String text) { return put("privacyBefore", text); }
        public Builder setVendorPrivacyPrefix(String prefix) { return put("vendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return put("vendorPrivacySuffix", suffix); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new LinkedHashMap<>(settings));
        }
    }
}
