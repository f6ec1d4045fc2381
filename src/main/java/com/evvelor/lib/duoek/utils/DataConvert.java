/*
 * Static helpers turn bytes into unsigned ints, hex text and tag maps, scale dp to pixels, print
 * second counts as clock text and build integer ranges. ECG decoding runs every byte in order
 * through decodeDelta on one fresh instance, because decodeState and decodeValue carry escape
 * progress and the running sample from byte to byte, starting from zero.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.util.TypedValue;

import com.evvelor.v2.utils.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DataConvert {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Two uppercase digits per byte, high nibble first: {0x0A, (byte)0xFF} gives "0AFF".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;  // 转换为无符号整数
            hexChars[i * 2] = HEX_DIGITS[v >>> 4];  // 高 4 位
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];  // 低 4 位
        }
        return new String(hexChars);
    }

    // 将字节数组转换为无符号的整数数组
    public static int[] bytesToUnsignedInts(byte[] bytes) {
        if (bytes == null) return new int[0];
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ints[i] = bytes[i] & 0xFF;
        }
        return ints;
    }

    public static int dpToPx(Context context, int dp) {
        // The int cast truncates, e.g. 10 dp at density 2.625 is 26.25 and returns 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 格式化时间 00:00:00
     */
    @NotNull
    public static String formatSeconds(int totalSeconds) {
        // Example: 3725 gives 1 h with 125 s left, then 2 min and 5 s, printed "01:02:05"; hours
        // are not capped, so 360000 prints "100:00:00".
        int hours = totalSeconds / 3600;
        int remainingSeconds = totalSeconds % 3600;
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;

        StringBuilder result = new StringBuilder();

        // 直接附加小时部分
        if (hours < 10) {
            result.append("0");  // 若小时小于10，添加前导零
        }
        result.append(hours).append(":");  // 添加小时和冒号

        // 直接附加分钟部分
        if (minutes < 10) {
            result.append("0");  // 若分钟小于10，添加前导零
        }
        result.append(minutes).append(":");  // 添加分钟和冒号

        // 直接附加秒部分
        if (seconds < 10) {
            result.append("0");  // 若秒小于10，添加前导零
        }
        result.append(seconds);  // 添加秒

        return result.toString();
    }

    /**
     * Records are laid out as [length][tag][value], where the length counts the tag byte plus the
     * value bytes; a zero length or a zero tag stops parsing. Example: {3, 5, 0x1A, (byte)0xFF}
     * maps tag 5 to "1AFF". A length of 1 gives an empty value, which is skipped, and a repeated
     * tag keeps its last value.
     */
    public static Map<Integer, String> parseTagMap(byte[] data) {
        Map<Integer, String> tags = new HashMap<>();
        int index = 0;
        while (index < data.length) {
            int length = data[index++];
            if (length == 0) break;
            int tag = data[index++];
            if (tag == 0) break;
            // 长度字节包含标签字节
            byte[] value = Arrays.copyOfRange(data, index, index + length - 1);
            index += length - 1;
            if (value != null && value.length > 0) {
                // 值以十六进制字符串保存
                StringBuilder sb = new StringBuilder(value.length * 2);
                for (byte b : value) {
                    // %X adds 256 to a negative Byte, so -1 prints FF.
                    sb.append(String.format("%02X", b));
                }
                tags.put(tag, sb.toString());
            }
        }
        return tags;
    }


    /**
     * 创建一个范围内的整数列表。
     *
     * @param start 起始数字
     * @param end   结束数字
     * @return 包含从start到end的整数的列表
     */
    public static List<Integer> createRange(int start, int end) {
        List<Integer> result = new LinkedList<>();
        for (int i = start; i <= end; i++) {
            result.add(i);
        }
        return result;
    }

    public static int toUnsignedByte(byte b) {
        return b & 0xFF;
    }

    public static int toUnsignedShortLe(byte low, byte high) {
        // Little-endian: low 0x34 with high 0x12 gives 0x1234 = 4660.
        return (low & 0xFF) + ((high & 0xFF) << 8);
    }

    public static int[] decompressEcg(byte[] bytes) {
        Logger.debug(DataConvert.class, "DataConvert unCompressAlgECG");
        // There is one output slot per input byte, and bytes that finish no sample leave
        // Short.MIN_VALUE, so 0x80 0x34 0x12 yields MIN_VALUE, MIN_VALUE, 4660.
        int[] unEcg = new int[bytes.length];
        DataConvert dataConvert = new DataConvert(); // 每次需要一个新的实例，以确保状态是独立的
        for (int i = 0; i < bytes.length; i++) {
            byte d = bytes[i];
            short value = dataConvert.decodeDelta(d);
            // clear error point
            if (value == Short.MAX_VALUE) {
                value = 0;
            }
            unEcg[i] = value;
        }

        return unEcg;
    }

    /**
     * State 0 reads plain deltas; 1 and 2 await the low and high byte of an absolute value; 3 and
     * 4 await the operand of a large upward or downward step.
     */
    public byte decodeState = 0;
    public int decodeValue = 0;

    public short decodeDelta(byte delta) {
        // 尚未得到采样值时返回该标记值
        int value = Short.MIN_VALUE;
        switch (decodeState) {
            case 0:
                // 0x80, 0x7F and 0x81 are escapes; any other byte is a signed step added to the
                // running value, e.g. 100 and 0x05 give 105.
                if (delta == (byte) 0x80) {
                    decodeState = 1;
                } else if (delta == 0x7F) {
                    decodeState = 3;
                } else if (delta == -127) {
                    decodeState = 4;
                } else {
                    decodeValue += delta;
                    value = decodeValue;
                }
                break;
            case 1:  // 0x80 之后的低字节
                decodeValue = delta & 0xFF;
                decodeState = 2;
                break;
            case 2:  // 0x80 之后的高字节
                // The high byte stays signed, so a high byte of 0xFF gives a negative sample.
                value = decodeValue + (delta << 8);
                decodeValue = value;
                decodeState = 0;
                break;
            case 3:  // 0x7F
                // Example: a running value of 100 with operand 0x10 gives 100 + 16 + 127 = 243.
                value = decodeValue + (delta & 0xFF) + 0x7F;
                decodeValue = value;
                decodeState = 0;
                break;
            case 4:  // 0x81
                value = decodeValue - (delta & 0xFF) - 0x7F;
                decodeValue = value;
                decodeState = 0;
                break;
            default:
                value = 0;
                break;
        }
        return (short) value;
    }

}
