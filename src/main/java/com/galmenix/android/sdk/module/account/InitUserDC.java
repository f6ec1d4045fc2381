/*
 * Fetches the user's profile into mData, then merges two of its fields into the cached HHUser.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;

/**
 * Reloads the user's profile and refreshes the cached user's phone and account kind from it.
 */
public class InitUserDC extends HHDataController<HHUserPro> {
    public InitUserDC(Context mContext) {
        super(mContext);
    }

    public void refreshUserInfo(final HHDataControllerListener listener) {
        request(new UserInfoConfig(), (success, error) -> {
            // Read inside the callback so the merge works on the latest cached user; this call may
            // reload it from preferences.
            HHUser user = Caches.getUser(mContext);
            // The merge runs only if the request succeeded, a profile came back and someone is
            // signed in. Saving again also re-syncs HHNetUserInfo. The listener gets the raw
            // success flag either way.
            if (success && mData != null && user != null) {
                user.phoneNum = mData.phoneNum;
                user.isAccount = mData.isAccount;
                Caches.save(mContext, user);
            }
            if (listener != null) {
                listener.onDataResult(success, error);
            }
        });
    }
}
