/*
 * Wraps one RxAndroidBle client to scan for named devices, look up devices by MAC address, open
 * connections, resolve characteristics and write to them. Each method returns the library's
 * Observable or Single as is, so no BLE work starts until the caller subscribes. getInstance
 * creates one shared instance lazily, using double-checked locking on the volatile field.
 */
package com.evvelor.v2.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;

public class RxBleHelper {

    public RxBleClient rxClient;

    public static volatile RxBleHelper instance;

    public RxBleHelper(final Context context) {
        // Passing the application context means the client is not handed the caller's context,
        // which may be an Activity.
        rxClient = RxBleClient.create(context.getApplicationContext());
        // This is a static library setting, so it applies to every client and not just this one.
        RxBleClient.setLogLevel(Integer.MAX_VALUE);
    }

    /**
     * The context is used only on the first call; later calls ignore it and return the existing
     * instance.
     */
    public static RxBleHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (RxBleHelper.class) {
                if (null == instance) {
                    instance = new RxBleHelper(context);
                }
            }
        }
        return instance;
    }

    public Observable<RxBleConnection> connect(@NonNull RxBleDevice device) {
        // With autoConnect false, the library tries a direct connection instead of waiting in the
        // background for the device to appear.
        return device.establishConnection(false);
    }

    public Single<BluetoothGattCharacteristic> getCharacteristic(@NonNull RxBleConnection connection, String uuidStr) {
        // A malformed UUID string makes UUID.fromString throw IllegalArgumentException before any
        // BLE call is made.
        return connection.getCharacteristic(UUID.fromString(uuidStr));
    }

    public RxBleDevice getBleDevice(String macAddress) {
        return rxClient.getBleDevice(macAddress);
    }

    /**
     * 获取蓝牙客户端状态
     *
     * @return 蓝牙客户端状态
     */
    public RxBleClient.State getState() {
        return rxClient.getState();
    }

    public Observable<RxBleConnection.RxBleConnectionState> observeConnectionState(@NonNull RxBleDevice device) {
        return device.observeConnectionStateChanges();
    }

    /**
     * 查找有名称的蓝牙设备
     *
     * @return 查找到的蓝牙设备
     */
    public Observable<ScanResult> scanDevices() {
        // The scan runs until unsubscribed, and the filter drops every result without a device
        // name.
        return rxClient.scanBleDevices(new ScanSettings.Builder()
                .setScanMode(2)
                .setCallbackType(1)
                .build())
                .filter(RxBleHelper::hasDeviceName);
    }

    public Single<byte[]> writeCharacteristic(RxBleConnection mConnection, UUID uuid, byte[] bytes) {
        // A null connection yields null rather than an error Single, so callers must check for
        // null before subscribing.
        return mConnection == null ? null : mConnection.writeCharacteristic(uuid, bytes);
    }

    public static boolean hasDeviceName(ScanResult result) {
        // TextUtils.isEmpty is true for both null and "", so unnamed devices and empty names are
        // both rejected.
        return !TextUtils.isEmpty(result.getBleDevice().getName());
    }
}
