package api;

import a9.u_2;
import a9.y_2;
import a9.z_2;

import b9.h_2;

import app.video.ApiConstants;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import u9.m_2;
import u9.q_2;
import u9.v_2;

import v9.g_2;

public class ApiClient {
    public static volatile ApiClient instance;
    public static v_2 retrofit;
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
            q_2 platform = q_2.c;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();

            Objects.requireNonNull(ApiConstants.BASE_URL, "baseUrl == null");
            u_2.a_2 builder = new u_2.a_2();
            builder.d(null, ApiConstants.BASE_URL);
            u_2 baseUrl = builder.a();
            List<String> list = baseUrl.f;
            // A base URL ending in "/" leaves an empty last path segment. Without it, relative
            // endpoint paths would drop the last base segment, so this is rejected up front.
            if (!"".equals(list.get(list.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            n9.b_2 loggingInterceptor = new n9.b_2();
            loggingInterceptor.c = 1;

            y_2.a_2 builder2 = new y_2.a_2();
            TimeUnit seconds = TimeUnit.SECONDS;
            // All timeouts are 30 seconds.
            builder2.s = h_2.b("timeout", 30L, seconds);
            builder2.t = h_2.b("timeout", 30L, seconds);
            builder2.u = h_2.b("timeout", 30L, seconds);
            builder2.r = h_2.b("timeout", 30L, seconds);
            builder2.t = h_2.b("timeout", 30L, seconds);
            // Interceptors run in the order they are added. Logging comes after HeaderInterceptor,
            // so it records the rewritten URL and the added headers.
            builder2.c.add(new CommonInterceptor());
            builder2.c.add(HeaderInterceptor.INSTANCE);
            builder2.c.add(loggingInterceptor);

            // Only HTTP/1.1 is offered. The checks below accept this list, and removing SPDY_3
            // leaves it unchanged.
            List<z_2> protocols = Collections.singletonList(z_2.HTTP_1_1);
            ArrayList<z_2> protocolsList = new ArrayList<>(protocols);
            z_2 h2Prior = z_2.H2_PRIOR_KNOWLEDGE;
            z_2 http11 = z_2.HTTP_1_1;
            if (!protocolsList.contains(h2Prior) && !protocolsList.contains(http11)) {
                throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + protocolsList).toString());
            }
            if (protocolsList.contains(h2Prior) && protocolsList.size() > 1) {
                throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + protocolsList).toString());
            }
            if (protocolsList.contains(z_2.HTTP_1_0)) {
                throw new IllegalArgumentException(("protocols must not contain http/1.0: " + protocolsList).toString());
            }
            if (protocolsList.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null".toString());
            }
            protocolsList.remove(z_2.SPDY_3);
            if (!Objects.equals(protocolsList, builder2.o)) {
                builder2.w = null;
            }
            List<z_2> uniqueProtocols = Collections.unmodifiableList(protocolsList);
            builder2.o = uniqueProtocols;

            y_2 client = new y_2(builder2);
            w5.h_2 gson = new w5.h_2();
            arrayList.add(new w9.a_2(gson));
            arrayList2.add(new g_2(null, false));

            Executor callbackExecutor = platform.a();
            // Call adapters: the user list first, then the defaults for this platform, which gives
            // two extra when platform.a is set and one otherwise.
            ArrayList arrayList3 = new ArrayList(arrayList2);
            u9.g_2 executorAdapter = new u9.g_2(callbackExecutor);
            arrayList3.addAll(platform.a ? Arrays.asList(new u9.c_2.a_2[]{u9.e_2.a, executorAdapter}) : Collections.singletonList(executorAdapter));

            // The capacity covers the built-in converter, the user converters and the optional
            // platform one. For example, one Gson converter with platform.a set gives 1 + 1 + 1 =
            // 3.
            ArrayList arrayList4 = new ArrayList(arrayList.size() + 1 + (platform.a ? 1 : 0));
            // The built-in converter goes first, so it is tried before the Gson converter.
            arrayList4.add(new u9.a_2());
            arrayList4.addAll(arrayList);
            arrayList4.addAll(platform.a ? Collections.singletonList(m_2.a) : Collections.emptyList());

            v_2 newRetrofit = new v_2(client, baseUrl, Collections.unmodifiableList(arrayList4), Collections.unmodifiableList(arrayList3), callbackExecutor, false);
            retrofit = newRetrofit;

            Class<?> clazz = ApiService.class;
            if (!clazz.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Walks ApiService and all its superinterfaces breadth-first. Any generic interface
            // among them is rejected.
            ArrayDeque arrayDeque = new ArrayDeque(1);
            arrayDeque.add(clazz);
            while (!arrayDeque.isEmpty()) {
                Class cls = (Class) arrayDeque.removeFirst();
                if (cls.getTypeParameters().length != 0) {
                    StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                    sb.append(cls.getName());
                    if (cls != clazz) {
                        sb.append(" which is an interface of ");
                        sb.append(clazz.getName());
                    }
                    throw new IllegalArgumentException(sb.toString());
                }
                Collections.addAll(arrayDeque, cls.getInterfaces());
            }
            // When newRetrofit.g is set, each method goes through b at setup. Static methods are
            // always skipped, and default methods are skipped only when platform2.a is set.
            if (newRetrofit.g) {
                q_2 platform2 = q_2.c;
                Method[] declaredMethods = clazz.getDeclaredMethods();
                int length = declaredMethods.length;
                int i = 0;
                while (i < length) {
                    Method method = declaredMethods[i];
                    if ((platform2.a && method.isDefault()) || Modifier.isStatic(method.getModifiers())) {
                        i++;
                    } else {
                        newRetrofit.b(method);
                        i++;
                    }
                }
            }
            // Calls on the returned service are handled by a dynamic proxy bound to newRetrofit.
            service = (ApiService) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new u9.u_2(newRetrofit, clazz));
        }
        return service;
    }
}
