/*
 * Holds a level string, its int id and an int flag as a mutable Serializable bean with plain
 * accessors and no validation; until they are set, the ints read 0 and the string reads null.
 */
package com.welsanex.lepucare.mvp.model;

import java.io.Serializable;

public class WeekBpGradeBean implements Serializable {

    private String bloodLevel;
    private int bloodLevelId;
    private int flag;

    public String getBloodLevel() {
        return bloodLevel;
    }

    public void setBloodLevel(String bloodLevel) {
        this.bloodLevel = bloodLevel;
    }

    public int getBloodLevelId() {
        return bloodLevelId;
    }

    public void setBloodLevelId(int bloodLevelId) {
        this.bloodLevelId = bloodLevelId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
