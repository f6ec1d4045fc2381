/*
 * Maps one health record of the 80 Bluetooth protocol onto a LitePal table row, and gathers the
 * static queries that read, count and update those rows. Most day queries select rows by a
 * string-prefix match on DeviceCreateTime, while the range queries and the upload marking compare
 * the integer time column against inclusive bounds. Several queries read the user from
 * LoginUtil.getUserId() instead of taking a parameter, so their results depend on who is logged in
 * at call time. Upload tracking rests on the UploadState text: queryProtoBuf80DataNoUpload fetches
 * rows whose value is "0", and queryProtoBuf80DataAndSetUploaded moves rows from
 * Const.NOT_UPLOADED to Const.UPLOADED inside a time window.
 */
package com.welsanex.lepucare.ble.bean.sql;

import android.content.ContentValues;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

/**
 * @describe 80蓝牙协议数据表：健康数据
 */
public class ProtoBuf_80_data extends LitePalSupport {

    private long id; //数据库自增长Id

    /**
     * Integer timestamp column, separate from the DeviceCreateTime string. The scope queries and
     * the upload marking compare it against inclusive bounds, and queryHeartByDay and both scope
     * queries sort on it in descending order.
     */
    public int time;

    /**
     * Owner key. Every query in this class except querybp filters on it, either from a parameter
     * or from LoginUtil.getUserId().
     */
    public String UserID;
    /**
     * Sort key for queryIndex, which returns a day's rows in seq order.
     */
    public int Seq;                        // 序号
    /**
     * Source column that query80DataBySportType and querybp match by exact equality. Both
     * getDataFrom/setDataFrom and getData_from/setData_from read and write this field.
     */
    public String data_from;
    /**
     * Kept as text with the date first, so LIKE "day%" selects one day, and sorting the string
     * gives time order as long as every part is zero-padded. The two date lookups take its first
     * 10 characters, e.g. "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd".
     */
    public String DeviceCreateTime;    // 测量时间
    public String DataFrom;

    public String SleepData;            // 睡眠PB数据
    public boolean Charge;                // 是否充电
    public boolean Shutdown;            // 是否关机
    /**
     * query80DataBySportType matches this column by binding the type as its decimal string.
     */
    public int HealthType;            // 健康数据类型
    public int HealthState;            // 测量状态
    public float HealthCalorie;            // 卡路里
    public int HealthStep;                // 步数
    public float HealthDistance;        // 距离
    public int MinBpm;
    public int MaxBpm;
    /**
     * A zero here marks a row without heart-rate data: queryHeartByDay, queryHeartByScope and
     * getHRItems all skip rows where it is 0.
     */
    public int AvgBpm;

    public float SDNN;//ECG
    public float RMSSD;//ECG
    public float PNN50;//ECG
    public float MEAN;//ECG

    /**
     * The fatigue queries only return rows where this is above 0.
     */
    public float Fatigue;//ECG

    /**
     * The blood-pressure queries keep a row only when both Sbp and Dbp lie strictly between 0 and
     * 1000. For example, 120/80 passes, while 0/80 or 1200/80 does not.
     */
    public int Sbp;
    public int Dbp;
    public int BpTime;

    /**
     * Text flag. queryProtoBuf80DataNoUpload matches the literal "0", and
     * queryProtoBuf80DataAndSetUploaded switches rows from Const.NOT_UPLOADED to Const.UPLOADED.
     */
    public String UploadState;//上传状态

    public String SHID;//设备ID 备注字段
    public String RecordCreateTime;//创建时间(yyyy-MM-dd HH:mm:ss)
    private int avgSpo2;
    private int maxSpo2;
    private int minSpo2;

    /**
     * The measured time split into parts. These are set and read only through the accessors, and
     * no query in this class filters on them.
     */
    private int year; //测量时间：年
    private int month; //测量时间：月
    private int day; //测量时间：日
    private int hour; //测量时间：时
    private int minute; //测量时间：分钟
    public int Second; //测量时间：秒

    /**
     * The mdt_ values are stored and exposed only through plain accessors, and no query in this
     * class reads them.
     */
    private int mdt_status;
    private float mdt_SDNN, mdt_RMSSD, mdt_PNN50, mdt_MEAN, mdt_RESULT, mdt_RELAX;

    // 体温相关字段
    private int temperType, temperEnv, temperBody, temperDef, temperArm;

