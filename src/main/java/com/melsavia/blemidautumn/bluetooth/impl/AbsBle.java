/*
 * Base wristband Bluetooth LE object that runs device scanning and tracks the connection state of
 * one selected wristband. The constructor reports missing BLE support or a missing adapter through
 * the service and builds the newer scan callback only on Lollipop or later. scan() resets the
 * counters, starts the scanner and posts a main-thread stop after SCAN_PERIOD. stopScan() undoes
 * all of this. Both scan callbacks pass results to mService.bleDeviceFound until the late-result
 * cutoff. isConnected() gates sendCmd() by checking the wristband, the cached gatt, the discovered
 * characteristics and mIsConnected together.
 */
package com.melsavia.blemidautumn.bluetooth.impl;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.melsavia.blemidautumn.Constants;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.BleFactory;
import com.melsavia.blemidautumn.bluetooth.IBle;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.utils.BluetoothUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 手环的abstract类，主要实现扫描
 */
public class AbsBle implements IBle {

    /**
     * 5 * 1000 gives 5000 ms.
     */
    protected static final long  CONNECT_DELAY_MILLIS = 5 * 1000;
    protected static final int GATT_CLOSE_DELAY_MILLIS = 1000;

    //扫描时间的控制
    protected static final long SCAN_PERIOD = 10 * 1000;
    //扫描时间的记录
    protected long mLastScanTime;
    //designate  wristband
    public WristBand mWristBand;
    //the discovered characteristics of the connected device
    protected List<BluetoothGattCharacteristic> characteristics;

    //is connected
    protected boolean mIsConnected;
    /**
     * Static, so one lock object is shared by every instance.
     */
    protected static final Object mLock = new Object();
    //the scan Callback of the phone bluetooth
    protected MyScanCallback callback;
    //is connecting
    protected boolean mIsConnecting;
    //the service

    private BleService mService;
    //the current active bluetooth
    protected BluetoothAdapter mBtAdapter;

    /**
     * Fetched again from the adapter on each scan and stop rather than cached once.
     */
    BluetoothLeScanner mBluetoothLeScanner;

    protected boolean mIsScanning;
    //the number of scan results received since the last scan start
    protected long scanCount = 0;
    /**
     * Counts stopScan calls made from the scan callbacks after the cutoff; scan() resets it to 0.
     */
    protected int mStopCount = 0;

    //handler on the main thread, used to stop scanning after a delay
    public Handler mHandler = new Handler(Looper.getMainLooper());

    //the cache of Gatt
    protected Map<String, BluetoothGatt> mBluetoothGatts;

    /**
     * When the BLE feature is absent this returns early, leaving mBtAdapter and callback null. A
     * null adapter is reported, but construction goes on.
     */
    public AbsBle(BleService bleService) {
        this.mService = bleService;
        if(!mService.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)){
            this.mService.bleNotSupported();
            return;
        }
        BluetoothManager bluetoothManager =
                (BluetoothManager) mService.getSystemService(Context.BLUETOOTH_SERVICE);

        mBtAdapter = bluetoothManager.getAdapter();

