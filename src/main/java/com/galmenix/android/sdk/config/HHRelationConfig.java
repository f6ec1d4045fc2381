/*
 * Loads relation label lists from string-array resources: one full list plus male, female and
 * other subsets. Each call reads the resources of the given context afresh, so the context must be
 * non-null and the language of the labels follows that context's resources.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;

import com.galmenix.android.sdk.R;

public class HHRelationConfig {
    public static String[] getRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation);
    }

    public static String[] getMaleRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_male);
    }

    public static String[] getWomenRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_women);
    }

    public static String[] getOtherRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_other);
    }
}
