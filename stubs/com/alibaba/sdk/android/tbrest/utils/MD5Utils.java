// Stand-in for Alibaba tbrest utils (com.alibaba.sdk.android.tbrest.utils): MD5 and hex helpers.
package com.alibaba.sdk.android.tbrest.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String toHexString(byte[] data) {
        if (data == null) return "";
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = HEX[(data[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[data[i] & 0xf];
        }
        return new String(out);
    }

    public static String getMd5(String s) throws NoSuchAlgorithmException {
        return toHexString(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }
}
