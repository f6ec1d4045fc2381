/*
 * Runs a two-stage firmware update for the current device. It downloads a bootloader patch and an
 * app patch into the current device directory, then flashes them over Bluetooth with the Nordic
 * DFU library. startUpdate picks the path (app only, or bootloader then app), and progressHandler
 * tracks download progress and chains the stages. dfuProgressListener maps DFU progress onto the
 * same bar and reports results. baseProgress and dfuProgress are the app and bootloader halves of
 * one 0–100 bar, shared by the download and flashing phases. setArgument must supply
 * callbackHandler and updateBean before startUpdate, because every result goes to the host through
 * callbackHandler.
 */
package com.welsanex.lepucare.er1;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.evvelor.lib.duoek.fragment.BaseFragment;
import com.evvelor.lib.duoek.internet.DownloadUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.FileDriver;
import com.evvelor.lib.duoek.utils.MsgUtils;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.v2.utils.Logger;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

public class DfuUpdateFragment extends BaseFragment {

    // The patches lie in the current device's directory, which the update screen sets when it opens (a path taken
    // once at class load kept the first device's directory, so a later device's update sent a file not downloaded).
    public static File appZipFile() { return new File(Constant.getCurrentDir(), "app.zip"); }	// app.zip文件路径
    public static File bootloaderZipFile() { return new File(Constant.getCurrentDir(), "bootloader.zip"); }// bootloader.zip文件路径
    /**
     * Set by newInstance or, if still null, by onViewCreated; used for toasts, the notification
     * service, listener registration and starting the DFU service.
     */
    public Context context;
    @BindView(R.id.btn_firmware_grade)
    Button btn_firmware_grade;

    // 更新进度
    @Nullable
    @BindView(R.id.arc_progress)
    ProgressBar mArcProgress;
    @Nullable
    @BindView(R.id.tv_O2_update)
    TextView tv_O2_update;
    /**
     * Tells the DFU progress and completion callbacks which stage is flashing; uploadZip sets it
     * just before starting the service.
     */
    public volatile int uploadType;   // 1是APP 2是BT
    /**
     * App share of the bar, in both the download and the flashing phase; the bar is set to
     * baseProgress + dfuProgress.
     */
    public int baseProgress = 0;
    /**
     * Bootloader share; it is preset to 50 when only the app is handled, so the app's half alone
     * completes the bar.
     */
    public int dfuProgress = 0;
    public int pendingProgress = 0;

    /**
     * Host handler from setArgument; it receives 1007 when the whole update ends, 1020 on download
     * or DFU failure, and 1021 with the address from reConnectDevice.
     */
    public Handler callbackHandler;
    /**
     * Created in onCreate on the main looper; it receives download progress (1004) and failures
     * (1020) from DownloadUtils, and 1019 from onDfuCompleted after the bootloader stage.
     */
    public Handler progressHandler;
    public Er1UpdateBean updateBean;
    /**
     * The download handles are kept so that onDestroy can cancel downloads still in flight.
     */
    public Callback.Cancelable bootloaderDownloadCallback;
    public Callback.Cancelable appDownloadCallback;
    /**
     * Set true by startUpdate and exposed through isUpdating.
     */
    public boolean updating = false; //升级固件中

