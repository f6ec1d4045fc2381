/*
 * Bound Android service that tracks the connection state of one BLE device and reacts to connect
 * results through OnBleConnectResult. After a successful connect it stops scanning through the
 * shared presenter and records each state change. Unbinding disposes both subscriptions; onDestroy
 * and a connect error dispose only connectDisposable.
 */
package com.evvelor.v2.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.evvelor.v2.ble.RxBleHelper;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.bluetooth.BluetoothPresenter;
import com.evvelor.v2.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RxBleService extends Service implements OnBleConnectResult {

    public RxBleDevice device;
    public RxBleConnection.RxBleConnectionState connectionState;
    public RxBleHelper bleHelper;
    public LocalBinder binder;

    public Disposable connectDisposable;
    public Disposable stateDisposable;

    public BluetoothPresenter presenter;
    // ------------------ Service --------------------

    public class LocalBinder extends Binder {
    }

    /**
     * connectionState starts as DISCONNECTED, so it holds a value before any state is observed;
     * every client gets this one binder.
     */
    public RxBleService() {
        super();
        this.connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
        this.binder = new LocalBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Runs once all clients have unbound; disposing both subscriptions stops further state
        // updates.
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
        if (stateDisposable != null && !stateDisposable.isDisposed()) {
            stateDisposable.dispose();
        }
        return super.onUnbind(intent);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched here rather than in the constructor because the application context is only
        // available once the service is created.
        this.bleHelper = RxBleHelper.getInstance(getApplicationContext());
        this.presenter = BluetoothPresenter.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
    }

    // ----------------- OnBleConnectResult -----------------
    @Override
    public void onBleConnected() {
        Logger.debug(RxBleService.class, " onBleConnected"
        );

        // A running scan is ended as soon as a connection exists.
        presenter.stopScanning();

        // Observes whatever device the field holds at this moment; updates run on the main thread,
        // so connectionState is written there.
        stateDisposable = bleHelper.observeConnectionState(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateConnectionState);
    }

    @Override
    public void onBleConnectedError(Throwable error) {
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
    }

    private void updateConnectionState(RxBleConnection.RxBleConnectionState state) {

        String name = state.toString();
        Logger.debug(RxBleService.class, "ConnectionState == " + name);
        this.connectionState = state;
    }
}
