/*
 * Provides a lazily created singleton downloader for scale devices. When its observers are added,
 * it requests permissions and, once they are granted, starts a BLE body-fat scan unless the
 * currently bound device has type 4. That device instead gets a BodyFatBleUtil, which its pages
 * use to connect. The class also turns two EventBus event names into LiveEventBus posts, on
 * "sync_data" and "upload_ecg_data".
 */
package com.welsanex.lepucare.mvp.inter;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.ble.bf.util.BodyFatBleUtil;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.permission.PermissionUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScaleDownLoadIm extends BaseDownLoadIm {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed object.
     */
    public static volatile ScaleDownLoadIm instance;
    /** Connects the S1 scale (type 4) when its pages ask for it ("need_connect", "needGetRtDataState"). */
    private BodyFatBleUtil bodyFatBleUtil;

    public static ScaleDownLoadIm getInstance(){
        if(instance == null){
            synchronized (ScaleDownLoadIm.class){
                if(instance == null){
                    instance = new ScaleDownLoadIm();
                }
            }
        }
        return instance;
    }

    @Override
    public void addLiveDataObserver() {
        super.addLiveDataObserver();
        MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();
        // A current device of type 4 needs only the base permissions and starts no BLE scan, its
        // pages connect it through BodyFatBleUtil; any other device, or none, asks for BLE
        // permissions and scans on grant.
        if (bodyFatBleUtil == null && currentDevice != null && currentDevice.getDeviceType().equals(String.valueOf(4))) {
            // Created only once; later calls keep the existing helper, even if the current device
            // has changed since.
            bodyFatBleUtil = new BodyFatBleUtil(activity);
        }
        PermissionUtils.permission(
                currentDevice != null && currentDevice.getDeviceType().equals(String.valueOf(4)) ?
                        PermissionUtils.getDefaultPermissions() : PermissionUtils.getBlePermissions())
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Repeats the type check inside the callback, because the callback runs
                        // after the permission request completes.
                        if(currentDevice == null || !currentDevice.getDeviceType().equals(String.valueOf(4))){
                            BleBfsRealMeasureManager.INSTANCE.startScanBleBfsDevice();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    }
                }).request();
    }

    /**
     * greenrobot EventBus runs this on the main thread, and only while the object is registered;
     * event names other than these two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "refreshMainECGData":
                LiveEventBus.get("sync_data").post(true);
                break;
            case "uploadFatScaleECGData":
                LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(4));
                break;
        }
    }

    @Override
    public void insertRecordError(String macAddress) {

    }
}
