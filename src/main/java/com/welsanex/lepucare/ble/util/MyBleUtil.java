/*
 * A single shared instance binds BleService and, once it connects, publishes the service's IBle in
 * the app component extras under "ble". The saved wristband name and address are then set on it.
 * registerBleListener turns every BLE SDK callback into a LocalBroadcastManager intent for a
 * BluetoothDataParseReceiver it registers itself. Sent and received command bytes are also stored
 * as BleLog rows on a single-thread executor. bleService is null until onServiceConnected runs and
 * again after a disconnect, so getBleService callers must handle null. Each registerBleListener
 * call adds another receiver and SDK listener, so calling it twice delivers every event twice.
 */
package com.welsanex.lepucare.ble.util;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.ble.bean.sql.BleLog;
import com.welsanex.lepucare.ble.receiver.BluetoothDataParseReceiver;
import com.welsanex.lepucare.constant.Const;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.IBle;
import com.melsavia.blemidautumn.bluetooth.IDataReceiveHandler;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle;
import com.melsavia.blemidautumn.bluetooth.impl.BleService;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.SingleThreadUtil;

import timber.log.Timber;

/**
 * describe: a util help to operate ble
 */
public class MyBleUtil {

    public BleService bleService;
    public static final MyBleUtil instance = new MyBleUtil();

    public static MyBleUtil getInstance() {
        return instance;
    }

