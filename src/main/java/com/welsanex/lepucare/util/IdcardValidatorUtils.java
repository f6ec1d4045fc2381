/*
 * Validates and reads 18-character ID numbers; the only shared state is parsedGender.
 * isValidIdNumber checks the length, the 17 digits and the weighted checksum, then checks the
 * birth date through parseBirthDate, which getBirthdayFromId also uses. getGenderTextFromId reads
 * only the 17th character and overwrites parsedGender, so getParsedGender reports whichever call
 * ran last.
 */
package com.welsanex.lepucare.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.welsanex.lepucare.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for 18-digit Chinese resident ID numbers: checksum validation, birthday (yyyy-MM-dd, the
 * format of BodyFatUserBean.DateBirth) and gender (1 = male, 2 = female, as BodyFatUserBean.Sex).
 * getGenderTextFromId remembers the gender it parsed, read back with getParsedGender.
 */
public final class IdcardValidatorUtils {

    /**
     * Each of the first 17 digits is multiplied by the weight at its position; the weighted sum
     * modulo 11 indexes CHECK_CODES.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** Gender parsed by the last getGenderTextFromId call: 1 male, 2 female, 0 unknown. */
    private static int parsedGender = 0;

    private IdcardValidatorUtils() {
    }

    /** True for an 18-character number: 17 digits, a valid birth date and a matching check code. */
    public static boolean isValidIdNumber(String id) {
        if (TextUtils.isEmpty(id) || id.length() != 18) {
            return false;
        }
        // Upper-casing lets a final lower-case x match the 'X' check code.
        String upper = id.toUpperCase(Locale.ROOT);
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = upper.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 145 gives 145 % 11 = 2, so the 18th character must be 'X'; a
        // sum of 144 gives index 1, so it must be '0'.
        if (CHECK_CODES[sum % 11] != upper.charAt(17)) {
            return false;
        }
        return parseBirthDate(upper) != null;
    }

    /** Birthday of an 18-digit number as yyyy-MM-dd, or "" when it cannot be read. */
    public static String getBirthdayFromId(String id) {
        Date date = parseBirthDate(id);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * Gender text (man / woman) from the 17th digit (odd male, even female); "" when it cannot be
     * read. The parsed value is kept for getParsedGender.
     */
    public static String getGenderTextFromId(String id) {
        // Reset first, so a failed read leaves 0 rather than the gender of an earlier number. Only
        // the length and this one character are checked here, not the checksum.
        parsedGender = 0;
        if (TextUtils.isEmpty(id) || id.length() != 18) {
            return "";
        }
        char c = id.charAt(16);
        if (c < '0' || c > '9') {
            return "";
        }
        // Example: '3' gives 3 % 2 = 1, which is male (1); '0' or '8' gives female (2).
        parsedGender = (c - '0') % 2 == 1 ? 1 : 2;
        return Utils.getApp().getString(parsedGender == 1 ? R.string.man : R.string.woman);
    }

    /** 1 male, 2 female, 0 when the last getGenderTextFromId call could not read a gender. */
    public static int getParsedGender() {
        return parsedGender;
    }

    private static Date parseBirthDate(String id) {
        if (TextUtils.isEmpty(id) || id.length() != 18) {
            return null;
        }
        // Characters 6 to 13 hold yyyyMMdd. Strict parsing rejects impossible values such as month
        // 13 or a 30th of February instead of rolling them forward.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        format.setLenient(false);
        try {
            Date date = format.parse(id.substring(6, 14));
            // A birth date later than the current time counts as unreadable.
            if (date == null || date.after(new Date())) {
                return null;
            }
            return date;
        } catch (ParseException e) {
            return null;
        }
    }
}
