/*
 * Returns the MD5 of the given bytes as a hex string via MyStringUtils, or null if the digest
 * throws.
 */
package com.welsanex.lepucare.util;

import com.evvelor.lib.duoek.utils.MyStringUtils;

import java.security.MessageDigest;

public class MD5 {

    public static String hash(byte[] bts) {
        String des = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(bts);
            des = MyStringUtils.bytesToHexString(bytes);
        } catch (Exception e) {
            return null;
        }
        return des;
    }
}
