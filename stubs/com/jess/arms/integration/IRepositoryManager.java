// Stand-in for MVPArms (com.jess.arms.integration.IRepositoryManager): hands out Retrofit and cache services.
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);

    void clearAllCache();

    Context getContext();
}
