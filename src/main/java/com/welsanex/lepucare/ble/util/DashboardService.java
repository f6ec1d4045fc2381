/*
 * Bound Android service that keeps the current BLE device and address, connection-state fields, a
 * main-thread Handler, a worker HandlerThread with its own Handler, and a shared
 * MediaPlayerPresenter, all in public fields. onCreate builds the handlers and the player,
 * onUnbind releases the player and forgets the device, and onDestroy stops the worker thread.
 */
package com.welsanex.lepucare.ble.util;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.evvelor.lib.vbeat.utils.MediaPlayerPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示面板的服务
 * Dashboard service
 */
public class DashboardService extends Service {
    //设备信息
    public String deviceAddress;
    public RxBleDevice bleDevice;
    public void setBleDevice(RxBleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
    //主线程handler
    public Handler mainHandler;
    public Handler workerHandler; //工作线程的handler，worker thread
    public HandlerThread workerThread; //工作线程， worker thread

    //声音播放工具
    public MediaPlayerPresenter mediaPlayer;

    //硬件连接状态
    public RxBleConnection.RxBleConnectionState lastConnectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    public RxBleConnection.RxBleConnectionState connectionState = RxBleConnection.RxBleConnectionState.DISCONNECTED;
    public boolean isConnected = false;

    public List<String> messageQueue = new ArrayList<>(); //暂时没有啥用
    public LocalBinder binder = new LocalBinder();


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Declares no members, so a client that receives it gets no reference to the service through
     * it.
     */
    public class LocalBinder extends Binder {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        // The second argument is the thread priority. The thread is started before getLooper is
        // called, since that call waits for the looper to exist.
        workerThread = new HandlerThread("mHandlerThread", 5);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

        mediaPlayer = MediaPlayerPresenter.getInstance(getApplicationContext());
    }




    @Override
    public boolean onUnbind(Intent intent) {
        // Setting the field to null after release means a later unbind skips the release; the
        // super call's result tells the system whether onRebind is wanted.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
        setBleDevice(null);
        deviceAddress = "";
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // quit stops the looper and discards messages that were still queued on workerHandler.
        if (workerThread != null) {
            workerThread.quit();
        }
        super.onDestroy();
    }
}
