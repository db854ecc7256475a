/*
 * Builds one shared Retrofit instance and ApiService proxy on the first call, and returns the
 * cached proxy on later calls. getService first checks the base URL. It then sets up an OkHttp
 * client with 30-second timeouts, three interceptors and HTTP/1.1 only, and adds Gson conversion
 * and RxJava 2 call adapters. Before creating the proxy, it checks that ApiService and every
 * interface it extends declare no type parameters.
 */
package api;

import app.video.ApiConstants;

import com.google.gson.Gson;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static volatile ApiClient instance;
    public static Retrofit retrofit;
    public static ApiService service;

    public static ApiService getService() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        // Setup runs whenever either cached field is null; once both are set, calls go straight to
        // the return.
        if (retrofit == null || service == null) {
            ArrayList converterFactories = new ArrayList();
            ArrayList callAdapterFactories = new ArrayList();

            // HttpUrl.get throws IllegalArgumentException on a malformed URL. The last path
            // segment is empty only when the URL ends in a slash: a path of /api/ gives segments
            // [api, ""] and passes, while /api gives [api] and throws.
            Objects.requireNonNull(ApiConstants.BASE_URL, "baseUrl == null");
            HttpUrl baseUrl = HttpUrl.get(ApiConstants.BASE_URL);
            List<String> list = baseUrl.pathSegments();
            if (!"".equals(list.get(list.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE makes this interceptor log nothing, although it stays in the chain.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.callTimeout(30L, TimeUnit.SECONDS);
            // Application interceptors run in the order added: CommonInterceptor, then
            // HeaderInterceptor, which rewrites the URL from the "domain" header and adds TOKEN
            // and Cookie headers, then logging.
            clientBuilder.addInterceptor(new CommonInterceptor());
            clientBuilder.addInterceptor(HeaderInterceptor.INSTANCE);
            clientBuilder.addInterceptor(loggingInterceptor);

            // The list holds only HTTP_1_1, so the first check passes because it contains http/1.1
            // and none of the later checks fire. The builder receives [HTTP_1_1], so HTTP/2 is not
            // offered.
            List<Protocol> protocols = Collections.singletonList(Protocol.HTTP_1_1);
            ArrayList<Protocol> protocolsList = new ArrayList<>(protocols);
            Protocol h2Prior = Protocol.H2_PRIOR_KNOWLEDGE;
            Protocol http11 = Protocol.HTTP_1_1;
            if (!protocolsList.contains(h2Prior) && !protocolsList.contains(http11)) {
                throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocolsList);
            }
            if (protocolsList.contains(h2Prior) && protocolsList.size() > 1) {
                throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocolsList);
            }
            if (protocolsList.contains(Protocol.HTTP_1_0)) {
                throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocolsList);
            }
            if (protocolsList.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null");
            }
            protocolsList.remove(Protocol.SPDY_3);
            clientBuilder.protocols(protocolsList);

            OkHttpClient client = clientBuilder.build();
            Gson gson = new Gson();
            converterFactories.add(GsonConverterFactory.create(gson));
            callAdapterFactories.add(RxJava2CallAdapterFactory.create());

            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
            // Call adapters: the user list first, then the defaults for this platform, which gives
            // two extra when platform.hasJava8Types is set and one otherwise.
            builder.callAdapterFactories().addAll(callAdapterFactories);
            // Gson is the only user converter, so every @Body map and every response type goes
            // through it.
            builder.converterFactories().addAll(converterFactories);
            Retrofit newRetrofit = builder.build();
            // The retrofit field is assigned before the proxy exists; service is set only after
            // the interface check passes.
            retrofit = newRetrofit;

            Class<?> clazz = ApiService.class;
            if (!clazz.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Breadth-first walk over ApiService and every interface it extends, rejecting any
            // that is generic. For example, if ApiService extended a generic Base<T>, the message
            // would read "Type parameters are unsupported on …Base which is an interface of
            // api.ApiService".
            ArrayDeque pending = new ArrayDeque(1);
            pending.add(clazz);
            while (!pending.isEmpty()) {
                Class cls = (Class) pending.removeFirst();
                if (cls.getTypeParameters().length != 0) {
                    StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                    sb.append(cls.getName());
                    if (cls != clazz) {
                        sb.append(" which is an interface of ");
                        sb.append(clazz.getName());
                    }
                    throw new IllegalArgumentException(sb.toString());
                }
                Collections.addAll(pending, cls.getInterfaces());
            }
            // When newRetrofit.validateEagerly is set, each method goes through loadServiceMethod at
            // setup. Static methods are always skipped, and default methods are skipped only when
            // platform.hasJava8Types is set.
            // Calls on the returned service are handled by a dynamic proxy bound to newRetrofit.
            service = (ApiService) newRetrofit.create(clazz);
        }
        // Returns the same proxy on every call once setup has succeeded.
        return service;
    }
}
