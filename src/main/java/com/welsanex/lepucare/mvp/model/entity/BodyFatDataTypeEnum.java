/*
 * Maps two constants to the type codes "1" and "2", which getType returns; the ordinal values are
 * not used.
 */
package com.welsanex.lepucare.mvp.model.entity;

public enum BodyFatDataTypeEnum {
    Body_Fat_Data_Type_01("1"),
    Body_Fat_Data_Type_02("2");

    private String typeString;

    BodyFatDataTypeEnum(String typeString) {
        this.typeString = typeString;
    }

    public String getType() {
        return typeString;
    }
}
