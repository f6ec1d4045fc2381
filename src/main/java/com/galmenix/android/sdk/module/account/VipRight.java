/*
 * Serializable entry for a single right; only its display check holds any logic.
 */
package com.galmenix.android.sdk.module.account;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One right of the user's product, shown as a function button on the home page.
 */
public class VipRight implements Serializable {
    public String title;
    public String icon2;
    public String rule;
    public String serviceType;
    public String forwardUrl;

    /**
     * A right is listed among the functions when it has a title and an icon to show.
     */
    public boolean canShowInMoreFunction() {
        // Null and empty both count as missing, so a right that has a title but no icon2 stays
        // hidden.
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(icon2);
    }
}