    /**
     * bind ble service
     */
    public void bindBleService(Application application) {
        Intent intent = new Intent(application, BleService.class);
        // Stopping first ends any started instance, so the bind below creates the service afresh
        // for this connection; BIND_AUTO_CREATE keeps it alive while bound.
        application.stopService(intent);
        application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The cast to LocalBinder works only for an in-process binder; any failure here or
                // below is caught and only logged.
                bleService = ((BleService.LocalBinder) service).getService();
                IBle iBle = bleService.getBle();
                ArmsUtils.obtainAppComponentFromContext(com.blankj.utilcode.util.Utils.getApp().getApplicationContext())
                        .extras().put("ble", iBle);
                Timber.e("蓝牙进行重连:绑定服务成功");
                // Device types above 2 skip restoring the saved wristband. SPUtils returns -1 for
                // a missing key, so an unset type still restores it.
                if(SPUtils.getInstance(Const.configUserPrefsName).getInt("global_device_type")>2){
                    return;
                }
                String mDeviceName = SPUtils.getInstance(Const.configUserPrefsName).getString("com.melsavia.app.ACTION_DEVICE_NAME");
                String mDeviceAddress= SPUtils.getInstance(Const.configUserPrefsName).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS");
                // Both the saved name and address must be non-empty; otherwise the IBle is
                // published without a wristband.
                if(!TextUtils.isEmpty(mDeviceName)&&!TextUtils.isEmpty(mDeviceAddress))
                {
                    // Assumes the service's IBle is an AbsBle; any other implementation throws
                    // ClassCastException, which the catch below absorbs.
                    AbsBle absBle = (AbsBle) iBle;
                    absBle.setWristBand(new WristBand(mDeviceName, mDeviceAddress));
                }
            } catch (Exception e) {
                Timber.e("", e.toString());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Timber.i("onServiceDisconnected");
            bleService = null;
        }
    };

    public BleService getBleService(){
        return bleService;
    }

    /**
     * register message receiver
     * and its a event dispatch center
     */
    public void registerBleListener(Application application) {
        // The receiver handles only the actions in this filter; an action sent below but missing
        // from it reaches no receiver here.
        IntentFilter intentFilter = BaseActionUtils.getIntentFilter();
        BluetoothDataParseReceiver bluetoothDataArrivedReceiver = new BluetoothDataParseReceiver();
        LocalBroadcastManager.getInstance(application).registerReceiver(bluetoothDataArrivedReceiver
                , intentFilter);


        // Each callback below sends a local broadcast carrying its arguments as extras, which
        // keeps these intents inside this app's process.
        SuperBleSDK.addBleListener(application,new IDataReceiveHandler() {
            @Override
            public void onScanResult(WristBand bleDevice) {
                Intent intent = new Intent("com.melsavia.app.ON_SCAN_RESULT");
                intent.putExtra("com.melsavia.app.BLE_SCAN_RESULT_DEVICE", bleDevice);
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }

            @Override
            public void connectStatue(boolean isConnected) {
                Timber.i(isConnected+"");
                Intent intent = new Intent("com.melsavia.app.ON_CONNECT_STATUE");
                intent.putExtra("com.melsavia.app.BLE_CONNECT_STAUE", isConnected);
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }

            @Override
            public void onDataArrived(int sdkType, int bleDataType, String data) {
                Intent intent = new Intent("com.melsavia.app.ON_DATA_ARRIVED");
                intent.putExtra("com.melsavia.app.BLE_SDK_TYPE", sdkType);
                intent.putExtra("com.melsavia.app.BLE_DATA_TYPE", bleDataType);
                intent.putExtra("com.melsavia.app.BLE_ARRIVED_DATA", data);
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
             }

            @Override
            public void onCmdReceive(byte[] bytes) {
                 Intent intent = new Intent("com.melsavia.app.ON_COMMON_RECEIVER");
                intent.putExtra("com.melsavia.app.ON_COMMON_RECEIVER", bytes);
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);

                // The log write runs off the SDK callback thread, and the single thread keeps rows
                // in arrival order. Type 2 marks bytes received from the device, and the device
                // name saved in PrefUtil is stored as the source.
                SingleThreadUtil.getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        BleLog bleLog = new BleLog();
                        bleLog.setTime(System.currentTimeMillis());
                        bleLog.setDataFrom(PrefUtil.getPref(application, "com.melsavia.app.ACTION_DEVICE_NAME"));
                        bleLog.setType(2);
                        bleLog.setCmd(ByteUtil.bytesToString(bytes));
                        bleLog.save();
                    }
                });
            }

            @Override
            public void onCharacteristicChange(String s) {
                 Intent intent = new Intent("com.melsavia.app.ON_CHARACTERISTIC_CHANGE");
                intent.putExtra("com.melsavia.app.BLE_BLUETOOTH_ADDRESS", s);
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }

            @Override
            public void noCallback() {
                LogUtils.e("noCallback");
                Intent intent = new Intent("com.melsavia.app.BLE_NO_CALLBACK");
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }

            @Override
            public void onSdkAutoReconnectTimesOut() {
                LogUtils.e("onSdkAutoReconnectTimesOut");
            }

            @Override
            public void onBluetoothError() {
                Intent intent = new Intent("com.melsavia.app.ON_BLUETOOTH_ERROR");
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }

            @Override
            public void onPreConnect() {
                Intent intent = new Intent("com.melsavia.app.BLE_PRE_CONEECT");
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }

            @Override
            public void onDiscoverService(String s) {
                Intent intent = new Intent("com.melsavia.app.ON_DISCOVER_SERVICE");
                intent.putExtra("com.melsavia.app.BLE_SERVICE_UUID", s);
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }

            @Override
            public void onDiscoverCharacter(String s) {
                Intent intent = new Intent("com.melsavia.app.ON_DISCOVER_CHARACTER");
                intent.putExtra("com.melsavia.app.CHARACTER_UUID", s);
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }

            @Override
            public void onCommonSend(byte[] bytes) {
                Intent intent = new Intent("com.melsavia.app.ON_COMMON_SEND");
                intent.putExtra("com.melsavia.app.BLE_COMMON_SEND", bytes);
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);

                // Same logging as for received bytes, but type 1 marks bytes sent to the device.
                SingleThreadUtil.getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {
                        BleLog bleLog = new BleLog();
                        bleLog.setTime(System.currentTimeMillis());
                        bleLog.setDataFrom(PrefUtil.getPref(application, "com.melsavia.app.ACTION_DEVICE_NAME"));
                        bleLog.setType(1);
                        bleLog.setCmd(ByteUtil.bytesToString(bytes));
                        bleLog.save();
                    }
                });
            }

            // Only logged; unlike most callbacks, this one and the reconnect timeout send no
            // broadcast, so receivers never see them.
            @Override
            public void onConnectionStateChanged(int i, int i1) {
                LogUtils.e("state/newState: " + i + "/" + i1);
            }

            @Override
            public void onBluetoothInit() {
                Timber.i("===onBluetoothInit===");
                Intent intent = new Intent("com.melsavia.app.ON_BLUETOOTH_INIT");
                LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
            }
        });
    }
}
