/*
 * Creates one Retrofit client eagerly when the class loads and exposes ApiService and
 * ParkChargeApi built from it. Both therefore share the same timeouts, header interceptor and
 * converters. Replies are parsed by Gson and returned as RxJava 2 types. Companion gives
 * Kotlin-style access to the same instance.
 */
package com.ixrolix.beehive.base.net;

import com.ixrolix.beehive.base.application.MApplication;
import com.ixrolix.beehive.common.Constants;
import com.ixrolix.beehive.entity.User;
import com.ixrolix.beehive.util.Cache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端：根地址为 {@link Constants#BASE_URL}。
 * 已登录时每个请求带上缓存用户的 authToken 请求头，供不带请求体的 v2 接口识别用户。
 */
public class Api {

    public static final Api instance = new Api();
    public static final Companion Companion = new Companion();

    private final ApiService service;
    private final ParkChargeApi parkChargeApi;

    private Api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The user is read from the cache on every request, so logging in or out takes
                    // effect without rebuilding the client. This needs MApplication.mApplication,
                    // which MApplication.onCreate sets.
                    User user = (User) Cache.get(MApplication.mApplication).getAsObject("user_cache");
                    // No header is sent when there is no cached user or when the user has no
                    // token.
                    if (user != null && user.getAuthToken() != null) {
                        request.header("authToken", user.getAuthToken());
                    }
                    return chain.proceed(request.build());
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
        parkChargeApi = retrofit.create(ParkChargeApi.class);
    }

    public static Api getInstance() {
        return instance;
    }

    public ApiService getService() {
        return service;
    }

    public ParkChargeApi getParkChargeApi() {
        return parkChargeApi;
    }

    public static final class Companion {
        public Api getInstance() {
            return instance;
        }
    }
}
