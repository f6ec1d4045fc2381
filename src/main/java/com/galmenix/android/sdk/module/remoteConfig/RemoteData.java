/*
 * Keeps one process-wide RemoteConfig in a static singleton and fetches it from the service config
 * endpoint. fetch calls load, which hands a SdkServiceConfig request to HHNetFetch. On success the
 * parsed config replaces the stored one through setConfig. On success and on failure alike, the
 * listener's onLoaded runs, so callers must read the getters again afterwards and cannot assume a
 * config exists. Until a fetch succeeds, every getter sees null.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import android.content.Context;

import com.android.volley.Response;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;

/**
 * Holds the last remote config loaded, for the screens that read its switches.
 */
public final class RemoteData {
    private static final RemoteData instance = new RemoteData();
    /**
     * Null until a fetch succeeds; a failed fetch leaves the previous value in place.
     */
    private RemoteConfig config;

    private RemoteData() {
    }

    public static RemoteData getInstance() {
        return instance;
    }

    public static RemoteConfig getConfig() {
        return instance.config;
    }

    public static void setConfig(RemoteConfig config) {
        instance.config = config;
    }

    public static RemoteConfig getData() {
        return instance.config;
    }

    /**
     * False while no config is loaded.
     */
    public static boolean needProtocol() {
        return instance.config != null && instance.config.needProtocol;
    }

    public static String getCallBackgroundUrl() {
        return instance.config == null ? null : instance.config.callBackgroundUrl;
    }

    /**
     * Unlike the other getters this is an instance method, reached through getInstance().
     */
    public RemoteConfig.TvConfig tvConfig() {
        return config == null ? null : config.tvConfig;
    }

    public static void load(Context context, Response.Listener<RemoteConfig> listener,
                            Response.ErrorListener errorListener) {
        HHNetFetch.request(context, new SdkServiceConfig(), listener, errorListener);
    }

    /**
     * Loads and keeps the config; the listener hears of the end either way.
     */
    public static void fetch(Context context, final RemoteDataListener listener) {
        load(context, config -> {
            setConfig(config);
            if (listener != null) listener.onLoaded();
        }, error -> {
            if (listener != null) listener.onLoaded();
        });
    }
}
