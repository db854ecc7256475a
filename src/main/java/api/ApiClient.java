package api;

import app.video.ApiConstants;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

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

    /**
     * Builds the shared client lazily, and later calls return the cached service.
     */
    public static ApiService getService() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        if (retrofit == null || service == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            TimeUnit seconds = TimeUnit.SECONDS;
            OkHttpClient client = new OkHttpClient.Builder()
                    // All timeouts are 30 seconds.
                    .connectTimeout(30L, seconds)
                    .readTimeout(30L, seconds)
                    .writeTimeout(30L, seconds)
                    .callTimeout(30L, seconds)
                    // Interceptors run in the order they are added. Logging comes after
                    // HeaderInterceptor, so it records the rewritten URL and the added headers.
                    .addInterceptor(new CommonInterceptor())
                    .addInterceptor(HeaderInterceptor.INSTANCE)
                    .addInterceptor(loggingInterceptor)
                    // Only HTTP/1.1 is offered.
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .build();

            // The base URL must end in "/" (Retrofit rejects it otherwise).
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConstants.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Calls on the returned service are handled by Retrofit's dynamic proxy.
            service = retrofit.create(ApiService.class);
        }
        return service;
    }
}