    /**
     * 查询最初时间
     */
    public static String getLastTimeByUserID(String UserID) {
        String created = "";
        // Ascending order with limit 1 picks the row with the smallest DeviceCreateTime, so the
        // result is the day of the user's earliest measurement.
        ProtoBuf_80_data pbData = LitePal.where("UserID=?", UserID).order("DeviceCreateTime asc").limit(1).findFirst(ProtoBuf_80_data.class);
        if (pbData != null) {
            // Requires DeviceCreateTime to hold at least 10 characters. The date prefix is
            // returned in whatever format it was stored in.
            created = pbData.DeviceCreateTime.substring(0, 10);
        } else {
            // With no rows for the user, today's date is formatted in the default locale, so
            // callers get a date string rather than an empty one.
            created = TimeUtils.date2String(new Date(),new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        }
        return created;
    }

    /**
     * 查询最后时间
     */
    public static String getEndTimeByUserID(String UserID) {
        String created = "";
        // Descending order picks the user's latest measurement. Apart from that, the method
        // mirrors getLastTimeByUserID, including the fallback to today.
        ProtoBuf_80_data pbData = LitePal.where("UserID=?", UserID).order("DeviceCreateTime desc").limit(1).findFirst(ProtoBuf_80_data.class);
        if (pbData != null) {
            created = pbData.DeviceCreateTime.substring(0, 10);
        } else {
            created = TimeUtils.date2String(new Date(),new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        }
        return created;
    }

    public static List<ProtoBuf_80_data> query80DataBySportType(String time, int type, String data_from) {
        // Logs the source, the current user id, the day and the type at info level before
        // querying.
        LogUtils.i("data_from===" + data_from + "===" + LoginUtil.getUserId() + "====" + time + "===" + String.valueOf(type));

        // Both null and "" trigger the default-source lookup. Ordering ascending and then calling
        // findLast yields the row with the greatest DeviceCreateTime for that day and type.
        if (TextUtils.isEmpty(data_from)) {
            // 未指定来源时取当天该类型最后一条记录的来源
            ProtoBuf_80_data pb80data = LitePal.where(
                    "UserID= ? and DeviceCreateTime like ? and HealthType=?",
                    LoginUtil.getUserId(), time + "%", String.valueOf(type)).order("DeviceCreateTime asc").findLast(ProtoBuf_80_data.class);
            if (pb80data != null) {
                data_from = pb80data.getDataFrom();
            }

            // If no row matched, or its source is null, an empty string is used. Because
            // data_from=? is an SQL equality, the final query then returns only rows whose source
            // is exactly "", never rows where it is NULL.
            data_from = data_from == null ? "" : data_from;
        }

        // Appending "%" turns the day into a prefix pattern: "yyyy-MM-dd" matches every timestamp
        // that starts with it. A % or _ inside time would also act as a wildcard.
        return LitePal.where(
                "UserID= ? and DeviceCreateTime like ? and HealthType=? and data_from=?",
                LoginUtil.getUserId(), time + "%", String.valueOf(type), data_from).order("DeviceCreateTime asc").find(ProtoBuf_80_data.class);
    }

    /**
     * 查询一天中格式化等于今天的
     */
    public static List<ProtoBuf_80_data> queryHeartByDay(String time) {
        // Same one-day prefix match, limited to rows that have a heart rate, with the largest time
        // value first.
        return LitePal.where("DeviceCreateTime like ? and UserID=? and AvgBpm <> 0", time + "%", LoginUtil.getUserId()).
                order("time desc").find(ProtoBuf_80_data.class);
    }

    public static List<ProtoBuf_80_data> queryFatigueByDay(String time) {
        // There is no ORDER BY, so this query does not define the order of the list.
        return LitePal.where("DeviceCreateTime like ? and UserID=? and Fatigue > 0", time + "%", LoginUtil.getUserId()).
                find(ProtoBuf_80_data.class);
    }

    public static List<ProtoBuf_80_data> queryBpByDay(String time) {
        // The lowercase dbp/sbp still reach the Dbp/Sbp columns because SQLite column names are
        // case-insensitive. No ORDER BY is given.
        return LitePal.where("DeviceCreateTime like ? and UserID=? and dbp>0 and dbp< 1000 and sbp>0 and sbp<1000", time + "%", LoginUtil.getUserId()).
                find(ProtoBuf_80_data.class);
    }

    /**
     * 查询一天中格式化在时间范围内的
     */
    public static List<ProtoBuf_80_data> queryHeartByScope(int dayTime, int totalTime) {
        // Both bounds are inclusive and bound as strings: 1000 and 1999 select rows with time from
        // 1000 through 1999. Results come newest first.
        return LitePal.where("time >= ? and time <= ? and UserID=? and AvgBpm <> 0", dayTime + "", totalTime + "", LoginUtil.getUserId()).
                order("time desc").find(ProtoBuf_80_data.class);
    }

    /**
     * 查询一天中格式化在时间范围内的
     */
    public static List<ProtoBuf_80_data> queryFatigueByScope(int dayTime, int totalTime) {
        // Same inclusive window and ordering as queryHeartByScope, but keeps rows whose Fatigue is
        // above 0.
        return LitePal.where("time >= ? and time <= ? and UserID=? and Fatigue > 0", dayTime + "", totalTime + "", LoginUtil.getUserId()).
                order("time desc").find(ProtoBuf_80_data.class);
    }

    /**
     * 查询一天中有心率的数据
     */
    public static List<ProtoBuf_80_data> getHRItems(String UserID, String created) {
        // Unlike queryHeartByDay, the user is passed in and rows come oldest first by
        // DeviceCreateTime.
        List<ProtoBuf_80_data> list = LitePal.where("UserID=? and DeviceCreateTime like ? and AvgBpm <> 0", UserID, created + "%").
                order("DeviceCreateTime asc").find(ProtoBuf_80_data.class);
        return list;
    }

    /**
     * 查询一天中的血压数据条数
     */
    public static int getPBItems(String UserID, String created) {
        // Counts the user's rows on that day that pass the blood-pressure range filter. The
        // ordering does not change the count.
        return LitePal.where("UserID=? and DeviceCreateTime like ? and dbp>0 and dbp< 1000 and sbp>0 and sbp<1000", UserID, created + "%")
                .order("DeviceCreateTime asc").count(ProtoBuf_80_data.class);
    }

    /**
     * 查询一天中的数据
     */
    public static List<ProtoBuf_80_data> getItems(String UserID, String created) {
        // Returns every row of the user for that day, with no filter on measured values, oldest
        // first.
        List<ProtoBuf_80_data> list = LitePal.where("UserID=? and DeviceCreateTime like ?", UserID, created + "%").
                order("DeviceCreateTime asc").find(ProtoBuf_80_data.class);
        return list;
    }

    public static List<ProtoBuf_80_data> queryIndex(String time, String data_from) {
        // Uses the logged-in user and the day prefix, ordering the result by the seq column.
        List<ProtoBuf_80_data> list = LitePal.where("UserID=? and DeviceCreateTime like ?", LoginUtil.getUserId(), time + "%").
                order("seq asc").find(ProtoBuf_80_data.class);
        return list;
    }


    /**
     * This marks the user's rows in the inclusive time window as uploaded by switching UploadState
     * from Const.NOT_UPLOADED to Const.UPLOADED. It returns the number of rows changed, and rows already in
     * another state are left untouched.
     */
    public static int queryProtoBuf80DataAndSetUploaded(String userID, long startTimeStamp, long endTimeStamp) {
        // Only the UploadState column is written, and updateAll applies it to every row that the
        // where clause matches.
        ContentValues values = new ContentValues();
        values.put("UploadState", Const.UPLOADED);
        // The window bounds are bound as decimal strings, e.g. 1000L becomes "1000".
        return LitePal.updateAll(ProtoBuf_80_data.class, values,
                "UserID =? and UploadState =? and time>=? and time<=?", userID, Const.NOT_UPLOADED, String.valueOf(startTimeStamp), String.valueOf(endTimeStamp));
    }

    /**
     * 查询主架构中未上传的数据
     */
    public static List<ProtoBuf_80_data> queryProtoBuf80DataNoUpload(String userID) {
        // Returns at most the 1000 most recent unsent rows. Older unsent rows stay for a later
        // call once these are marked uploaded.
        List<ProtoBuf_80_data> proBuf80List = LitePal.where("UserID =? and UploadState =?", userID, "0").
                order("DeviceCreateTime desc").limit(1000).find(ProtoBuf_80_data.class);
        return proBuf80List;
    }

    public static List<ProtoBuf_80_data> querybp(String data_from) {
        // Filters only by source and the blood-pressure range, so rows of any user with that
        // source come back, in no defined order.
        List<ProtoBuf_80_data> list = LitePal.where("data_from=? and dbp>0 and dbp< 1000 and sbp>0 and sbp<1000", data_from).
                find(ProtoBuf_80_data.class);
        return list;
    }

    public static List<ProtoBuf_80_data> getDeviceCreateTimes(String uid) {
        // select loads only DeviceCreateTime, so the other fields of each returned object keep
        // their Java default values.
        List<ProtoBuf_80_data> list = LitePal.select("DeviceCreateTime").where("UserID=?",uid).order("DeviceCreateTime asc").find(ProtoBuf_80_data.class);
        return list;
    }


    public int getAvgBpm() {
        return AvgBpm;
    }

    public int getAvgSpo2() {
        return avgSpo2;
    }

    public int getBpTime() {
        return BpTime;
    }

    /**
     * Returns the same field as isCharge.
     */
    public boolean getCharge() {
        return this.Charge;
    }

    /**
     * Returns data_from, the value query80DataBySportType takes as its default source.
     */
    public String getDataFrom() {
        return data_from;
    }

    public String getData_from() {
        return this.data_from;
    }

    public int getDay() {
        return day;
    }

    public int getDbp() {
        return this.Dbp;
    }

    public String getDeviceCreateTime() {
        return this.DeviceCreateTime;
    }

    public float getFatigue() {
        return Fatigue;
    }

    public float getHealthCalorie() {
        return HealthCalorie;
    }

    public float getHealthDistance() {
        return HealthDistance;
    }

    public int getHealthState() {
        return this.HealthState;
    }

    public int getHealthStep() {
        return HealthStep;
    }

    public int getHealthType() {
        return this.HealthType;
    }

    public int getHour() {
        return hour;
    }

    public long getId() {
        return this.id;
    }

    public float getMEAN() {
        return this.MEAN;
    }

    public int getMaxBpm() {
        return this.MaxBpm;
    }

    public int getMaxSpo2() {
        return maxSpo2;
    }

    public int getMinBpm() {
        return this.MinBpm;
    }

    public int getMinSpo2() {
        return minSpo2;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public float getPNN50() {
        return this.PNN50;
    }

    public float getRMSSD() {
        return this.RMSSD;
    }

    public String getRecordCreateTime() {
        return RecordCreateTime;
    }

    public float getSDNN() {
        return this.SDNN;
    }

    public String getSHID() {
        return SHID;
    }

    public int getSbp() {
        return this.Sbp;
    }

    public int getSecond() {
        return Second;
    }

    public int getSeq() {
        return Seq;
    }

    public boolean getShutdown() {
        return this.Shutdown;
    }

    public String getSleepData() {
        return SleepData;
    }

    public int getYear() {
        return year;
    }

    public String getUploadState() {
        return this.UploadState;
    }

    public String getUserID() {
        return this.UserID;
    }

    public boolean isCharge() {
        return Charge;
    }

    public boolean isShutdown() {
        return Shutdown;
    }

    public void setAvgBpm(int avgBpm) {
        AvgBpm = avgBpm;
    }

    public void setBpTime(int bpTime) {
        BpTime = bpTime;
    }

    public void setCharge(boolean charge) {
        Charge = charge;
    }


    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    /**
     * Writes data_from, exactly like setData_from.
     */
    public void setDataFrom(String data_from) {
        this.data_from = data_from;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDbp(int dbp) {
        Dbp = dbp;
    }

    public void setDeviceCreateTime(String deviceCreateTime) {
        DeviceCreateTime = deviceCreateTime;
    }

    public void setFatigue(float fatigue) {
        Fatigue = fatigue;
    }

    public void setHealthCalorie(float healthCalorie) {
        HealthCalorie = healthCalorie;
    }

    public void setHealthDistance(float healthDistance) {
        HealthDistance = healthDistance;
    }

    public void setHealthState(int healthState) {
        HealthState = healthState;
    }

    public void setHealthStep(int healthStep) {
        HealthStep = healthStep;
    }

    public void setHealthType(int healthType) {
        HealthType = healthType;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMEAN(float mEAN) {
        MEAN = mEAN;
    }

    public void setMaxBpm(int maxBpm) {
        MaxBpm = maxBpm;
    }

    public void setMinBpm(int minBpm) {
        MinBpm = minBpm;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPNN50(float pNN50) {
        PNN50 = pNN50;
    }

    public void setRMSSD(float rMSSD) {
        RMSSD = rMSSD;
    }

    public void setRecordCreateTime(String recordCreateTime) {
        RecordCreateTime = recordCreateTime;
    }

    public void setSDNN(float sDNN) {
        SDNN = sDNN;
    }

    public void setSHID(String sHID) {
        SHID = sHID;
    }

    public void setSbp(int sbp) {
        Sbp = sbp;
    }

    public void setSecond(int second) {
        Second = second;
    }

    public void setSeq(int seq) {
        Seq = seq;
    }

    public void setShutdown(boolean shutdown) {
        Shutdown = shutdown;
    }

    public void setSleepData(String sleepData) {
        SleepData = sleepData;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setUploadState(String uploadState) {
        UploadState = uploadState;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setAvgSpo2(int avgSpo2) {
        this.avgSpo2 = avgSpo2;
    }

    public void setMaxSpo2(int maxSpo2) {
        this.maxSpo2 = maxSpo2;
    }

    public void setMinSpo2(int minSpo2) {
        this.minSpo2 = minSpo2;
    }

    public int getMdt_status() {
        return mdt_status;
    }

    public void setMdt_status(int mdt_status) {
        this.mdt_status = mdt_status;
    }

    public float getMdt_SDNN() {
        return mdt_SDNN;
    }

    public void setMdt_SDNN(float mdt_SDNN) {
        this.mdt_SDNN = mdt_SDNN;
    }

    public float getMdt_RMSSD() {
        return mdt_RMSSD;
    }

    public void setMdt_RMSSD(float mdt_RMSSD) {
        this.mdt_RMSSD = mdt_RMSSD;
    }

    public float getMdt_PNN50() {
        return mdt_PNN50;
    }

    public void setMdt_PNN50(float mdt_PNN50) {
        this.mdt_PNN50 = mdt_PNN50;
    }

    public float getMdt_MEAN() {
        return mdt_MEAN;
    }

    public void setMdt_MEAN(float mdt_MEAN) {
        this.mdt_MEAN = mdt_MEAN;
    }

    public float getMdt_RESULT() {
        return mdt_RESULT;
    }

    public void setMdt_RESULT(float mdt_RESULT) {
        this.mdt_RESULT = mdt_RESULT;
    }

    public float getMdt_RELAX() {
        return mdt_RELAX;
    }

    public void setMdt_RELAX(float mdt_RELAX) {
        this.mdt_RELAX = mdt_RELAX;
    }

    public int getTime() {
        return time;
    }

    /**
     * Sets the value that the scope queries and the upload marking compare against their windows.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public int getTemperType() {
        return temperType;
    }

    public void setTemperType(int temperType) {
        this.temperType = temperType;
    }

    public int getTemperEnv() {
        return temperEnv;
    }

    public void setTemperEnv(int temperEnv) {
        this.temperEnv = temperEnv;
    }

    public int getTemperBody() {
        return temperBody;
    }

    public void setTemperBody(int temperBody) {
        this.temperBody = temperBody;
    }

    public int getTemperDef() {
        return temperDef;
    }

    public void setTemperDef(int temperDef) {
        this.temperDef = temperDef;
    }

    public int getTemperArm() {
        return temperArm;
    }

    public void setTemperArm(int temperArm) {
        this.temperArm = temperArm;
    }

    @Override
    public String toString() {
        // Prints every field except DataFrom. SleepData is included in full, so the string can be
        // long.
        return "ProtoBuf_80_data{" +
                "id=" + id +
                ", UserID='" + UserID + '\'' +
                ", DeviceCreateTime='" + DeviceCreateTime + '\'' +
                ", Seq=" + Seq +
                ", data_from='" + data_from + '\'' +
                ", SleepData='" + SleepData + '\'' +
                ", Charge=" + Charge +
                ", Shutdown=" + Shutdown +
                ", HealthType=" + HealthType +
                ", HealthState=" + HealthState +
                ", HealthCalorie=" + HealthCalorie +
                ", HealthStep=" + HealthStep +
                ", HealthDistance=" + HealthDistance +
                ", MinBpm=" + MinBpm +
                ", MaxBpm=" + MaxBpm +
                ", AvgBpm=" + AvgBpm +
                ", SDNN=" + SDNN +
                ", RMSSD=" + RMSSD +
                ", PNN50=" + PNN50 +
                ", MEAN=" + MEAN +
                ", Fatigue=" + Fatigue +
                ", Sbp=" + Sbp +
                ", Dbp=" + Dbp +
                ", BpTime=" + BpTime +
                ", UploadState='" + UploadState + '\'' +
                ", SHID='" + SHID + '\'' +
                ", RecordCreateTime='" + RecordCreateTime + '\'' +
                ", avgSpo2=" + avgSpo2 +
                ", maxSpo2=" + maxSpo2 +
                ", minSpo2=" + minSpo2 +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", Second=" + Second +
                ", mdt_SDNN=" + mdt_SDNN +
                ", mdt_RMSSD=" + mdt_RMSSD +
                ", mdt_PNN50=" + mdt_PNN50 +
                ", mdt_MEAN=" + mdt_MEAN +
                ", mdt_status=" + mdt_status +
                ", mdt_RESULT=" + mdt_RESULT +
                ", mdt_RELAX=" + mdt_RELAX +
                ", temperType=" + temperType +
                ", temperEnv=" + temperEnv +
                ", temperBody=" + temperBody +
                ", temperDef=" + temperDef +
                ", temperArm=" + temperArm +
                ", time=" + time +
                '}';
    }
}
