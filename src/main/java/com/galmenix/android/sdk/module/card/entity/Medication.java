/*
 * Holds one medication line as a Serializable record. Its getters turn an empty or null name or
 * spec into "", and its helpers build display strings for the count and the full product name.
 */
package com.galmenix.android.sdk.module.card.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class Medication implements Serializable {
    public String drugThirdId;
    public String storeId;
    public int count;
    String name;
    String spec;
    String remark;
    String productName;
    public boolean rx;

    public final String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public final String getSpec() {
        return TextUtils.isEmpty(spec) ? "" : spec;
    }

    /**
     * A count of 3 gives "x  3", with two spaces. A count of zero or less gives "".
     */
    public String getCountStr() {
        if (count > 0) {
            return "x  " + count;
        }
        return "";
    }

    public String getRemark() {
        return remark;
    }

    /**
     * For example, productName "A", name "B" and spec "10mg" give "A  B10mg". An empty productName
     * drops both the prefix and its two spaces.
     */
    public String namePro() {
        String v = productName;
        v = TextUtils.isEmpty(v) ? "" : v;
        v = TextUtils.isEmpty(v) ? v : v + "  ";
        return v + getName() + getSpec();
    }
}
