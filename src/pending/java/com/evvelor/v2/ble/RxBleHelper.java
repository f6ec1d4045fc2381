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
        rxClient = RxBleClient.a(context.getApplicationContext());
        RxBleClient.e(Integer.MAX_VALUE);
    }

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
        return device.a(false);
    }

    public Single<BluetoothGattCharacteristic> getCharacteristic(@NonNull RxBleConnection connection, String uuidStr) {
        return connection.c(UUID.fromString(uuidStr));
    }

    public RxBleDevice getBleDevice(String macAddress) {
        return rxClient.b(macAddress);
    }

    /**
     * 获取蓝牙客户端状态
     *
     * @return 蓝牙客户端状态
     */
    public RxBleClient.State getState() {
        return rxClient.c();
    }

    public Observable<RxBleConnection.RxBleConnectionState> observeConnectionState(@NonNull RxBleDevice device) {
        return device.d();
    }

    /**
     * 查找有名称的蓝牙设备
     *
     * @return 查找到的蓝牙设备
     */
    public Observable<ScanResult> scanDevices() {
        return rxClient.d(new ScanSettings.Builder()
                .d(2)
                .c(1)
                .a())
                .filter(RxBleHelper::hasDeviceName);
    }

    public Single<byte[]> writeCharacteristic(RxBleConnection mConnection, UUID uuid, byte[] bytes) {
        return mConnection == null ? null : mConnection.b(uuid, bytes);
    }

    public static boolean hasDeviceName(ScanResult result) {
        return !TextUtils.isEmpty(result.a().getName());
    }
}
