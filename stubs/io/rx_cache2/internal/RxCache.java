// Stand-in for RxCache (io.rx_cache2.internal.RxCache): providers whose loader Observables are cached in memory per method and key.
package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public final class RxCache {
    private final File cacheDirectory;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final Map<String, List<Object>> mRecords = new ConcurrentHashMap<>();

    private RxCache(Builder builder, File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            Observable<Object> loader = null;
            StringBuilder key = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof Observable) loader = (Observable<Object>) arg;
                else key.append('$').append(arg);
            }
            if (loader == null) throw new IllegalArgumentException(method.getName() + " needs an Observable loader");
            String k = key.toString();
            List<Object> cached = mRecords.get(k);
            if (cached != null) return Observable.fromIterable(cached);
            return loader.toList().toObservable().flatMap(items -> {
                mRecords.put(k, new ArrayList<>(items));
                return Observable.fromIterable(items);
            }).onErrorResumeNext((Throwable e) -> {
                List<Object> old = mRecords.get(k);
                return useExpiredDataIfLoaderNotAvailable && old != null ? Observable.fromIterable(old) : Observable.error(e);
            });
        });
    }

    public void evictAll() {
        mRecords.clear();
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        /**
         * The directory is only kept for getCacheDirectory here and records live in memory only,
         * whereas RxCache writes its records to files in that directory so that they outlast the
         * process.
         */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache(this, cacheDirectory);
        }
    }
}
