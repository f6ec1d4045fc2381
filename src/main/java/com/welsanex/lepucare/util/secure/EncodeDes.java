package com.welsanex.lepucare.util.secure;

/** Byte helpers used beside the app's socket messages. */
public class EncodeDes {

    /** Two lower-case hex digits per byte; "" for null or empty input. */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() < 2) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
