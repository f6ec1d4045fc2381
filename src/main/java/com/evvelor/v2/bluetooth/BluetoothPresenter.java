/*
 * Puts classic Bluetooth discovery (through RxBluetooth) and BLE scanning, connection and
 * characteristic lookup (through RxBleHelper) behind one shared object. Most methods pass straight
 * through to one of the two helpers. Each scan method subscribes to bleHelper.scanDevices(), drops
 * duplicates, applies the caller's predicate and reports every result or error to an
 * OnDeviceScanResult. Only one scan subscription is kept, in scanDisposable, so each start
 * replaces the previous one. stopRequested is cleared when a scan starts and set only when
 * stopScanning cancels a running classic discovery.
 */
package com.evvelor.v2.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.v2.ble.RxBleHelper;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.bluetooth.callback.OnScanCallback;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class BluetoothPresenter {

    /**
     * Volatile, so a value written by stopScanning on one thread is seen by isStopRequested on
     * another; it records only that a classic discovery was cancelled, not that a BLE scan was
     * stopped.
     */
    public volatile boolean stopRequested = false;

    public static BluetoothPresenter instance;
    public RxBluetooth bluetooth;
    public RxBleHelper bleHelper;

    public Disposable scanDisposable;

    /**
     * Both helpers are built from the application context, so the shared presenter keeps no
     * reference to the Activity or Service passed in.
     */
    public BluetoothPresenter(Context context) {
        this.bleHelper = RxBleHelper.getInstance(context.getApplicationContext());
        this.bluetooth = new RxBluetooth(context.getApplicationContext());
    }

    //---------------------------- Init object -------------------------------------------

    public static BluetoothPresenter getInstance(Context context) {
        // The context only matters on the first call; later calls return the existing presenter,
        // whatever context they pass.
        if (instance == null) {
            synchronized (BluetoothPresenter.class) {
                if (instance == null) {
                    instance = new BluetoothPresenter(context);
                }
            }
        }
        return instance;
    }

    //---------------------------- Interface -------------------------------------------

    public void stopScanning() {
        // Cancelling classic discovery and disposing the BLE scan are independent, so either, both
        // or neither may happen; with nothing active the call does nothing.
        if (bluetooth.isDiscovering()) {
            stopRequested = true;
            bluetooth.cancelDiscovery();
        }
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
    }

    public Observable<RxBleConnection> establishConnection(@NonNull RxBleDevice device) {
        return bleHelper.connect(device);
    }

    public Single<BluetoothGattCharacteristic> getCharacteristic(@androidx.annotation.NonNull RxBleConnection connection, String uuid) {
        return bleHelper.getCharacteristic(connection, uuid);
    }

    public RxBleDevice getBleDevice(String id) {
        return bleHelper.getBleDevice(id);
    }

    public boolean isBleReady() {
        return bleHelper.getState() == RxBleClient.State.READY;
    }

    public boolean isDiscovering() {
        return bluetooth.isDiscovering();
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    public Observable<RxBleConnection.RxBleConnectionState> observeConnectionState(@NonNull RxBleDevice device) {
        return bleHelper.observeConnectionState(device);
    }

    public Observable<String> observeDiscoveryActions() {
        // Drops ACTION_DISCOVERY_STARTED, so subscribers receive only ACTION_DISCOVERY_FINISHED
        // strings.
        return bluetooth.observeDiscovery()
                .filter(BluetoothPresenter::isDiscoveryFinished);
    }

    /** True while a scan started by startScan or startScanBackground is running. */
    public boolean isScanning() {
        return scanDisposable != null && !scanDisposable.isDisposed();
    }

    public Observable<ScanResult> observeScanResults() {
        return bleHelper.scanDevices();
    }

    public void startScan(OnDeviceScanResult deviceScanResult, Predicate<ScanResult> filter) {
        // Cleared before the null check, so a call that returns early still resets the flag.
        stopRequested = false;
        if (bleHelper == null) return;
        if (scanDisposable!= null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        // Results equal to an earlier one are dropped before the caller's predicate runs. Upstream
        // work runs on the computation scheduler and callbacks arrive on the main thread, so the
        // listener may touch UI. An error ends the subscription, after which isScanning returns
        // false.
        scanDisposable = bleHelper.scanDevices()
                .distinct()
                .filter(filter)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((scanResult) ->
                        BluetoothPresenter.notifyDeviceFound(deviceScanResult, scanResult), (error) ->
                        BluetoothPresenter.notifyScanError(deviceScanResult, error));
    }

    /**
     * Same pipeline as startScan, including disposing any running scan first, but the Background
     * notifiers are used.
     */
    public void startScanBackground(OnDeviceScanResult deviceScanResult, Predicate<ScanResult> filter) {
        stopRequested = false;
        if (bleHelper == null) return;
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            scanDisposable.dispose();
        }
        // Callbacks arrive one at a time on RxJava's single shared background thread, so listeners
        // here must not touch UI.
        scanDisposable = bleHelper.scanDevices()
                .distinct()
                .filter(filter)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.single())
                .subscribe((scanResult) ->
                        BluetoothPresenter.notifyDeviceFoundBackground(deviceScanResult, scanResult), (error) ->
                        BluetoothPresenter.notifyScanErrorBackground(deviceScanResult, error));
    }

    public void checkBleState(OnScanCallback scanCallback) {
        RxBleClient.State state = bleHelper.getState();
        // READY is the only state reported as ready; the listed cases and any other state go to
        // onBleNotReady with the state itself. A null callback makes the check silent.
        switch (state) {
            case READY:
                if (scanCallback != null)
                    scanCallback.onBleReady();
                break;
            case BLUETOOTH_NOT_AVAILABLE:
            case LOCATION_PERMISSION_NOT_GRANTED:
            case BLUETOOTH_NOT_ENABLED:
            case LOCATION_SERVICES_NOT_ENABLED:
            default:
                if (scanCallback != null)
                    scanCallback.onBleNotReady(state);
                break;
        }
    }

    //---------------------------- Other methods -------------------------------------------

    public static void notifyDeviceFound(OnDeviceScanResult callback, ScanResult scanResult) {
        // Null callbacks are ignored here and in the other notify methods, so a scan can run
        // without a listener.
        if (callback != null) {
            callback.onBleDeviceFound(scanResult);
        }
    }

    public static boolean isDiscoveryFinished(String action) {
        return action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    }

    public static void notifyScanError(OnDeviceScanResult callback, Throwable error) {
        if (callback != null) {
            callback.onDeviceScanError(error);
        }
    }

    public static void notifyDeviceFoundBackground(OnDeviceScanResult callback, ScanResult scanResult) {
        if (callback != null) {
            callback.onBleDeviceFound(scanResult);
        }
    }

    public static void notifyScanErrorBackground(OnDeviceScanResult callback, Throwable error) {
        if (callback != null) {
            callback.onDeviceScanError(error);
        }
    }

}
