/*
 * Static helpers that drive one Bluetooth LE band through the SuperBleSDK instance obtained with
 * createInstance(Utils.getApp()). Most methods first check isBleInitialized (a "ble" entry in the
 * app component extras) and do nothing or return false/null without it. The bound device is kept
 * as a name and address in the user prefs file: connectSavedDevice reads them, the unbind methods
 * erase them. The enable-Bluetooth dialog shares the static dialogs list with its two button
 * handlers, and startAutoConnect moves scanning and a delayed connect to a background thread with
 * its own Looper.
 */
package com.welsanex.lepucare.ble.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.util.ArrayList;

import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.greenrobot.eventbus.EventBus;

public class BluetoothUtil {
    /**
     * Volatile because startAutoConnect may run on different threads; only startAutoConnect
     * assigns it here, and once it is true, later calls connect at once instead of starting
     * another scan thread.
     */
    public static volatile boolean autoConnecting;
    /**
     * Every dialog shown by showEnableBluetoothDialog is appended here, so repeated calls can
     * stack dialogs; either button handler dismisses the listed ones that have an owner activity,
     * then empties the list.
     */
    public static ArrayList<MaterialDialog> dialogs = new ArrayList<>();

    /**
     * 停止扫描蓝牙
     */
    public static void stopScanning() {
        if (isBleInitialized()) {
            SuperBleSDK.createInstance(Utils.getApp()).stopScan();
        }
    }

    /**
     * Order matters: the unbind command goes first because sendUnbindCommand only writes while
     * connected, then the link drops with reconnect off, and only then are the saved name, address
     * and firmware prefs removed, so hasSavedDevice turns false and connectSavedDevice stops
     * reconnecting.
     */
    public static void unbindDevice() {
        sendUnbindCommand(false);
        resetConnection(false);

        SPUtils.getInstance(Const.configUserPrefsName).remove("com.melsavia.app.ACTION_DEVICE_NAME");
        SPUtils.getInstance(Const.configUserPrefsName).remove("com.melsavia.app.ACTION_DEVICE_ADDRESS");
        SPUtils.getInstance(Const.configUserPrefsName).remove(Const.configUserFirmwarePrefsName);

        User user = LoginUtil.getUser();
        user.DeviceName = "";
        user.MacAddress = "";
        LoginUtil.saveUser(Utils.getApp().getApplicationContext(), user);
        EventBus.getDefault().post(new Event("com.melsavia.app.Ble_Data_Unbind"));
    }

    /**
     * Same sequence as unbindDevice, but also removes the watch_device_name and
     * watch_device_address prefs before the user record is cleared.
     */
    public static void unbindDeviceAndWatch() {
        sendUnbindCommand(false);
        resetConnection(false);

        SPUtils.getInstance(Const.configUserPrefsName).remove("com.melsavia.app.ACTION_DEVICE_NAME");
        SPUtils.getInstance(Const.configUserPrefsName).remove("com.melsavia.app.ACTION_DEVICE_ADDRESS");
        SPUtils.getInstance(Const.configUserPrefsName).remove(Const.configUserFirmwarePrefsName);

        SPUtils.getInstance(Const.configUserPrefsName).remove("watch_device_name");
        SPUtils.getInstance(Const.configUserPrefsName).remove("watch_device_address");

        User user = LoginUtil.getUser();
        user.DeviceName = "";
        user.MacAddress = "";
        LoginUtil.saveUser(Utils.getApp().getApplicationContext(), user);
        EventBus.getDefault().post(new Event("com.melsavia.app.Ble_Data_Unbind"));
    }

    /**
     * Does nothing unless connected. clearQueue drops pending writes so the SDK's unbind bytes are
     * the next item handed to the background writer.
     */
    public static void sendUnbindCommand(boolean autoReconnect) {
        if (isConnected()) {
            setReconnect(autoReconnect);
            BackgroundThreadManager.getInstance().clearQueue();
            byte[] unbindCommand = SuperBleSDK.getSDKSendBluetoothCmdImpl(Utils.getApp()).setUnbind();
            BackgroundThreadManager.getInstance().addWriteData(Utils.getApp(), unbindCommand);
        }
    }

    public static boolean ensureBluetoothEnabled(Activity activity, int
            requestEnableBt) {
        return showEnableBluetoothDialog(activity, requestEnableBt, false);
    }

