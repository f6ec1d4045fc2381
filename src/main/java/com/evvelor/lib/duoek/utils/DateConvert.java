/*
 * Builds Date values and formatted strings from separate year-to-second fields, and turns counts
 * of seconds into clock-style or unit-style text. The Calendar-based methods start from the
 * current moment, overwrite its fields and take a 1-based month. formatDate passes Locale.US to
 * formatDateWithLocale. The three seconds-to-text methods split the seconds into hours, minutes
 * and seconds on their own, and no method keeps state between calls.
 */
package com.evvelor.lib.duoek.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateConvert {
    /**
     * 创建时间（年月日时分秒指定）
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     */
    public static Date createDate(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are 0-based, so month 3 becomes index 2 (March). The default lenient
        // Calendar rolls values over, so month 13 gives January of the next year. Milliseconds
        // keep the current time's value.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTime();
    }

    /**
     * 把指定的时间转成指定的格式
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     * @param format 输出时间的格式
     */
    public static String formatDate(int year, int month, int day, int hour, int minute, int second, String format) {
        return formatDateWithLocale(year, month, day, hour, minute, second, format, Locale.US);
    }

    /**
     * 把指定的时间转成指定的格式
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     * @param format 输出时间的格式
     */
    public static String formatDateWithLocale(int year, int month, int day, int hour, int minute, int second, String format, Locale locale) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);

        // The locale decides month and weekday names in the output. An invalid pattern makes
        // SimpleDateFormat throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format, locale);
        return formatter.format(calendar.getTime());
    }

    /**
     * 把秒数转成指定的时钟时间：
     *
     * @param interval  秒数
     * @param separator 时、分、秒之间的分隔符
     */
    public static String formatClockWithSeparator(int interval, char separator) {
        // Hours are not wrapped at 24. For example, 3725 with ':' gives hour 1, minutes 62 % 60 =
        // 2 and seconds 5, so the result is "01:02:05".
        int hour = interval / 3600;
        int minutes = (interval / 60) % 60;
        int seconds = interval % 60;
        String hourString = String.valueOf(hour);
        String minutesString = String.valueOf(minutes);
        String secondsString = String.valueOf(seconds);
        // Only one zero is prepended, so each field is at least two digits and hours of 100 or
        // more print in full.
        if (hour < 10) {
            hourString = "0".concat(hourString);
        }
        if (minutes < 10) {
            minutesString = "0".concat(minutesString);
        }
        if (seconds < 10) {
            secondsString = "0".concat(secondsString);
        }
        // The same separator goes between hours and minutes and between minutes and seconds.
        return hourString.concat(String.valueOf(separator)).concat(minutesString.concat(String.valueOf(separator))).concat(secondsString);
    }

    /**
     * 把秒数转成 "1h2m3s" 形式的文字，前导的零值单位省略
     */
    public static String formatDurationText(int duration) {
        // For example, 3605 gives hour 1, minutes 0 and seconds 5, so the result is "1h0m5s". 65
        // gives "1m5s" and 0 gives "0s".
        int hour = duration / 3600;
        int minutes = (duration % 3600) / 60;
        int seconds = duration % 60;

        String hourText = String.valueOf(hour);
        String minuteText = String.valueOf(minutes);
        String secondText = String.valueOf(seconds);

        String durationText = "";
        if (hour > 0) {
            durationText = durationText.concat(hourText.concat("h"));
        }
        // Once hours have been written, minutes are kept even when zero, so no unit is skipped in
        // the middle.
        if (minutes > 0 || !TextUtils.isEmpty(durationText)) {
            durationText = durationText.concat(minuteText.concat("m"));
        }
        // Seconds are always appended, even when zero.
        durationText = durationText.concat(secondText.concat("s"));

        return durationText;
    }

    /**
     * 把秒数转成补零的 时/分/秒 文字；isHidenHours 为 true 且不足一小时时省略小时
     */
    public static String formatElapsedTime(int interval, String separator, boolean isHidenHours) {
        // Any negative interval gives three zero fields, even when isHidenHours is true.
        if (interval < 0) {
            return "00".concat(separator).concat("00").concat(separator).concat("00");
        }
        int hour = interval / 3600;
        int minutes = (interval % 3600) / 60;
        int seconds = interval % 60;
        String hourText = String.valueOf(hour);
        String minuteText = String.valueOf(minutes);
        String secondText = String.valueOf(seconds);

        if (hour < 10) {
            hourText = "0".concat(hourText);
        }
        if (minutes < 10) {
            minuteText = "0".concat(minuteText);
        }
        if (seconds < 10) {
            secondText = "0".concat(secondText);
        }
        String durationText = "";
        // For example, 125 with ":" gives "02:05" when isHidenHours is true and "00:02:05" when it
        // is false. From one hour up, hours always appear.
        if (hour > 0 || !isHidenHours) {
            durationText = durationText.concat(hourText.concat(separator));
        }
        durationText = durationText.concat(minuteText.concat(separator)).concat(secondText);
        return durationText;
    }
}
