/*
 * Keeps one process-wide ER1BleUtil. Its first getInstance call binds the DuoekBleService, and the
 * binding callbacks fill and clear the service field. getBleClient reaches the BLE scanner and
 * getService returns the bound service. getService stays null until the binding connects and is
 * null again after a disconnect.
 */
package com.evvelor.lib.vbeat.utils;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.blankj.utilcode.util.Utils;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.v2.bluetooth.BluetoothPresenter;

/**
 * Shared access to the ER1/DuoEK BLE parts: the BLE scanner (BluetoothPresenter) and the
 * DuoekBleService, which this class binds on first use. getService is null until the binding
 * has connected.
 */
public class ER1BleUtil {

    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    private static volatile ER1BleUtil instance;

    private DuoekBleService service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((DuoekBleService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private ER1BleUtil() {
        Application app = Utils.getApp();
        // Binding is asynchronous, so the constructor returns before onServiceConnected runs.
        // BIND_AUTO_CREATE starts the service if it isn't running yet.
        app.bindService(new Intent(app, DuoekBleService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static ER1BleUtil getInstance() {
        if (instance == null) {
            synchronized (ER1BleUtil.class) {
                if (instance == null) {
                    instance = new ER1BleUtil();
                }
            }
        }
        return instance;
    }

    public BluetoothPresenter getBleClient() {
        return BluetoothPresenter.getInstance(Utils.getApp());
    }

    public DuoekBleService getService() {
        return service;
    }
}
