package api;

import a9.a0_2;
import a9.c0_2;
import a9.v_2;

import android.text.TextUtils;

import app.video.ApiConstants;

import java.util.List;

import util.SpUtils;

import util.DisplayUtils;

// Rewrites the request URL by its "domain" header and adds the token and cookie headers.
public final class HeaderInterceptor implements v_2 {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final c0_2 a(v_2.a_2 chain) {
        c0_2 proceed = null;
        try {
            String baseUrl = ApiConstants.BASE_URL;
            f9.f_2 realChain = (f9.f_2) chain;
            a0_2 original = realChain.e;

            // Only the first "domain" header counts.
            List<String> domains = original.c.i("domain");
            // Requests with no "domain" header, or with an unrecognised one, get this prefix.
            // "main" and "weixin" clear it.
            String preUrl = "prod-api";
            String baseUrl2 = baseUrl;
            if (domains.size() > 0) {
                String domain = domains.get(0);
                if (domain.equals("main")) {
                    preUrl = "";
                }
                if (domain.equals("weixin")) {
                    preUrl = "";
                    baseUrl2 = "https://api.weixin.qq.com";
                }
            }

            String path = original.a.b();
            String query = original.a.d();
            // The path is appended directly after base URL and prefix, and the query is reattached
            // only when it is not empty.
            String fullUrl = baseUrl2 + preUrl + path;
            if (!TextUtils.isEmpty(query)) {
                fullUrl = fullUrl + "?" + query;
            }

            a0_2.a_2 builder = new a0_2.a_2(original);
            builder.c(original.b, original.d);
            builder.f(fullUrl);

            // The TOKEN header is added only when a token is present.
            if (!TextUtils.isEmpty(DisplayUtils.getToken())) {
                String token = DisplayUtils.getToken();
                builder.c.a("TOKEN", token);
            }

            String cookie = (String) SpUtils.get("SERVER_COOKIE", "");
            // The stored cookie is sent only when it is not empty.
            if (!TextUtils.isEmpty(cookie)) {
                cookie = (String) SpUtils.get("SERVER_COOKIE", "");
                builder.c.a("Cookie", cookie);
            }

            a0_2 newReq = builder.a();
            proceed = realChain.c(newReq);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return proceed;
    }
}
