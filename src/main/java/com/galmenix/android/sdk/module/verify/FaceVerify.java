/*
 * Runs face verification for a user profile in two ways. An instance fetches an access token from
 * the face-token endpoint, then loads the optional face SDK by reflection and hands it the token,
 * the profile's identity fields and the service type. The static helpers instead open the in-app
 * browser with extras that mark a face-verification call and carry the user. startVerify keeps the
 * profile and service type in fields because launchFaceSdk reads them later, inside the network
 * callback.
 */
package com.galmenix.android.sdk.module.verify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.verify.data.AccessToken;
import com.galmenix.android.sdk.module.verify.data.BDTokenConfig;
import com.galmenix.android.sdk.uikit.widget.HHTips;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class FaceVerify {
    private Context context;
    private final HHTips tips = new HHTips();
    private HHUserPro userPro;
    private String serviceType;


    /**
     * A missing remote config counts as disabled, so callers take the non-verified path until a
     * config is loaded.
     */
    public static boolean isFaceOAuthEnabled() {
        RemoteConfig remoteConfig = RemoteData.getConfig();
        return remoteConfig != null && remoteConfig.isFaceOAuth;
    }

    public FaceVerify(Context context) {
        this.context = context;
    }

    /**
     * Shows a progress indicator until the token request ends. A null token response dismisses it
     * and does nothing more; a failure shows the network error as a toast.
     */
    public void startVerify(final HHUserPro userInfo, String serviceType, final boolean self) {
        tips.showProgress(context);
        this.userPro = userInfo;
        this.serviceType = serviceType;
        HHNetFetch.request(context,
                new BDTokenConfig(),
                new Response.Listener<AccessToken>() {
                    @Override
                    public void onResponse(AccessToken data) {
                        tips.dismissProgress(context);
                        if (data != null) {
                            launchFaceSdk(data.access_token, self);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        tips.dismissProgress(context);
                        tips.showToastMessage(context, HHNetErrorHelper.getErrorMessage(context, error));
                    }
                });
    }

    // the face SDK is optional and is started through reflection
    private void launchFaceSdk(String token, boolean self) {
        try {
            Class<?> clazz = Class.forName("com.hh.android.sdk.face.HHFaceVerify");
            Object instance = clazz.newInstance();
            Method method = clazz.getMethod("startFaceRecognize", Context.class, HashMap.class);
            if (method != null) {
                HashMap<String, String> params = new HashMap<>();
                // When self is true, the guardian's name and card are verified instead of the
                // user's, and the isGuardianSelf entry below tells the SDK so.
                final String userName = self ? userPro.userExtra.guardianName : userPro.realName;
                String cardInfo = self ? userPro.userExtra.guardianCardInfo : userPro.cardInfo;
                params.put("bdToken", token);
                params.put("hhToken", userPro.userToken);
                params.put("serviceType", serviceType);
                params.put("name", userName);
                params.put("id", cardInfo);
                params.put("guardianName", userPro.getGuardianName());
                if (self) {
                    params.put("isGuardianSelf", "self");
                }
                // The check runs after the map is built but before the SDK is invoked, so a
                // profile missing either value shows a toast and starts nothing.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(cardInfo)) {
                    tips.showToastMessage(context, "缺少实名信息，无法验证");
                    return;
                }
                method.invoke(instance, this.context, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tips.showToastMessage(context, "实名认证异常：" + e.getMessage());
        }
    }

    public static void startFaceWeb(Context context, HHUserPro user) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("hh.call.face.verify", true);
        intent.putExtra("next.call.user", user);
        intent.putExtra("HH.TITLE", context.getString(R.string.hh_face_web_title));
        context.startActivity(intent);
    }

    /**
     * Same as startFaceWeb, except that a non-empty service type is added as an extra; a null or
     * empty one is left out.
     */
    public static void startFaceWebWithService(Context context, String serviceType, HHUserPro user) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("hh.call.face.verify", true);
        intent.putExtra("next.call.user", user);
        if (!TextUtils.isEmpty(serviceType)) {
            intent.putExtra("next.call.service.type", serviceType);
        }
        intent.putExtra("HH.TITLE", context.getString(R.string.hh_face_web_title));
        context.startActivity(intent);
    }
}
