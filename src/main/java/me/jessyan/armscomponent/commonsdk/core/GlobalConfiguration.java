/*
 * Supplies the framework's global setup: base URL, Glide image loading, an HTTP handler, Gson,
 * OkHttp and RxCache options, and the lifecycle callbacks to register. applyOptions fills the
 * GlobalConfigModule builder, whose configuration callbacks run later when the framework builds
 * each client. Each of the three inject methods adds one implementation to the list it receives.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import io.rx_cache2.internal.RxCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.imgaEngine.Strategy.CommonGlideImageLoaderStrategy;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 使用 {@link ConfigModule} 实现类, 可以给框架配置一些配置参数
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        //使用builder可以为框架配置一些配置信息
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // The base URL comes from the JVM system property lepucare.server and falls back to the
        // default when that property is unset.
        builder.baseurl(System.getProperty("lepucare.server", "https://api.example"))
                .imageLoaderStrategy(new CommonGlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .gsonConfiguration((ctx, gsonBuilder) -> configureGson(ctx,gsonBuilder))
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        LogUtils.i("configOkhttp");
                        // Connect, read and write timeouts are each two minutes.
                        builder.connectTimeout(120, TimeUnit.SECONDS)
                                .readTimeout(120, TimeUnit.SECONDS)
                                .writeTimeout(120, TimeUnit.SECONDS);
                        // Registers RetrofitUrlManager on the OkHttp builder so the base URL can
                        // be switched at run time.
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })//这里可以自己自定义配置Okhttp的参数
                .retrofitConfiguration(new ClientModule.RetrofitConfiguration() {
                    // Adds nothing to the Retrofit builder.
                    @Override
                    public void configRetrofit(Context context, Retrofit.Builder builder) {

                    }
                })//这里可以自己自定义配置Retrofit的参数
                .rxCacheConfiguration((ctx, rxBuilder) -> configureRxCache(ctx,rxBuilder));//这里可以自己自定义配置RxCache的参数
    }

    private static void configureGson(Context ctx, GsonBuilder gsonBuilder) {
        // Fields holding null are written out as JSON nulls instead of being dropped.
        gsonBuilder.serializeNulls()//支持序列化null的参数
                .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
    }

    /**
     * Sets one builder option and returns null instead of a built RxCache.
     */
    public static RxCache configureRxCache(Context ctx, RxCache.Builder rxBuilder) {
        // Lets RxCache serve expired cached data when the loader cannot supply fresh data.
        rxBuilder.useExpiredDataIfLoaderNotAvailable(true);
        return null;
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> list) {
        // Each of the three inject methods adds a new instance every time it is called.
        list.add(new FragmentLifecycleCallbacksImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        list.add(new AppLifecycleCallbacksImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new ActivityLifecycleCallbacksImpl());
    }
}
