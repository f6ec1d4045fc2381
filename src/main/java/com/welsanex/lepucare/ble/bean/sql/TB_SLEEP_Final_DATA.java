/*
 * LitePal row holding one night's band sleep summary for each user and day, plus static queries
 * that read rows back. All three lookups filter on the userid column. The single-argument
 * getSleepDataByDate and getLastestSleepData take the user from LoginUtil.getUserId, while the
 * others take the user as an argument. Ordering is by the date text, which sorts in calendar order
 * because it is yyyyMMdd. The rest of the class is plain accessors, and toString leaves out the
 * user, device, segments, file names and upload flag.
 */
package com.welsanex.lepucare.ble.bean.sql;

import com.welsanex.lepucare.util.LoginUtil;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * 手环一晚的睡眠汇总（LitePal 表）：按 date（yyyyMMdd）每天一行；开始/结束为 Unix 秒，
 * 深睡、浅睡、清醒、眼动时长为分钟，sleepSegment 为各睡眠分段的 JSON。
 */
public class TB_SLEEP_Final_DATA extends LitePalSupport {
    private String userId;
    private String date;
    private String dataFrom;
    private int year;
    private int month;
    /**
     * Unix seconds, not milliseconds; end minus start gives the night's span in seconds, and
     * dividing by 60 makes it comparable with the minute totals.
     */
    private long startTime;
    private long endTime;
    private int deepSleepTime;
    private int lightSleepTime;
    private int wakeUpTime;
    private int eye_move_time;
    private int score;
    private String sleepSegment;
    /** Offline data file of the night and the file before it, kept for the watch sleep record. */
    private String fileName;
    private String lastName;
    /**
     * The upload flag is read and written through isUploaded and setUploaded, not through
     * accessors named after the field.
     */
    private boolean _uploaded;

    /** 当前登录用户某一天的记录，没有时返回 null。 */
    public static TB_SLEEP_Final_DATA getSleepDataByDate(String date) {
        // Delegates with the logged-in user, so it only finds rows that were saved with that user
        // id.
        return getSleepDataByDate(date, LoginUtil.getUserId());
    }

    public static TB_SLEEP_Final_DATA getSleepDataByDate(String date, String userId) {
        // Returns the first match; no order is given, so if several rows share the same user and
        // day, which one comes back is not fixed here.
        return LitePal.where("userid=? and date=?", userId, date).findFirst(TB_SLEEP_Final_DATA.class);
    }

    /** 当前登录用户日期最近的一条记录。 */
    public static TB_SLEEP_Final_DATA getLastestSleepData() {
        // date desc puts the latest day first, so the first row is the most recent night, or null
        // for a user with no rows.
        return LitePal.where("userid=?", LoginUtil.getUserId()).order("date desc").findFirst(TB_SLEEP_Final_DATA.class);
    }

    /** 某用户的全部记录，按日期升序。 */
    public static List<TB_SLEEP_Final_DATA> getSleepData(String userId) {
        // Every row of that user, oldest day first.
        return LitePal.where("userid=?", userId).order("date asc").find(TB_SLEEP_Final_DATA.class);
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getDataFrom() { return dataFrom; }
    public void setDataFrom(String dataFrom) { this.dataFrom = dataFrom; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public int getDeepSleepTime() { return deepSleepTime; }
    public void setDeepSleepTime(int deepSleepTime) { this.deepSleepTime = deepSleepTime; }
    public int getLightSleepTime() { return lightSleepTime; }
    public void setLightSleepTime(int lightSleepTime) { this.lightSleepTime = lightSleepTime; }
    public int getWakeUpTime() { return wakeUpTime; }
    public void setWakeUpTime(int wakeUpTime) { this.wakeUpTime = wakeUpTime; }
    public int getEye_move_time() { return eye_move_time; }
    public void setEye_move_time(int eye_move_time) { this.eye_move_time = eye_move_time; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public String getSleepSegment() { return sleepSegment; }
    public void setSleepSegment(String sleepSegment) { this.sleepSegment = sleepSegment; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public boolean isUploaded() { return _uploaded; }
    public void setUploaded(boolean uploaded) { this._uploaded = uploaded; }

    @Override
    public String toString() {
        return "TB_SLEEP_Final_DATA{date=" + date + ", startTime=" + startTime + ", endTime=" + endTime
                + ", deep=" + deepSleepTime + ", light=" + lightSleepTime + ", wake=" + wakeUpTime
                + ", eyeMove=" + eye_move_time + ", score=" + score + "}";
    }
}
