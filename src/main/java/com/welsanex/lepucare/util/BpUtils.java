/*
 * Reads blood-pressure records for the logged-in user and the saved family member from two stores
 * and merges them: manual BeanBp rows through LitePal and device BpmRecord objects through Realm.
 * summarizeDay fills the static night and morning flags and integer averages for one day,
 * loadDetectionPlans builds a flat list of DetectionPlanBean plus a per-date map, and
 * countWeekRecords counts records created before this week's Monday. Night is 18:00 to 22:00 and
 * morning 06:00 to 10:00, each including the exact end minute, judged from the text of the
 * timestamp. Results are kept in static fields, so each call overwrites the previous one and
 * callers read them afterwards.
 */
package com.welsanex.lepucare.util;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.DetectionPlanBean;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

public class BpUtils {
    /**
     * Set by currentDate in yyyy-MM-dd form.
     */
    public static String today;
    /**
     * Day bounds written by summarizeDay; countWeekRecords uses a local of the same name and
     * leaves this field untouched.
     */
    public static String startTime;
    public static String endTime;

    /**
     * Set by summarizeDay when at least one record of the day falls in the night or morning
     * window.
     */
    public static boolean hasNight = false;
    public static boolean hasMorning = false;

    /**
     * Integer averages as text, or "-" when the day has no record in that window.
     */
    public static String nightSbpAvg = "-";
    public static String nightDbpAvg = "-";
    public static String morningSbpAvg = "-";
    public static String morningDbpAvg = "-";

    /**
     * currentDate only ever sets this to true, at or after 12:00.
     */
    public static boolean afternoon = false;

    /**
     * Rebuilt by loadDetectionPlans: manual records first, then device records, each group newest
     * first.
     */
    public static List<DetectionPlanBean> detectionPlans = new ArrayList<>();
    /**
     * Keyed by the first ten characters of each plan's time, its yyyy-MM-dd date.
     */
    public static Map<String, List<DetectionPlanBean>> plansByDate = new HashMap<>();

    /**
     * 记录当前日期
     */
    public static String currentDate() {
        Calendar cal = Calendar.getInstance();
        String year = cal.get(Calendar.YEAR) + "";
        // Calendar.MONTH is 0-based, so March (2) becomes 3 and is then padded to "03"; the day is
        // padded the same way.
        String month = cal.get(Calendar.MONTH) + 1 < 10 ? "0" + (cal.get(Calendar.MONTH) + 1) : (cal.get(Calendar.MONTH) + 1) + "";
        String day = cal.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + cal.get(Calendar.DAY_OF_MONTH) : cal.get(Calendar.DAY_OF_MONTH) + "";
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);

