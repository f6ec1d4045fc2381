package com.welsanex.blepro.utils;

/**
 * Devices in firmware-update mode advertise their name with "Updater" (e.g. "ER1 Updater").
 */
public class DfuUtil {
    public static boolean isDfu(String name) {
        return name != null && name.contains("Updater");
    }
}
