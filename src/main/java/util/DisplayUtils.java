package util;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.model.AppSettings;
import app.model.UserInfo;

/**
 * Screen metrics, the application context that MyApplication keeps, and the session values stored
 * by the login screens (token, user info) and the settings request (app settings).
 */
public final class DisplayUtils {
    public static WeakReference<Context> contextRef;
    /**
     * Set by MyApplication once the store is built.
     */
    public static boolean initialized;

    /**
     * The keys the login screens write; no writer names the settings key, so it is chosen here.
     */
    private static final String TOKEN_KEY = "TOKEN_KEY";
    private static final String USER_INFO_KEY = "USER_INFO_KEY";
    private static final String APP_SETTINGS_KEY = "APP_SETTINGS_KEY";

    public static Context getContext() {
        return contextRef.get();
    }

    public static int dpToPx(int dp) {
        return dip2px(getContext(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getToken() {
        return SpUtils.get(TOKEN_KEY, "");
    }

    public static UserInfo getUserInfo() {
        return SpUtils.get(USER_INFO_KEY, null);
    }

    public static AppSettings getConfig() {
        return SpUtils.get(APP_SETTINGS_KEY, null);
    }

    public static AppSettings getAppSettings() {
        return getConfig();
    }

    public static void setConfig(AppSettings settings) {
        SpUtils.put(APP_SETTINGS_KEY, settings);
    }
}
