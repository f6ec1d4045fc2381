/*
 * Holds the library's process-wide state as static fields: storage directories, preferences, the
 * BLE connection state, device identity and settings, realtime readings and measurement flags.
 * init must run before picsDir, downloadsDir or sharedPrefHelper are used, and setupUserDir
 * chooses currentDir. Realm access goes through getRealm, which opens an instance from a newly
 * built configuration on each call. Only findRecord needs the singleton instance.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class Constant {
    // First field of a wave text file: "F-1" marks filtered samples (the readers skip one more header field)
    public static final String aiFileHeader = "F-1,";
    // Dir
    public static File externalFilesDir;
    /**
     * Per-user folder chosen by setupUserDir; it stays null until that method runs.
     */
    public static File currentDir;
    public static File picsDir;
    public static File downloadsDir;
    // Shared Pre
    public static SharedPrefHelper sharedPrefHelper;
    // Ble connectionState
    public static RxBleConnection.RxBleConnectionState connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    /**
     * Set through setDeviceInfo; getDeviceInfo logs every read.
     */
    public static DeviceInfo deviceInfo;
    public static int sequence = 0;
    public static int currentState = 0;
    public static int dashboardState = -2;
    public static int flagMode = 2;
    public static boolean running = false;
    public static boolean waitingForResult = false;
    /**
     * The only volatile field, so writes to it are seen promptly by other threads; the other flags
     * carry no such guarantee.
     */
    public static volatile boolean isMeasuring = false;
    public static boolean isPlaying = false;
    public static boolean hasConnected = false;
    public static boolean hasPendingData = false;
    public static boolean isOnline = false;
    public static int realtimeSampleCount = 0;
    public static int realtimePointCount = 0;
    public static long realtimeLastRefreshTime = -1;
    public static boolean isSafe = true;
    public static boolean isPause = false;
    public static int pagerPosition = 1;
    public static int unit = 1;
    public static int selectedIndex = 1;
    public static boolean isPrefetched = false;
    public static String deviceName = "";
    public static String deviceId = "-1";
    public static boolean isShouldStartMeasuring = false;
    public static String patientName = "";

    public static boolean isUpdateCharingState = false;
    public static boolean isCharging = false;
    public static String versionStr = "";
    public static String serialNumber = "-1";

    public static boolean canShowChargingState = false;

    public static int defaultPressure = 0;
    public static int recordTime = 0;
    public static boolean adminMode = false;
    public static boolean switchChecked = false;
    public static boolean heartBeatSoundOn = false;
    public static boolean vibrationEnabled = false;
    // Mode, intensity and duration of the device's switcher, as last read from it; sent back
    // unchanged when only the switch is toggled
    public static int switcherMode = 0;
    public static int switcherIntensity = 0;
    public static int switcherDuration = 0;
    // ER2 config fields other than the switch (Er2Config defaults until read from the device);
    // sent back unchanged when only the switch is toggled
    public static int vector = 1;
    public static int motionCount = 1;
    public static int motionWindows = 1;
    // ECG recording on the dashboard: state 1 while recording, its seconds and record id
    public static int recordEcgState = 0;
    public static int recordEcgSeconds = 0;
    public static long recordEcgId = -1L;
    public static boolean recordSaved = false;
    public static int guideState = 0;
    // Id of the ER1 event record being downloaded, -1 when none
    public static int currentRecordId = -1;
    // Realtime packet: run state and its high nibble, status high byte, pr, spo2, flags
    public static int runStatus = 0;
    public static int lastState = 0;
    public static int deviceStatus = 0;
    public static int pr = 0;
    public static int spo2 = 0;
    public static boolean bitFourSet = false;
    public static boolean isSignalPoor = false;
    // Ble service
    public static boolean autoConnect = false;
    public static boolean firstConnect = true;
    public static boolean dataServiceReady = false;
    public static boolean skipDataSetup = false;
    public static boolean isUpdating = false;
    public static boolean isDownloading = false;

    /**
     * Used only by findRecord, the one non-static method; every other member is static.
     */
    private static final Constant INSTANCE = new Constant();

    public static Constant getInstance() {
        return INSTANCE;
    }

    /** The stored (managed) BpmRecord with the same id as the given one, or null when none is stored. */
    public com.evvelor.lib.duoek.model.BpmRecord findRecord(com.evvelor.lib.duoek.model.BpmRecord record) {
        // The Realm opened here is left open, because a managed result stays readable only while
        // its Realm is open and only on the thread that opened it.
        return getRealm().where(com.evvelor.lib.duoek.model.BpmRecord.class).equalTo("id", record.getId()).findFirst();
    }

    public static void closeRealm() {
        Realm realm = getRealm();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public static void setCurrentDeviceName(Context context, String deviceName) {
        // The name is written to BasePrefUtils under "current_device_name", not into the
        // deviceName field.
        com.evvelor.baselib.utils.BasePrefUtils.putString(context, "current_device_name", deviceName);
    }

    public static int getCurrentState() {
        return currentState;
    }

    public static int getDashboardState() {
        return dashboardState;
    }

    public static DeviceInfo getDeviceInfo() {
        LogUtils.i("aaa getDeviceInfo:" + deviceInfo);
        return deviceInfo;
    }

    public static File getCurrentDir() {
        return currentDir;
    }

    public static Realm getRealm() {
        return Realm.getInstance(getRealmConfiguration());
    }

    public static RealmConfiguration getRealmConfiguration() {
        // Builds a new configuration for the file duoek.realm on every call. schemaVersion must be
        // raised along with DuoEkRealmMigration whenever the stored model changes, or opening an
        // older file fails with a migration error.
        return new RealmConfiguration.Builder().name("duoek.realm").schemaVersion(32L).migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule()).build();
    }

    public static int getSequence() {
        return sequence;
    }

    public static SharedPrefHelper getSharedPrefHelper() {
        return sharedPrefHelper;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static int getDefaultPressure() {
        return defaultPressure;
    }

    public static int getRecordTime() {
        return recordTime;
    }

    public static void init(Context context) {
        sharedPrefHelper = SharedPrefHelper.getInstance(context);
        // These directories sit in the app's external files area, which needs no storage
        // permission and is deleted with the app.
        externalFilesDir = context.getExternalFilesDir(null);
        picsDir = context.getExternalFilesDir("pics");
        if (!picsDir.exists()) {
            picsDir.mkdir();
        }

        downloadsDir = context.getExternalFilesDir("downloads");
        if (!downloadsDir.exists()) {
            downloadsDir.mkdir();
        }

    }


    /**
     * Re-reads externalFilesDir from the context, so the user folder can be chosen even if init
     * has not run.
     */
    public static void setupUserDir(Context mContext, String userID) {
        externalFilesDir = mContext.getExternalFilesDir(null);

        // A null or empty userID falls back to a shared "UnknownDevice" folder.
        if (TextUtils.isEmpty(userID)) {
            setCurrentDir(new File(externalFilesDir, "UnknownDevice"));
        } else {
            setCurrentDir(new File(externalFilesDir, userID));
        }

        if (!getCurrentDir().exists()) {
            // mkdirs also creates missing parents; a failure is only logged, and currentDir keeps
            // the new path either way.
            if (!getCurrentDir().mkdirs()) {
                LogTool.log("Create dir failed");
            }
        }

        LogTool.log("Current dir:" + getCurrentDir().toString());
    }


    public static boolean isConnected() {
        return connectionState == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    public static boolean isSkipDataSetup() {
        return skipDataSetup;
    }

    public static boolean isWaitingForResult() {
        return waitingForResult;
    }

    public static void setCurrentState(int currentState) {
        Constant.currentState = currentState;
    }

    /**
     * setMode writes flagMode; there is no separate mode field.
     */
    public static void setMode(int mode) {
        Constant.flagMode = mode;
    }

    public static void setDashboardState(int dashboardState) {
        Constant.dashboardState = dashboardState;
    }

    public static void setDeviceInfo(DeviceInfo deviceInfo) {
        Constant.deviceInfo = deviceInfo;
    }

    public static void setCurrentDir(File currentDir) {
        Constant.currentDir = currentDir;
    }

    public static void setWaitingForResult(boolean waitingForResult) {
        Constant.waitingForResult = waitingForResult;
    }

    // Set sequence
    public static void setSequence(int sequence) {
        Constant.sequence = sequence;
    }

    public static void setDeviceId(String deviceId) {
        Constant.deviceId = deviceId;
    }

    public static void setRecordTime(int recordTime) {
        Constant.recordTime = recordTime;
    }

    /**
     * Overwrites connectionState with one of just two states.
     */
    public static void setConnected(boolean connected) {
        connectionState = connected ? RxBleConnection.RxBleConnectionState.CONNECTED : RxBleConnection.RxBleConnectionState.DISCONNECTED;
    }


}
