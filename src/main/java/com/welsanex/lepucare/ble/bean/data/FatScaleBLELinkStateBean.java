/*
 * Carries one fat-scale Bluetooth event: a status code from the constants below plus optional
 * weight, time, user id, index and error tip values. The constructors set status for the weight
 * and body-fat cases or take it directly.
 */
package com.welsanex.lepucare.ble.bean.data;

public class FatScaleBLELinkStateBean {
    public static final int STATE_FAT_SCALE_4000 = 13;
    /**
     * Codes without final are plain static fields that the constructors read when they run, so
     * reassigning one changes the status stored by later instances.
     */
    public static int STATE_FAT_SCALE_BODY_FAT_DATA = 7;
    public static int STATE_FAT_SCALE_CONNECTED = 0;
    public static int STATE_FAT_SCALE_DISCONNECTED = 2;
    public static int STATE_FAT_SCALE_DISCOVER_DEVICE = 1;
    public static int STATE_FAT_SCALE_ECG_DATA = 8;
    public static final int STATE_FAT_SCALE_ECG_INDEX = 10;
    public static final int STATE_FAT_SCALE_ECG_TEST_STOP = 12;
    public static final int STATE_FAT_SCALE_ECG_TEST_SUCCESS_FINISH = 11;
    public static int STATE_FAT_SCALE_FAIL_TO_LINK = 5;
    public static final int STATE_FAT_SCALE_FIND_SERVCE = 14;
    public static int STATE_FAT_SCALE_START_SCAN = 4;
    public static int STATE_FAT_SCALE_STOP_SCAN = 3;
    public static int STATE_FAT_SCALE_STOP_SCAN_NO_CONNECTED = 9;
    public static int STATE_FAT_SCALE_WEIGHT_DATA = 6;
    public int errorTipId;
    public int index;
    public int status;
    public long time;
    public String userId;
    public double weight;

    /**
     * Status stays 0, which matches the initial value of STATE_FAT_SCALE_CONNECTED.
     */
    public FatScaleBLELinkStateBean() {
    }

    /**
     * Weight reading: status becomes the current STATE_FAT_SCALE_WEIGHT_DATA value, 6 unless it
     * has been reassigned.
     */
    public FatScaleBLELinkStateBean(double weight) {
        this.weight = weight;
        this.status = STATE_FAT_SCALE_WEIGHT_DATA;
    }

    /**
     * Body-fat event tagged with a time and user id; status becomes STATE_FAT_SCALE_BODY_FAT_DATA.
     */
    public FatScaleBLELinkStateBean(long time, String userId) {
        this.time = time;
        this.userId = userId;
        this.status = STATE_FAT_SCALE_BODY_FAT_DATA;
    }

    public FatScaleBLELinkStateBean(int status) {
        this.status = status;
    }
}
