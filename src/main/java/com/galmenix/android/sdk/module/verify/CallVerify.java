/*
 * Starts a call to a user or a service only after deciding whether face verification must come
 * first. Both public entry points make sure a remote config is present, loading and storing it
 * when it is absent. They then fetch the user's profile, and canFaceVerify chooses between opening
 * the face-verification web page and placing the call directly. The config has to be settled
 * before that check, because canFaceVerify reads it through FaceVerify.isFaceOAuthEnabled.
 */
package com.galmenix.android.sdk.module.verify;

import android.content.Context;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.verify.data.HHCheckUserDC;

public class CallVerify {

    public static void callWithVerify(final Context context, long userId) {
        if (RemoteData.getConfig() != null) {
            checkUserAndCall(context, userId);
            return;
        }
        // The error path stores no config, so unless one was set elsewhere, isFaceOAuthEnabled
        // returns false and the call goes ahead without face verification.
        RemoteData.load(context, config -> {
            RemoteData.setConfig(config);
            checkUserAndCall(context, userId);
        }, (error) -> {
            checkUserAndCall(context, userId);
        });
    }

    /**
     * True only when all three hold: the remote config enables face OAuth, the profile is non-null
     * with a China ID card, and the optional face SDK class can be loaded.
     */
    private static boolean canFaceVerify(HHUserPro userInfo) {
        // the face SDK is optional, so check whether it is on the classpath
        boolean canUseSdk;
        try {
            Class.forName("com.hh.android.sdk.face.HHFaceVerify");
            canUseSdk = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            canUseSdk = false;
        }
        return FaceVerify.isFaceOAuthEnabled() && (userInfo != null && userInfo.isChinaCardId()) && canUseSdk;
    }

    private static void checkUserAndCall(final Context context, final long userId) {
        // If the profile request fails, HHCheckUserDC shows a toast and never invokes this
        // callback, so no call is placed.
        HHCheckUserDC.create(context).checkUser(userId, new HHCheckUserDC.LoadComplete() {
            @Override
            public void onLoadComplete(HHUserPro data) {
                if (canFaceVerify(data)) {
                    FaceVerify.startFaceWeb(context, data);
                } else {
                    HHCall.create(context).call(userId);
                }
            }
        });
    }

    /**
     * Token-based twin of callWithVerify; the call scene goes either to the face web page as its
     * service type or onto the call itself.
     */
    public static void callWithVerifyService(final Context context,
                                              final String callScene,
                                              final String token) {
        if (RemoteData.getConfig() != null) {
            checkUserByTokenAndCall(context, callScene, token);
            return;
        }
        RemoteData.load(context, config -> {
            RemoteData.setConfig(config);
            checkUserByTokenAndCall(context, callScene, token);
        }, (error) -> {
            checkUserByTokenAndCall(context, callScene, token);
        });
    }

    private static void checkUserByTokenAndCall(final Context context,
                                               final String callScene,
                                               final String token) {
        HHCheckUserDC.create(context).checkUserByToken(token, new HHCheckUserDC.LoadComplete() {
            @Override
            public void onLoadComplete(HHUserPro userInfo) {
                if (canFaceVerify(userInfo)) {
                    FaceVerify.startFaceWebWithService(context, callScene, userInfo);
                } else {
                    HHCall.create(context).setCallScene(callScene)
                            .call(token);
                }
            }
        });
    }
}
