/*
 * Gives every command of every band protocol a do-nothing default, so a protocol subclass
 * overrides only the commands it has. Methods returning bytes build a payload for the caller to
 * write. The void methods give the caller nothing to write. Since any command the current protocol
 * lacks yields null here, callers must check for null before writing.
 */
package com.melsavia.blemidautumn.bluetooth.cmdimpl;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Map;

/**
 * the commands of a band protocol; a command a protocol doesn't have gives null (nothing to write)
 * or does nothing
 */
public abstract class BaseSendBluetoothCmdImpl {

    public byte[] setHeartAlarm(boolean isOpen, int min, int max, int duration, int interval) {
        return null;
    }

    public void setLanguage(Context context, int language) {
    }

    public byte[] setHourFormat(boolean is24Hour) {
        return null;
    }

    public byte[] setHabitualHand(boolean isLeft) {
        return null;
    }

    public byte[] setDateFormat(boolean isMonthFirst) {
        return null;
    }

    /**
     * Two alarm commands coexist. addAlarm returns a payload, while writeAlarmClock further down
     * takes a Context and returns nothing; both do nothing here.
     */
    public byte[] addAlarm(int index, boolean repeat, int weekByte, int hour, int minute, String title) {
        return null;
    }

    public void clearAllSchedule(Context context) {
    }

    public void clearAllSport(Context context) {
    }

    public byte[] clearQuietMode() {
        return null;
    }

    public void closeAlarm(int alarmCloseId, Context context) {
    }

    public void closeSchedule(Context context, int year, int month, int day, int hour, int min) {
    }

    public void dailyHealthDataSwitch(boolean isStart) {
    }

    public void getAlarmClock(Context context, int alarmId) {
    }

    public byte[] getBattery() {
        return null;
    }

    /**
     * This getBle is a command payload, not BleFactory.getBle; it is null here, as is setBle.
     */
    public byte[] getBle() {
        return null;
    }

    public byte[] getDataAccordingIndex(int pack_head, int pack_index) {
        return null;
    }

    public void getDetailDataAsIndex(int year, int month, int day, int hour, int min, int identy) {
    }

    public byte[] getDeviceStateDate() {
        return null;
    }

    public byte[] getFirmwareInformation() {
        return null;
    }

    public byte[] getHeartRateWarming() {
        return null;
    }

    /**
     * The types varargs may be empty; the base does nothing either way, as with
     * stopSyncDetailData.
     */
    public void getIndexTableAccordingType(int... types) {
    }

    public byte[] getQuietModeInfo() {
        return null;
    }

    public byte[] getSedentary() {
        return null;
    }

    public byte[] getSportGoles(int sportType) {
        return null;
    }

    public byte[] getSportType() {
        return null;
    }

    public byte[] getTime() {
        return null;
    }

    public byte[] getUserProfile() {
        return null;
    }

    public byte[] readCustomDevSettings() {
        return null;
    }

    public byte[] readDataInfoStored() {
        return null;
    }

    public void readScheduleInfo(Context context) {
    }

    public void realTimeLocationDataSwitch(boolean isStart) {
    }

    public byte[] setBle() {
        return null;
    }

    public byte[] setDialydata28(int state, boolean is_enable, int seconds) {
        return null;
    }

    public byte[] setDialydata29(int state) {
        return null;
    }

    public byte[] setGestureSensitivity(int treeoption) {
        return null;
    }

    public byte[] setHeartBeat(int timeInterval) {
        return null;
    }

    public byte[] setHeartRateParams(int param1, int param2, int param3) {
        return null;
    }

    public byte[] setHeartRateWarming(boolean is_open, int begin_hour, int begin_minute, int end_hour, int end_minute) {
        return null;
    }

    /**
     * Both setQuietMode overloads give null here. A subclass overrides the one its protocol uses,
     * and callers of the other still get null.
     */
    public byte[] setQuietMode(int quietModeStatus) {
        return null;
    }