    /**
     * DFU的监听事件回调
     */
    public final DfuProgressListener dfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDeviceConnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDeviceConnected:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDfuProcessStarting:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDfuProcessStarted:" + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onEnablingDfuMode:" + deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            if (null == mArcProgress) return;
            mArcProgress.setVisibility(View.VISIBLE);
            // Each stage fills its own half. The bootloader (type 2) writes percent/2 to
            // dfuProgress on top of baseProgress 0, giving 0–50. The app (type 1) writes percent/2
            // to baseProgress on top of dfuProgress 50, giving 50–100; for example, the app at 60%
            // shows 30 + 50 = 80.
            if (uploadType == 2) {
                dfuProgress = percent / 2;
                mArcProgress.setProgress(baseProgress + dfuProgress);
            }
            if (uploadType == 1) {
                baseProgress = percent / 2;
                mArcProgress.setProgress(baseProgress + dfuProgress);
            }
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onFirmwareValidating:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDeviceDisconnecting:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDeviceDisconnected:" + deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDfuCompleted:" + deviceAddress);
            // new Handler() binds to the calling thread's Looper, so the stage switch runs one
            // second later on that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 标志着升级完成
                    if (uploadType == 2) {
                        dfuProgress = 50;
                        baseProgress = 0;
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(283);
                        // 发送升级完成BT的消息
                        MsgUtils.sendMessage(progressHandler, Constant.getDeviceInfo().getDeviceMacAddress(), 1019);
                        Logger.debug(DfuUpdateFragment.class, "BT升级完成");
                    } else {
                        // BT和APP升级完成
                        dfuProgress = baseProgress = 0;
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(283);
                        // 通知回调升级完成
                        MsgUtils.sendMessage(callbackHandler, 1007);
                        Logger.debug(DfuUpdateFragment.class, "APP升级完成");
                        Logger.debug(DfuUpdateFragment.class, "全部升级过程完成");
                        Constant.setWaitingForResult(true);
                    }
                }
            }, 1000);
        }

        // 升级中止
        @Override
        public void onDfuAborted(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDfuAborted:" + deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            // 升级失败, 通知回调
            Logger.debug(DfuUpdateFragment.class, "DFU--onError：" + deviceAddress + "message:" + message + error + errorType);
            // The download-failure path in progressHandler forwards the same code, so the host
            // handles both failures the same way.
            MsgUtils.sendMessage(callbackHandler, 1020);
        }
    };

    /**
     * Stores the Context before the fragment is attached and fills the inherited sharedPrefHelper
     * field.
     */
    public static DfuUpdateFragment newInstance(Context context) {
        DfuUpdateFragment fragment = new DfuUpdateFragment();
        fragment.context = context;
        fragment.sharedPrefHelper = SharedPrefHelper.getInstance(context);
        return fragment;
    }

    @OnClick(R.id.btn_firmware_grade)
    public void OnClickUpdate(View view) {
        startUpdate();
    }

    /**
     * Removes patches from an earlier run, so the isFileExist checks before flashing do not pick
     * up stale files when this run's download does not write them.
     */
    public final void deleteOldPatch() {
        if (FileDriver.isFileExist(Constant.getCurrentDir(), "app.zip")) {
            FileDriver.deleteFile(Constant.getCurrentDir(), "app.zip");
        }
        if (FileDriver.isFileExist(Constant.getCurrentDir(), "bootloader.zip")) {
            FileDriver.deleteFile(Constant.getCurrentDir(), "bootloader.zip");
        }
    }
    /**
     * Requests both downloads one after the other, without waiting between them. The 2 and 1
     * passed to DownloadUtils match the arg1 values that progressHandler maps to dfuProgress and
     * baseProgress, and the bar completes when the two shares sum to 100. A null patch only shows
     * a toast (if there is a context), and a missing bar returns before any download starts.
     */
    public final void downloadPatches(Er1UpdateBean mO2MobilePatch) {
        if (null == mO2MobilePatch) {
            if (null == context) return;
            Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.no_update_file), Toast.LENGTH_SHORT).show();
            return;
        }
        // 清空进度显示
        baseProgress = 0;
        dfuProgress = 0;

        Logger.debug(DfuUpdateFragment.class, "两个都升");
        if (null == mArcProgress) return;
        mArcProgress.setMax(100);
        mArcProgress.setProgress(0);

        LogUtils.i("path:::", mO2MobilePatch.getBtlLocate(), Constant.getCurrentDir() + "/" + "bootloader.zip",
                2);
        LogUtils.i("path:::", mO2MobilePatch.getFileZipUrl(), Constant.getCurrentDir() + "/" + "app.zip", 1);

        // 先下载bootloader,然后下载app
        bootloaderDownloadCallback = DownloadUtils
                .download(mO2MobilePatch.getBtlLocate(), Constant.getCurrentDir() + "/" + "bootloader.zip", 2,
                        progressHandler);
        appDownloadCallback = DownloadUtils
                .download(mO2MobilePatch.getFileZipUrl(), Constant.getCurrentDir() + "/" + "app.zip", 1,
                        progressHandler);
        Logger.debug(DfuUpdateFragment.class, "两个都升==");
    }
    @Override
    public int getContentViewId() {
        return R.layout.updata_firmware;
    }

    public boolean isUpdating() {
        return updating;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper so it can update views; onDestroy clears its queue.
        progressHandler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1004://升级文件下载进度
                        // arg1 picks the share (1 app, 2 bootloader) and arg2 carries its value.
                        if (msg.arg1 == 1) {
                            baseProgress = msg.arg2;
                        } else if (msg.arg1 == 2) {
                            dfuProgress = msg.arg2;
                        }
                        // 更新progressbar展示
                        if (null == mArcProgress) return;
                        mArcProgress.setProgress(baseProgress + dfuProgress);
                        // A sum of exactly 100 means every requested download is done: both shares
                        // at 50, or the app's 50 plus the preset 50 in the app-only path. The bar
                        // then goes back to 0 for flashing.
                        if (mArcProgress.getProgress() == 100) {
                            tv_O2_update.setText("" + getResources().getString(R.string.text_fireware_updating));
                            mArcProgress.setProgress(0);
                            if (getActivity() != null) {
                                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.text_update_success), Toast.LENGTH_SHORT).show();
                            }
                            // 下载完成后, 根据设备决定升级流程
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyDevice currentDeviceButt = BindDeviceUtils.findCurrentDevice();
                                    if (null != currentDeviceButt) {
                                        String sn = currentDeviceButt.getSerialNumber();
                                        // This is the same device test as in startUpdate, so the
                                        // stage started here matches what was downloaded.
                                        if ("6".equals(currentDeviceButt.getDeviceType()) && sn != null && sn.contains("4A")) {
                                            // 4A设备只升级APP
                                            updateO2App(Constant.getDeviceInfo().getDeviceMacAddress(), Constant.getDeviceInfo().getDeviceName());
                                            return;
                                        }
                                        String btLoader = Constant.getDeviceInfo().getBlVersion();
                                        String btLoaderNew = updateBean.getBltVersion();
                                        Logger.debug(DfuUpdateFragment.class, "device btLoader:" + btLoader + "--->btLoader onLine:" + btLoaderNew);
                                        if (btLoader.equals(btLoaderNew) || btLoader.contains(btLoaderNew)) {
                                            Logger.debug(DfuUpdateFragment.class, "下载升级设备的文件完成, 只需升级APP");
                                            updateO2App(Constant.getDeviceInfo().getDeviceMacAddress(), Constant.getDeviceInfo().getDeviceName());
                                        } else {
                                            Logger.debug(DfuUpdateFragment.class, "下载升级设备的文件完成, 两个都要升级，先升级BT");
                                            // 先升级BT后升级app
                                            updateBootloader(Constant.getDeviceInfo().getDeviceMacAddress(), Constant.getDeviceInfo().getDeviceName());
                                        }
                                    }
                                }

                            }, 1000);
                        }
                        break;
                    case 1020:
                        // A patch failed to download (DownloadUtils): the host shows the failure.
                        MsgUtils.sendMessage(callbackHandler, 1020);
                        break;
                    case 1019:
                        // 准备升级app
                        Logger.debug(DfuUpdateFragment.class, "BT升级完成后, 升级APP");
                        // msg.obj is the address that onDfuCompleted attached; the app stage
                        // starts after the four-second delay in updateO2App().
                        String macAddress = (String) msg.obj;
                        reConnectDevice(macAddress);
                        updateO2App();
                        break;
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != bootloaderDownloadCallback) bootloaderDownloadCallback.cancel();
        if (null != appDownloadCallback) appDownloadCallback.cancel();
        progressHandler.removeCallbacksAndMessages(null);
        // Matches the registration in onViewCreated, so a destroyed fragment gets no DFU
        // callbacks.
        DfuServiceListenerHelper.unregisterProgressListener(context, dfuProgressListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Instances not made through newInstance have no context until this point.
        if (null == context) context = getContext();
        //升级进度监听回调
        DfuServiceListenerHelper.registerProgressListener(context, dfuProgressListener);
    }
    /**
     * App-only variant of downloadPatches: dfuProgress is preset to 50, so the app download's
     * share alone brings the sum in progressHandler to 100.
     */
    public final void downloadAppPatch(Er1UpdateBean mO2MobilePatch) {
        if (null == mO2MobilePatch) {
            if (null == context) return;
            Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.no_update_file), Toast.LENGTH_SHORT).show();
            return;
        }
        // 清空进度显示
        baseProgress = 0;
        dfuProgress = 50;
        Logger.debug(DfuUpdateFragment.class, "降本er2开始下载");
        if (null == mArcProgress) return;
        mArcProgress.setMax(100);
        mArcProgress.setProgress(0);
        LogUtils.i("path:::", mO2MobilePatch.getFileZipUrl(), Constant.getCurrentDir() + "/" + "app.zip", 1);
        // 只下载app
        appDownloadCallback = DownloadUtils
                .download(mO2MobilePatch.getFileZipUrl(), Constant.getCurrentDir() + "/" + "app.zip", 1,
                        progressHandler);
    }
    /**
     * Only forwards the address to callbackHandler as 1021; the reconnecting itself is left to the
     * host.
     */
    public final void reConnectDevice(String deviceAdderss) {
        MsgUtils.sendMessage(callbackHandler, deviceAdderss, 1021);
    }
    /**
     * Must run before startUpdate, because updateBean selects what to download and callbackHandler
     * receives every result.
     */
    public void setArgument(Handler cbHandler, Er1UpdateBean updateBean) {
        this.callbackHandler = cbHandler;
        this.updateBean = updateBean;
    }
    public void setUpdating(boolean updating) {
        this.updating = updating;
    }
    /**
     * Called by the update button. If updateBean is null, only a log line is written, while
     * updating stays true and the button stays hidden.
     */
    public final void startUpdate() {
        setUpdating(true);
        btn_firmware_grade.setVisibility(View.GONE);
        if (null != tv_O2_update) {
            StringBuilder s = new StringBuilder("");
            s.append(getResources().getString(R.string.text_atemblood_download_file));
            tv_O2_update.setText(s.toString());
        }
        deleteOldPatch();;
        if (updateBean != null) {
            Logger.debug(DfuUpdateFragment.class, "downloadPatches(mO2MobilePatch)");
            MyDevice currentDeviceButt = BindDeviceUtils.findCurrentDevice();
            if (null != currentDeviceButt) {
                String sn = currentDeviceButt.getSerialNumber();
                if ("6".equals(currentDeviceButt.getDeviceType()) && sn != null && sn.contains("4A")) {
                    // 第一种情况，只升级APP,不升级BT
                    downloadAppPatch(updateBean);
                    return;
                }
            }
            // 在一般情况下, APP和BT同时升级,先升级BT，然后升级app
            downloadPatches(updateBean);
        } else {
            Logger.debug(DfuUpdateFragment.class, "mO2MobilePatch == null");
        }
    }
    // 更新bootloader
    public final void updateBootloader(String mDeviceAddress, String deviceName) {
        baseProgress = 0;
        dfuProgress = 0;
        if (FileDriver.isFileExist(Constant.getCurrentDir(), "bootloader.zip")) {
            if (null == mArcProgress) return;
            mArcProgress.setMax(100);
            mArcProgress.setProgress(0);
            // 准备升级
            uploadZip(bootloaderZipFile(), 2, mDeviceAddress, deviceName);
        }
    }
    /**
     * 延迟4s后升级APP
     */
    public final void updateO2App() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateO2(Constant.getDeviceInfo().getDeviceMacAddress(), Constant.getDeviceInfo().getDeviceName());
            }
        }, 4000);
    }
    /**
     * Same steps as updateO2App(String, String): dfuProgress is preset to 50, so the app's DFU
     * percent maps to 50–100 on the bar.
     */
    public void updateO2(String mDeviceAddress, String deviceName) {
        dfuProgress = 50;
        baseProgress = 0;
        if (FileDriver.isFileExist(Constant.getCurrentDir(), "app.zip")) {
            if (null == mArcProgress) return;
            mArcProgress.setMax(100);
            mArcProgress.setProgress(50);
            // 准备升级
            uploadZip(appZipFile(), 1, mDeviceAddress, deviceName);
        }
    }

    /**
     * Used directly when the bootloader is skipped; the bar starts at 50, as if the bootloader
     * half were already done.
     */
    public final void updateO2App(String mDeviceAddress, String deviceName) {
        dfuProgress = 50;
        baseProgress = 0;
        if (FileDriver.isFileExist(Constant.getCurrentDir(), "app.zip")) {
            if (null == mArcProgress) return;
            mArcProgress.setMax(100);
            mArcProgress.setProgress(50);
            // 准备升级
            uploadZip(appZipFile(), 1, mDeviceAddress, deviceName);
        }
    }

    /**
     * Configures and starts the DFU service for one zip. itemId becomes uploadType (1 app, 2
     * bootloader), which the listener uses to route progress and completion. A null address, name
     * or context returns without starting anything.
     */
    public final void uploadZip(File file, int itemId, String mDeviceAddress, String deviceName) {

        Uri mFileStreamUri;
        mFileStreamUri = Uri.fromFile(file);
        if (mFileStreamUri == null) {
            return;
        }
        String mFilePath = mFileStreamUri.getPath();
        Logger.debug(DfuUpdateFragment.class, "mFileStreamUri:" + mFilePath);

        if (mDeviceAddress == null) {
            return;
        }
        if (deviceName == null) {
            return;
        }
        if (null == context) return;
        // Yields 12, which is passed to the initiator, but packet receipt notifications are
        // switched off in the same chain.
        int packetsPerReceiptNotification = Integer.parseInt(String.valueOf(12));
        // Set before the service starts, so the first progress callback already sees the right
        // stage.
        uploadType = itemId;
        // No bond is kept, DFU is not forced, and the library's experimental buttonless Secure DFU
        // service is allowed.
        final DfuServiceInitiator starter = new DfuServiceInitiator(mDeviceAddress)
                .setDeviceName(deviceName)
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(packetsPerReceiptNotification)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setZip(mFileStreamUri, mFileStreamUri.getPath());

        // The library's notification channel is created only when an activity is attached; on
        // Android 8 and later, a notification needs a channel.
        if(getActivity() != null){
            DfuServiceInitiator.createDfuNotificationChannel(getActivity());
        }

        starter.start(context, DfuService.class);
    }
}
