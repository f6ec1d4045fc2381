/*
 * Tells whether a source string equals "eleme"; a null source yields false.
 */
package com.galmenix.android.sdk.module.drug;

import android.text.TextUtils;

public class Source {
    public static boolean isEleme(String source) {
        return TextUtils.equals(source, "eleme");
    }
}