    public byte[] setQuietMode(int begintime_hour, int begintime_minute, int endtime_hour, int endtime_minute) {
        return null;
    }

    public byte[] setRestart() {
        return null;
    }

    public void setSchedule(Context context, int scheduleContentType, int scheduleTimeHour, int scheduleTimeMinute, int schedulePeriod, int scheduleId, String scheduleTitle) {
    }

    public byte[] setSedentary(int begin_hour, int begin_minute, int end_hour, int end_minute, int min, int activeTime) {
        return null;
    }

    public byte[] setShakeMode(int shakeNumType, int shakeTimeOfClock, int shakeDurationTime, ArrayList<Map<String, Integer>> shakeFlexionParam) {
        return null;
    }

    /**
     * Unlike setShakeMode, setShakeMode2 returns no payload; in the base neither produces anything
     * to write.
     */
    public void setShakeMode2(int mode, int Type, int enabledble, ArrayList<Map<String, Integer>> listMap) {
    }

    public byte[] setSportGole(ArrayList<Byte> param) {
        return null;
    }

    /**
     * setTime with no arguments and setTime with explicit fields are separate overrides; both give
     * null here.
     */
    public byte[] setTime() {
        return null;
    }

    public byte[] setTime(int year, int month, int day, int hour, int minute, int second, int state) {
        return null;
    }

    public byte[] setUnbind() {
        return null;
    }

    public byte[] setUpgrade() {
        return null;
    }

    public byte[] setUserProfile(int gender, int age, boolean unit, int height, int weight) {
        return null;
    }

    public byte[] setWeather(int weather, int temperature, int pmDegress, int cityId) {
        return null;
    }

    public byte[] setWristBandBle(int ble_status, int screen, int blemode, int micolor, int aw, int IndexofLanguage) {
        return null;
    }

    /**
     * Three gesture-and-light overloads share this name with different arguments. Each is null
     * here, and a subclass may override any subset of them.
     */
    public byte[] setWristBandGestureAndLight(SparseBooleanArray param, int lightscreen, int shocktime) {
        return null;
    }

    public byte[] setWristBandGestureAndLight(SparseBooleanArray param, int lightscreen, int shocktime, int flag) {
        return null;
    }

    public byte[] setWristBandGestureAndLight(SparseBooleanArray param, int defaultLightScreen, int shake, int shakeTime, int attachedScreen, int leftOrRight, int unit) {
        return null;
    }

    /**
     * This void variant takes its settings as a SparseIntArray and returns nothing to write.
     */
    public void setWristBandGestureAndLight2(SparseIntArray sparseArray) {
    }

    public byte[] setWristBandSelfie(boolean isOpen) {
        return null;
    }

    public byte[] showConnectionTipIcon() {
        return null;
    }

    public byte[] showExceptionTipIcon(int type) {
        return null;
    }

    public void stopSyncDetailData(int... types) {
    }

    public byte[] switchFindPhoneFunc(boolean isSwitch) {
        return null;
    }

    /**
     * The heart rate sync commands give null here; MelsaviaAlarmClockScheduleHandler has payload
     * builders with the same names.
     */
    public byte[] syncHeartRateHourData(int hourTimeHeart) {
        return null;
    }

    public byte[] syncHeartRateSegmentData(int minuteHeart) {
        return null;
    }

    public void writeAlarmClock(Context context, int alarmId, int alarmHour, int alarmMinute, int repeatMode, String title) {
    }

    public void writeAlertFontLibrary(Context context, int packageNum, String msg) {
    }

    public void writeEpo() {
    }

    public void writeGnssParams(int sportType, String longitude, String latitude, int timeout) {
    }

    public byte[] writeP1Target(int run, int step) {
        return null;
    }

    /**
     * Both writeR1Data variants return nothing and do nothing in the base.
     */
    public void writeR1Data() {
    }

    public void writeR1Data(int year, int month, int day, int hour, int min) {
    }
}
