/*
 * Runs a two-stage firmware update for a Bluetooth device: the bootloader patch is flashed first,
 * then the app patch. A button click deletes old patch files and downloads both zips. Download
 * progress arrives on the main-thread handler, and when it completes the bootloader is flashed
 * through the Nordic DFU service. The activity then reconnects to the device, and the resulting
 * BLE-state callback starts the app-patch upload. Both stages share one 0–100 progress bar: each
 * stage fills its own half, tracked in appPro and bootloaderPro and chosen by currentUploadType.
 * Three DFU errors in total end the update with a failure dialog.
 */
package com.welsanex.lepucare.er1;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.element.O2MobilePatchDFU;
import com.evvelor.lib.duoek.internet.DownloadUtils;
import com.evvelor.lib.duoek.utils.AppVersionUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.FileDriver;
import com.evvelor.lib.duoek.utils.MsgUtils;
import com.evvelor.lib.duoek.utils.NetWorkUtils;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@Route(path = "/app/er1DfuActivity")
public class DFUActivity extends BaseActivity implements BleChangeObserver {

    /**
     * downloadPatches writes to downloadsDir + "/" + these names, and the File constants below
     * point at the same paths, so the names must stay in step with both.
     */
    private static final String APP_PATCH_NAME = "app.zip";
    private static final String BOOTLOADER_PATCH_NAME = "bootloader.zip";
    /**
     * These type codes serve two purposes: download progress messages carry them in msg.arg1, and
     * they are stored in currentUploadType to tell the DFU callbacks which stage is running.
     */
    private static final int PATCH_TYPE_APP = 1;
    private static final int PATCH_TYPE_BOOTLOADER = 2;
    private static final File DFU_BOOTLOADER_FILE = new File(Constant.downloadsDir, BOOTLOADER_PATCH_NAME);
    private static final File DFU_APP_FILE = new File(Constant.downloadsDir, APP_PATCH_NAME);
    @BindView(R.id.dfu_progress)
    ProgressBar dfu_progress;
    @BindView(R.id.tv_O2_update)
    TextView tv_O2_update;
    @BindView(R.id.btn_firmware_grade)
    Button btn_firmware_grade;
    /**
     * Runs on the main looper, so progress, success and failure messages from downloads and DFU
     * callbacks all touch views on the UI thread.
     */
    private Handler handler;
    private Callback.Cancelable mBOOTLOADERCancelable;
    private Callback.Cancelable mAPPCancelable;
    /**
     * Each stage contributes up to 50 to the bar, and the bar shows appPro + bootloaderPro; for
     * example, bootloader done (50) plus the app at 40% (20) shows 70.
     */
    private int appPro = 0;
    private int bootloaderPro = 0;
    private String defaultDeviceAddress = null;
    private String defaultDeviceName = null;

    /**
     * Injected by ARouter from the route extras; the address and name are the target for the DFU
     * uploads and for the reconnect between stages.
     */
    @Autowired
    String dfuDeviceAddress = null;
    @Autowired
    String dfuDeviceName = null;

    /**
     * Selects which device BleUtilService acts on and which one BIOL watches, so it must be
     * injected before onCreate builds the observer.
     */
    @Autowired
    int curModel;
    /**
     * Counts DFU errors over the whole session, across both stages; the shown code never resets
     * it.
     */
    private int errorTime = 0;

    @OnClick({R.id.btn_firmware_grade})
    public void OnClickUpdate(View view) {
        startUpdate();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_firmware_update;
    }

