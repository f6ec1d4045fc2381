// Stand-in for the Tencent location search SDK (com.tencent.lbssearch): the search is a web service of the map vendor, which is not called here, so every request fails through onFailure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;

public class TencentSearch {
    public TencentSearch(Context context) {
    }

    public TencentSearch(Context context, String key, String secretKey) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        if (listener == null) return;
        String where = param == null || param.location == null ? "" : " " + param.location;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onFailure(-1, "location search service not available" + where, null));
    }
}