        today = year + "-" + month + "-" + day;
        if (hours >= 12) {
            afternoon = true;
        }
        return today;
    }

    /**
     * 返回时间分区列表
     */
    public static Map<String, List<DetectionPlanBean>> getPlansByDate() {
        // Returns the live map rather than a copy; it holds whatever the last loadDetectionPlans
        // built.
        return plansByDate;
    }

    /**
     * 统计本周一之前的记录数
     */
    public static int countWeekRecords() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        // Moves the calendar to Monday of the current week; the week is set to start on Monday,
        // so this is the current week's Monday.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); //设置当前星期为周一
        String startTime = df.format(cal.getTime());
        // Replaces the time of day, so the cutoff is Monday 00:00:00.
        startTime = startTime.substring(0, 10) + " 00:00:00"; //00:00:00

        // A manual record counts as not deleted when recordIsDeleted is "0", empty or null.
        List<BeanBp> manualBeanBps = LitePal.where(" UserID = ? and (recordIsDeleted = ? or recordIsDeleted = ? or recordIsDeleted is null) and FamilyID = ? and RecordCreateTime < ? ", LoginUtil.getUserId(), "0", "", MemberUtil.getSavedUserId(), startTime)
                .order("RecordCreateTime desc")
                .find(BeanBp.class);

        int count = 0;

        // 查询本地数据
        Realm defaultInstance = Constant.getRealm();
        RealmQuery<BpmRecord> where = defaultInstance.where(BpmRecord.class);
        try {
            // Device records with status 2 are left out, here and in the other Realm queries.
            List<BpmRecord> records = where.equalTo("FamilyID", MemberUtil.getSavedUserId())
                    .equalTo("UserID", LoginUtil.getUserId())
                    .notEqualTo("status", 2)
                    .lessThan("date", df.parse(startTime))
                    .sort("date", Sort.DESCENDING)
                    .findAll();

            // If the cutoff fails to parse, the exception skips this line and 0 is returned even
            // when manual records were found.
            count = records.size() + manualBeanBps.size();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 判断该记录时间是否为夜间
     */
    public static boolean isNight(String dataTime) {
        // Expects the hour at characters 11 to 12 and the minute at 14 to 15, as in yyyy-MM-dd
        // HH:mm; shorter strings are never night.
        if (dataTime.length() < 16) {
            return false;
        }
        int hours = 0;
        int minute = 0;
        try {
            hours = Integer.valueOf(dataTime.substring(11, 13));
            minute = Integer.valueOf(dataTime.substring(14, 16));
        } catch (NumberFormatException  e) {
            LogUtils.e("hours=====" + hours + "====" + minute);
        }

        if (hours >= 18 && hours < 22) {
            return true;
        }
        // Only 22:00 exactly is included at the end: 22:00 is night, 22:01 is not, and 17:59 is
        // not.
        return hours == 22 && minute == 0;
    }

    /**
     * 判断该记录时间是否为晨起
     */
    public static boolean isMorning(String dataTime) {
        if (dataTime.length() < 16) {
            return false;
        }
        int hours = 0;
        int minute = 0;
        try {
            hours = Integer.valueOf(dataTime.substring(11, 13));
            minute = Integer.valueOf(dataTime.substring(14, 16));
        } catch (NumberFormatException  e) {
            LogUtils.e("hours=====" + hours + "====" + minute);
        }

        if (hours >= 6 && hours < 10) {
            return true;
        }
        // The window is 06:00 to 10:00: 09:59 and 10:00 count, 10:01 does not.
        return hours == 10 && minute == 0;
    }

    /**
     * 统计当天的数据
     *
     * @param date 当前日期
     */
    public static void summarizeDay(String date) {
        // The bounds are used as text for the LitePal query and parsed into Dates for Realm.
        startTime = date + " 00:00:00";
        endTime = date + " 23:59:59";
        // Reset first so a day with no matching records reports "-" and false instead of the
        // previous day's values.
        hasNight = false;
        hasMorning = false;
        nightSbpAvg = "-";
        nightDbpAvg = "-";
        morningSbpAvg = "-";
        morningDbpAvg = "-";

        int numOfNight = 0;
        int numOfMorning = 0;
        int sumOfNightSbp = 0;
        int sumOfNightDbp = 0;
        int sumOfMorningSbp = 0;
        int sumOfMorningDbp = 0;
        // The LitePal bounds use strict > and <, so a manual record stamped exactly 00:00:00 or
        // 23:59:59 is not included.
        List<BeanBp> manualBeanBps = LitePal.where(" UserID = ? and (recordIsDeleted = ? or recordIsDeleted = ? or recordIsDeleted is null) and RecordCreateTime > ? and RecordCreateTime < ? and FamilyID = ? ", LoginUtil.getUserId(), "0", "", startTime, endTime, MemberUtil.getSavedUserId())
                .order("RecordCreateTime desc")
                .find(BeanBp.class);
        // 查询本地数据
        Realm defaultInstance = Constant.getRealm();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        RealmQuery<BpmRecord> where = defaultInstance.where(BpmRecord.class);
        try {
            // Realm's between includes both bounds, unlike the manual query above.
            List<BpmRecord> autoBpmRecords = where.equalTo("UserID", LoginUtil.getUserId())
                    .equalTo("FamilyID", MemberUtil.getSavedUserId())
                    .between("date", format.parse(startTime), format.parse(endTime))
                    .notEqualTo("status", 2)
                    .sort("date", Sort.DESCENDING)
                    .findAll();
            for (int i = 0; i < manualBeanBps.size(); i++) {
                LogUtils.i("手表 测量时间 " + manualBeanBps.get(i).getRecordCreateTime() + "  dp:" + manualBeanBps.get(i).getDp() + "  spL:" + manualBeanBps.get(i).getSp() + "  是否夜间：" + isNight(manualBeanBps.get(i).getRecordCreateTime()) + "  是否晨起：" + isMorning(manualBeanBps.get(i).getRecordCreateTime()));
                if (isNight(manualBeanBps.get(i).getRecordCreateTime())) {
                    // A record with a non-numeric value is left out of the averages.
                    try {
                        int sbp = Integer.valueOf(manualBeanBps.get(i).getSp());
                        int dbp = Integer.valueOf(manualBeanBps.get(i).getDp());
                        sumOfNightSbp += sbp;
                        sumOfNightDbp += dbp;
                        numOfNight++;
                    } catch (NumberFormatException e) {
                        LogUtils.e("sp=====" + manualBeanBps.get(i).getSp() + "====" + manualBeanBps.get(i).getDp());
                    }
                }
                if (isMorning(manualBeanBps.get(i).getRecordCreateTime())) {
                    try {
                        int sbp = Integer.valueOf(manualBeanBps.get(i).getSp());
                        int dbp = Integer.valueOf(manualBeanBps.get(i).getDp());
                        sumOfMorningSbp += sbp;
                        sumOfMorningDbp += dbp;
                        numOfMorning++;
                    } catch (NumberFormatException e) {
                        LogUtils.e("sp=====" + manualBeanBps.get(i).getSp() + "====" + manualBeanBps.get(i).getDp());
                    }
                }
                // The flag follows the time window alone, so it becomes true even when that
                // record's values failed to parse and were left out of the averages.
                if (!hasNight) {
                    hasNight = isNight(manualBeanBps.get(i).getRecordCreateTime());
                }
                if (!hasMorning) {
                    hasMorning = isMorning(manualBeanBps.get(i).getRecordCreateTime());
                }
            }

            for (int i = 0; i < autoBpmRecords.size(); i++) {
                LogUtils.i(">>>", " 时间 " + autoBpmRecords.get(i).getMeasureTimeStr() + "  Sys:" + autoBpmRecords.get(i).getSys() + "  dia:" + autoBpmRecords.get(i).getDia() + "  是否夜间:" + isNight(autoBpmRecords.get(i).getMeasureTimeStr()) + "  是否晨起:" + isMorning(autoBpmRecords.get(i).getMeasureTimeStr()));
                if (isNight(autoBpmRecords.get(i).getMeasureTimeStr())) {
                    // Device values are parsed without a catch of their own; a
                    // NumberFormatException here is not caught by the ParseException handler and
                    // leaves the method.
                    sumOfNightSbp += Integer.valueOf(autoBpmRecords.get(i).getSys());
                    sumOfNightDbp += Integer.valueOf(autoBpmRecords.get(i).getDia());
                    numOfNight++;
                }
                if (isMorning(autoBpmRecords.get(i).getMeasureTimeStr())) {
                    sumOfMorningSbp += Integer.valueOf(autoBpmRecords.get(i).getSys());
                    sumOfMorningDbp += Integer.valueOf(autoBpmRecords.get(i).getDia());
                    numOfMorning++;
                }
                if (!hasNight) {
                    hasNight = isNight(autoBpmRecords.get(i).getMeasureTimeStr());
                }
                if (!hasMorning) {
                    hasMorning = isMorning(autoBpmRecords.get(i).getMeasureTimeStr());
                }
            }
            // Integer division truncates: morning sums 250 and 165 over 2 records give "125" and
            // "82".
            if (numOfMorning > 0) {
                morningSbpAvg = (sumOfMorningSbp / numOfMorning) + "";
                morningDbpAvg = (sumOfMorningDbp / numOfMorning) + "";
            }
            if (numOfNight > 0) {
                nightSbpAvg = (sumOfNightSbp / numOfNight) + "";
                nightDbpAvg = (sumOfNightDbp / numOfNight) + "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        defaultInstance.close();
        manualBeanBps.clear();
    }


    /**
     * 加载最新记录
     */
    public static List<DetectionPlanBean> loadDetectionPlans() {
        // Both collections are cleared first so repeated calls do not accumulate entries.
        plansByDate.clear();
        detectionPlans.clear();
        List<BeanBp> beanBps = LitePal.where(" UserID = ? and (recordIsDeleted = ? or recordIsDeleted = ? or recordIsDeleted is null) and FamilyID = ? ", LoginUtil.getUserId(), "0", "", MemberUtil.getSavedUserId())
                .order("RecordCreateTime desc")
                .find(BeanBp.class);

        Realm defaultInstance = Constant.getRealm();
        List<BpmRecord> bpmRecords = defaultInstance.where(BpmRecord.class)
                .equalTo("FamilyID", MemberUtil.getSavedUserId())
                .equalTo("UserID", LoginUtil.getUserId())
                .notEqualTo("status", 2)
                .sort("date", Sort.DESCENDING)
                .findAll();

        for (int i = 0; i < beanBps.size(); i++) {
            DetectionPlanBean detectionPlanBean = new DetectionPlanBean();
            // setData stores the record's time string; the grouping below takes its first ten
            // characters.
            detectionPlanBean.setData(beanBps.get(i).getRecordCreateTime());
            int dbp = 0;
            int sdp = 0;
            // dp is parsed before sp, so a bad dp leaves both at 0, while a bad sp keeps the
            // parsed dp.
            try {
                dbp = Integer.valueOf(beanBps.get(i).getDp());
                sdp = Integer.valueOf(beanBps.get(i).getSp());
            } catch (NumberFormatException  e) {
                LogUtils.e("dp=====" + dbp + "====" + sdp);
            }
            detectionPlanBean.setDbp(dbp);
            detectionPlanBean.setSbp(sdp);
            LogUtils.i(" 时间 " + beanBps.get(i).getRecordCreateTime() + "  dp:" + beanBps.get(i).getDp() + "  spL:" + beanBps.get(i).getSp());
            detectionPlanBean.setNight(isNight(beanBps.get(i).getRecordCreateTime()));
            detectionPlanBean.setMorning(isMorning(beanBps.get(i).getRecordCreateTime()));
            detectionPlans.add(detectionPlanBean);
        }

        for (int i = 0; i < bpmRecords.size(); i++) {
            LogUtils.i(" 时间 " + bpmRecords.get(i).getMeasureTimeStr() + "  dp:" + bpmRecords.get(i).getDia() + "  spL:" + bpmRecords.get(i).getSys());
            DetectionPlanBean detectionPlanBean = new DetectionPlanBean();
            detectionPlanBean.setData(bpmRecords.get(i).getMeasureTimeStr());
            int dbp = 0;
            int sdp = 0;
            try {
                dbp = Integer.valueOf(bpmRecords.get(i).getDia());
                sdp = Integer.valueOf(bpmRecords.get(i).getSys());
            } catch (NumberFormatException  e) {
                LogUtils.e("dia=====" + dbp + "====" + sdp);
            }
            detectionPlanBean.setDbp(dbp);
            detectionPlanBean.setSbp(sdp);
            detectionPlanBean.setNight(isNight(bpmRecords.get(i).getMeasureTimeStr()));
            detectionPlanBean.setMorning(isMorning(bpmRecords.get(i).getMeasureTimeStr()));
            detectionPlans.add(detectionPlanBean);
        }

        // 按日期分组
        for (int i = 0; i < detectionPlans.size(); i++) {
            // Every time string must be at least ten characters long, or substring throws.
            String date = detectionPlans.get(i).getData().substring(0, 10);
            // Each date's list keeps the order of detectionPlans, so within a day manual records
            // come before device records.
            if (plansByDate.containsKey(date)) {
                // This local list shadows the static field, which is why the static one is named
                // through BpUtils.detectionPlans.
                List<DetectionPlanBean> detectionPlans = plansByDate.get(date);
                detectionPlans.add(BpUtils.detectionPlans.get(i));
                plansByDate.put(date, detectionPlans);
            } else {
                List<DetectionPlanBean> detectionPlans = new ArrayList<>();
                detectionPlans.add(BpUtils.detectionPlans.get(i));
                plansByDate.put(date, detectionPlans);
            }
        }
        defaultInstance.close();
        beanBps.clear();
        // Returns the static list itself, which the next call clears and refills.
        return detectionPlans;
    }
}
