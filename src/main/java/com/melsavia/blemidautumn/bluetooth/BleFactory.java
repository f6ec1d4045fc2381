/*
 * Stores the chosen sdk type and the firmware information in private SharedPreferences, and keeps
 * the one IBle of the process. createBle builds that IBle from the first BleService that asks;
 * getBle returns it, or null before then.
 */
package com.melsavia.blemidautumn.bluetooth;

import android.content.Context;

import com.melsavia.blemidautumn.bluetooth.impl.BleImpl;
import com.melsavia.blemidautumn.bluetooth.impl.BleService;

/**
 * keeps the sdk type of the band (1 melsavia, 2 mtk, 3 zg, 4/5 protobuf) and the ble of the service
 */
public class BleFactory {

    private static final String PREFS_NAME = "blemidautumn_sdk";
    private static final String KEY_SDK_TYPE = "sdk_type";
    private static final String KEY_FIRMWARE = "firmware_information";
    //the type used until the app saves one
    public static final int DEFAULT_SDK_TYPE = 4;

    private static IBle sBle;

    public static int readSdkType(Context context) {
        // Gives 4 until a type has been saved.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_SDK_TYPE, DEFAULT_SDK_TYPE);
    }

    public static void saveSdkType(Context context, int sdkType) {
        // apply writes to disk in the background, but the in-memory value, and so readSdkType,
        // changes at once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_SDK_TYPE, sdkType).apply();
    }

    public static void saveFirmwareInformation(Context context, String firmware) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_FIRMWARE, firmware).apply();
    }

    /**
     * the ble of the running service, created once
     */
    public static synchronized IBle createBle(BleService service) {
        // The first service wins: later calls return the existing instance, even for another
        // service. synchronized keeps two simultaneous first calls from building two instances.
        if (sBle == null) {
            sBle = new BleImpl(service);
        }
        return sBle;
    }

    /**
     * null until the service was created
     */
    public static IBle getBle() {
        return sBle;
    }
}