    @Override
    public void initParam() {
        // Message codes: 1004 is download progress, 1007 means both stages finished, 1019 means
        // reconnect to the address in msg.obj, and 1020 means the update failed.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1004:
                        // arg1 names the patch the progress belongs to, and arg2 is that
                        // download's value, which is kept separately so the two downloads add up
                        // on one bar.
                        if (msg.arg1 == PATCH_TYPE_APP) {
                            appPro = msg.arg2;
                        } else if (msg.arg1 == PATCH_TYPE_BOOTLOADER) {
                            bootloaderPro = msg.arg2;
                        }

                        if (dfu_progress == null) {
                            return;
                        }
                        dfu_progress.setProgress(appPro + bootloaderPro);
                        // ProgressBar clamps to its max of 100, so this fires once the combined
                        // download values reach 100, which means both files are on disk.
                        if (dfu_progress.getProgress() == 100) {
                            // The bar is reset so that the DFU stage can fill it again from zero.
                            dfu_progress.setProgress(0);
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.public_device_download_ok), Toast.LENGTH_SHORT).show();
                            // The delay gives the downloads a moment before flashing starts;
                            // without a non-empty target address no upload is started.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (dfuDeviceAddress != null && 0 != dfuDeviceAddress.length())
                                        updateBootloader(dfuDeviceAddress, dfuDeviceName);
                                }
                            }, 1000);
                        }
                        return;

                    // The final stage is complete: the global updating flag is cleared, RESULT_OK
                    // is reported to the caller, and the activity closes.
                    case 1007:
                        LogUtils.i(DFUActivity.class, "update all success");
                        ToastHelper.showToast(R.string.public_update_over);
                        Constant.isUpdating = false;
                        setResult(RESULT_OK);
                        finish();
                        return;
                    // The bootloader has been flashed, or an app upload has failed; in both cases
                    // the device is reconnected, so that onBleStateChanged can start the app
                    // upload.
                    case 1019:
                        LogUtils.i(DFUActivity.class, "bootloader update success");
                        String address = (String) msg.obj;
                        LogUtils.i(DFUActivity.class, "address == " + address);
                        reConnectDevice(address);
                        break;
                    case 1020:
                        LogUtils.i(DFUActivity.class, "update all failed");
                        showUpdateFailedDialog();
                        break;
                    default:
                        return;
                }
            }
        };
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch; its button is the only way out,
     * and it disconnects the device and clears the updating flag before finishing.
     */
    private void showUpdateFailedDialog() {
        final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText(getResources().getString(R.string.public_update_failed));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setConfirmText(getResources().getString(R.string.public_i_known));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                BleUtilService.Companion.disconnect(curModel, false);
                sweetAlertDialog.dismissWithAnimation();
                Constant.isUpdating = false;
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The 3-second delay lets the device restart before the disconnect and the reconnect by MAC
     * are issued for curModel.
     */
    private void reConnectDevice(final String address) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //开始连接设备
                BleUtilService.Companion.disconnect(curModel, false);
                BleUtilService.Companion.connectByMac(curModel, address);
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        ToastHelper.showToast(R.string.public_update_now);
    }

    /**
     * A null descriptor only produces a failure toast. Otherwise both stage counters are reset and
     * both downloads start at once, each reporting through the handler with its own type code.
     */
    private void downloadPatches(Er1UpdateBean update) {
        if (update == null) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.public_update_failed), Toast.LENGTH_SHORT).show();
        } else {
            appPro = 0;
            bootloaderPro = 0;
            LogUtils.i(DFUActivity.class, "两个都升");
            // Without the bound progress bar the method returns before any download starts.
            if (dfu_progress == null) {
                return;
            }
            dfu_progress.setMax(100);
            dfu_progress.setProgress(0);

            LogUtils.i("path:::", update.getBtlLocate(), Constant.downloadsDir + "/" + BOOTLOADER_PATCH_NAME, PATCH_TYPE_BOOTLOADER);
            LogUtils.i("path:::", update.getFileZipUrl(), Constant.downloadsDir + "/" + APP_PATCH_NAME, PATCH_TYPE_APP);
            mBOOTLOADERCancelable = DownloadUtils.download(update.getBtlLocate(), Constant.downloadsDir + "/" + BOOTLOADER_PATCH_NAME, PATCH_TYPE_BOOTLOADER, handler);
            mAPPCancelable = DownloadUtils.download(update.getFileZipUrl(), Constant.downloadsDir + "/" + APP_PATCH_NAME, PATCH_TYPE_APP, handler);
            LogUtils.i(DFUActivity.class, "两个都升==");
        }
    }


    /**
     * 更新固件主函数
     */
    public void startUpdate() {
        // The button is hidden so that a second click cannot start a parallel download.
        btn_firmware_grade.setVisibility(View.GONE);
        if (tv_O2_update != null) {
            String curVer = "" + getResources().getString(R.string.public_firmware_version);
            tv_O2_update.setText(curVer);
        }

        // Old zips are removed first, so the existence checks in updateBootloader and updateO2 see
        // only freshly downloaded files.
        deleteOldPatch();
        // The descriptor comes from the route extras; when it is absent nothing is downloaded, and
        // apart from a log line the screen stays as it is.
        if (bean != null) {
            LogUtils.i("downloadPatches(mO2MobilePatch)");
            downloadPatches(bean);
        } else {
            LogUtils.i("mO2MobilePatch == null");
        }
    }

    /**
     * Each file is deleted only if it exists, so a missing patch file is no error.
     */
    private void deleteOldPatch() {
        if (FileDriver.isFileExist(Constant.downloadsDir, APP_PATCH_NAME))
            FileDriver.deleteFile(Constant.downloadsDir, APP_PATCH_NAME);
        if (FileDriver.isFileExist(Constant.downloadsDir, BOOTLOADER_PATCH_NAME))
            FileDriver.deleteFile(Constant.downloadsDir, BOOTLOADER_PATCH_NAME);
    }

    /**
     * Injected by ARouter; it carries the bootloader URL (getBtlLocate) and the app zip URL
     * (getFileZipUrl).
     */
    @Autowired
    Er1UpdateBean bean;


    /**
     * Written in uploadZip and read in DFU listener callbacks; volatile so the callbacks see the
     * latest stage.
     */
    private volatile int currentUploadType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before BIOL is built, because BIOL reads curModel and a value that
        // is not yet injected would register the wrong device.
        ARouter.getInstance().inject(this);
        getLifecycle().addObserver(new BIOL(this, new int[]{curModel}));
        Intent bindIntent = new Intent(getApplicationContext(), DuoekBleService.class);
        ARouter.getInstance().inject(this);
        deleteOldPatch();

        // 注册DFU进度监听回调
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    /**
     * 获取远程固件版本信息
     */
    private void getO2Version() {
        LogUtils.i(DFUActivity.class, "getO2Version");
        // Without a network it only toasts and returns, so no request is queued.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), R.string.public_network_error, Toast.LENGTH_SHORT).show();
            LogUtils.i(DFUActivity.class, "网络不可用");
            return;
        }
        x.task().post(new Runnable() {
            @Override
            public void run() {
                Callback.CacheCallback<JSONObject> cacheCallback = new Callback.CacheCallback<JSONObject>() {
                    @Override
                    public boolean onCache(JSONObject result) {
                        LogUtils.i(DFUActivity.class, "getO2Version onCache");
                        return false;
                    }

                    @Override
                    public void onSuccess(@NonNull JSONObject result) {
                        LogUtils.i(DFUActivity.class, "getO2Version onSuccess result == " + result.toString());
                        Gson gson = new Gson();
                        O2MobilePatchDFU update = gson.fromJson(result.toString(), O2MobilePatchDFU.class);
                    }

                    // A failed request is retried at once by calling this method again; no retry
                    // counter is kept.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtils.i(DFUActivity.class, "getO2Version onError");
                        getO2Version();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        LogUtils.i(DFUActivity.class, "getO2Version onCancelled");
                    }

                    @Override
                    public void onFinished() {
                        LogUtils.i(DFUActivity.class, "getO2Version onFinished");
                    }
                };
                try {
                    JSONObject js_request = new JSONObject();
                    // A null dfuDeviceName throws here, and the catch below only logs it. The name
                    // is normalised by substitution, lower-casing and taking the first
                    // space-separated word.
                    js_request.put("deviceName", dfuDeviceName.replace("DuoEK", "er2").replace("VBeat", "ic_er1").toLowerCase().split(" ")[0]);
                    js_request.put("os", "android");
                    js_request.put("appVersion", AppVersionUtils.getVersionName(getApplicationContext()));
                    js_request.put("sn", "0000000000");
                    js_request.put("deviceBtlVersion", "0.0.0");
                    js_request.put("deviceAppVersion", "0.0.0");
                    LogUtils.i(DFUActivity.class, "js_request--" + js_request.toString());
                    RequestParams requestParams = new RequestParams("https://api.firmware.example/update/o2s/query");
                    requestParams.setAsJsonContent(true);
                    requestParams.setBodyContent(js_request.toString());
                    requestParams.setConnectTimeout(5000);
                    requestParams.setReadTimeout(5000);
                    x.http().post(requestParams, cacheCallback);
                } catch (Exception e) {
                    LogUtils.i(DFUActivity.class, "device update post error" + e.toString());
                }
            }

        });
    }

    private void showUpdateSuccess() {
        // This dialog mirrors the failure dialog: it cannot be cancelled, and its button clears
        // the updating flag and finishes.
        final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(getResources().getString(R.string.public_update_successful));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setConfirmText(getResources().getString(R.string.public_i_known));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Constant.isUpdating = false;
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onBleStateChanged(int uuid, int bleState) {
        if (bleState == 1) {
            updateO2(dfuDeviceAddress, dfuDeviceName);
        }
    }

    private void updateO2(String mAddress, String mName) {
        LogUtils.i("updateO2", mAddress, mName);
        // bootloaderPro is preset to 50 because this stage always follows the bootloader flash, so
        // the bar resumes at its midpoint.
        bootloaderPro = 50;
        appPro = 0;

        // Nothing is uploaded unless app.zip exists in the downloads directory.
        if (FileDriver.isFileExist(Constant.downloadsDir, APP_PATCH_NAME)) {

            if (dfu_progress == null) {
                return;
            }

            dfu_progress.setMax(100);
            dfu_progress.setProgress(50);

            uploadZip(DFU_APP_FILE, PATCH_TYPE_APP, mAddress, mName);
        }
    }

    private void updateBootloader(String mAddress, String mName) {
        // Both halves are cleared, because the bootloader stage starts the bar again from zero.
        appPro = 0;
        bootloaderPro = 0;

        if (FileDriver.isFileExist(Constant.downloadsDir, BOOTLOADER_PATCH_NAME)) {

            if (dfu_progress == null) {
                return;
            }

            dfu_progress.setMax(100);
            dfu_progress.setProgress(0);

            uploadZip(DFU_BOOTLOADER_FILE, PATCH_TYPE_BOOTLOADER, mAddress, mName);
        }
    }


    /**
     * Returns silently when the address or name is null, so no DFU starts and no error callback
     * follows.
     */
    private void uploadZip(File file, int type, String mAddress, String mName) {
        Uri uri = Uri.fromFile(file);

        if (uri == null) {
            return;
        }

        LogUtils.i("uploadZip", uri.getPath());

        if (mAddress == null) {
            return;
        }

        if (mName == null) {
            return;
        }

        int mNumberOfPackets = 12;
        int numberOfPackets = Integer.parseInt(String.valueOf(mNumberOfPackets));

        // The stage must be recorded before start(), because the progress and completion callbacks
        // branch on it.
        currentUploadType = type;
        final DfuServiceInitiator starter = new DfuServiceInitiator(mAddress)
                .setDeviceName(mName)
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(numberOfPackets)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setZip(uri, uri.getPath());

        // The DFU service posts its progress notification on this channel, so the channel is
        // created before start().
        DfuServiceInitiator.createDfuNotificationChannel(getApplicationContext());
        // DfuService is the service class the Nordic library runs; it reports back through the
        // listener registered in onCreate.
        starter.start(this, DfuService.class);
    }

    private void restartApp() {
        Intent intent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        startActivity(intent);
        finish();
    }


    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onDeviceConnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onDeviceConnected:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onDfuProcessStarting:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onDfuProcessStarted:" + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onEnablingDfuMode:" + deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            if (dfu_progress == null) {
                return;
            }
            if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                bootloaderPro = percent / 2;
                dfu_progress.setProgress(appPro + bootloaderPro);
            }

            if (currentUploadType == PATCH_TYPE_APP) {
                appPro = percent / 2;
                dfu_progress.setProgress(appPro + bootloaderPro);
            }
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onFirmwareValidating:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onDeviceDisconnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onDeviceDisconnected:" + deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onDfuCompleted:" + deviceAddress);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // bootloader done: reconnect and continue with the app patch; app done: update finished
                    if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                        bootloaderPro = 50;
                        appPro = 0;
                        cancelNotification();
                        LogUtils.i(DFUActivity.class, "dfuDeviceAddress:" + dfuDeviceAddress);
                        if (dfuDeviceAddress != null && 0 != dfuDeviceAddress.length())
                            MsgUtils.sendMessage(handler, dfuDeviceAddress, 1019);
                    } else {
                        appPro = 0;
                        bootloaderPro = 0;
                        cancelNotification();
                        MsgUtils.sendMessage(handler, 1007);
                    }
                }
            }, 1000);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            LogUtils.i(DFUActivity.class, "DFU--onDfuAborted:" + deviceAddress);
        }

        @Override
        public void onError(final String deviceAddress, int error, int errorType, String message) {
            LogUtils.i(DFUActivity.class, "DFU--onError：" + deviceAddress + "message:" + message + error + errorType);
            errorTime++;
            if (errorTime >= 3) {
                handler.sendEmptyMessage(1020);
            } else if (currentUploadType == PATCH_TYPE_BOOTLOADER) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateBootloader(dfuDeviceAddress, dfuDeviceName);
                    }
                }, 2000);
            } else {
                Message msg = new Message();
                msg.what = 1019;
                msg.obj = deviceAddress;
                handler.sendMessageDelayed(msg, 2000);
            }
        }
    };
}
