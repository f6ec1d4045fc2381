/*
 * Holds one weekly blood-pressure summary as a Realm-persisted record: counts per reading band,
 * matching percentages, several code/text pairs of assessments and advice, and the owner and
 * date-range identifiers. No method reads or changes more than one field, so any agreement between
 * fields is left to whoever fills the record. On an unmanaged instance the accessors work as plain
 * Java; once the object is managed by Realm, reads and writes go through the database, and setters
 * must run inside a write transaction or Realm throws.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;

/**
 * Realm needs a public no-argument constructor, which the implicit default one supplies here;
 * adding a constructor with arguments would also need an explicit empty one. No field is marked as
 * a primary key, so Realm won't reject two records sharing the same weeklyId, userId and memberId.
 */
public class BpmManageRecord extends RealmObject {

    /**
     * Kept as an int rather than a boolean, so an unset record reads 0 and callers must agree on
     * which non-zero values mean data is present.
     */
    private int isHaveData;
    private int weeklyId;
    private String userId;
    private String memberId;
    /**
     * Start and end dates are stored as text with no parsing, so nothing checks their format or
     * that startDate is not after endDate, and sorting on them compares characters, not dates.
     */
    private String startDate;
    private String endDate;
    /**
     * Counts and percentages are stored independently; with measureCount 10 and normal 7,
     * normalPercent stays 0 unless a caller also sets it to 70, because no setter derives one from
     * the other.
     */
    private int measureCount;
    private int normal;
    private int normalHigh;
    private int high;
    private int unusualCount;
    /**
     * Each numeric code here has a text partner (suggestCode and suggest, bloodWaveCode and
     * bloodWave, and so on); changing one never updates the other.
     */
    private int suggestCode;
    private String suggest;
    private String healthsuggest;
    private String dietarySuggest;
    private String exerciseSuggest;
    private int normalPercent;
    private int normalHighPercent;
    private int highPercent;
    private int unusualPercent;
    private int lightPercent;
    private int mediumPercent;
    private int bloodWaveCode;
    private String bloodWave;
    private int bloodLowPercent;
    private int light;
    private int bloodLow;
    private int medium;
    /**
     * Unlike most fields this one is public, so code can write it directly, bypassing
     * setCreateTime; no unit is fixed by this class.
     */
    public long createTime;
    private int bloodControlCode;
    private int rhythmCode;
    private int bloodTrendCode;
    private String bloodControl;
    private String rhythm;
    private String bloodTrend;
    /**
     * Same pattern as the other code/text pairs: rhythmContentCode and rhythmContent are set
     * separately and may disagree.
     */
    private int rhythmContentCode;
    private String rhythmContent;

    /**
     * A public boolean whose getter shares its name; Java allows this because fields and methods
     * live in separate namespaces.
     */
    public boolean isReading;

    /**
     * Returns 0 for a fresh instance, as do all int getters until set.
     */
    public int getIsHaveData() {
        return isHaveData;
    }

    public void setIsHaveData(int isHaveData) {
        this.isHaveData = isHaveData;
    }

    public int getWeeklyId() {
        return weeklyId;
    }

