/*
 * Stateless helpers for the vtble code: rounding to decimals, hex text of byte arrays, MAC address
 * formatting, big-endian int bytes and scaling a double to an int.
 */
package com.quanolin.vtble;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Byte, hex and number helpers of the vtble SDK. */
public class HexUtils {

    /** Rounds half up to the given number of decimals. */
    public static double round(double value, int scale) {
        // NaN and infinity have no BigDecimal form, so they pass through unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        // new BigDecimal(double) takes the exact binary value, so 2.675, which is stored just
        // below that, rounds to 2.67 at scale 2, not 2.68.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Uppercase hex without separators. */
    public static String toHexString(byte[] data) {
        // null gives an empty string instead of failing.
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    /** Uppercase hex, bytes separated by spaces. */
    public static String toHex(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // The space goes before every byte but the first, so there is no trailing space:
            // {0x0A, 0xFF} gives "0A FF".
            if (i > 0) sb.append(' ');
            sb.append(String.format("%02X", data[i] & 0xff));
        }
        return sb.toString();
    }

    /** Same as toHex, for logging raw packets. */
    public static String formatBytes(byte[] data) {
        return toHex(data);
    }

    /** A copy of the array with one element replaced. */
    public static double[] replaceAt(double[] array, int index, double value) {
        // The input array stays unchanged; an index outside it throws.
        double[] copy = array.clone();
        copy[index] = value;
        return copy;
    }

    /** A MAC address in upper case with colons, from twelve hex digits with or without separators. */
    public static String formatAddress(String address) {
        // Colons and dashes are removed first, so "aa-bb-cc-dd-ee-ff" gives "AA:BB:CC:DD:EE:FF".
        // Anything that is not twelve characters long after that is only upper-cased.
        String hex = address.replace(":", "").replace("-", "").toUpperCase();
        if (hex.length() != 12) return address.toUpperCase();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) sb.append(':');
            sb.append(hex, i, i + 2);
        }
        return sb.toString();
    }

    /** Big-endian bytes of an int. */
    public static byte[] intToBytes(int value) {
        // Highest byte first, the opposite of ByteUtil's order: 0x01020304 gives {1, 2, 3, 4}.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** The value times the factor, rounded to the nearest int. */
    public static int scaleToInt(double value, int factor) {
        // Math.round rounds halves up: 0.125 with factor 100 gives 13. The long result is cast to
        // int, which cuts off values beyond the int range.
        return (int) Math.round(value * factor);
    }
}
