/*
 * Runs a Nordic DFU firmware update for the band in the first slot of ViewData, with progress
 * shown on a bar, a status text and a GIF. A click on the upgrade button checks battery and
 * Bluetooth, builds the zip path from the injected update bean, and passes it to uploadZip, which
 * starts DfuService through DfuServiceInitiator. Progress reaches the screen along two routes:
 * local broadcasts go through mDfuUpdateReceiver into updateProgressBar, and library callbacks go
 * to mDfuProgressListener. There is also a scan route, reached from writeDfuCmd when no band is
 * connected, that starts DfuService for a device advertising a DFU service UUID. canGoBack, set by
 * the click and cleared by the error and timeout paths, blocks back navigation in between.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.BleDevice;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.util.BaseActionUtils;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.er1.DfuService;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.welsanex.lepucare.dfu.ScannerServiceParser;
import com.welsanex.lepucare.di.component.DaggerProtoBufFirmwareUpdateComponent;
import com.welsanex.lepucare.er1.DfuUpdateFragment;
import com.welsanex.lepucare.mvp.contract.ProtoBufFirmwareUpdateContract;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.presenter.ProtoBufFirmwareUpdatePresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.utils.MsgUtils;
import com.evvelor.v2.utils.Logger;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;

import java.io.File;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.core.Constants;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

@Route(path = "/app/ProtoBufFirmwareUpdateActivity")
public class ProtoBufFirmwareUpdateActivity extends BaseActivity<ProtoBufFirmwareUpdatePresenter> implements ProtoBufFirmwareUpdateContract.View {

    /**
     * Milliseconds startScan waits before mScanTimeOutRunnable stops the scan.
     */
    private static final long SCAN_DURATION = 10000;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.btn_upgrade)
    Button mBtnUpgrade;
    @BindView(R.id.iv_gif)
    ImageView mIvGif;
    /**
     * Set on each accepted click to FIRMWARE_PATH + version code + ".zip"; read by the scan
     * callback and onDeviceConnecting.
     */
    private String firmware_file;
    /**
     * Assigned by the latest uploadZip that reaches starter.start; onDfuCompleted calls abort on
     * it.
     */
    private DfuServiceController dfuController;
    /**
     * Filled by ARouter.inject in initData from the "BeanDeviceUpdate" extra, and read for its
     * version code on click.
     */
    @Autowired(name = "BeanDeviceUpdate")
    BeanDeviceUpdate mUpgrade;
    /**
     * Time of the last scan result judgeRepeat accepted; startScan sets it to 0 so the first match
     * after a scan starts gets through.
     */
    private long mLastTime = 0;
    /**
     * Time of the last click that reached uploadZip; a click within 6000 ms of it is ignored. It
     * starts at 0, so the first click passes.
     */
    private long clickTime = 0;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Bound to the looper of the thread that builds the activity (the main thread), so every
     * runnable posted here can touch views.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Fires SCAN_DURATION after startScan unless a DFU device is found first; it restores the
     * button label, unlocks back navigation and stops the scan.
     */
    Runnable mScanTimeOutRunnable = new Runnable() {//扫描
        @Override
        public void run() {
            canGoBack = true;
            mBtnUpgrade.setText(R.string.btn_upgrade);
            stopScan();
        }
    };
    /**
     * Drops devices with no name. For a device advertising either DFU service UUID that
     * judgeRepeat lets through, it cancels the timeout, stops scanning and starts DfuService with
     * the device, file and type extras.
     */
    private BluetoothAdapter.LeScanCallback mLEScanCallback = new BluetoothAdapter.LeScanCallback() {//扫描回调
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            String address = device.getAddress();
            String name = device.getName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            LogUtils.d("----------" + address + "---------" + name);
            if (ScannerServiceParser.hasServiceUuid(scanRecord, BaseActionUtils.DFU_SERVICE_UUID)
                    || ScannerServiceParser.hasServiceUuid(scanRecord, BaseActionUtils.DFU_SERVICE_UUID_SECONDARY)) {
                if (judgeRepeat(address)) return;
                mHandler.removeCallbacks(mScanTimeOutRunnable);
                stopScan();
                mTvStatus.setText(R.string.firmware_ota);
                // Extra keys are the Nordic DFU library's names; type 0 goes in as the file type.
                Intent intent = new Intent(ProtoBufFirmwareUpdateActivity.this, DfuService.class);
                intent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
                LogUtils.e("(nordic) DFU　search MAC ：" + address);
                intent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_NAME", device.getName());
                intent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", address);
                intent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", firmware_file);
                intent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_TYPE", 0);
                startService(intent);
            }
        }
    };

    /**
     * 检测蓝牙
     */
    private boolean checkBluetooth() {
        // While Bluetooth is off, asks the system to enable it (request code 1000) and returns
        // false, so onClickUpgrade stops there.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 1000);
            return false;
        } else {
            return true;
        }
    }


    private void initListener() {
        // Must run before checkBluetooth or startScan, because both use mBluetoothAdapter. The
        // receiver is registered with LocalBroadcastManager and removed in onDestroy.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        LocalBroadcastManager.getInstance(this).registerReceiver(mDfuUpdateReceiver, makeDfuUpdateIntentFilter());
    }

    /**
     * Returns the MAC with its last octet moved by one, in upper case. Type 1 adds one and wraps
     * FF to 00; type 2 subtracts one and wraps 00 to FF; any other type keeps the value. Example:
     * "aa:bb:cc:dd:ee:0f", type 1 -> 0x0f=15 -> 16 -> "10" -> "AA:BB:CC:DD:EE:10". With no colon,
     * the prefix is empty and the whole string is parsed as hex; a non-hex octet throws
     * NumberFormatException.
     */
    private String getNewMac(String oriMac, int type) {
        String endPart = oriMac.substring(0, oriMac.lastIndexOf(":") + 1);
        int beginInt = oriMac.lastIndexOf(":");
        int endInt = oriMac.length();
        String mac_hex = oriMac.substring(beginInt + 1, endInt);
        int mac_dec = Integer.parseInt(mac_hex, 16);
        if (type == 1) {
            if (mac_dec == 255) {
                mac_dec = 0;
            } else {
                mac_dec = mac_dec + 1;
            }
        } else if (type == 2) {
            if (mac_dec == 0) {
                mac_dec = 255;
            } else {
                mac_dec = mac_dec - 1;
            }
        }
        // toHexString gives lower case with no leading zero, so one digit is padded here and the
        // whole address is upper-cased below.
        String newMac = Integer.toHexString(mac_dec);
        if (newMac.length() == 1) {
            newMac = "0" + newMac;
        }
        newMac = endPart + newMac;
        LogUtils.e("lod mac====>" + oriMac + "new mac" + newMac);
        newMac = newMac.toUpperCase();
        return newMac;
    }

    /**
     * 如果间隔时间小于1分钟就表示重复，应过滤。
     */
    private synchronized boolean judgeRepeat(String address) {
        long currentTime = System.currentTimeMillis();
        long space_time = 60 * 1000L;
        if (currentTime - mLastTime < space_time) {
            return true;
        }
        mLastTime = currentTime;
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(SPUtils.getInstance(Const.configUserPrefsName).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS"))) {
            //地址为已保存地址末位加一时才是升级中的设备
            if (address.equals(getNewMac(SPUtils.getInstance(Const.configUserPrefsName).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS"), 1))) {
                return false;
            }
            mLastTime = 0;
            return true;
        }
        return false;
    }

    /**
     * Passes progress broadcasts (percent or negative status, part, total parts) and error
     * broadcasts (with the error flag set) on to updateProgressBar. The LOG action is in the
     * filter but matches neither branch.
     */
    private BroadcastReceiver mDfuUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS".equals(action)) {
                int num = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                int part = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PART_CURRENT", 1);
                int totalParts = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PARTS_TOTAL", 1);
                LogUtils.e("num : " + num);
                updateProgressBar(num, part, totalParts, false);

            } else if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR".equals(action)) {
                int num = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                updateProgressBar(num, 0, 0, true);
            }
        }
    };

    /**
     * Keep these actions in step with the branches in mDfuUpdateReceiver.
     */
    private IntentFilter makeDfuUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_LOG");
        return intentFilter;
    }

    /**
     * Stops any scan run by BluetoothUtil and any running DfuService before starting a legacy LE
     * scan, then arms the 10 s timeout.
     */
    private void startScan() {
        if (isDestroyed()) {
            return;
        }
        if (BluetoothUtil.isScanning2()) {
            BluetoothUtil.stopScanning();
        }
        stopService(new Intent(this, DfuService.class));
        LogUtils.e("固件升级 startScan   " + Thread.currentThread().getId());
        mBluetoothAdapter.startLeScan(mLEScanCallback);
        mHandler.postDelayed(mScanTimeOutRunnable, SCAN_DURATION);
        mLastTime = 0;
    }

    /**
     * Cancels the timeout and posts stopLeScan to the handler instead of calling it in place; an
     * exception thrown by the adapter is only logged.
     */
    private void stopScan() {
        mHandler.removeCallbacks(mScanTimeOutRunnable);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("firmware stopScan    " + Thread.currentThread().getId());
                    if (mLEScanCallback == null) {
                        LogUtils.e("firmware stopScan    mLEScanCallback==null");
                    }
                    mBluetoothAdapter.stopLeScan(mLEScanCallback);
                } catch (Exception error) {
                    LogUtils.e("firmware error : " + error.toString());
                }
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void updateProgressBar(int num, int part, int totalParts, boolean error) {
        if (isDestroyed()) {
            return;
        }
        // On error the button comes back before the switch runs, whatever num holds.
        if (error) {
            updateUI(true);
        }
        String text;
        // 负值为DFU状态码，非负值为进度百分比
        switch (num) {
            case -7:
                break;
            case -6:
                text = getString(R.string.firmware_complete);
                mTvStatus.setText(text);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                    }
                }, 1000);
                break;
            case -5:
                text = getString(R.string.dfu_status_disconnecting);
                mTvStatus.setText(text);
                break;
            case -4:
                text = getString(R.string.dfu_status_validating);
                mTvStatus.setText(text);
                break;
            case -2:
                text = getString(R.string.dfu_status_starting);
                mTvStatus.setText(text);
                break;
            case -1:
                stopScan();
                break;
            default:
                if (error) {
                    updateUI(true);
                    break;
                } else {
                    mIvGif.setVisibility(View.VISIBLE);

                    if (num >= 0) {
                        mProgressBar.setProgress(num);
                        text = String.format("%d%%", num);
                        mTvStatus.setText(text);
                    }
                    updateUI(false);
                    // Pins the bar at 100 for values above 100.
                    if (num >= 100) {
                        mProgressBar.setProgress(100);
                    }
                    break;
                }
        }
    }

    /**
     * true shows, enables and relabels the upgrade button so the user can retry; false hides it
     * and makes it unclickable during the transfer.
     */
    private void updateUI(boolean isChange) {
        if (isChange) {
            mBtnUpgrade.setClickable(true);
            mBtnUpgrade.setVisibility(View.VISIBLE);
            mBtnUpgrade.setText(R.string.btn_upgrade);
        } else {
            mBtnUpgrade.setClickable(false);
            mBtnUpgrade.setVisibility(View.GONE);
        }
    }

    /**
     * 上传固件包到设备
     *
     * @param file 固件包
     * @param address 设备mac
     * @param deviceName 设备名称
     */
    private void uploadZip(File file,String address,String deviceName) {
        Uri mFileStreamUri = Uri.fromFile(file);
        if (mFileStreamUri == null) {
            return;
        }
        String mFilePath = mFileStreamUri.getPath();
        Logger.debug(DfuUpdateFragment.class, "mFileStreamUri:" + mFilePath);
        if (address == null) {
            return;
        }
        if (deviceName == null) {
            return;
        }
        // This evaluates to 12.
        int mNumberOfPackets = Integer.parseInt(String.valueOf(12));
        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                .setDeviceName(deviceName)
                .setKeepBond(false)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(false)
                .setPacketsReceiptNotificationsValue(mNumberOfPackets)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setZip(mFileStreamUri, mFilePath);
        starter.createDfuNotificationChannel(this);
        dfuController = starter.start(this, DfuService.class);
    }

    /**
     * 写升级命令
     */
    private void writeDfuCmd() {
        if (BluetoothUtil.isConnected()) {
            byte[] notifyCmd = ProtoBufSendBluetoothCmdImpl.getInstance().setUpgradeNotification();
            BackgroundThreadManager.getInstance().addWriteData(ProtoBufFirmwareUpdateActivity.this, notifyCmd);
            // Captured as a final local so the delayed runnable can read it.
            final boolean notified = notifyCmd != null;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //使能BLE升级服务
                    if (notified) {
                        BackgroundThreadManager.getInstance().addWriteData(ProtoBufFirmwareUpdateActivity.this, ProtoBufSendBluetoothCmdImpl.getInstance().setUpgradeCmd());
                        mHandler.removeCallbacks(mWriteDFUTimeoutRunnable);
                        mHandler.postDelayed(mWriteDFUTimeoutRunnable, 20000L);
                    }
                }
            }, 3000L);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    startScan();
                }
            }, 1000L);
        }
    }

    /**
     * Shown when the upgrade command gets no follow-up within 20 s of writeDfuCmd; it unlocks back
     * navigation.
     */
    Runnable mWriteDFUTimeoutRunnable = new Runnable() {//超时
        @Override
        public void run() {
            mBtnUpgrade.setText(R.string.btn_upgrade);
            mTvStatus.setText(R.string.firmware_cmd_error);
            canGoBack = true;
        }
    };

    /**
     * Set to false once a click passes the battery, timing and Bluetooth checks, and back to true
     * on missing device data, DFU error or either timeout.
     */
    boolean canGoBack = true;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come before any use of mUpgrade.
        ARouter.getInstance().inject(this);

        initListener();
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        Glide.with(this).asGif().load(R.drawable.firmware_update_gif).into(mIvGif);
        // Paired with the unregister in onDestroy.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_upgrade;
    }


    @Override
    public void onBackPressed() {
        if (canGoBack) {
            super.onBackPressed();
        } else {
            ToastHelper.showShortRes(R.string.do_not_move_or_turn_off_the_screen);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both unregistrations mirror initData, so no callback reaches views after destroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDfuUpdateReceiver);
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
    }

    ImageLoader mImageLoader;//请使用ArmsUtils(Arms)中配置好的ImageLoader,现在使用的是Glide

    @OnClick(R.id.btn_upgrade)
    public void onClickUpgrade(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        BleDevice devices = ViewData.getDeviceData(this).get(0);
        int value;

        try {
            value = Integer.parseInt(devices.getBattery());
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }

        // A battery string of "45" shows the toast; an unparseable one such as "" becomes 0 and is
        // also rejected.
        if (value < 50) {
            ToastHelper.showShortText(String.format(getString(R.string.device_power_less), "50%"));
            return;
        }
        firmware_file = Constants.PATH.FIRMWARE_PATH + mUpgrade.getVersionCode() + ".zip";
        long curTime = System.currentTimeMillis();
        if ((curTime - clickTime) <= 6000) {
            return;
        }

        if (!checkBluetooth()) {
            return;
        }

        canGoBack = false;

        mBtnUpgrade.setText(R.string.btn_upgrade_downloading);


        WristBand band = BluetoothUtil.getWristBand2();
        address = BluetoothUtil.getDeviceAddress();
        // Missing path, address or band undoes the lock and label set above.
        if (TextUtils.isEmpty(firmware_file) || TextUtils.isEmpty(address) || band == null) {
            canGoBack = true;
            mBtnUpgrade.setText(R.string.btn_upgrade);
            return;
        }
        File file = new File(firmware_file);
        // A null name makes uploadZip return without starting DFU.
        uploadZip(file, address, band == null ? null : band.getName());
        // Recorded even when uploadZip returned early, so the 6 s guard still applies.
        clickTime = System.currentTimeMillis();
    }

    /**
     * DFU升级进度回调
     */
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListener() {
        @Override
        public void onDeviceConnected(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDeviceConnected:" + deviceAddress);
        }

        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDeviceConnecting:" + deviceAddress);
            WristBand band = BluetoothUtil.getWristBand2();
            // Acts only when the connecting device is the address saved by the last click,
            // compared case-insensitively.
            if (TextUtils.isEmpty(firmware_file) || TextUtils.isEmpty(address)
                    || !address.equalsIgnoreCase(deviceAddress)) {
                return;
            }
            File file = new File(firmware_file);
            // When connecting to the saved address, restarts the upload to the saved address plus
            // one in the last octet, the same address judgeRepeat accepts for a device in upgrade mode.
            uploadZip(file, getNewMac(address, 1), band == null ? null : band.getName());
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDeviceDisconnected:" + deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDeviceDisconnecting:" + deviceAddress);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDfuAborted:" + deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDfuCompleted:" + deviceAddress);
            // Uses the controller from the most recent uploadZip, including a restart made in
            // onDeviceConnecting.
            dfuController.abort();
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDfuProcessStarted:" + deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onDfuProcessStarting:" + deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onEnablingDfuMode:" + deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onError：" + deviceAddress + "message:" + message + error + errorType);
            // Posts message 1020 to mHandler, unlocks back navigation and restores the button.
            MsgUtils.sendMessage(mHandler, 1020);
            canGoBack = true;
            updateUI(true);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onFirmwareValidating:" + deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            Logger.debug(DfuUpdateFragment.class, "DFU--onProgressChanged:" + deviceAddress);
        }
    };
    /**
     * Set in onClickUpgrade from BluetoothUtil.getDeviceAddress and compared against in
     * onDeviceConnecting.
     */
    private String address;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter into this activity.
        DaggerProtoBufFirmwareUpdateComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


}