        if(mBtAdapter ==null){
            this.mService.bleNoBtAdapter();
        }
        // callback is only created here, so on older platforms it stays null and only the legacy
        // LeScanCallback is used.
        if(BluetoothUtils.hasLollipop()){
            callback = new MyScanCallback();
        }
    }

    @Override
    public boolean adapterEnabled() {
        // Always returns false in this class.
        return false;
    }

    @Override
    public boolean discoverServices(String address) {
        return false;
    }

    @Override
    public void disconnect(String address, boolean releaseBluetoothGatt) {

    }

    /**
     * 连接方式
     *
     * @return the result of starting connect
     */
    @Override
    public boolean connect() {
        // Always returns false in this class; the address overload below does the same.
        return false;
    }

    @Override
    public boolean connect(String address) {

        return false;
    }

    /**
     * the listener to response the phone active bluetooth scanned device
     */
    BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice bluetoothDevice, final int i, final byte[] bytes) {
            // Counts every result, including late ones that are then dropped; scan() logs the
            // total and resets it.
            scanCount++;
            long time = System.currentTimeMillis();
            // The cutoff is SCAN_PERIOD plus 5000, which is 15000 ms. If the scan started at 0 and
            // a result arrives at 16000 ms, the result is not forwarded and stopScan runs instead.
            if(time - mLastScanTime > SCAN_PERIOD + 5*1000){
                // With mStopCount going 0 through 10, stopScan is called at most 11 times. After
                // that, late results are silently dropped.
                if(mStopCount > 10){
                    return;
                }
                mStopCount ++;
                stopScan();
                return;
            }
            mService.bleDeviceFound(bluetoothDevice, i, bytes, 0);
        }
    };

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class MyScanCallback extends ScanCallback{

        /**
         * Private, so only this outer class can build it, which it does in its constructor.
         */
        private MyScanCallback() {
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Same late-result handling as the legacy callback above, with the 15000 ms cutoff and
            // at most 11 stop attempts.
            scanCount++;
            long time = System.currentTimeMillis();
            if(time - mLastScanTime > SCAN_PERIOD + 5*1000){
                if(mStopCount > 10){
                    return;
                }
                mStopCount ++;
                stopScan();
                return;
            }
            // The legacy callback passes its raw RSSI and advertisement bytes. This one takes them
            // from the ScanResult instead.
            mService.bleDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), 0);
        }
    }

    @Override
    public boolean isConnecting() {
        return mIsConnecting;
    }

    @Override
    public boolean isScanning() {
        // Returns false here even though mIsScanning is tracked.
        return false;
    }

    /**
     * get the  characteristic which can read the data
     *
     * @return characteristic
     */

    public BluetoothGattCharacteristic getNotifyCharacter() {
        // Returns null in this class.
        return null;
    }

    /**
     * get the  characteristic which can write the data
     *
     * @return characteristic
     */

    public BluetoothGattCharacteristic getWriteCharacter() {
        // Returns null in this class, so sendCmd writes nothing unless this method is overridden.
        return null;
    }

    /**
     * 扫描方式
     *
     * @param scanFilter whether to filter by the band service UUIDs
     */
    @Override
    public void startScan(boolean scanFilter) {
        KLog.d("-----------测试.----扫描");
        scan(scanFilter);
    }

    /**
     * Posted by scan() on the main-thread handler so the scan ends after SCAN_PERIOD even if no
     * result arrives.
     */
    Runnable mStopScanRunnable = new Runnable() {
        public void run() {
            stopScan();
        }
    };

    private void scan(boolean type){
        KLog.i("scan");
        KLog.file(" lastScanCount = "+scanCount);
        // The counters and start time are reset before the Bluetooth-enabled check, so they change
        // even when no scan starts.
        scanCount = 0;
        mStopCount = 0;

        mLastScanTime = System.currentTimeMillis();
        if (!BluetoothUtils.isEnabledBluetooth(mService)) {
            return;
        }
        // Stops a running scan first so the same callbacks are not registered with the scanner
        // twice.
        if(mIsScanning){
            stopScan();
        }
        // Clears any stop timer from an earlier scan, then posts a fresh one 10000 ms out.
        mHandler.removeCallbacks(mStopScanRunnable);
        mHandler.postDelayed(mStopScanRunnable, SCAN_PERIOD);

        mIsScanning = true;
        KLog.d("mLeScanCallback == null :"+ (mLeScanCallback == null));
        if (BluetoothUtils.hasLollipop()) {
            mBluetoothLeScanner = mBtAdapter.getBluetoothLeScanner();

            ScanSettings.Builder settingsbuilder = new ScanSettings.Builder();


            ScanSettings settings = settingsbuilder.build();

            if (type) {
                // SDK type 3 and type 1 differ only in the order of their service UUID filters.
                // Any other type scans without filters.
                if(BleFactory.readSdkType(mService) == 3){
                    List<ScanFilter> f= new ArrayList<>();
                    f.add(new ScanFilter.Builder().setServiceUuid(Constants.ZGUUID.BAND_SERVICE_MAIN_ZG_Parce).build());
                    f.add(new ScanFilter.Builder().setServiceUuid(Constants.CustomUUID.BAND_SERVICE_MAIN_Parcel).build());
                    f.add(new ScanFilter.Builder().setServiceUuid(Constants.CustomUUID.BAND_SERVICE_MAIN_Parcel).build());
                    f.add(new ScanFilter.Builder().setServiceUuid(Constants.R1UUID.BAND_SERVICE_R1_Parcel).build());
                    mBluetoothLeScanner.startScan(f, settings, callback);
                }else if(BleFactory.readSdkType(mService) == 1){
                    List<ScanFilter> f= new ArrayList<>();
                    f.add(new ScanFilter.Builder().setServiceUuid(Constants.CustomUUID.BAND_SERVICE_MAIN_Parcel).build());
                    f.add(new ScanFilter.Builder().setServiceUuid(Constants.ZGUUID.BAND_SERVICE_MAIN_ZG_Parce).build());
                    f.add(new ScanFilter.Builder().setServiceUuid(Constants.R1UUID.BAND_SERVICE_R1_Parcel).build());

                    mBluetoothLeScanner.startScan(f, settings, callback);
                }else{

                    mBluetoothLeScanner.startScan(callback);

                }
            }else {
                mBluetoothLeScanner.startScan(callback);
            }

        }
        // This legacy scan runs on every API level, so on Lollipop and later both scanners run at
        // once. Each one feeds bleDeviceFound.
        if(type){
            if(BleFactory.readSdkType(mService) == 3){
                // The legacy API filters on plain UUIDs, while the branch above uses the Parcel
                // forms of the same services.
                UUID[] uuids = new UUID[]{Constants.CustomUUID.BAND_SERVICE_MAIN, Constants.ZGUUID.BAND_SERVICE_MAIN_ZG, Constants.R1UUID.BAND_SERVICE_MAIN_R1};
                mBtAdapter.startLeScan(uuids ,mLeScanCallback);
            }else if(BleFactory.readSdkType(mService) == 1){
                UUID[] uuids = new UUID[]{Constants.ZGUUID.BAND_SERVICE_MAIN_ZG,Constants.CustomUUID.BAND_SERVICE_MAIN,Constants.R1UUID.BAND_SERVICE_MAIN_R1};
                mBtAdapter.startLeScan(uuids ,mLeScanCallback);
            }else{

               mBtAdapter.startLeScan(mLeScanCallback);
            }

        }else{
            mBtAdapter.startLeScan(mLeScanCallback);
        }

    }

    /**
     * 停止扫描
     */
    @Override
    public void stopScan() {
        KLog.file("lastScanCount = "+scanCount);
        // The flag is cleared before the enabled check, so it reads false even when Bluetooth is
        // off and nothing is stopped.
        mIsScanning = false;

        // When Bluetooth is off this returns before removing mStopScanRunnable. The pending
        // runnable then fires later and calls this method again.
        if (!BluetoothUtils.isEnabledBluetooth(mService)) {
            return;
        }
        if (BluetoothUtils.hasLollipop()) {
            mBluetoothLeScanner = mBtAdapter.getBluetoothLeScanner();
            mBluetoothLeScanner.stopScan(callback);
        }

        try {
            // Stopping the legacy scan only when the adapter reports STATE_ON, inside a try block,
            // keeps an adapter state change from throwing out of stopScan.
            if (mBtAdapter != null && mBtAdapter.isEnabled()) {
                if (mBtAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    mBtAdapter.stopLeScan(mLeScanCallback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removes the pending timed stop so it does not run again after this explicit stop.
        mHandler.removeCallbacks(mStopScanRunnable);

    }

    /**
     * 解除绑定
     */
    @Override
    public void unbindDevice() {
    }

    /**
     * set whether to reconnect
     */
    @Override
    public void setNeedReconnect(boolean needReconnect) {
    }

    /**
     * whether it is connected
     *
     * @return the result of connected
     */
    @Override
    public boolean isConnected() {
        // All four conditions must hold. If mBluetoothGatts is null, the resulting exception is
        // caught and false is returned.
        try{
            if(mWristBand == null){
                return false;
            }
            BluetoothGatt gatt = mBluetoothGatts.get(mWristBand.getAddress());
            if(gatt == null){
                return false;
            }
            if(characteristics == null || characteristics.size() == 0){
                return false;
            }
            return mIsConnected;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * get the WristBand
     *
     * @return mWristBand
     */
    public WristBand getWristBand(){
        return mWristBand;
    }

    /**
     * set the watch
     */
    public void setWristBand(WristBand wristBand){
        mWristBand = wristBand;
    }

    /**
     * write the command to the device
     *
     * @param cmd the command
     */
    public void sendCmd(byte[] cmd) {
        // Only the cached gatt for the current wristband address is written to. Nothing happens
        // when not connected or when no write characteristic exists.
        if (isConnected()) {
            BluetoothGatt gatt = mBluetoothGatts.get(mWristBand.getAddress());
            BluetoothGattCharacteristic writeCharacteristic = getWriteCharacter();
            if (gatt != null && writeCharacteristic != null) {
                // The value must be set on the characteristic before writeCharacteristic, since
                // the write sends the characteristic's current value.
                writeCharacteristic.setValue(cmd);
                gatt.writeCharacteristic(writeCharacteristic);
            }
        }
    }

    public BluetoothGattCharacteristic getCharacteristic(UUID uuid){
        try{
            // Returns the first characteristic with a matching UUID. If characteristics is null,
            // the exception is caught and null is returned.
            for(BluetoothGattCharacteristic c : characteristics){
                if(c.getUuid().equals(uuid)){
                    return c;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    //刷新设备缓存
    public boolean refreshDeviceCache(BluetoothGatt gatt){
        try {
            BluetoothGatt localBluetoothGatt = gatt;
            // Looks up a public no-argument method named refresh by reflection. If it cannot be
            // found or invoked, the exception is logged and false is returned.
            Method localMethod = BluetoothGatt.class.getMethod("refresh", new Class[0]);
            if (localMethod != null) {
                boolean bool = ((Boolean)localMethod.invoke(localBluetoothGatt, new Object[0])).booleanValue();
                KLog.file("Refreshing result: " + bool);
                return bool;
            }
        }
        catch (Exception localException) {
            KLog.file("An exception occured while refreshing device "+localException.toString());
        }
        return false;
    }

}
