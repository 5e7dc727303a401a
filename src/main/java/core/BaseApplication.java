/*
 * Sets up process-wide state at start: onCreate records the instance and initializes
 * KeyValueStore. On its first call, createApi builds the single Retrofit that every service is
 * created from. An interceptor adds the user's token header to each request, and subclasses supply
 * the URLs and the service class.
 */
package core;

import android.app.Application;

import api.ResponseConverterFactory;

import com.android.baselib.util.user.UserTokenHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import storage.KeyValueStore;

/**
 * The application base: gives the key-value store its context and builds the API client
 * (OkHttp, Gson, RxJava2) that presenters create their services from. The client talks to
 * workBaseUrl(), or to the URL of the system property moto.api.baseUrl when it is set.
 */
public abstract class BaseApplication extends Application {

    public static final String BASE_URL_PROPERTY = "moto.api.baseUrl";

    public static final String TOKEN_HEADER = "token";

    /**
     * Null until onCreate runs.
     */
    private static BaseApplication instance;

    private Retrofit retrofit;

    public abstract String testBaseUrl();

    public abstract String workBaseUrl();

    public abstract Class<?> apiServiceClass();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before any screen, so KeyValueStore, and ToastUtil through it, have a context.
        KeyValueStore.init(this);
    }

    public String getBaseUrl() {
        // With the property unset, the result is workBaseUrl(); Retrofit rejects a base URL whose
        // path does not end in a slash.
        return System.getProperty(BASE_URL_PROPERTY, workBaseUrl());
    }

    /**
     * Synchronized, so two threads making the first call cannot build two clients. The base URL is
     * read only on that first build, so changing the property later has no effect.
     */
    public synchronized <S> S createApi(Class<S> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        // The token is read for each request, so logging in or out takes effect
                        // without rebuilding the client.
                        String token = UserTokenHelper.getToken();
                        // With no token, or an empty one, the request goes out without the header.
                        if (token != null && !token.isEmpty()) {
                            request.header(TOKEN_HEADER, token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(ResponseConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
