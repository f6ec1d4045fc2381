/*
 * Listens on EventBus for BodyFatEvent states and, for the currently selected device, drives
 * S1BleBridge to connect, disconnect, request real-time data or fetch the file list. The
 * constructor registers the instance and release undoes that, so each instance must be released.
 * The connecting and waitingBind flags belong to the instance. isConnected is static and is shared
 * by every instance. A "connected" event sends a bind broadcast on EventBus after the link state
 * is recorded.
 */
package com.welsanex.lepucare.ble.bf.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.app.BaseContext;
import com.welsanex.lepucare.ble.bf.bridge.S1BleBridge;
import com.welsanex.lepucare.ble.bf.event.BodyFatEvent;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyFatBleUtil {
    public static final String TAG = "BodyFatBleUtil";

    public BluetoothLeScanner scanner;
    public boolean connecting, waitingBind;
    public static boolean isConnected;
    public ScanCallback scanCallback;

    /**
     * Construction alone subscribes this instance to the default EventBus.
     */
    public BodyFatBleUtil(Context context) {
        EventBus.getDefault().register(this);
    }

    /**
     * Stops a scan only if a scanner was assigned, then unsubscribes from EventBus.
     */
    public void release() {
        if (scanner != null) scanner.stopScan(scanCallback);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the shared BluetoothUtil scan and this instance's scanner before connecting, so
     * scanning does not run during the connection; the connecting flag passed to the bridge is
     * always true here.
     */
    public final void connectDevice(BluetoothDevice device) {
        LogUtils.i(TAG + "绑定后开始连接真正开始连接蓝牙" + device.getName());
        BluetoothUtil.stopScanning();
        if (scanner != null) scanner.stopScan(scanCallback);
        connecting = true;
        S1BleBridge.INSTANCE.connect2(BaseContext.getInstance(), device, connecting);
    }

    /**
     * Waits one second on an io scheduler, then requests the file list on the main thread; the
     * subscription is not kept, so it cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    public final void scheduleConnect() {
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        S1BleBridge.INSTANCE.requestFileList();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeasureEvent(BodyFatEvent event) {
        MyDevice selectDevice = BindDeviceUtils.findCurrentDevice(); // 选中的设备
        if (selectDevice == null) return;
        switch (event.getState()) {
            case "need_connect": // 绑定后开始连接
                LogUtils.i(TAG + "绑定后开始连接" + ":" + selectDevice.DeviceName);
                connecting = true;
                connectDevice(selectDevice.device);
                break;
            case "need_disConnect":
                LogUtils.i(TAG + "解绑后取消连接");
                if (scanner != null) scanner.stopScan(scanCallback);
                S1BleBridge.INSTANCE.disconnect2();
                break;
            case "connected":
                // After a bind wait, a bonded device with no pending real-time request gets the
                // delayed file-list request; otherwise a bonded device is only flagged to fetch
                // real-time data.
                if (waitingBind && selectDevice.isBonded && !S1BleBridge.INSTANCE.isNeedGetRtData()) {
                    scheduleConnect();
                } else if (selectDevice.isBonded) {
                    S1BleBridge.INSTANCE.setIsNeedGetRtData(true);
                }
                // Cleared in every branch, so only the first connection after binding schedules
                // the file-list request.
                waitingBind = false;
                isConnected = true;
                EventBus.getDefault().post(new Event("com.melsavia.app.Ble_Data_bind"));
                break;
            case "needGetRtDataState":
                // Connects only when the bridge manager is not already connected, which prevents a
                // second connect on a live link.
                connecting = true;
                if (selectDevice.isBonded) {
                    S1BleBridge bridge = S1BleBridge.INSTANCE;
                    bridge.setIsNeedGetRtData(true);
                    if (!bridge.isManagerConnected()) {
                        connectDevice(selectDevice.device);
                    }
                }
                break;
            case "disConnected":
                // Only the static flag is cleared; connecting keeps its last value.
                isConnected = false;
                break;
        }

    }
}