    public void setWeeklyId(int weeklyId) {
        this.weeklyId = weeklyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getMeasureCount() {
        return measureCount;
    }

    public void setMeasureCount(int measureCount) {
        this.measureCount = measureCount;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getNormalHigh() {
        return normalHigh;
    }

    public void setNormalHigh(int normalHigh) {
        this.normalHigh = normalHigh;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getUnusualCount() {
        return unusualCount;
    }

    public void setUnusualCount(int unusualCount) {
        this.unusualCount = unusualCount;
    }

    public int getSuggestCode() {
        return suggestCode;
    }

    public void setSuggestCode(int suggestCode) {
        this.suggestCode = suggestCode;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getHealthsuggest() {
        return healthsuggest;
    }

    public void setHealthsuggest(String healthsuggest) {
        this.healthsuggest = healthsuggest;
    }

    public String getDietarySuggest() {
        return dietarySuggest;
    }

    public void setDietarySuggest(String dietarySuggest) {
        this.dietarySuggest = dietarySuggest;
    }

    public String getExerciseSuggest() {
        return exerciseSuggest;
    }

    public void setExerciseSuggest(String exerciseSuggest) {
        this.exerciseSuggest = exerciseSuggest;
    }

    public int getNormalPercent() {
        return normalPercent;
    }

    public void setNormalPercent(int normalPercent) {
        this.normalPercent = normalPercent;
    }

    public int getNormalHighPercent() {
        return normalHighPercent;
    }

    public void setNormalHighPercent(int normalHighPercent) {
        this.normalHighPercent = normalHighPercent;
    }

    public int getHighPercent() {
        return highPercent;
    }

    public void setHighPercent(int highPercent) {
        this.highPercent = highPercent;
    }

    public int getUnusualPercent() {
        return unusualPercent;
    }

    public void setUnusualPercent(int unusualPercent) {
        this.unusualPercent = unusualPercent;
    }

    public int getLightPercent() {
        return lightPercent;
    }

    public void setLightPercent(int lightPercent) {
        this.lightPercent = lightPercent;
    }

    public int getMediumPercent() {
        return mediumPercent;
    }

    public void setMediumPercent(int mediumPercent) {
        this.mediumPercent = mediumPercent;
    }

    public int getBloodWaveCode() {
        return bloodWaveCode;
    }

    public void setBloodWaveCode(int bloodWaveCode) {
        this.bloodWaveCode = bloodWaveCode;
    }

    public String getBloodWave() {
        return bloodWave;
    }

    public void setBloodWave(String bloodWave) {
        this.bloodWave = bloodWave;
    }

    public int getBloodLowPercent() {
        return bloodLowPercent;
    }

    public void setBloodLowPercent(int bloodLowPercent) {
        this.bloodLowPercent = bloodLowPercent;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public int getBloodLow() {
        return bloodLow;
    }

    public void setBloodLow(int bloodLow) {
        this.bloodLow = bloodLow;
    }

    public int getMedium() {
        return medium;
    }

    public void setMedium(int medium) {
        this.medium = medium;
    }

    /**
     * Returns the public field, so a direct assignment to createTime elsewhere shows up here too.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getBloodControlCode() {
        return bloodControlCode;
    }

    public void setBloodControlCode(int bloodControlCode) {
        this.bloodControlCode = bloodControlCode;
    }

    public int getRhythmCode() {
        return rhythmCode;
    }

    public void setRhythmCode(int rhythmCode) {
        this.rhythmCode = rhythmCode;
    }

    public int getBloodTrendCode() {
        return bloodTrendCode;
    }

    public void setBloodTrendCode(int bloodTrendCode) {
        this.bloodTrendCode = bloodTrendCode;
    }

    public String getBloodControl() {
        return bloodControl;
    }

    public void setBloodControl(String bloodControl) {
        this.bloodControl = bloodControl;
    }

    public String getRhythm() {
        return rhythm;
    }

    public void setRhythm(String rhythm) {
        this.rhythm = rhythm;
    }

    public String getBloodTrend() {
        return bloodTrend;
    }

    public void setBloodTrend(String bloodTrend) {
        this.bloodTrend = bloodTrend;
    }

    public int getRhythmContentCode() {
        return rhythmContentCode;
    }

    public void setRhythmContentCode(int rhythmContentCode) {
        this.rhythmContentCode = rhythmContentCode;
    }

    public String getRhythmContent() {
        return rhythmContent;
    }

    public void setRhythmContent(String rhythmContent) {
        this.rhythmContent = rhythmContent;
    }

    /**
     * Boolean getter uses the is-prefix with the field's own name, so a bean tool looking for
     * getIsReading won't find it.
     */
    public boolean isReading() {
        return isReading;
    }

    /**
     * Setter is named setReading, not setIsReading, pairing with isReading() under the bean naming
     * rule for booleans.
     */
    public void setReading(boolean reading) {
        isReading = reading;
    }
}
