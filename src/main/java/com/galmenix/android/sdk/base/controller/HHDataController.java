/*
 * request hands the config to HHNetFetch. On success it stores the result in mData before telling
 * the listener true with no message. On error it passes false with a message built from the error
 * and leaves mData as it was. mData therefore always holds the last successful data.
 */
package com.galmenix.android.sdk.base.controller;

import android.content.Context;

import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.HHRequestConfig;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;

/**
 * Runs one request at a time and keeps its parsed data in mData for the listener to read.
 */
public class HHDataController<T> {
    public Context mContext;
    public T mData;

    public HHDataController(Context mContext) {
        this.mContext = mContext;
    }

    public void request(HHRequestConfig config, final HHDataControllerListener listener) {
        HHNetFetch.<T>request(mContext, config, data -> {
            mData = data;
            if (listener != null) {
                listener.onDataResult(true, null);
            }
        }, error -> {
            if (listener != null) {
                listener.onDataResult(false, HHNetErrorHelper.getErrorMessage(mContext, error));
            }
        });
    }
}
