/*
 * True only when the user's product allows expert orders and no phone number is set; a null user
 * or product gives false.
 */
package com.galmenix.android.sdk.module.call.data;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.account.HHUserPro;

public class CallExpertCheck {

    public static boolean isPhoneRequiredForExpert(HHUserPro user) {
        if (user != null && user.product != null) {
            return user.product.canOrderExpert && TextUtils.isEmpty(user.phoneNum);
        }
        return false;
    }
}