    /**
     * Returns true only if an adapter exists and is already on. With no adapter it returns false
     * and shows no dialog; with the adapter off it shows a dialog and still returns false, so a
     * confirmed enable is reported later through onActivityResult with requestEnableBtCode.
     */
    public static boolean showEnableBluetoothDialog(Activity activity, int
            requestEnableBtCode, boolean finishParent) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        if (adapter.isEnabled()) {
            return true;
        }
        final boolean bl = finishParent;
        final Activity act = activity;
        final int val = requestEnableBtCode;
        dialogs.add(new MaterialDialog.Builder(act).title(R.string
                .enable_bluetooth_title).content(R.string.enable_bluetooth_message)
                .negativeText(R.string.cancel)
                .onNegative((MaterialDialog dialog, DialogAction which) -> onEnableCancelled(bl, act, dialog, which))
                .positiveText(R.string.enable_bluetooth_confirm)
                .onPositive((MaterialDialog dialog, DialogAction which) -> onEnableConfirmed(act, val, dialog, which))
                .show());
        return false;
    }

    /**
     * The first call sets the flag and runs runAutoConnect on a new thread (scan, then connect
     * after one second); while the flag is set, calls skip scanning and run connectSavedDevice on
     * the calling thread.
     */
    public static void startAutoConnect() {
        if (!autoConnecting) {
            autoConnecting = true;

            new Thread(BluetoothUtil::runAutoConnect).start();

        } else {
            connectSavedDevice();
        }
    }

    /**
     * Stops any running scan first, then turns reconnect on and gives the SDK this band before
     * connect().
     */
    public static void connectWristBand(WristBand wb) {
        if (isScanning2()) stopScanning();
        if (isBleInitialized()) {
            setReconnect(true);
            SuperBleSDK.createInstance(Utils.getApp()).setWristBand(wb);
            SuperBleSDK.createInstance(Utils.getApp()).connect();
        }
    }

    public static void disconnectDevice() {
        if (isBleInitialized()) {
            // Disconnects by the address stored in prefs, not by the address of the SDK's current
            // band.
            String address = SPUtils.getInstance(Const.configUserPrefsName).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS");
            SuperBleSDK.createInstance(Utils.getApp()).disconnect(address, true);
        }
    }

    /**
     * The reconnect flag is set before the disconnect; then the SDK's band is cleared and queued
     * writes are dropped.
     */
    public static void resetConnection(boolean reconnect) {
        if (isBleInitialized()) {
            setReconnect(reconnect);
            disconnectDevice();
            setWristBand2(null);
            BackgroundThreadManager.getInstance().clearQueue();
        }
    }

    public static String getDeviceAddress() {
        if (getWristBand2() != null)
            return getWristBand2().getAddress();
        return null;
    }


    /**
     * 获取设备实体
     */
    public static WristBand getWristBand2() {
        if (isBleInitialized()) {
            return SuperBleSDK.createInstance(Utils.getApp()).getWristBand();
        }
        return null;
    }

    public static boolean isConnected() {
        return isBleInitialized() && SuperBleSDK.createInstance(Utils.getApp()).isConnected();
    }

    /** Switches the phone's Bluetooth adapter on or off (every Bluetooth link drops when off); no-op without an adapter. */
    @android.annotation.SuppressLint("MissingPermission")
    public static void setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return;
        if (enabled) adapter.enable();
        else adapter.disable();
    }

    /**
     * Whether the bound band can measure blood pressure by PPG: only band type 1 (the stored
     * "device_type", the same flag that shows the blood pressure module) has the sensor.
     */
    public static boolean isPpgAvailable() {
        // Reads device_type from Const.SP_NAME, while isWatchDevice reads the same key from the
        // user prefs file.
        return SPUtils.getInstance(Const.SP_NAME).getInt("device_type") == 1;
    }

    public static boolean isBluetoothEnabled() {
        return isBluetoothEnabled(Utils.getApp());
    }

    /**
     * The BLE feature check comes first, so a phone without BLE gives false even when its adapter
     * is on.
     */
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
            return false;
        if (adapter == null)
            return false;
        if (!adapter.isEnabled())
            return false;
        else
            return true;
    }

    /**
     * Both the saved name and the saved address must be non-empty; if either is missing, there is
     * no saved device.
     */
    public static boolean hasSavedDevice() {
        String name = SPUtils.getInstance(Const.configUserPrefsName).getString("com.melsavia.app.ACTION_DEVICE_NAME");
        String address = SPUtils.getInstance(Const.configUserPrefsName).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS");
        return (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address));
    }

    /**
     * This entry is the only readiness test; connectSavedDevice casts the same entry to AbsBle.
     */
    public static boolean isBleInitialized() {
        return ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).extras().get("ble") != null;
    }

    public static boolean isScanning2() {
        return isBleInitialized() && SuperBleSDK.createInstance(Utils.getApp()).isScanning();
    }


    public static boolean isWatchDevice() {
        if (SPUtils.getInstance(Const.configUserPrefsName).getInt("device_type") == 1) {
            return true;
        }
        return false;
    }

    /**
     * Cancel handler: dismisses the clicked dialog, then each listed dialog with an owner
     * activity, empties the list, and finishes act only when finishParent is true.
     */
    public static void onEnableCancelled(boolean finishParent, Activity act, MaterialDialog dialog, DialogAction
            which) {
        dialog.dismiss();//主动隐藏窗口
        for (int i = 0; i < dialogs.size(); ++i) {
            if (dialogs.get(i) != null && dialogs.get(i).getOwnerActivity() != null) {
                dialogs.get(i).dismiss();
            }
        }
        dialogs.clear();
        if (finishParent) {
            act.finish();
        }
    }

    /**
     * Confirm handler: clears the list the same way, then opens the system ACTION_REQUEST_ENABLE
     * prompt, whose result goes back to activity under requestEnableBtCode.
     */
    public static void onEnableConfirmed(Activity activity, int requestEnableBtCode, MaterialDialog dialog, DialogAction which) {
        for (int i = 0; i < dialogs.size(); ++i) {
            if (dialogs.get(i) != null && dialogs.get(i).getOwnerActivity() != null) {
                dialogs.get(i).dismiss();
            }
        }
        dialogs.clear();
        dialog.dismiss(); //主动隐藏窗口

        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, requestEnableBtCode);
    }

    /**
     * Runs on the thread started by startAutoConnect. Looper.prepare is needed before new
     * Handler() on this non-main thread; connectSavedDevice is posted 1000 ms after the scan
     * starts and stops that scan itself. Looper.loop() then blocks the thread to dispatch the
     * post, and the thread stays in the loop afterwards.
     */
    public static void runAutoConnect() {
        startScanning();

        Looper.prepare();
        Handler handler = new Handler();
        handler.postDelayed(BluetoothUtil::connectSavedDevice, 1000);
        Looper.loop();
    }


    public static void setReconnect(boolean need) {
        if (isBleInitialized()) {
            SuperBleSDK.createInstance(Utils.getApp()).setNeedReconnect(need);
        }
    }

    public static void setWristBand2(WristBand wb) {
        if (isBleInitialized()) {
            SuperBleSDK.createInstance(Utils.getApp()).setWristBand(wb);
        }
    }

    /**
     * Needs both a saved device and an initialized BLE entry; otherwise it only logs the result of
     * both checks.
     */
    public static void connectSavedDevice() {
        if (isScanning2()) stopScanning();
        if (hasSavedDevice() && isBleInitialized()) {
            AbsBle bleManager = (AbsBle) ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).extras().get("ble");
            String deviceName = SPUtils.getInstance(Const.configUserPrefsName).getString("com.melsavia.app.ACTION_DEVICE_NAME");
            String deviceAddress = SPUtils.getInstance(Const.configUserPrefsName).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS");
            // The AbsBle from extras gets a band built from the saved values only when it has
            // none; the SDK instance always gets a fresh band from the same values before
            // connect(), and reconnect is turned on after connecting.
            if (bleManager.getWristBand() == null) {
                KLog.e("蓝牙进行重连 : 设置设备");

                bleManager.setWristBand(new WristBand(deviceName, deviceAddress));
            }
            LogUtils.i("deviceName=="+deviceName+"===deviceAddress=="+deviceAddress);
            SuperBleSDK.createInstance(Utils.getApp()).setWristBand(new WristBand(deviceName, deviceAddress));
            SuperBleSDK.createInstance(Utils.getApp()).connect();
            setReconnect(true);
        } else
            KLog.e("isHaveAddress : " + hasSavedDevice() + "   isIBleNotNull : " + isBleInitialized());
    }

    /**
     * Does nothing when BLE is not initialized; runAutoConnect relies on connectSavedDevice to
     * stop this scan.
     */
    public static void startScanning() {
        if (isBleInitialized()) {
            SuperBleSDK.createInstance(Utils.getApp()).startScan(false);

        }
    }
}
