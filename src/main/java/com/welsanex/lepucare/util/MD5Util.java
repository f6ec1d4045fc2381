/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 32-character lowercase hex digest, or
 * null if hashing throws. A null input throws inside the try, so it also yields null.
 */
package com.welsanex.lepucare.util;

import java.security.MessageDigest;

public class MD5Util {
    public static final String md5(String str) {
        String str2 = null;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer("");
            for (byte b : digest) {
                // Java bytes are signed, so adding 256 maps -1 to 255. Values under 16 get a
                // leading zero so every byte gives two hex digits; for example, 10 becomes "0a".
                int i = b;
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(i));
            }
            str2 = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str2;
    }
}
