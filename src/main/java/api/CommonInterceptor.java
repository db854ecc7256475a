package api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// Adds the headers common to every request; the token and cookie come from HeaderInterceptor.
public final class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
