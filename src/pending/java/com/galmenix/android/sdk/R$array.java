/*
 * Holds int identifiers for array resources as compile-time constants, and its private constructor
 * keeps other classes from creating instances.
 */
package com.galmenix.android.sdk;

public final class R$array {
    public static final int hh_card_type_list = 2130903052;

    public static final int hh_sdk_relation = 2130903053;

    public static final int hh_sdk_relation_male = 2130903054;

    public static final int hh_sdk_relation_other = 2130903055;

    public static final int hh_sdk_relation_women = 2130903056;

    public static final int hp_sdk_select_photo = 2130903057;

    public static final int rating_tip_array = 2130903063;

    private R$array() {}
}
