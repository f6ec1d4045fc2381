/*
 * Fetches the server's time and compares it with the device clock. On a response it marks the time
 * as synced, logs the offset (server minus local milliseconds) and passes the offset to
 * BaseConfig.setUserId when it is large; the optional callback then reports true, or false on a
 * network error. timeSynced is a public static flag shared with other code.
 */
package com.galmenix.android.sdk.module.system;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class HHInitTime {
    /**
     * Set to true as soon as a non-null response arrives, before the offset is checked.
     */
    public static boolean timeSynced = false;

    public HHInitTime() {
    }

    public static boolean setTimeSynced(boolean synced) {
        timeSynced = synced;
        return synced;
    }

    public static void fetchServerTime(Context context, final NetTimeCallback timeCallback) {
        try {
            HHNetFetch.fetch(context, new HHInitTime.ServerTimeConfig(),
                    new Response.Listener<HHInitTime.HHTimeModel>() {
                        @Override
                        public void onResponse(HHInitTime.HHTimeModel model) {
                            if (model != null) {
                                try {
                                    HHInitTime.setTimeSynced(true);
                                    // Positive when the device clock is behind. Example: server
                                    // 10,000,000 and local 6,000,000 give 4,000,000, which passes
                                    // the 3,000,000 ms (50-minute) threshold; a 1,000,000 ms gap
                                    // in either direction is ignored.
                                    long diff = model.time - System.currentTimeMillis();
                                    Logger.d("diff time ----->" + diff);
                                    // Only store the offset when the local clock drifts noticeably
                                    if (Math.abs(diff) >= 3000000L) {
                                        BaseConfig.setUserId(diff);
                                    }
                                } catch (Exception e) {
                                    Logger.d("update time success");
                                }
                            }

                            // The callback reports success for any response, even a null model
                            // that changed nothing.
                            if (timeCallback != null) {
                                timeCallback.onResult(true);
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (timeCallback != null) {
                                timeCallback.onResult(false);
                            }

                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here; the callback is not
            // called in that case.
            Logger.d("initTime error:" + e.getMessage());
        }

    }

    public interface NetTimeCallback {
        void onResult(boolean success);
    }

    public static class HHTimeModel implements Serializable {
        public long time;

        private HHTimeModel() {
        }
    }

    public static class ServerTimeConfig extends SDKNetConfig {
        public ServerTimeConfig() {
            super(null, null);
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic HHModel<HHTimeModel> type, which
            // a plain class literal would lose to erasure.
            Type t = new TypeToken<HHModel<HHTimeModel>>() {
            }.getType();
            return t;
        }

        @Override
        public String getPath() {
            return "/login/sdkInitTime";
        }

    }
}
