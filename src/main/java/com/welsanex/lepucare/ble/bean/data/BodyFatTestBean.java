/*
 * Serializable display item for one body-composition result, with public fields that callers read
 * and set directly. Each constructor fills only the fields its kind of tile needs and leaves the
 * rest null or 0, so code that shows a bean must allow for a missing icon, unit, state or type.
 */
package com.welsanex.lepucare.ble.bean.data;

import java.io.Serializable;

/**
 * One body-composition result shown as a tile or row: the measurement type (1 = BMI, 2 = fat ratio,
 * 3 = weight, ... 16 = body shape), its icon, title, value with unit, the range/state text and an
 * explanation.
 */
public class BodyFatTestBean implements Serializable {

    public int type;
    public int iconRes;
    public String name;
    public String value;
    public String unit;
    /** Range or state text for the value (e.g. the level label); shown instead of value for types 15 and 16. */
    public String state;
    public String explain;

    /**
     * Empty bean for callers that set the public fields one by one.
     */
    public BodyFatTestBean() {
    }

    /** Title, value text and explanation, without icon. */
    public BodyFatTestBean(String name, String value, String explain) {
        this.name = name;
        this.value = value;
        this.explain = explain;
    }

    /** Title, icon and explanation, without a value. */
    public BodyFatTestBean(String name, int iconRes, String explain) {
        this.name = name;
        this.iconRes = iconRes;
        this.explain = explain;
    }

    /**
     * Icon, title, value, unit and explanation; type and state stay unset.
     */
    public BodyFatTestBean(int iconRes, String name, String value, String unit, String explain) {
        this.iconRes = iconRes;
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.explain = explain;
    }

    /**
     * Full result row with type and state, but no explanation.
     */
    public BodyFatTestBean(int type, int iconRes, String name, String value, String unit, String state) {
        this.type = type;
        this.iconRes = iconRes;
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.state = state;
    }
}
