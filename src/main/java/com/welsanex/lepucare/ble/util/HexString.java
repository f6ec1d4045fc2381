/*
 * Passes every call straight to the BLE SDK's HexString, so the output format and the handling of
 * odd-length or null input are whatever that class does.
 */
package com.welsanex.lepucare.ble.util;

/**
 * The app's hex helpers; the conversions are the BLE SDK's (com.welsanex.blepro.utils.HexString).
 */
public class HexString {

    public static String bytesToHex(byte[] bytes) {
        return com.welsanex.blepro.utils.HexString.bytesToHex(bytes);
    }

    public static String toHexString(byte[] bytes) {
        return com.welsanex.blepro.utils.HexString.toHexString(bytes);
    }

    public static byte[] hexToBytes(String hex) {
        return com.welsanex.blepro.utils.HexString.hexToBytes(hex);
    }

    /** Hex-encoded device file name to its text. */
    public static String decode(String hex) {
        return com.welsanex.blepro.utils.HexString.decode(hex);
    }
}
