/*
 * Extended per request by the caller: OkHttpUtils.execute calls validateResponse and
 * parseNetworkResponse on the OkHttp thread, then onResponse or onError through the delivery
 * executor, and the id tells requests apart.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Answer of a request: parsed on the worker thread, delivered on the main thread.
 */
public abstract class Callback<T> {
    /**
     * Upload progress as a fraction of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }

    public boolean validateResponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
