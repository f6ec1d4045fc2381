// Stand-in for MVPArms (com.jess.arms.integration.cache.CacheType): which cache to build, and its size.
package com.jess.arms.integration.cache;

public interface CacheType {
    CacheType RETROFIT_SERVICE_CACHE = context -> 150;
    CacheType CACHE_SERVICE_CACHE = context -> 150;
    CacheType EXTRAS = context -> 500;
    CacheType ACTIVITY_CACHE = context -> 80;
    CacheType FRAGMENT_CACHE = context -> 80;

    int calculateCacheSize(android.content.Context context);
}
