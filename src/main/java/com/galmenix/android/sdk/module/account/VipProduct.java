/*
 * Serializable summary of the user's product; containMoreFunction scans its list of rights.
 */
package com.galmenix.android.sdk.module.account;

import java.io.Serializable;
import java.util.List;

/**
 * The product the user holds and its rights.
 */
public class VipProduct implements Serializable {
    public boolean canOrderExpert;
    public String productStatusDescn;
    public List<VipRight> productRightsList;

    /**
     * Returns true at the first right that can be shown; a null or empty list gives false.
     */
    public boolean containMoreFunction() {
        if (productRightsList != null) {
            for (VipRight right : productRightsList) {
                if (right.canShowInMoreFunction()) {
                    return true;
                }
            }
        }
        return false;
    }
}
