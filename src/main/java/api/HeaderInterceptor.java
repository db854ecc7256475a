package api;

import android.text.TextUtils;

import app.video.ApiConstants;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import util.SpUtils;

import util.DisplayUtils;

// Rewrites the request URL by its "domain" header and adds the token and cookie headers.
public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();
    /**
     * The WeChat API host; the system property zmt.weixin.url, when set, replaces it (e.g. with the
     * stand-in server on this machine). Read once, when this class loads.
     */
    public static final String WEIXIN_URL = System.getProperty("zmt.weixin.url", "https://api.weixin.qq.com");

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed = null;
        try {
            String baseUrl = ApiConstants.BASE_URL;
            Request original = chain.request();

            // Only the first "domain" header counts.
            List<String> domains = original.headers("domain");
            // Requests with no "domain" header, or with an unrecognised one, get this prefix.
            // "main" and "weixin" clear it.
            String pathPrefix = "prod-api";
            String hostUrl = baseUrl;
            if (domains.size() > 0) {
                String domain = domains.get(0);
                if (domain.equals("main")) {
                    pathPrefix = "";
                }
                if (domain.equals("weixin")) {
                    pathPrefix = "";
                    hostUrl = WEIXIN_URL;
                }
            }

            String path = original.url().encodedPath();
            String query = original.url().encodedQuery();
            // The path (which starts with "/") is appended after base URL and prefix, without
            // doubling the slash; the query is reattached only when it is not empty.
            String fullUrl = (hostUrl + pathPrefix).replaceAll("/+$", "") + path;
            if (!TextUtils.isEmpty(query)) {
                fullUrl = fullUrl + "?" + query;
            }

            Request.Builder builder = original.newBuilder();
            builder.method(original.method(), original.body());
            builder.url(fullUrl);

            // The TOKEN header is added only when a token is present.
            if (!TextUtils.isEmpty(DisplayUtils.getToken())) {
                String token = DisplayUtils.getToken();
                builder.addHeader("TOKEN", token);
            }

            String cookie = SpUtils.get("SERVER_COOKIE", "");
            // The stored cookie is sent only when it is not empty.
            if (!TextUtils.isEmpty(cookie)) {
                cookie = SpUtils.get("SERVER_COOKIE", "");
                builder.addHeader("Cookie", cookie);
            }

            Request newReq = builder.build();
            proceed = chain.proceed(newReq);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
        return proceed;
    }
}
