/*
 * Derives age and gender from 15- or 18-character ID card strings, and decides whether a card
 * meets the prescription rule of being at least 7 years old. Ages come from comparing the birth
 * year and month with the current date; calculateAge also compares the day. Gender comes from the
 * parity of one digit. Strings of any other length give 0 from getAgeFromIdCard and an empty
 * string from getGenderFromIdCard rather than an error.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class IdCardUtils {
    public static final Integer ID_CARD_15_LENGTH = 15;
    public static final Integer ID_CARD_18_LENGTH = 18;
    /**
     * Shared formatter, read here only to take the current year (characters 0-4) and the current
     * month (characters 5-7).
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static boolean is18DigitIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) return false;
        return idCard.length() == 18;
    }

    /**
     * 根据出生日期与当前日期判断年龄
     * 1.比较月份，如果当前月份大于出生月份，则实际年龄等于当前年度-出生年度，得出的即是实际年龄
     * 2.如果当前月份等于出生月份，则再判断日期，如果当前日期大于或等于出生日期，则实际年龄等于当前年度-出生年度，得出的即是实际年龄
     * 3.如果不满足上述2个条件，则实际年龄等于当前年度-出生年度-1
     *
     * @param birthYear  出生年度(yyyy：代表四位数年份)
     * @param birthMonth 出生月份(1-12)
     * @param birthDay   出生日期
     * @return 年龄
     */
    public static int calculateAge(String birthYear, String birthMonth, String birthDay) {
        Calendar cal = Calendar.getInstance();

        //当前年份
        int yearNow = cal.get(Calendar.YEAR);
        //当前月份
        int monthNow = cal.get(Calendar.MONTH) + 1;
        //当前日期
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        int age = 0;
        // Starts from the plain year difference and subtracts one only if the birthday has not yet
        // come this year, floored at 0; e.g. born 2010-06-15, today 2024-06-14: 14 becomes 13.
        // Non-numeric parts throw NumberFormatException.
        age = yearNow - Integer.parseInt(birthYear);
        int month = Integer.parseInt(birthMonth);
        int day = Integer.parseInt(birthDay);
        if (monthNow > month) {
            return age;
        } else if (monthNow < month) {
            age = subtractOneFloorZero(age);
        } else {
            if (dayOfMonthNow >= day) {
                return age;
            } else {
                age = subtractOneFloorZero(age);
            }
        }
        return age;
    }

    public static Integer getAgeFromIdCard(String idCard) {
        int age = 0;
        Date d = new Date();
        if (!TextUtils.isEmpty(idCard)) {
            if (idCard.length() == ID_CARD_15_LENGTH) {
                //15位id
                String birthYear = "19" + idCard.substring(6, 8);
                String birthMonth = idCard.substring(8, 10);
                String currentYear = dateFormat.format(d).substring(0, 4);
                String currentMonth = dateFormat.format(d).substring(5, 7);
                // Only the month is compared, so a birthday later in the current month already
                // counts; e.g. born 1985-03, now 2024-03 gives 39.
                if (Integer.parseInt(birthMonth) <= Integer.parseInt(currentMonth)) {
                    age = Integer.parseInt(currentYear) - Integer.parseInt(birthYear);
                } else {
                    age = Integer.parseInt(currentYear) - Integer.parseInt(birthYear) - 1;
                }
            } else if (idCard.length() == ID_CARD_18_LENGTH) {
                // 18-character cards hold a four-digit year at 6-10 and the month at 10-12.
                String birthYear = idCard.substring(6).substring(0, 4);
                String birthMonth = idCard.substring(10).substring(0, 2);
                String currentYear = dateFormat.format(d).substring(0, 4);
                String currentMonth = dateFormat.format(d).substring(5, 7);
                if (Integer.parseInt(birthMonth) <= Integer.parseInt(currentMonth)) {
                    age = Integer.parseInt(currentYear) - Integer.parseInt(birthYear);
                } else {
                    age = Integer.parseInt(currentYear) - Integer.parseInt(birthYear) - 1;
                }
            }
        }
        return age;
    }

    public static String getGenderFromIdCard(String idCard) {
        String sGender = "";
        if (!TextUtils.isEmpty(idCard)) {
            if (idCard.length() == ID_CARD_15_LENGTH) {
                String sCardNum = idCard.substring(14, 15);//用户的性别
                // An odd digit maps to 男 and an even digit to 女; 15-character cards use their last
                // character and 18-character cards their 17th (index 16).
                return Integer.parseInt(sCardNum) % 2 == 0 ? "女" : "男";
            } else if (idCard.length() == ID_CARD_18_LENGTH) {
                String sCardNum = idCard.substring(16).substring(0, 1); //用户的性别
                return Integer.parseInt(sCardNum) % 2 == 0 ? "女" : "男";
            }
        }
        return sGender;
    }

    public static boolean isRxAgeEligible(String idCard) {
        try {
            if (TextUtils.isEmpty(idCard)) return false;
            // 15-character cards are accepted without any age check.
            if (idCard.length() == 15) return true;
            // Takes yyyy, MM and dd from positions 6-14; e.g. 20180510 checked on 2024-05-09 gives
            // age 5, which fails the rule.
            int age = calculateAge(idCard.substring(6, 10), idCard.substring(10, 12), idCard.substring(12, 14));
            return age >= 7;
        } catch (Exception e) {
            Logger.d("isRxAge error:" + e.getLocalizedMessage());
            // Any parse or index error counts as eligible.
            return true;
        }
    }

    /**
     * Decrements an age by one but never below 0; e.g. 5 gives 4 and 0 stays 0.
     */
    public static int subtractOneFloorZero(int age) {
        int ageNew = age - 1;
        if (ageNew < 0) return 0;
        else return ageNew;
    }
}
