/*
 * Checks how HeaderInterceptor rewrites requests by placing a recording interceptor after it in an
 * OkHttpClient. The recording interceptor stores the request it receives and answers 200 without
 * touching the network. As a result each test sees exactly the URL and headers HeaderInterceptor
 * passed on: the host and path prefix chosen by the "domain" header, and the token and cookie
 * headers added only when they are stored.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import app.video.ApiConstants;

import backend.TestBackend;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import util.SpUtils;

/**
 * The rewriting rules of HeaderInterceptor, seen by the next interceptor in the chain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderInterceptorTest {
    private Request seen;
    private OkHttpClient client;

    @BeforeClass
    public static void startServer() throws IOException {
        TestBackend.get();
    }

    @Before
    public void setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
        // The order of interceptors matters: the recorder must come after HeaderInterceptor to see
        // its output, and its canned "{}" body ends the chain.
        client = new OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor.INSTANCE)
                .addInterceptor(chain -> {
                    seen = chain.request();
                    return new Response.Builder().request(seen).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("{}", null)).build();
                })
                .build();
    }

    private Request send(String domain) throws IOException {
        // The placeholder host is never contacted, because the interceptor replaces it and the
        // recorder answers locally.
        Request.Builder builder = new Request.Builder().url("http://placeholder.invalid/video/tools/getFontList?page=1");
        if (domain != null) {
            builder.header("domain", domain);
        }
        // The response is closed so its body is released. The captured request is then returned.
        client.newCall(builder.build()).execute().close();
        return seen;
    }

    @Test
    public void domainPicksTheHostAndPrefix() throws IOException {
        String base = ApiConstants.BASE_URL;
        // The value "main" maps to BASE_URL as is, and "weixin" maps to WEIXIN_URL. A missing or
        // unknown value falls back to BASE_URL plus "prod-api/", with the path and query kept.
        assertEquals(base + "video/tools/getFontList?page=1", send("main").url().toString());
        assertEquals(HeaderInterceptor.WEIXIN_URL + "video/tools/getFontList?page=1", send("weixin").url().toString());
        assertEquals(base + "prod-api/video/tools/getFontList?page=1", send(null).url().toString());
        assertEquals(base + "prod-api/video/tools/getFontList?page=1", send("other").url().toString());
    }

    @Test
    public void tokenAndCookieAreSentOnlyWhenStored() throws IOException {
        Request bare = send("main");
        assertNull(bare.header("TOKEN"));
        assertNull(bare.header("Cookie"));

        // These are the keys the interceptor reads; "TOKEN_KEY" is also the key
        // DisplayUtils.getToken uses.
        SpUtils.put("TOKEN_KEY", "t0k3n");
        SpUtils.put("SERVER_COOKIE", "sid=abc");
        Request signedIn = send("main");
        assertEquals("t0k3n", signedIn.header("TOKEN"));
        assertEquals("sid=abc", signedIn.header("Cookie"));
    }

    @Test
    public void aNetworkErrorReachesTheCaller() {
        // An IOException thrown after HeaderInterceptor must reach execute unchanged, with its own
        // message.
        OkHttpClient offline = new OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor.INSTANCE)
                .addInterceptor(chain -> {
                    throw new IOException("offline");
                })
                .build();
        Request request = new Request.Builder().url("http://placeholder.invalid/video/tools/getFontList").build();
        IOException error = assertThrows(IOException.class, () -> offline.newCall(request).execute());
        assertEquals("offline", error.getMessage());
    }
}
