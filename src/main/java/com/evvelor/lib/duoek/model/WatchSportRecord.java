/*
 * Defines a Realm-persisted record of one watch workout. It holds owner and device identity, sport
 * type, start and end times, distance, heart-rate figures, steps, calories, pace figures,
 * durations, a heart-rate sample string, a delete flag and a time value. Both constructors first
 * inject the proxy context when running as a Realm proxy and then seed every column except
 * isDeleted with empty or zero defaults through realmSet$. The full constructor then overwrites
 * each column with its argument. Public getters and setters forward to realmGet$/realmSet$ so that
 * managed and unmanaged instances share one code path. Unlike the sleep record, this class is not
 * Serializable.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Only the proxy interface is implemented, so instances cannot go through Java serialization as
 * the sleep record can.
 */
public class WatchSportRecord extends RealmObject
        implements com_evvelor_lib_duoek_model_WatchSportRecordRealmProxyInterface {

    String userID;
    String memberId;
    String measureTime;
    String deviceSn;
    /**
     * deviceType and sportType are raw ints with no range check, so any code value is stored
     * unchanged.
     */
    int deviceType; //int
    int sportType; //int
    String startTime;
    String endTime;
    /**
     * distance and the four pace figures are boxed Double, so unlike the int columns they can hold
     * null. Callers that unbox them to double must handle a null, or they get a
     * NullPointerException.
     */
    Double distance; //Double
    int averHeartRate; //int
    int maxHeartRate; //int
    int steps; //int
    int calories;//int
    Double stepFreq; //Double
    Double stepStride; //Double
    Double averSpeed; //Double
    Double maxSpeed; //Double
    int sportDuration;  //int
    int exerciseDuration;  //int
    /**
     * Plain int with no relation to hrValues enforced in this class; nothing here checks that the
     * two agree.
     */
    int hrInterval;
    /**
     * The heart-rate samples are kept as one opaque String; no parsing or format check happens
     * here.
     */
    String hrValues ;
    /**
     * Boxed Boolean that the no-arg constructor never sets, so a freshly built unmanaged instance
     * reads null here, not false.
     */
    Boolean isDeleted;
    long time;//分：秒时间戳

    /**
     * sportsHrLow and sportsHrHigh are independent ints; nothing checks that low is at most high.
     */
    int sportsHrLow;
    int sportsHrHigh;

    /*构造函数*/
    public WatchSportRecord() {
        // Only a Realm proxy subclass passes this check; it must run before the realmSet$ calls
        // below so that a proxy's overridden setters have their context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Seeds defaults through realmSet$ rather than field initializers, so a proxy override
        // sees the same writes. Strings become "" rather than null, and numbers become 0.
        realmSet$userID("");
        realmSet$memberId("");
        realmSet$measureTime("");
        realmSet$deviceSn("");
        realmSet$deviceType(0);
        realmSet$sportType(0);
        realmSet$startTime("");
        realmSet$endTime("");
        // The literal 0.00 autoboxes to a Double of 0.0, so distance starts non-null, and so do
        // the other Double columns set just below.
        realmSet$distance(0.00);
        realmSet$averHeartRate(0);
        realmSet$maxHeartRate(0);
        realmSet$steps(0);
        realmSet$calories(0);
        realmSet$stepFreq(0.0);
        realmSet$stepStride(0.0);
        realmSet$averSpeed(0.0);
        realmSet$maxSpeed(0.0);
        realmSet$sportDuration(0);
        realmSet$exerciseDuration(0);
        realmSet$hrInterval(0);
        realmSet$hrValues("");
        realmSet$sportsHrLow(0);
        realmSet$sportsHrHigh(0);
        // The 0L default is written last in this block; isDeleted is the only column this
        // constructor leaves out.
        realmSet$time(0L);
    }

    /**
     * All-fields constructor whose argument order matches the field declaration order except that
     * memberId and measureTime come first among the Strings as declared. Passing null for any
     * String, Double or Boolean argument stores null, because the arguments overwrite the defaults
     * without checks.
     */
    public WatchSportRecord(String userID, String memberId,  String measureTime, String deviceSn, int deviceType, int sportType, String startTime, String endTime, Double distance, int averHeartRate, int maxHeartRate, int steps, int calories, Double stepFreq, Double stepStride, Double averSpeed, Double maxSpeed, int sportDuration, int exerciseDuration, int hrInterval, String hrValues, Boolean isDeleted, long time, int sportsHrLow, int sportsHrHigh) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Repeats the no-arg defaults, then overwrites every one of them below. Net effect: each
        // column ends with its argument and the default matters only if a realmSet$ override reads
        // state in between.
        realmSet$userID("");
        realmSet$memberId("");
        realmSet$measureTime("");
        realmSet$deviceSn("");
        realmSet$deviceType(0);
        realmSet$sportType(0);
        realmSet$startTime("");
        realmSet$endTime("");
        realmSet$distance(0.00);
        realmSet$averHeartRate(0);
        realmSet$maxHeartRate(0);
        realmSet$steps(0);
        realmSet$calories(0);
        realmSet$stepFreq(0.0);
        realmSet$stepStride(0.0);
        realmSet$averSpeed(0.0);
        realmSet$maxSpeed(0.0);
        realmSet$sportDuration(0);
        realmSet$exerciseDuration(0);
        realmSet$hrInterval(0);
        realmSet$hrValues("");
        realmSet$sportsHrLow(0);
        realmSet$sportsHrHigh(0);
        realmSet$time(0L);
        // From here each column is overwritten with its argument in turn. For example, passing
        // distance null leaves distance null even though the line above set it to 0.0.
        realmSet$userID(userID);
        realmSet$memberId(memberId);
        realmSet$measureTime(measureTime);
        realmSet$deviceSn(deviceSn);
        realmSet$deviceType(deviceType);
        realmSet$sportType(sportType);
        realmSet$startTime(startTime);
        realmSet$endTime(endTime);
        realmSet$distance(distance);
        realmSet$averHeartRate(averHeartRate);
        realmSet$maxHeartRate(maxHeartRate);
        realmSet$steps(steps);
        realmSet$calories(calories);
        realmSet$stepFreq(stepFreq);
        realmSet$stepStride(stepStride);
        realmSet$averSpeed(averSpeed);
        realmSet$maxSpeed(maxSpeed);
        realmSet$sportDuration(sportDuration);
        realmSet$exerciseDuration(exerciseDuration);
        realmSet$hrInterval(hrInterval);
        realmSet$hrValues(hrValues);
        // Unlike in the no-arg constructor, isDeleted is set here, so it is null only if the
        // caller passes null.
        realmSet$isDeleted(isDeleted);
        realmSet$time(time);
        realmSet$sportsHrLow(sportsHrLow);
        realmSet$sportsHrHigh(sportsHrHigh);
    }

    public String getUserID() {
        return realmGet$userID();
    }

    public void setUserID(String userID) {
        realmSet$userID(userID);
    }

    public String getMemberId() {
        return realmGet$memberId();
    }

    public void setMemberId(String memberId) {
        realmSet$memberId(memberId);
    }
    public String getMeasureTime() {
        return realmGet$measureTime();
    }

    public void setMeasureTime(String measureTime) {
        realmSet$measureTime(measureTime);
    }

    public String getDeviceSn() {
        return realmGet$deviceSn();
    }

    public void setDeviceSn(String deviceSn) {
        realmSet$deviceSn(deviceSn);
    }

    public int getDeviceType() {
        return realmGet$deviceType();
    }

    public void setDeviceType(int deviceType) {
        realmSet$deviceType(deviceType);
    }

    public int getSportType() {
        return realmGet$sportType();
    }

    public void setSportType(int sportType) {
        realmSet$sportType(sportType);
    }

    public String getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(String startTime) {
        realmSet$startTime(startTime);
    }

    public String getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(String endTime) {
        realmSet$endTime(endTime);
    }

    /**
     * Can return null when null was stored, for example new WatchSportRecord(..., null distance,
     * ...). Assigning the result to a primitive double would then throw.
     */
    public Double getDistance() {return realmGet$distance();   }

    public void setDistance(Double distance) {
        realmSet$distance(distance);
    }

    public int getAverHeartRate() {
        return realmGet$averHeartRate();
    }

    public void setAverHeartRate(int averHeartRate) {
        realmSet$averHeartRate(averHeartRate);
    }

    public int getMaxHeartRate() {
        return realmGet$maxHeartRate();
    }

    public void setMaxHeartRate(int maxHeartRate) {
        realmSet$maxHeartRate(maxHeartRate);
    }

    public int getSteps() {
        return realmGet$steps();
    }

    public void setSteps(int steps) {
        realmSet$steps(steps);
    }

    public int getCalories() {
        return realmGet$calories();
    }

    public void setCalories(int calories) {
        realmSet$calories(calories);
    }

    public Double getStepFreq() {
        return realmGet$stepFreq();
    }

    public void setStepFreq(Double stepFreq) {
        realmSet$stepFreq(stepFreq);
    }

    public Double getStepStride() {
        return realmGet$stepStride();
    }

    public void setStepStride(Double stepStride) {
        realmSet$stepStride(stepStride);
    }

    public Double getAverSpeed() {
        return realmGet$averSpeed();
    }

    public void setAverSpeed(Double averSpeed) {
        realmSet$averSpeed(averSpeed);
    }

    public Double getMaxSpeed() {
        return realmGet$maxSpeed();
    }

    public void setMaxSpeed(Double maxSpeed) {
        realmSet$maxSpeed(maxSpeed);
    }

    public int getSportDuration() {
        return realmGet$sportDuration();
    }

    public void setSportDuration(int sportDuration) {
        realmSet$sportDuration(sportDuration);
    }

    public int getExerciseDuration() {
        return realmGet$exerciseDuration();
    }

    public void setExerciseDuration(int exerciseDuration) {
        realmSet$exerciseDuration(exerciseDuration);
    }

    public int getHrInterval() {
        return realmGet$hrInterval();
    }

    public void setHrInterval(int hrInterval) {
        realmSet$hrInterval(hrInterval);
    }

    public String getHrValues() {
        return realmGet$hrValues();
    }

    public void setHrValues(String hrValues) {
        realmSet$hrValues(hrValues);
    }

    /**
     * Returns the boxed flag, so the result is null on a no-arg-constructed instance. Code that
     * tests it in an if or unboxes it must guard against null.
     */
    public Boolean getDeleted() {
        return realmGet$isDeleted();
    }

    public void setDeleted(Boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    /**
     * Returns the long time column, which is 0 after either constructor unless a non-zero value
     * was passed or set.
     */
    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }


    public int getSportsHrLow() {
        return realmGet$sportsHrLow();
    }

    public void setSportsHrLow(int sportsHrLow) {
        realmSet$sportsHrLow(sportsHrLow);
    }

    public int getSportsHrHigh() {
        return realmGet$sportsHrHigh();
    }

    public void setSportsHrHigh(int sportsHrHigh) {
        realmSet$sportsHrHigh(sportsHrHigh);
    }

    /**
     * The realmGet$ methods below return the backing field as is for an unmanaged instance; a
     * proxy subclass can override them to read stored values.
     */
    @Override
    public int realmGet$averHeartRate() {
        return averHeartRate;
    }

    @Override
    public Double realmGet$averSpeed() {
        return averSpeed;
    }

    @Override
    public int realmGet$calories() {
        return calories;
    }

    @Override
    public String realmGet$deviceSn() {
        return deviceSn;
    }

    @Override
    public int realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public Double realmGet$distance() {
        return distance;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public int realmGet$exerciseDuration() {
        return exerciseDuration;
    }

    @Override
    public int realmGet$hrInterval() {
        return hrInterval;
    }

    @Override
    public String realmGet$hrValues() {
        return hrValues;
    }

    @Override
    public Boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public int realmGet$maxHeartRate() {
        return maxHeartRate;
    }

    @Override
    public Double realmGet$maxSpeed() {
        return maxSpeed;
    }

    @Override
    public String realmGet$measureTime() {
        return measureTime;
    }

    @Override
    public String realmGet$memberId() {
        return memberId;
    }

    @Override
    public int realmGet$sportDuration() {
        return sportDuration;
    }

    @Override
    public int realmGet$sportType() {
        return sportType;
    }

    @Override
    public int realmGet$sportsHrHigh() {
        return sportsHrHigh;
    }

    @Override
    public int realmGet$sportsHrLow() {
        return sportsHrLow;
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    @Override
    public Double realmGet$stepFreq() {
        return stepFreq;
    }

    @Override
    public Double realmGet$stepStride() {
        return stepStride;
    }

    @Override
    public int realmGet$steps() {
        return steps;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$userID() {
        return userID;
    }

    /**
     * The realmSet$ methods assign the field with no validation, copy or null check, so boxed and
     * String columns accept null and the last write wins.
     */
    @Override
    public void realmSet$averHeartRate(int averHeartRate) {
        this.averHeartRate = averHeartRate;
    }

    @Override
    public void realmSet$averSpeed(Double averSpeed) {
        this.averSpeed = averSpeed;
    }

    @Override
    public void realmSet$calories(int calories) {
        this.calories = calories;
    }

    @Override
    public void realmSet$deviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    @Override
    public void realmSet$deviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void realmSet$distance(Double distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$exerciseDuration(int exerciseDuration) {
        this.exerciseDuration = exerciseDuration;
    }

    @Override
    public void realmSet$hrInterval(int hrInterval) {
        this.hrInterval = hrInterval;
    }

    @Override
    public void realmSet$hrValues(String hrValues) {
        this.hrValues = hrValues;
    }

    @Override
    public void realmSet$isDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$maxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    @Override
    public void realmSet$maxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    @Override
    public void realmSet$measureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    @Override
    public void realmSet$memberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public void realmSet$sportDuration(int sportDuration) {
        this.sportDuration = sportDuration;
    }

    @Override
    public void realmSet$sportType(int sportType) {
        this.sportType = sportType;
    }

    @Override
    public void realmSet$sportsHrHigh(int sportsHrHigh) {
        this.sportsHrHigh = sportsHrHigh;
    }

    @Override
    public void realmSet$sportsHrLow(int sportsHrLow) {
        this.sportsHrLow = sportsHrLow;
    }

    @Override
    public void realmSet$startTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public void realmSet$stepFreq(Double stepFreq) {
        this.stepFreq = stepFreq;
    }

    @Override
    public void realmSet$stepStride(Double stepStride) {
        this.stepStride = stepStride;
    }

    @Override
    public void realmSet$steps(int steps) {
        this.steps = steps;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$userID(String userID) {
        this.userID = userID;
    }

}
