/*
 * Builds one shared Retrofit client and hands out service proxies from it. Each request goes
 * through an OkHttp interceptor that reads the current session token and adds it as a "token"
 * header when there is one. Services created before a login therefore send the new token too.
 */
package com.valvitor.kjg.shared.manager;

import com.valvitor.kjg.App;
import com.valvitor.kjg.R;
import com.valvitor.kjg.shared.util.SessionUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services. The base URL is the api_base_url setting; every request carries
 * the session token.
 */
public class ServiceManager {
    private static ServiceManager sInstance;
    private final Retrofit mRetrofit;

    private ServiceManager() {
        // The token is read on every request, not once when the client is built. A null token
        // leaves the request unchanged, and header() replaces any token header instead of adding a
        // second one.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = SessionUtil.getInstance().getToken();
            Request request = chain.request();
            if (token != null) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }).build();
        // Retrofit rejects a base URL that does not end in "/", and the relative paths of the
        // service interfaces are resolved under it.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(App.getInstance().getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized ServiceManager getInstance() {
        if (sInstance == null) {
            sInstance = new ServiceManager();
        }
        return sInstance;
    }

    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }
}
