/*
 * Loads a user profile over the network and hands it to a LoadComplete callback. checkUser and
 * checkUserByToken each only pick a request config. fetchUser then shows a progress indicator,
 * sends the request and dismisses the indicator on either outcome. Each instance holds its own
 * context and tips, and create is the only way to get one.
 */
package com.galmenix.android.sdk.module.verify.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.uikit.widget.HHTips;

public class HHCheckUserDC {
    private final Context context;
    private final HHTips tips = new HHTips();

    public static HHCheckUserDC create(@NonNull Context context) {
        return new HHCheckUserDC(context);
    }

    private HHCheckUserDC(@NonNull Context context) {
        this.context = context;
    }


    public void checkUser(long userId, final LoadComplete complete) {
        // A userId of zero selects the plain user-info request instead of the per-id check.
        if (userId == 0) {
            fetchUser(new UserInfoConfig(), complete);
        } else {
            fetchUser(new RxBuy.CheckUserConfig(userId), complete);
        }
    }

    public void checkUserByToken(String serviceToken, final LoadComplete complete) {
        fetchUser(new RxBuy.CheckUserInfoByTokenConfig(serviceToken), complete);
    }



    /**
     * On success the callback receives the parsed profile. On failure only a toast with the error
     * message is shown and the callback is never called, so callers must not wait on it.
     */
    private void fetchUser(SDKNetConfig config, final LoadComplete complete) {
        tips.showProgress(context);
        HHNetFetch.request(context,
                config,
                new Response.Listener<HHUserPro>() {
                    @Override
                    public void onResponse(HHUserPro data) {
                        tips.dismissProgress(context);
                        complete.onLoadComplete(data);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        tips.dismissProgress(context);
                        tips.showToastMessage(context, HHNetErrorHelper.getErrorMessage(context, error));
                    }
                });
    }

    public interface LoadComplete {
        void onLoadComplete(HHUserPro data);
    }

}
