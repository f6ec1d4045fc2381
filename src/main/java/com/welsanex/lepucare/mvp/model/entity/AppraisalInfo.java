/*
 * Holds an assessment level and its description, a family id, a blood level text with its id, a
 * flag and an assessment time, each behind a plain getter and setter.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class AppraisalInfo {
    int level;
    String levelDescribe;
    String familyId;
    private String bloodLevel;
    private int flag;
    /**
     * Starts as an empty string, so getAssessTime returns "" rather than null until it is set; the
     * other string fields start as null and the ints as 0.
     */
    private String assessTime = "";
    private int bloodLevelId;

    public String getAssessTime() {
        return assessTime;
    }

    public String getBloodLevel() {
        return bloodLevel;
    }

    public int getBloodLevelId() {
        return bloodLevelId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public int getFlag() {
        return flag;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelDescribe() {
        return levelDescribe;
    }

    public void setAssessTime(String assessTime) {
        this.assessTime = assessTime;
    }

    public void setBloodLevel(String bloodLevel) {
        this.bloodLevel = bloodLevel;
    }

    public void setBloodLevelId(int bloodLevelId) {
        this.bloodLevelId = bloodLevelId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelDescribe(String levelDescribe) {
        this.levelDescribe = levelDescribe;
    }
}
