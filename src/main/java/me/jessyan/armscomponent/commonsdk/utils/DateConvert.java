/*
 * Static helpers that build dates from calendar fields and turn dates, timestamps and second
 * counts into text. The date builders take months as 1 to 12 and fill a fresh Calendar. The
 * duration formatters split a second count into hours, minutes and seconds by integer division.
 * formatTimestamp and formatClockTime share one static Date and one static SimpleDateFormat,
 * created on first use, and every call resets the time and pattern before formatting.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateConvert {
    public static SimpleDateFormat cachedFormat;
    public static Date             cachedDate;

    public static Date createDate(int year, int month, int day, int hour,
                                  int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The month is 1-based here and shifted for Calendar; milliseconds keep their current
        // value because they are never set.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTime();
    }

    public static String formatDate(int year, int month, int day, int hour,
                                    int minute, int second, String format) {
        // Formatting always uses Locale.US, so digits and month names don't follow the device
        // language.
        return formatDateLocale(year, month, day, hour, minute, second, format, Locale.US);
    }

    public static String formatDateLocale(int year, int month, int day, int hour,
        int minute, int second, String format, Locale locale ) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        SimpleDateFormat formatter = new SimpleDateFormat(format, locale);
        return formatter.format(calendar.getTime());
    }

    public static String formatDateByPattern(Date date, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        return dateFormat.format(date);
    }

    /**
     * Hours are not capped: 3725 with ':' gives 01:02:05, and 360000 gives 100:00:00.
     */
    public static String formatTime(int sec, char splitter) {
        String hourFront = "";
        String minuteFront = "";
        String secondFront = "";
        String secNum;
        int hour = sec / 3600;
        sec = sec % 3600;
        int minute = sec / 60;
        int second = sec % 60;
        secNum = String.valueOf(hour);
        if (hour < 10) {
            hourFront = "0";
        }
        String hourText = hourFront + secNum;
        secNum = String.valueOf(minute);
        if (minute < 10) {
            minuteFront = "0";
        }
        String minuteText = minuteFront + secNum;
        secNum = String.valueOf(second);
        if (second < 10) {
            secondFront = "0";
        }
        String secondText = secondFront + secNum;
        return hourText + String.valueOf(splitter) + minuteText + String.valueOf(splitter) + secondText;
    }

    public static String formatDuration(int sec) {
        String secNum;
        String result = "";
        int hour = sec / 3600;
        sec = sec % 3600;
        int minute = sec / 60;
        int second = sec % 60;

        secNum = String.valueOf(hour);
        if (hour > 0) {
            result += secNum + "h";
        }
        secNum = String.valueOf(minute);
        // Minutes print whenever hours did, so 3725 gives 1h2m5s, 3605 gives 1h0m5s and 5 gives
        // 5s.
        if ((minute > 0) || !TextUtils.isEmpty(result)) {
            result += secNum + "m";
        }
        secNum = String.valueOf(second);
        result += secNum + "s";

        return result;
    }

    public static String formatHms(int sec, String splitter, boolean isHourOmit) {
        // Any negative count gives zeros in all three slots, even when isHourOmit is true.
        if (sec < 0) {
            return "00" + splitter + "00" + splitter + "00";
        }
        String hourFront = "";
        String minuteFront = "";
        String secondFront = "";
        String secNum;
        String result = "";
        int hour = sec / 3600;
        sec = sec % 3600;
        int minute = sec / 60;
        int second = sec % 60;
        secNum = String.valueOf(hour);
        if (hour < 10) {
            hourFront = "0";
        }
        // With isHourOmit, the hour slot is dropped only when it is zero: 65 gives 01:05 and 3665
        // gives 01:01:05.
        if (hour > 0 || !isHourOmit) {
            result += hourFront + secNum + splitter;
        }
        secNum = String.valueOf(minute);
        if (minute < 10) {
            minuteFront = "0";
        }
        result += minuteFront + secNum + splitter;
        secNum = String.valueOf(second);
        if (second < 10) {
            secondFront = "0";
        }
        result += secondFront + secNum;
        return result;
    }

    /**
     * Formats a timestamp with the given pattern, reusing a shared date and formatter.
     */
    public static String formatTimestamp(Long timestamp, String pattern) {
        // The shared Date and formatter are created lazily; the formatter starts with the default
        // locale.
        if (cachedDate == null) {
            cachedDate = new Date();
        }
        if (cachedFormat == null) {
            cachedFormat = new SimpleDateFormat();
        }
        // Unboxing a null timestamp throws NullPointerException.
        cachedDate.setTime(timestamp);
        cachedFormat.applyPattern(pattern);
        return cachedFormat.format(cachedDate);
    }

    public static String formatClockTime(Long timestamp, boolean isShort) {
        if (cachedDate == null) {
            cachedDate = new Date();
        }
        if (cachedFormat == null) {
            cachedFormat = new SimpleDateFormat();
        }
        cachedDate.setTime(timestamp);
        if (isShort) {
            cachedFormat.applyPattern("HH:mm");
        } else {
            cachedFormat.applyPattern("HH:mm:ss");
        }
        return cachedFormat.format(cachedDate);
    }

    /**
     * Under one minute, the raw seconds get a fixed seconds suffix; beyond that, seconds are
     * dropped. For example, 45 gives 45 plus the suffix, 150 gives 2 plus minute, and 3725 gives 1
     * plus hour, then 2 plus minute.
     */
    public static String formatMinutesDuration(int sec, String hour, String minute){
        int min = sec / 60;
        if(min < 60){
            if(min == 0){
                return sec + "秒";
            }

            return min + minute;
        }

        return min / 60 + hour + min % 60 + minute;
    }

    public static int getDayOfYearDifference(Long time1, Long time2){
        // Both Long arguments are unboxed for toDate, so a null argument throws
        // NullPointerException here.
        Date date1 = toDate(time1);
        Date date2 = toDate(time2);
        // The pattern D is day of year only, so the year is ignored: two times a year apart on the
        // same calendar date give 0.
        DateFormat dayOfYear = new SimpleDateFormat("D");
        int day2 = Integer.parseInt(dayOfYear.format(date2));
        int day1 = Integer.parseInt(dayOfYear.format(date1));

        return Math.abs(day1 - day2);
    }

    public static Date toDate(long time) {
        Date date = new Date(time);
        return date;
    }
}
