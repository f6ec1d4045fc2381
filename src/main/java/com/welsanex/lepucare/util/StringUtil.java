/*
 * Holds three stateless helpers: a digit check, a date reader and a byte-to-char copy.
 */
package com.welsanex.lepucare.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具：数字判断、日期解析、字节转字符
 */
public class StringUtil {

    /**
     * 非空且每个字符都是 0-9
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII digits count, so a sign, a decimal point or full-width digits give false;
            // length is not limited.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * 解析 "yyyy-MM-dd"（带时分秒时只取前 10 位）；为空或格式不对时返回 null
     */
    public static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // The new SimpleDateFormat is lenient by default, so an impossible day rolls into the next
        // month instead of failing.
        String day = date.length() > 10 ? date.substring(0, 10) : date;
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 每个字节按无符号值转成一个 char，例如 (byte) 0xFF 变成 '\u00ff'
     */
    public static char[] byte2char(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xFF);
        }
        return chars;
    }
}
