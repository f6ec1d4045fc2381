/*
 * Declares the accessor pairs Realm uses for a weekly summary record tied to a user and member:
 * category counts with matching percentages, a total measure count, suggestion texts, and several
 * text-plus-code assessments. On a managed object each setter needs an open write transaction.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_BpmManageRecordRealmProxyInterface {
    /**
     * weeklyId is a plain int, so an unset value reads as zero rather than null.
     */
    public int realmGet$weeklyId();
    public void realmSet$weeklyId(int value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    /**
     * Start and end dates are stored as strings, so Realm sorting or range queries on them compare
     * text, not time; createTime below is held as a long.
     */
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    /**
     * Each category has a count and a separate percent field, both ints; nothing here derives one
     * from the other, so whoever fills the record sets both, and integer percents carry no
     * fraction.
     */
    public int realmGet$normal();
    public void realmSet$normal(int value);
    public int realmGet$normalPercent();
    public void realmSet$normalPercent(int value);
    public int realmGet$high();
    public void realmSet$high(int value);
    public int realmGet$highPercent();
    public void realmSet$highPercent(int value);
    public int realmGet$medium();
    public void realmSet$medium(int value);
    public int realmGet$mediumPercent();
    public void realmSet$mediumPercent(int value);
    public int realmGet$light();
    public void realmSet$light(int value);
    public int realmGet$lightPercent();
    public void realmSet$lightPercent(int value);
    public int realmGet$unusualCount();
    public void realmSet$unusualCount(int value);
    public int realmGet$unusualPercent();
    public void realmSet$unusualPercent(int value);
    public int realmGet$normalHigh();
    public void realmSet$normalHigh(int value);
    public int realmGet$normalHighPercent();
    public void realmSet$normalHighPercent(int value);
    public int realmGet$bloodLow();
    public void realmSet$bloodLow(int value);
    public int realmGet$bloodLowPercent();
    public void realmSet$bloodLowPercent(int value);
    public int realmGet$measureCount();
    public void realmSet$measureCount(int value);
    public String realmGet$healthsuggest();
    public void realmSet$healthsuggest(String value);
    public String realmGet$dietarySuggest();
    public void realmSet$dietarySuggest(String value);
    public String realmGet$exerciseSuggest();
    public void realmSet$exerciseSuggest(String value);
    /**
     * Each assessment is a text plus an int code, set independently; a reader matching on the code
     * does not see a changed text, and the other way round.
     */
    public String realmGet$bloodControl();
    public void realmSet$bloodControl(String value);
    public int realmGet$bloodControlCode();
    public void realmSet$bloodControlCode(int value);
    public String realmGet$bloodWave();
    public void realmSet$bloodWave(String value);
    public int realmGet$bloodWaveCode();
    public void realmSet$bloodWaveCode(int value);
    public String realmGet$bloodTrend();
    public void realmSet$bloodTrend(String value);
    public int realmGet$bloodTrendCode();
    public void realmSet$bloodTrendCode(int value);
    public String realmGet$rhythm();
    public void realmSet$rhythm(String value);
    public int realmGet$rhythmCode();
    public void realmSet$rhythmCode(int value);
    public String realmGet$rhythmContent();
    public void realmSet$rhythmContent(String value);
    public int realmGet$rhythmContentCode();
    public void realmSet$rhythmContentCode(int value);
    /**
     * isHaveData is an int flag while isReading is a boolean, so callers and queries test the two
     * differently.
     */
    public int realmGet$isHaveData();
    public void realmSet$isHaveData(int value);
    public boolean realmGet$isReading();
    public void realmSet$isReading(boolean value);
    public int realmGet$suggestCode();
    public void realmSet$suggestCode(int value);
    public String realmGet$suggest();
    public void realmSet$suggest(String value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
}
