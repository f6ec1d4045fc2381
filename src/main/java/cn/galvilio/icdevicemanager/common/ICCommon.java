package cn.galvilio.icdevicemanager.common;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

/** Helpers shared by the SDK: units, hex, byte order, MAC comparison, log formatting. */
public class ICCommon {

    /** Kilograms to pounds, rounded half up to the given number of decimals. */
    public static double kg2lb(double kg, int precision) {
        return new BigDecimal(kg * 2.2046226).setScale(Math.max(precision, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /** The algorithm type with the given code, ICBFATypeUnknown for a code with no constant. */
    public static ICConstant.ICBFAType getBFAType(int code) {
        for (ICConstant.ICBFAType type : ICConstant.ICBFAType.values()) {
            if (type.getValue() == code) return type;
        }
        return ICConstant.ICBFAType.ICBFATypeUnknown;
    }

    public static ICConstant.ICBFAType getDefaultBFAType() {
        return ICConstant.ICBFAType.ICBFATypeUnknown;
    }

    public static String byte2hex(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    public static String convertArrayToString(List<?> list) {
        return String.valueOf(list);
    }

    public static String convertDictToString(Map<?, ?> map) {
        return String.valueOf(map);
    }

    /** Rounds up to one decimal. */
    public static double ceil(double value) {
        return Math.ceil(value * 10) / 10.0;
    }

    /** Unix time in seconds. */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static void mkdirs(String path) {
        new File(path).mkdirs();
    }

    /** MACs are equal ignoring case and separators. */
    public static boolean isEqualMac(String mac1, String mac2) {
        if (mac1 == null || mac2 == null) return false;
        return mac1.replace(":", "").equalsIgnoreCase(mac2.replace(":", ""));
    }

    public static int ConvertIntEndian(int value) {
        return Integer.reverseBytes(value);
    }

    public static int ConvertShortEndian(int value) {
        return ((value & 0xff) << 8) | ((value >> 8) & 0xff);
    }
}
