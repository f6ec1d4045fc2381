/*
 * Date and duration helpers: the difference between two formatted times in a chosen unit,
 * day-start and parsed millisecond values, age-range checks for a birth date, duration parsing,
 * minute formatting, and the display entity for the latest sleep and fatigue values. Most methods
 * stand alone. parseDateTimeMillis relies on sneakyThrow to pass a ParseException on without
 * declaring it, and isAgeOutOfRange builds on isDateWithinYears.
 */
package com.welsanex.lepucare.util;

import android.content.Context;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.SleepViewData;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Parses both strings with format and returns the gap in years (unit 0), months (1), days (2),
     * hours (3), minutes (4) or seconds (5); any other unit gives 0. A string that does not match
     * format throws ParseException.
     */
    public static long getDiffByUnit(String stime, String etime, String format, int unit)
        throws ParseException {

        DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        Date beginDate = sdf.parse(stime);
        Date endDate = sdf.parse(etime);

        //计算差值
        long siff = 0;

        Calendar begin = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        begin.setTime(beginDate);
        end.setTime(endDate);
        // The swap only affects the calendar fields used for years and months. The time-based
        // units use the original dates, so they come out negative when stime is later than etime.
        if (begin.after(end)) {
            Calendar swam = begin;
            begin = end;
            end = swam;
        }

        switch (unit) {
            case 0:
                // Compares the field values only: 2023-12-31 to 2024-01-01 gives 1 year. Months
                // include the year difference, so December 2023 to January 2024 gives 1.
                siff = getCalendarDiff(begin, end, Calendar.YEAR);
                break;
            case 1:
                siff = getCalendarDiff(begin, end, Calendar.YEAR) * 12
                    + getCalendarDiff(begin, end, Calendar.MONTH);
                break;
            case 2:
                // Integer division truncates, so times 36 hours apart give 1 day.
                siff = getMillisBetween(beginDate, endDate) / (1000 * 60 * 60 * 24);
                break;
            case 3:
                siff = getMillisBetween(beginDate, endDate) / (1000 * 60 * 60);
                break;
            case 4:
                siff = getMillisBetween(beginDate, endDate) / (1000 * 60);
                break;
            case 5:
                siff = getMillisBetween(beginDate, endDate) / 1000;
                break;

            default:
                break;
        }

        return siff;
    }

    public static long getMillisBetween(Date begdate, Date enddate) {
        long millisecond = enddate.getTime() - begdate.getTime();

        return millisecond;
    }

    //获取calendar之间的差值，用于年和月
    public static long getCalendarDiff(Calendar lastCalendar, Calendar nowCalendar, int field) {
        long diff = 0;
        // Only this field's values are subtracted, so all finer fields are ignored.
        diff = nowCalendar.get(field) - lastCalendar.get(field);
        return diff;
    }

    /**
     * 取 "yyyy-MM-dd ..." 中的日期部分，返回当天零点的毫秒值
     */
    public static long getDayStartMillis(String dateTime) {
        // Null, or a date part that does not split into three pieces, gives 0; non-numeric pieces
        // throw NumberFormatException.
        if (dateTime == null) {
            return 0L;
        }
        Calendar calendar = Calendar.getInstance();
        String[] parts = dateTime.split(" ")[0].split("-");
        if (parts.length != 3) {
            return 0L;
        }
        // Milliseconds are reset as well, so the result is exactly midnight.
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Only the leading yyyy-MM-dd text is read, so a trailing time is ignored and the result is
     * that day's midnight in the default time zone. Unparsable text throws ParseException.
     */
    public static long parseDateMillis(String dateTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long d = sdf.parse(dateTime).getTime();
        return d;
    }

    public static long parseDateTimeMillis(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // A ParseException or any other failure is rethrown unchanged, without being declared.
        try {
            long d = sdf.parse(dateTime).getTime();
            return d;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 判断日期是否晚于14年前的今天
     */
    public static boolean isDateWithinYears(Date birth) {

        // The cutoff keeps the current time of day. A birth at midnight on this date 14 years ago
        // therefore falls before it and is not counted as within.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, instance.get(Calendar.YEAR) - 14);
        return instance.getTime().before(birth);
    }

    /**
     * 体脂分析支持的年龄范围之外：不满14岁（与 isDateWithinYears 相同，只测体重）或超过99岁
     * (the upper age limit of the scale's body-composition formulas).
     */
    public static boolean isAgeOutOfRange(Date birth) {
        if (isDateWithinYears(birth)) {
            return true;
        }
        Calendar oldest = Calendar.getInstance();
        oldest.add(Calendar.YEAR, -100);
        // Born on or before this day 100 years ago means an age of 100 or more.
        return !oldest.getTime().before(birth);
    }

    /**
     * Each ':'-separated field must be an integer, or NumberFormatException is thrown. Text
     * without ':' is parsed as a single value, so "45" gives 45.
     */
    public static int parseDurationMinutes(String duration) {
        String[] times = duration.split(":");
        if (times == null) {
            return 0;
        }
        int totalMinutes = 0;
        for (int i = 0; i < times.length; i++) {
            if (i == times.length - 1) {
                totalMinutes += Integer.parseInt(times[i]);

            } else {
                // Each non-last field is weighted by 60 to the power of its distance from the end,
                // so the result is in seconds: "1:30" gives 90 and "01:00:00" gives 3600.
                totalMinutes +=
                    (Integer.parseInt(times[i])) * (int) Math.pow(60, times.length - 1 - i);
            }
        }
        return totalMinutes;
    }


    /**
     * Values below 60, negatives included, are shown as minutes alone. Larger values are split by
     * integer division: 125 gives 2 hours and 5 minutes, and 120 gives only the hour part.
     */
    public static String formatMinutes(Context ct, int minute) {
        StringBuffer duration = new StringBuffer();
        if (minute < 60) {
            return minute + ct.getString(R.string.minute);
        } else {
            int hour = Math.round(minute / 60);
            int minutes = Math.round(minute - hour * 60);
            duration.append(hour);
            duration.append(ct.getString(R.string.hour));
            if (minutes != 0) {
                duration.append(minutes);
                duration.append(ct.getString(R.string.minute));
            }
        }
        return duration.toString();
    }

    /**
     * 构建睡眠和疲劳的显示对象
     * @param viewData 睡眠
     * @param lastFatigue 疲劳
     */
    public static NormalMultipleEntity buildSleepEntity(SleepViewData viewData,
                                                        BeanFatigue lastFatigue){
        // Entity of type 1. Missing sleep or fatigue data shows "-" in its fields, and date1 is
        // set only when fatigue data exists.
        NormalMultipleEntity entity =
            new NormalMultipleEntity(1);
        if(viewData == null){
            entity.put("hour", "-");
            entity.put("minute", "-");
            entity.put("date", "-");
        }else {
            int totalMin = viewData.getTotal();
            // Total minutes are split into whole hours and the remainder; for example, 430 gives 7
            // and 10.
            int hour = totalMin / 60;
            int minute = totalMin % 60;
            entity.put("hour", String.valueOf(hour));
            entity.put("minute", String.valueOf(minute));

            // The title is expected as yyyyMMdd. Inserting at 6 before 4 keeps the first index
            // valid and yields yyyy-MM-dd; a title shorter than 6 characters throws
            // StringIndexOutOfBoundsException.
            StringBuilder dateSb = new StringBuilder(viewData.getTitle());
            dateSb.insert(6, "-");
            dateSb.insert(4, "-");
            entity.put("date", dateSb.toString());
        }
        if(lastFatigue == null){
            entity.put("fatigue", "-");
        }else{
            entity.put("fatigue", String.valueOf(lastFatigue.lastFatigue));
            entity.put("date1", lastFatigue.date.replace('-', '-'));
        }
        return entity;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
