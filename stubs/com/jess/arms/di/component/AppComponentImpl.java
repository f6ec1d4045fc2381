// Stand-in for MVPArms' generated DaggerAppComponent: builds each app-wide object once, on first use, from GlobalConfigModule.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import java.io.File;
import java.util.concurrent.ExecutorService;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    private final Cache<String, Object> mExtras;
    private final AppManager mAppManager;
    private final ImageLoader mImageLoader;
    private final RepositoryManager mRepositoryManager;
    private Gson mGson;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    private RxCache mRxCache;
    private RxErrorHandler mRxErrorHandler;

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        this.mConfig = config;
        this.mExtras = config.provideCacheFactory(application).build(CacheType.EXTRAS);
        this.mAppManager = AppManager.getAppManager().init(application);
        this.mImageLoader = new ImageLoader();
        mImageLoader.setLoadImgStrategy(config.provideImageLoaderStrategy());
        this.mRepositoryManager = new RepositoryManager(application, this::retrofit, this::rxCache,
                config.provideCacheFactory(application));
    }

    private synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            mRetrofit = ClientModule.provideRetrofit(mApplication, mConfig.provideRetrofitConfiguration(),
                    okHttpClient(), mConfig.provideBaseUrl(), gson());
        }
        return mRetrofit;
    }

    private synchronized RxCache rxCache() {
        if (mRxCache == null) {
            mRxCache = ClientModule.provideRxCache(mApplication, mConfig.provideRxCacheConfiguration(),
                    ClientModule.provideRxCacheDirectory(cacheFile()));
        }
        return mRxCache;
    }

    @Override public Application application() { return mApplication; }
    @Override public AppManager appManager() { return mAppManager; }
    @Override public IRepositoryManager repositoryManager() { return mRepositoryManager; }
    @Override public ImageLoader imageLoader() { return mImageLoader; }
    @Override public Cache<String, Object> extras() { return mExtras; }
    /**
     * cacheFactory, executorService and cacheFile ask the config module again on every call
     * instead of keeping one result; DaggerAppComponent keeps a single instance of each for the
     * app, because those providers are singleton-scoped.
     */
    @Override public Cache.Factory cacheFactory() { return mConfig.provideCacheFactory(mApplication); }
    @Override public ExecutorService executorService() { return mConfig.provideExecutorService(); }
    @Override public File cacheFile() { return mConfig.provideCacheFile(mApplication); }

    @Override
    public synchronized RxErrorHandler rxErrorHandler() {
        if (mRxErrorHandler == null) {
            mRxErrorHandler = RxErrorHandler.builder().with(mApplication)
                    .responseErrorListener(mConfig.provideResponseErrorListener()).build();
        }
        return mRxErrorHandler;
    }

    @Override
    public synchronized OkHttpClient okHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = ClientModule.provideClient(mApplication, mConfig.provideOkhttpConfiguration(),
                    mConfig.provideInterceptors(), mConfig.provideGlobalHttpHandler(),
                    mConfig.providePrintHttpLogLevel(), mConfig.provideFormatPrinter());
        }
        return mOkHttpClient;
    }

    @Override
    public synchronized Gson gson() {
        if (mGson == null) mGson = AppModule.provideGson(mApplication, mConfig.provideGsonConfiguration());
        return mGson;
    }
}
