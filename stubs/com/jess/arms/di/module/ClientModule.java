// Stand-in for MVPArms (com.jess.arms.di.module.ClientModule): builds the OkHttpClient, Retrofit and RxCache from the options.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.FormatPrinter;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** Returns the RxCache to use, or null to let the framework build it from the builder. */
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    public static Retrofit provideRetrofit(Application application, RetrofitConfiguration configuration,
                                           OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        // The configuration runs after the RxJava2 adapter and the Gson converter are added, so
        // any converter it adds comes after Gson; MVPArms calls it before adding them.
        if (configuration != null) configuration.configRetrofit(application, builder);
        return builder.build();
    }

    public static OkHttpClient provideClient(Application application, OkhttpConfiguration configuration,
                                             List<Interceptor> interceptors, GlobalHttpHandler handler,
                                             RequestInterceptor.Level level, FormatPrinter printer) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(new RequestInterceptor(handler, level, printer));
        // Unlike MVPArms, the GlobalHttpHandler is not added as its own request interceptor, and
        // the client's dispatcher is not set to the shared executor.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) builder.addInterceptor(interceptor);
        }
        if (configuration != null) configuration.configOkhttp(application, builder);
        return builder.build();
    }

    public static File provideRxCacheDirectory(File cacheDir) {
        File cacheDirectory = new File(cacheDir, "RxCache");
        if (!cacheDirectory.exists()) cacheDirectory.mkdirs();
        return cacheDirectory;
    }

    public static RxCache provideRxCache(Application application, RxCacheConfiguration configuration, File cacheDirectory) {
        RxCache.Builder builder = new RxCache.Builder();
        RxCache rxCache = null;
        if (configuration != null) rxCache = configuration.configRxCache(application, builder);
        return rxCache != null ? rxCache : builder.persistence(cacheDirectory);
    }
}
