/*
 * String helpers for hex encoding of bytes, MAC address arithmetic and formatting, dotted version
 * comparison and hour-minute display. convertMacAddress chains decrementMacAddress, zero padding
 * and formatMacAddress to turn a colon-separated address into the address just below it.
 */
package com.evvelor.lib.duoek.utils;

import android.text.TextUtils;

import java.util.Date;

public class MyStringUtils {
    /**
     * 字节流转字符
     */
    public static String bytesToHexString(byte[] b){
        // Digits are built lowercase with a manual zero pad and uppercased at the end, so 0x0A
        // yields "0A".
        String ret = "";
        if (b == null){
            throw new IllegalArgumentException("Argument b ( byte array ) is null! ");
        }
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                ret += "0";
                ret += hex;
            }else{
                ret += hex;
            }
        }
        ret = ret.toUpperCase();
        return ret;
    }
    /**
     * 将Mac地址减去指定值，返回不带冒号的十六进制字符串
     * @param macAddress
     * @return
     */
    public static String decrementMacAddress(String macAddress,int subVale) {
        // 将MAC地址字符串转换为long类型整数,并减去subVale
        long mac = Long.valueOf(macAddress.replace(":",""), 16) - subVale;
        // Long.toHexString below drops leading zeros, e.g. 00:11:22:33:44:56 minus 1 gives
        // 1122334455.
        LogTool.log(mac+"newMacAddress");
        // 将long类型整数转换为十六进制字符串
        return Long.toHexString(mac).toUpperCase();
    }

    /**
     * Toggles the format: an address with colons has them stripped; otherwise the first 12
     * characters are split into six pairs joined by colons, so shorter input fails in substring.
     * Empty or null input returns null.
     */
    public static String formatMacAddress(String text) {
            if (TextUtils.isEmpty(text)) {
            return null;
        }

        if (text.contains(":")) {
            text = text.replace(":", "");
        } else {
            String[] newMac = new String[6];
            for (int i = 0; i <= 5; i++) {
                String tempStr = text.substring(i * 2, i * 2 + 2);
                newMac[i] = tempStr;
            }

            text = newMac[0];

            for (int j = 1; j < 6; j++) {
                text += ":" + newMac[j];
            }
        }
        return text;
    }


    /**
     * 比较firmware版本号大小
     * @param version1 待比较版本
     * @param version2 参照版本
     * @return true 表示version1高于version2
     */
    public static boolean isNewerVersion(String version1, String version2) {
        // Compares the major, minor and patch numbers in that order, and equal versions return
        // false; for example, 1.3.0 against 1.2.9 is true. Ties are tested by string equality, so
        // 1.02.0 against 1.2.0 returns false.
        if (version1 == null || version1.length() == 0 || version2 == null || version2.length() == 0) {
            return false;
        }
        String[] array1 = version1.split("\\.");
        String[] array2 = version2.split("\\.");
        LogTool.log(array1.length+"");
        return Integer.valueOf(array1[0]) > Integer.valueOf(array2[0]) ||
                (array1[0].equals(array2[0]) &&
                        ( Integer.valueOf(array1[1]) > Integer.valueOf(array2[1]) ||
                                (array1[1].equals(array2[1]) && Integer.valueOf(array1[2]) > Integer.valueOf(array2[2])))
                );
    }
    /**
     * 将旧的Mac地址减1操作转化成新的Mac地址
     * @param address 冒号分隔的Mac地址
     * @return 减1后冒号分隔的Mac地址
     */
    public static String convertMacAddress(String address) {
            LogTool.log(address+"========old address");
        String newAddress = decrementMacAddress(address,1);
        // 补齐被去掉的前导零
        while (newAddress.length() < 12) {
            newAddress = "0" + newAddress;
        }
        newAddress = formatMacAddress(newAddress);
            LogTool.log(newAddress+"========new address");
        return newAddress;
    }

    /**
     * 格式化为 HH:mm 的时间显示
     */
    public static  String formatHourMinute(Date date){
        String time = new String();
        // Date.getHours and getMinutes read the default time zone, and %02d pads, so 9:05 becomes
        // 09:05.
        time += String.format("%02d",date.getHours());
        time += ":";
        time += String.format("%02d",date.getMinutes());
        return time;
    }

}
