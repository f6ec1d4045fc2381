/*
 * Opens drug pages in the SDK browser: openEleBrowser queues a back message and then opens the
 * given drug URL, and openEleOrderPage opens a fixed order page. In openEleBrowser an invalid
 * context or any exception ends the call quietly.
 */
package com.galmenix.android.sdk.module.drug.ele;

import android.content.Context;

import com.galmenix.android.sdk.base.utils.HHActivityCompat;
import com.galmenix.android.sdk.module.SDKRoute;
import com.orhanobut.logger.Logger;

public class Ele {
    public static void openEleBrowser(Context mContext, String drugUrl) {
        try {
            if (HHActivityCompat.isInvalid(mContext)) {
                return;
            }
            // 返回消息
            SDKRoute.backMessage(mContext);
            SDKRoute.browser(mContext, "", drugUrl, true);
        } catch (Exception e) {
            Logger.d("");
        }
    }

    public static void openEleOrderPage(Context mContext) {
        SDKRoute.browser(mContext, "https://h5.ele.me/order");
    }
}
