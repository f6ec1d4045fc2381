package com.galmenix.android.sdk.module.video.comment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataFormatUtil {
    public static int getDaysBetween(long startMillis, long endMillis) {
        // Calculate the difference in milliseconds
        long differenceMillis = startMillis - endMillis;

        // Calculate the difference in days
        int daysDifference = (int) ((differenceMillis / 1000) / (60 * 60 * 24));

        return daysDifference;
    }

    // 计算开始时间和结束时间之间的时间差（小时）
    public static int getHoursBetween(long startMillis, long endMillis) {
        // Calculate the difference in milliseconds
        long differenceMillis = startMillis - endMillis;

        // Calculate the difference in hours
        int hoursDifference = (int) ((differenceMillis / 1000 % (24 * 60 * 60)) / (60 * 60));

        return hoursDifference;
    }

    // 计算开始时间和结束时间之间的时间差（分钟）
    public static int getMinutesBetween(long startMillis, long endMillis) {
        // Calculate the difference in milliseconds
        long differenceMillis = startMillis - endMillis;

        // Calculate the difference in minutes
        int minutesDifference = (int) (((differenceMillis / 1000) % (24 * 60 * 60)) % (60 * 60) / 60);

        return minutesDifference;
    }

    // 计算开始时间和结束时间之间的时间差（秒）
    public static int getSecondsBetween(long startMillis, long endMillis) {
        // Calculate the difference in milliseconds
        long differenceMillis = startMillis - endMillis;

        // Calculate the difference in seconds
        int secondsDifference = (int) ((((differenceMillis / 1000) % (24 * 60 * 60)) % (60 * 60)) % 60);

        return secondsDifference;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Returns 0 when content
     * cannot be parsed, so 0 also means failure.
     */
    public static long parseTimeMillis(String content) {
        // Define a date format
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long millis = 0;
        try {
            // Parse the string into milliseconds
            Date date = dateFormat.parse(content);
            millis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return millis;
    }
}
