// Stand-in for MVPArms (com.jess.arms.integration.RepositoryManager): keeps one instance per Retrofit / RxCache service.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import java.util.function.Supplier;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final Supplier<Retrofit> mRetrofit;
    private final Supplier<RxCache> mRxCache;
    private final Cache<String, Object> mRetrofitServiceCache;
    private final Cache<String, Object> mCacheServiceCache;

    @SuppressWarnings("unchecked")
    public RepositoryManager(Application application, Supplier<Retrofit> retrofit, Supplier<RxCache> rxCache,
                             Cache.Factory cacheFactory) {
        this.mApplication = application;
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
        this.mRetrofitServiceCache = cacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE);
        this.mCacheServiceCache = cacheFactory.build(CacheType.CACHE_SERVICE_CACHE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object found = mRetrofitServiceCache.get(service.getCanonicalName());
        if (found == null) {
            found = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), found);
        }
        return (T) found;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        Object found = mCacheServiceCache.get(cache.getCanonicalName());
        if (found == null) {
            found = mRxCache.get().using(cache);
            mCacheServiceCache.put(cache.getCanonicalName(), found);
        }
        return (T) found;
    }

    @Override
    public void clearAllCache() {
        mRxCache.get().evictAll();
    }

    @Override
    public Context getContext() {
        return mApplication;
    }
}
