/*
 * Serializable product right with an icon, a title and an expiry-check flag.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import java.io.Serializable;

public class ProductRight implements Serializable {
    public String icon;
    public String title;
    public boolean checkExpire;
}
