/*
 * Runs a started, not bound, Android service that owns a body-fat scale BLE helper, creating it in
 * onCreate and releasing it in onDestroy. startBodyService sends an intent with data=1, which
 * makes onStartCommand ask the helper for scan permission, and stopBodyService stops the service
 * through the application context.
 */
package com.welsanex.lepucare.ble.data.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.welsanex.lepucare.ble.util.BodyFatScaleBLEUtils;

//后台打开蓝牙扫描测量脂肪称service
public class BodyFatService extends Service {

    /**
     * The same action is used for both start and stop intents, and setPackage limits each intent
     * to this app.
     */
    private static String ACTION_GET_DATA = "com.welsanex.lepucare.ble.data.service.BodyFatService";
    private BodyFatScaleBLEUtils bodyFatScaleBLEUtils;

    public BodyFatService() {

    }

    /**
     * 启动服务
     */
    public static void startBodyService(Context context) {
        Intent intent = new Intent(ACTION_GET_DATA);
        // onStartCommand requests scan permission only when this extra equals 1; a missing extra
        // reads as 0.
        intent.putExtra("data", 1);
        intent.setPackage(AppUtils.getAppPackageName());
        context.startService(intent);
    }

    public static void stopBodyService() {
        Intent intent = new Intent(ACTION_GET_DATA);
        intent.setPackage(AppUtils.getAppPackageName());
        Utils.getApp().getApplicationContext().stopService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bodyFatScaleBLEUtils = new BodyFatScaleBLEUtils();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper created in onCreate.
        bodyFatScaleBLEUtils.releaseBleManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int data = intent.getIntExtra("data", 0);
        if (data == 1) {
            if (bodyFatScaleBLEUtils != null)
                bodyFatScaleBLEUtils.requestScanPermission();
        }
        // The system will not recreate this service after killing it unless start requests are
        // still pending.
        return START_NOT_STICKY;
    }
}
