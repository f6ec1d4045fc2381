/*
 * Declares a realmGet$/realmSet$ pair for each of the twenty-five fields of WatchSportRecord. Most
 * counts, durations and heart-rate values are primitive ints, time is a long, and measureTime,
 * startTime, endTime and hrValues are Strings. The owner accessor is spelled userID here, not
 * UserID as in the fatigue, heart-rate and sleep records, so code shared across records has to use
 * each spelling as it stands.
 */
package io.realm;

public interface com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface {
    public String realmGet$measureTime();
    public void realmSet$measureTime(String value);
    public String realmGet$userID();
    public void realmSet$userID(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public long realmGet$time();
    public void realmSet$time(long value);
    public int realmGet$sportType();
    public void realmSet$sportType(int value);
    /**
     * stepFreq, maxSpeed, averSpeed, stepStride and distance use boxed Double, and isDeleted uses
     * boxed Boolean, so these setters accept null; a null returned by one of these getters throws
     * NullPointerException if it is auto-unboxed into a double or boolean.
     */
    public Double realmGet$stepFreq();
    public void realmSet$stepFreq(Double value);
    public Double realmGet$maxSpeed();
    public void realmSet$maxSpeed(Double value);
    public Double realmGet$averSpeed();
    public void realmSet$averSpeed(Double value);
    public int realmGet$exerciseDuration();
    public void realmSet$exerciseDuration(int value);
    public Double realmGet$stepStride();
    public void realmSet$stepStride(Double value);
    public Double realmGet$distance();
    public void realmSet$distance(Double value);
    public Boolean realmGet$isDeleted();
    public void realmSet$isDeleted(Boolean value);
    public int realmGet$steps();
    public void realmSet$steps(int value);
    public int realmGet$calories();
    public void realmSet$calories(int value);
    public int realmGet$sportsHrHigh();
    public void realmSet$sportsHrHigh(int value);
    public int realmGet$sportsHrLow();
    public void realmSet$sportsHrLow(int value);
    public int realmGet$averHeartRate();
    public void realmSet$averHeartRate(int value);
    public int realmGet$maxHeartRate();
    public void realmSet$maxHeartRate(int value);
    public int realmGet$hrInterval();
    public void realmSet$hrInterval(int value);
    public String realmGet$hrValues();
    public void realmSet$hrValues(String value);
    public int realmGet$sportDuration();
    public void realmSet$sportDuration(int value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
}
