/*
 * Opens a drug order page after recording the order id for the home refresh. A non-empty drug URL
 * goes to the Ele browser. Otherwise an order URL built from the id and the cached user token is
 * opened, with a back message queued first when cancel is allowed.
 */
package com.galmenix.android.sdk.module.drug.otherCp;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.drug.ele.Ele;
import com.galmenix.android.sdk.module.home.HomeRefresh;
import com.galmenix.android.sdk.module.medical.OrderUrls;

public class CommonCp {
    public static void openDrugCp(Context mContext, String drugOrderId, String drugUrl, boolean isCanCancel) {
        // 要记录该值
        HomeRefresh.setMessage(drugOrderId);
        if (!TextUtils.isEmpty(drugUrl)) {
            // 饿了么
            Ele.openEleBrowser(mContext, drugUrl);
        } else {
            if (isCanCancel) {
                //取消按钮 返回提示
                SDKRoute.backMessage(mContext);
            }
            String url = OrderUrls.drugOrderUrl(drugOrderId, Caches.getUserToken(mContext));
            SDKRoute.browser(mContext, url);
        }
    }
}
