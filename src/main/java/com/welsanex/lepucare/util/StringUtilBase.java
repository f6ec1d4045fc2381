/*
 * Returns true only when every character is an ASCII digit 0-9; the empty string also matches, and
 * null throws.
 */
package com.welsanex.lepucare.util;

import java.util.regex.Pattern;

public class StringUtilBase {
    public static boolean isDigitsOnly(String str) {
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }
}
