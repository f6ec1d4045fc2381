/*
 * Retries a Bluetooth connection to the current bound device. The constructor captures the
 * context, the model and the device from BindDeviceUtils. reconnectWithTimeout starts a reconnect
 * through BleUtilService and schedules reconnectTask 20000 ms later on a Handler tied to the
 * constructing thread's looper. If the device still counts as unbound when the task runs, it shows
 * a disconnected toast for device type 3 or 6 and reconnects once more without rescheduling
 * itself.
 */
package com.welsanex.lepucare.mvp.inter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.ToastHelper;

public class BaseInitBleIm {
    public Handler handler = new Handler();
    public int model;
    public MyDevice device;
    public Context context;

    public Runnable reconnectTask = new Runnable() {

        @SuppressLint("StringFormatInvalid")
        @Override
        public void run() {
            // A null context means no strings can be loaded for the toast, so the task stops.
            if (context == null)
                return;
            if (BleUtilService.Companion.isDeviceUnbound(device)) {
                // The type is read from a fresh findCurrentDevice() call, not from the stored
                // device. Integer.parseInt throws if the type string is not numeric.
                if (Integer.parseInt(BindDeviceUtils.findCurrentDevice().getDeviceType()) == 3) {
                    ToastHelper.showToast(String.format(context.getString(R.string.app_device_disconnected), context.getString(R.string.app_device2)));
                } else if (Integer.parseInt(BindDeviceUtils.findCurrentDevice().getDeviceType()) == 6) {
                    ToastHelper.showToast(String.format(context.getString(R.string.app_device_disconnected), context.getString(R.string.app_device10)));
                }
                BleUtilService.Companion.reconnect(model, device.DeviceName);
            }
        }
    };

    public BaseInitBleIm(Context context, int model) {
        this.context = context;
        this.model = model;
        this.device = BindDeviceUtils.findCurrentDevice();
    }

    @SuppressLint("StringFormatInvalid")
    public void reconnectWithTimeout() {
        LogUtils.i("reconnectWithTimeOut...");
        // Proceeds only when BleUtilService says the device is unbound and the stored device is
        // marked bonded.
        if (!BleUtilService.Companion.isDeviceUnbound(device) || !device.isBonded) return;
        // Removing first keeps at most one pending timeout, so repeated calls push the check back
        // by another 20 seconds.
        handler.removeCallbacks(reconnectTask);
        BleUtilService.Companion.reconnect(model, device.DeviceName);
        handler.postDelayed(reconnectTask,20000);
    }

}
