package backend;

import java.io.IOException;

/**
 * One stand-in server for the tests, started on first use; it points the app's base URL and WeChat
 * host at itself before ApiConstants and HeaderInterceptor read them.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer get() throws IOException {
        if (server == null) {
            server = new BackendServer().start(0);
            System.setProperty("zmt.base.url", server.getBaseUrl());
            System.setProperty("zmt.weixin.url", server.getBaseUrl());
        }
        return server;
    }
}
