/*
 * Imports ER1 heart-recording files into the app from a Bluetooth device or from USB mass storage,
 * and keeps the screen's status views in step. On the Bluetooth side, connectDevice runs a scan
 * alongside a one-second timer until checkDevice sees the bound address or its updater address. A
 * tap in the popup then posts checkRunnable, which lists the device's files so downloadFiles can
 * fetch them in order by currentFileIndex, with progress shown in a non-cancelable dialog. On the
 * USB side, initUsbDevice asks for permission, usbReceiver calls setupUsbStorage once it is
 * granted, and the files not yet imported go to the presenter. Er1Event messages arrive on the
 * main thread and drive view refreshes and presenter reloads.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.Partition;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.databinding.FragmentEr1HealthBinding;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.er1.RecordFileUtil;
import com.welsanex.lepucare.view.Er1DownPop;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.vbeat.activity.HomeActivity;
import com.evvelor.lib.vbeat.utils.ER1BleUtil;
import com.evvelor.lib.vbeat.utils.ER1BluetoothUtil;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.DataConvert;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;
import me.jessyan.armscomponent.commonsdk.utils.ToastHelper;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements OnBleConnectResult because checkDevice passes this fragment to
 * ER1BluetoothUtil.connect for the normal connection; the updater connection uses its own
 * anonymous callback.
 */
public class Er1HealthFragment extends Er1BaseHealthFragment implements OnBleConnectResult {
    private static final String TAG = Er1HealthFragment.class.getCanonicalName();
    /**
     * Subscriber to the interval built in startTimer; it is disposed by stopTimerAndScan, by the
     * next startTimer call and by onDestroy.
     */
    DisposableObserver<Long> timerObserver;

    /**
     * Position in fileNames during a Bluetooth run, and the "current" number in USB progress text,
     * where refreshEr1EcgList advances it; it returns to 0 when a run finishes or aborts.
     */
    private int currentFileIndex;
    /**
     * Count of files handed to presenter.importUsbFiles; it is read only for the progress title in
     * updateProgressVal and cleared by resetDownload.
     */
    private int fileCount;

    public static Er1HealthFragment newInstance() {
        Er1HealthFragment fragment = new Er1HealthFragment();
        return fragment;
    }


    private TextView titleView;
    private TextView percentView;
    private ProgressBar progressBar;

    /**
     * Title and value that updateProgressDialog copies into the dialog; the value runs from 0 to
     * 1000, matching the bar's maximum, so 537 shows as 53.7%.
     */
    private String progressTitle;
    private int progressValue;

    FragmentEr1HealthBinding binding;
    private Dialog dialog;
    private DialogHelper dialogHelper;
    /**
     * One shared Runnable instance, so the same object can be posted again by the 2-second retry
     * in checkDeviceConnection.
     */
    private Runnable checkRunnable = this::checkDeviceConnection;

    Handler handler;
    /**
     * Set to true when a Bluetooth check starts and to false by resetDownload; onResume dismisses
     * any leftover progress dialog while it is false.
     */
    private boolean isReady = true;
    /**
     * Replaced by the service's list on each successful listing and cleared when a read fails with
     * error code -7.
     */
    List<String> fileNames = new ArrayList<>();
    /**
     * Filled by initUsbDevice; usbIndex stays -1 until at least one device is found and is then 0,
     * and closeUsbDevice uses -1 to mean there is nothing to close.
     */
    private UsbMassStorageDevice[] usbDevices;
    private FileSystem fileSystem;
    private int usbIndex = -1;
    /**
     * Static, so it is shared by every instance; onCreate assigns it, and readFile needs it for
     * the currentDeviceId lookup.
     */
    private static SharedPrefHelper sharedPrefHelper;
    /**
     * Handles the permission result broadcast and attach/detach events; it is registered in
     * onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                // Storage is set up only when the grant extra is true and a device is present; a
                // denial does nothing and is not reported to the user.
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    if (device != null) {
                        setupUsbStorage();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                Timber.d("USB device attached", new Object[0]);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                Timber.d("USB device detached", new Object[0]);

                // Closes the stored device at usbIndex, not one looked up from the detached
                // UsbDevice; closeUsbDevice returns early if none was ever initialised.
                if (device != null) {
                    closeUsbDevice();
                }
            }
        }
    };

    /**
     * Drives the download loop: it is called once after listing, then again from both read
     * callbacks after they advance currentFileIndex. With 3 names, indexes 0, 1 and 2 download and
     * index 3 takes the finish branch.
     */
    private void downloadFiles() {
        dismissDialog();
        if (currentFileIndex < fileNames.size()) {
            dismissDialog();
            startDownload(fileNames.get(currentFileIndex));
        } else {
            // Resetting here lets the next run start at the first name; the finish event then runs
            // resetDownload and a delayed record refresh in onEr1Event.
            currentFileIndex = 0;
            Logger.debug(HomeActivity.class, "downloadFiles all files downloaded.");
            dismissDialog();
            dismissProgressDialog();
            Er1Event.post("load_data_finished");
        }
    }


    /**
     * Called by checkDevice once a matching address is found; startTimer must have run first,
     * because timerObserver is dereferenced without a check.
     */
    public void stopTimerAndScan() {
        timerObserver.dispose();
        ER1BluetoothUtil.stopScan();
    }


    /**
     * A new observer is built for each interval because a DisposableObserver can be subscribed
     * only once; errors from the interval are ignored.
     */
    private DisposableObserver<Long> createTimerObserver() {
        return new DisposableObserver<Long>() {
            @Override
            public void onNext(Long i) {
                LogUtils.a("mLongDisposableObserver onNext");
                // Each one-second tick is forwarded to ER1BluetoothUtil.onScanTick while scanning
                // continues.
                ER1BluetoothUtil.onScanTick();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                LogUtils.a("mLongDisposableObserver onComplete");

            }
        };
    }


    @Override
    public void showConnecting() {
        ToastHelper.showToastRes(R.string.txt_connecting);
    }

    /**
     * Invoked from onViewCreated when getDeviceStatus reports a bound but disconnected device
     * (status 2); the scan and the timer start together.
     */
    @Override
    public void connectDevice() {
        scanDevices();
        startTimer();
    }

    /**
     * Only hides the loading indicator; nothing here retries the connection.
     */
    @Override
    public void onConnectFailed(Throwable e) {
        hideLoading();
    }

    public void navigateHome() {
        ARouter.getInstance().build("/er1/HomeActivity").navigation();
    }

    // Lists the files on the connected device and downloads them one by one
    private void checkDeviceConnection() {
        isReady = true;
        DuoekBleService service = ER1BleUtil.getInstance().getService();
        // With no service yet, the same runnable is reposted every 2 seconds until one exists; a
        // service that exists but is disconnected ends the check with no retry.
        if (service != null) {
            if (isReady) {
                if(!service.isConnected()){
                    return ;
                }
                // Command 7 is sent as given; the file list is read only when the response carries
                // error code -15, and any other code in onSuccess leaves the dialogs as they are.
                service.sendCmd(7, new OnCmdCallback() {
                    @Override
                    public void onSuccess(RespPkg resp) {
                        byte errorCode = resp.getErrorCode();
                        if (errorCode == -15) {
                            fileNames = service.getFileList();
                            for (String name : fileNames) {
                                Logger.debug("Er1HealthFragment", "fileList fileName == " + name);
                            }
                            Logger.debug("Er1HealthFragment", "fileList.size() == " + fileNames.size());
                            if (fileNames.size() > 0) {
                                Logger.debug("HomeActivity", "pairFiles");
                                // Downloads begin at currentFileIndex, which the previous run's
                                // finish or abort reset to 0.
                                service.pairFiles();
                                downloadFiles();
                            } else {
                                LogUtils.a("listFile no new file");
                                ToastHelper.showToastRes(R.string.txt_no_new_record);
                                dismissDialog();
                                dismissProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable reason, byte errorCode) {
                        Logger.debug(HomeActivity.class, "listFile onFailed  errorCode == " + errorCode);
                        dismissDialog();
                        dismissProgressDialog();
                        // A failed listing closes both dialogs and shows a warning built on the
                        // context field, not mContext.
                        new MaterialDialog.Builder(context)
                                .content(R.string.txt_warning)
                                .positiveText(R.string.txt_network_unavailable)
                                .show();
                    }
                });

            }
        } else {
            handler.postDelayed(checkRunnable, 2000);
        }
    }

    /**
     * Nulls the field after dismissing, so repeated calls are harmless.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Runs on load_data_finished: it clears both counters and sets isReady to false so a later
     * onResume closes any leftover progress dialog.
     */
    private void resetDownload() {
        hideLoading();
        dismissProgressDialog();
        isReady = false;
        currentFileIndex = 0;
        fileCount = 0;
    }

    // Accepts the storage device if either its vendor id or its product id matches
    private boolean isDeviceMatch(UsbMassStorageDevice device) {
        return (6421 == device.getUsbDevice().getVendorId() || (62286 == device.getUsbDevice().getProductId()));
    }

    /**
     * Requires initUsbDevice to have filled usbDevices and set usbIndex. It initialises the
     * device, rejects it if isDeviceMatch fails, then scans only the root of the first partition.
     * Each non-directory whose name starts with "R" is kept unless this user's Realm record for
     * that name is marked downloaded and its raw file still exists in Const.PATH.ER1_RAW. For
     * example, R001 with a saved raw file is skipped, but it is imported again once that raw file
     * is deleted.
     */
    private void setupUsbStorage() {
        try {
            usbDevices[usbIndex].init();
            if (!isDeviceMatch(usbDevices[usbIndex])) {
                Toast.makeText(mContext,R.string.txt_please_plug_in_device, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the first partition is read; other partitions are ignored.
            Partition partition = usbDevices[usbIndex].getPartitions().get(0);

            fileSystem = partition.getFileSystem();

            Log.d(TAG, "Capacity: " + fileSystem.getCapacity());
            Log.d(TAG, "Occupied Space: " + fileSystem.getOccupiedSpace());
            Log.d(TAG, "Free Space: " + fileSystem.getFreeSpace());
            Log.d(TAG, "Chunk size: " + fileSystem.getChunkSize());
            UsbFile root = fileSystem.getRootDirectory();
            List<UsbFile> fileList = new ArrayList<>();
            boolean validFiles = false;
            for (UsbFile filename : root.listFiles()) {
                LogUtils.a(this,filename.getName());
                if (filename.getName().startsWith("R") && !filename.isDirectory()) {
                    // A Realm instance is opened and closed for each candidate file.
                    Realm realm = Constant.getRealm();
                    RealmQuery<Record> query = realm.where(Record.class);
                    query.equalTo("UserID", LoginUtil.getUserId());
                    query.equalTo("fileName", filename.getName());
                    query.equalTo("fileDownloaded", true);
                    Record record = query.findFirst();
                    if (record == null) {
                        validFiles = true;
                        LogUtils.a(this,"new file",filename.getName());
                        fileList.add(filename);
                    } else {
                        if (!new File(Const.PATH.ER1_RAW, record.getRawER1Filename()).exists()) {
                            LogUtils.a(this,"new file",filename.getName());
                            validFiles = true;
                            fileList.add(filename);
                        }
                    }
                    realm.close();
                }
            }
            // validFiles is true exactly when fileList is non-empty, since every place that sets
            // it also adds a file.
            if (validFiles) {
                checkPermissionAndDownload(fileList);
            } else {
                ToastHelper.showToastRes(R.string.txt_no_new_record);
            }
        } catch (IOException e) {
            // An IOException from init or listing is only logged, and the user gets no toast.
            Log.e(TAG, "error setting up device", e);
        }
    }

    /**
     * Unregistered devices get a toast and no popup. The popup offers two paths: btn_cancel leads
     * to the Bluetooth check and usbButton to USB import.
     */
    public void showDownPop() {
        if(!SPTool.isDeviceRegistered()){
            ToastHelper.showToastRes(R.string.er1_device_not_register);
            return ;
        }

        MemberUtil.getDefaultFamilyId();
        Er1DownPop pop = new Er1DownPop(mContext);
        pop.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            // A Bluetooth connection is required; without one the popup closes after the toast.
            if (!Constant.isConnected()) {
                ToastHelper.showToastRes(R.string.txt_please_connect);

                pop.dismiss();
                return;
            }

            // While Constant.isDownloading is true the tap does nothing and the popup stays open.
            if (!Constant.isDownloading) {
                pop.dismiss();
                new MaterialDialog.Builder(mContext)
                        .content(R.string.txt_info)
                        .negativeText(R.string.txt_check_new_record)
                        .positiveText(R.string.dialog_cancel)
                        .onNegative((dialog, which) -> {
                            // Posting to the main-looper handler runs checkDeviceConnection after
                            // the dialog callback returns.
                            handler.post(checkRunnable);
                        })
                        .show();
            }
        });

        pop.getBinding().usbButton.setOnClickListener(v -> {
            // initUsbDevice returns false only when no mass storage device is found; a pending
            // permission request still counts as success, and the popup closes either way.
            if (!initUsbDevice()) {
                Toast.makeText(mContext,R.string.txt_please_plug_in_device, Toast.LENGTH_SHORT).show();
            }

            pop.dismiss();
        });

        pop.showAt(binding.headerText);
    }

    /**
     * Returns silently without a service, even though connectDevice still starts the timer. The
     * filter lambda passes only devices whose advertised name contains "ER1", and those results go
     * to checkDevice.
     */
    public void scanDevices() {
        DuoekBleService service = ER1BleUtil.getInstance().getService();
        if (service == null) {
            return;
        }
        service.scan(new OnDeviceScanResult() {
            @Override
            public void onScanResult(ScanResult result) {
                String name = result.getBleDevice().getName();
                LogUtils.a("device found",name);
                checkDevice(result);
                LogUtils.a("device found","checkDevice");
            }

            @Override
            public void onScanFailed(Throwable throwable) {
            }
        }, scanResult -> {
            String localName = scanResult.getBleDevice().getName();
            LogUtils.a("device found", localName,scanResult.getBleDevice().getMacAddress());
            return localName != null && localName.contains("ER1");
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_er1_health;
    }



    /**
     * Disposing the previous observer first keeps repeated calls from stacking intervals; ticks
     * are produced on a new thread and delivered on the main thread.
     */
    private void startTimer() {
        if (timerObserver != null) {
            timerObserver.dispose();
        }
        timerObserver = createTimerObserver();
        Observable.interval(1L, TimeUnit.SECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timerObserver);
    }

    /**
     * The same action string is used in the receiver's filter and in the PendingIntent passed to
     * requestPermission, so permission results come back to usbReceiver.
     */
    final static private String ACTION_USB_PERMISSION = "com.github.mjdev.libaums.USB_PERMISSION";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so the receiver lives as long as the
        // fragment instance and is removed in onDestroy.
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        mContext.registerReceiver(usbReceiver, filter);

        sharedPrefHelper = SharedPrefHelper.getInstance(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setFragment exposes this fragment to the layout's binding variables before the root view
        // is returned.
        binding = DataBindingUtil.inflate(inflater, setLayoutId(), container, false);
        binding.setFragment(this);

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // logged and teardown goes on to dispose the timer and close USB.
            mContext.unregisterReceiver(usbReceiver);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        if (timerObserver != null) {
            timerObserver.dispose();
        }
        closeUsbDevice();
    }


    /**
     * Runs on the main thread, so the Handlers created below attach to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1Event(Er1Event event) {
        switch (event.getName()) {
            case "er1ConnectState":
                boolean connected = (boolean) event.getData().get("er1ConnectState");
                hideLoading();
                refreshTitleViews();
                break;
            case "gotDeviceInfo":
                // The action button is re-enabled only here; refreshTitleViews disables it
                // whenever the device is disconnected.
                binding.actionButton.setEnabled(true);

                break;
            case "refresh_ecg_view":
                // Each refresh waits 1 second before asking the presenter to reload records.
                new Handler().postDelayed(() -> {
                    presenter.refreshRecords();
                }, 1000);
                break;
            case "load_data_finished":
                resetDownload();
                new Handler().postDelayed(() -> {
                    presenter.refreshRecords();
                }, 1000);
                break;
            case "load_new_data":
                new Handler().postDelayed(() -> {
                    presenter.loadNewRecords();
                }, 1000);
                break;

            case "getAiDiagnose":
                Record record1 = (Record) event.getData().get("ecg_record");
                presenter.getAiDiagnose(record1);
                break;

            case "delete_ecg":
                Record record = (Record) event.getData().get("ecg_record");
                // Records not marked Const.UPLOADED are removed locally through deleteSuccess;
                // uploaded ones go through presenter.deleteRecord.
                if (!TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
                    deleteSuccess(record);
                } else {
                    presenter.deleteRecord(record);
                }
                break;
            case "get_ai_detail":
                Record record2 = (Record) event.getData().get("ecg_record");
                presenter.getAiDetail(record2);
                break;
        }
    }


    /**
     * Set in onPause and cleared in onResume; while it is true, updateProgressDialog returns
     * before any dialog transaction.
     */
    boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTitleViews();
        paused = false;
        if (!isReady) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The callback handles no message types and returns false, so the handler is used only for
        // post and postDelayed on the main thread.
        handler = new Handler(Looper.getMainLooper(), message -> {
            switch (message.what) {
            }
            return false;
        });

        // The heartbeat sound flag defaults to false when the preference is absent.
        Constant.heartBeatSoundOn = SharedPrefHelper.getInstance(mContext).getBoolean("KEY_HEART_BEAT_STATE", false);
        if (getDeviceStatus() == 2) {
            connectDevice();
        }
    }

    /**
     * Does nothing while paused. A dialog that is already showing is updated in place; otherwise
     * one is built once, with a maximum of 1000, and shown. executePendingTransactions runs before
     * the tag lookup so that a show just committed is found, which prevents a second
     * "progressDialog".
     */
    private void updateProgressDialog() {
        if (paused) {
            return;
        }
        setKeepScreenOn(true);
        dismissDialog();

        if (dialogHelper != null && dialogHelper.isShowing()) {
            titleView.setText(progressTitle);
            progressBar.setProgress(progressValue);
            // Dividing by 10.0 maps 0 to 1000 onto 0.0 to 100.0; for example, 456 becomes "45.6%".
            double percent = progressValue / 10.0;
            percentView.setText("" + String.format("%.1f", percent) + "%");
            Logger.debug(HomeActivity.class, "updateProgress dialog visible");
        } else {
            if (dialogHelper == null) {
                Logger.debug(HomeActivity.class, "updateProgress create new dialog");
                dialogHelper = DialogHelper.newInstance(mContext, R.layout.dialog_common);
                titleView = (TextView) dialogHelper.findView(R.id.tv_title);
                percentView = (TextView) dialogHelper.findView(R.id.tv_percent);
                titleView.setText(progressTitle);
                progressBar = (ProgressBar) dialogHelper.findView(R.id.progress);
                progressBar.setMax(1000);
                progressBar.setProgress(progressValue);
                dialogHelper.setCancelable(false);

            }

            FragmentManager fm = getFragmentManager();
            // Returns when the fragment has no FragmentManager, leaving any newly built helper
            // unshown until the next update.
            if (fm == null) {
                return;
            }
            fm.executePendingTransactions();
            if (!dialogHelper.isShowing() && !dialogHelper.isAdded() && fm.findFragmentByTag("progressDialog") == null) {
                LogUtils.a("updateProgress dialog show");
                dialogHelper.show(fm, "progressDialog");
            }
        }
    }

    /**
     * Clears keep-screen-on even when no dialog is showing; nulling the helper makes the next
     * update build a fresh dialog.
     */
    private void dismissProgressDialog() {
        setKeepScreenOn(false);
        Logger.debug(HomeActivity.class, "dismissProgressDialog");
        if (dialogHelper != null && dialogHelper.isShowing()) {
            dialogHelper.dismiss();
            dialogHelper = null;
        }
    }

    /**
     * A presenter callback that advances the counter updateProgressVal shows as the current file
     * during USB import.
     */
    @Override
    public void refreshEr1EcgList() {
        currentFileIndex++;
    }

    @Override
    public void closeBluetooth() {
        ER1BluetoothUtil.setEnabled(false);
    }

    /**
     * Without the storage permission, the user gets either a rationale toast or a request with
     * code 0; fileList is not kept, so the import starts only on a later attempt made after the
     * grant.
     */
    private void checkPermissionAndDownload(List<UsbFile> fileList) {
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                Toast.makeText(mContext
                        , R.string.txt_sdcard_warning, Toast.LENGTH_LONG)
                        .show();
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
            }
        } else {
            // The file system's chunk size is passed with the list, and fileCount is recorded for
            // the progress title.
            presenter.importUsbFiles(fileList, fileSystem.getChunkSize());
            fileCount = fileList.size();
        }
    }

    /**
     * Reads the MAC of the service's current device and opens the DFU route with the update bean,
     * that address and a fixed updater name.
     */
    @Override
    public void gotoUpgradeEr1(Er1UpdateBean bean, DeviceInfo deviceInfo) {
        com.welsanex.lepucare.util.ToastHelper.show(R.string.txt_begin_upgrade);
        String address = ER1BleUtil.getInstance().getService().getCurrentDevice().getMacAddress();
        Postcard postcard = ARouter.getInstance().build("/app/er1DfuActivity");
        postcard.withParcelable("bean", bean);
        postcard.withString("dfuDeviceAddress",address);
        postcard.withString("dfuDeviceName","ER1 Updater");
        postcard.navigation();

    }

    /**
     * Returns one placeholder entity of type 0 that holds an empty Record under "ecg_item".
     */
    @Override
    public List<NormalMultipleEntity> createEntityList() {
        List<NormalMultipleEntity> entityList = new ArrayList<>();
        NormalMultipleEntity entity = new NormalMultipleEntity(0);
        entity.put("ecg_item", new Record());
        entityList.add(entity);
        return entityList;
    }

    @Override
    public void openEcgList() {
        Utils.startActivityByPath(getActivity(), "/app/Er1EcgListActivity");
    }

    /**
     * The header text shows only for a registered device; the action button is disabled here when
     * disconnected and never enabled here.
     */
    @Override
    public void refreshTitleViews() {
        super.refreshTitleViews();
        boolean connected = Constant.isConnected();
        if(!connected){
            binding.actionButton.setEnabled(false);
        }
        binding.headerText.setVisibility(SPTool.isDeviceRegistered()?View.VISIBLE:View.GONE);
    }

    /**
     * Exceptions are swallowed so that onDestroy and detach handling can go on.
     */
    private void closeUsbDevice() {
        try {
            if (usbIndex == -1) {
                return;
            }

            usbDevices[usbIndex].close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always picks the first device found. When the hosting activity was started with a USB device
     * that already has permission, storage is set up at once; otherwise permission is requested,
     * and the answer reaches usbReceiver.
     */
    private boolean initUsbDevice() {
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        usbDevices = UsbMassStorageDevice.getMassStorageDevices(mContext);

        if (usbDevices.length == 0) {
            Logger.debug(this, "no device found!");
            return false;
        } else {
            usbIndex = 0;
        }
        // Requires an attached activity; the device extra is read from the activity's launch
        // intent, not from a broadcast.
        Intent intent = getActivity().getIntent();
        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

        if (usbDevice != null && usbManager.hasPermission(usbDevice)) {
            Logger.debug(this, "received usb device via intent");
            setupUsbStorage();
        } else {

            PendingIntent pi = PendingIntent.getBroadcast(mContext, 0,
                    new Intent(ACTION_USB_PERMISSION), 0);
            usbManager.requestPermission(usbDevices[usbIndex].getUsbDevice(), pi);
        }
        return true;
    }

    @Override
    public CharSequence getBoundAddress() {
        return SPUtils.getInstance(Const.SP_NAME).getString("er1_device_address");
    }

    /**
     * Maps status 1 to 3, as returned by getDeviceStatus, onto index status-1: 1 gives the
     * connected icon, 2 the updating icon and 3 the disconnected icon. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public int getStatusIcon(int status) {
        int[] iconList = new int[]{R.drawable.ic_er1_home_status_connect,
                R.drawable.ic_er1_home_status_updating,
                R.drawable.ic_er1_home_status_disconnect};
        return iconList[status - 1];
    }

    // 1: connected, 2: bound but not connected, 3: no bound device
    @Override
    public int getDeviceStatus() {

        // A device counts as bound when the stored "er1_device_address" preference is non-empty.
        if (Constant.isConnected()) {
            return 1;
        } else {
            return TextUtils.isEmpty(SPUtils.getInstance(Const.SP_NAME).getString("er1_device_address")) ? 3 : 2;
        }
    }

    @Override
    public void onConnected() {
    }

    /**
     * Compares each scanned MAC with SPTool's stored address. An exact match starts a normal
     * connection with this fragment as callback; a match on the updater address derived from it
     * starts an updater connection. Any other address is ignored, and scanning continues.
     */
    private void checkDevice(ScanResult result) {
        String address = result.getBleDevice().getMacAddress();
        LogUtils.a("curAddress", SPTool.getDeviceAddress());
        if (address.equals(SPTool.getDeviceAddress())) {
            ER1BluetoothUtil.connect(address, this);
            stopTimerAndScan();
        } else if (address.equals(ER1BluetoothUtil.getUpdaterAddress(SPTool.getDeviceAddress()))) {
            // The bound device is advertising in updater mode
            ER1BluetoothUtil.connectUpdater(address, new OnBleConnectResult() {
                @Override
                public void onConnectFailed(Throwable e) {
                    Constant.setConnected(false);
                }

                @Override
                public void onConnected() {
                    // On updater connection, the updater DeviceInfo is stored in Constant, the
                    // service is told, and updatePresenter is asked to check for an update.
                    DeviceInfo updaterDeviceInfo = DeviceInfo.getUpdaterDeviceInfo(address);
                    Constant.setCurrentDeviceName(context, updaterDeviceInfo.getDeviceName());
                    Constant.setDeviceInfo(updaterDeviceInfo);
                    ER1BleUtil.getInstance().getService().onUpdaterConnected();
                    Er1HealthFragment.this.updatePresenter.checkUpdate(updaterDeviceInfo);
                }
            });
            stopTimerAndScan();
        }
    }

    /**
     * Read callbacks write to fields and advance the loop. Error code -7 aborts the whole run, and
     * any other failure skips to the next name. Because readFile reports -2 when disconnected, a
     * lost link makes each remaining file fail in turn until the loop reaches its finish branch.
     */
    private void downloadFile(String filename) {
        dismissDialog();
        readFile(filename, new ReadBleFileListener() {
            @Override
            public void onBleReadPartFinished(String fileName, byte command, float totalProgress, byte[] data, int checksum) {
                // totalProgress is a fraction scaled to the dialog's 0 to 1000 range and
                // truncated; 0.4567 becomes 456.
                int a = (int) (totalProgress * 1000);
                String msg = fileName.concat(" ").concat(String.valueOf(a)).concat("%");
                Logger.info(HomeActivity.class, "progress msg == " + msg);
                progressValue =a;
                // The dialog is updated through the main-looper handler so that views are touched
                // only on that thread.
                handler.post(() -> {
                    updateProgressDialog();
                });

                try {
                    File file = RecordFileUtil.getRecordFile(fileName);
                    LogUtils.a("文件", file.exists() ? "存在" : "不存在");
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }

                    // Each chunk is appended at the current end of the record file, so chunks must
                    // arrive in order; an IOException is only printed, and the read goes on.
                    RandomAccessFile raf = new RandomAccessFile(file, "rw");
                    raf.seek(raf.length());
                    raf.write(data);
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBleReadSuccess(String fileName, byte b, byte[] bytes) {
                String msg = fileName.concat(" download success");
                Logger.info(HomeActivity.class, "progress msg == " + msg);
                // Each finished file triggers a delayed loadNewRecords before the next file
                // starts.
                Er1Event.post("load_new_data");
                currentFileIndex++;
                downloadFiles();

            }

            @Override
            public void onReadFailed(String fileName, byte command, byte errorCode) {
                String msg = fileName.concat(" download error, errCode == " + errorCode + " errorStr == " + DataConvert.errorToString(errorCode));
                LogUtils.a("progress msg == " + msg);
                if(errorCode!=-7){
                    currentFileIndex++;
                    downloadFiles();
                }else{
                    // Error -7 ends the run: the index is reset, the name list is emptied, and
                    // both dialogs are closed on the main thread without posting
                    // load_data_finished.
                    currentFileIndex =0;
                    fileNames.clear();
                    handler.post(()->dismissDialog());
                    handler.post(()->dismissProgressDialog());
                }
            }
        });
    }

    /**
     * Title numbering is 1-based; the first of 3 files reads as 1 of 3. progressValue restarts at
     * 0 for each file.
     */
    private void startDownload(String filename) {
        progressTitle = getString(R.string.txt_begin_download).concat(" : ").concat(buildProgressText(currentFileIndex+1,fileNames.size()));
        progressValue =0;
        downloadFile(filename);
    }

    /**
     * Builds current label, number, data label, "/", total label, count, data label; for (2, 5)
     * the numbers read 2 and 5. The parameters shadow the fields of the same name.
     */
    private String buildProgressText(int currentFileIndex,int fileCount){
        String progressText = "";
        progressText = progressText.concat(getString(R.string.txt_current)).concat(String.valueOf(currentFileIndex)).concat(getString(R.string.txt_data)).concat("/")
                .concat(getString(R.string.txt_total_count)).concat(String.valueOf(fileCount)).concat(getString(R.string.txt_data));
        return progressText;
    }

    /**
     * USB import progress: percent is truncated to an int and read on the dialog's 0 to 1000
     * scale, and currentFileIndex is used as is, without the +1 that startDownload adds.
     */
    @Override
    public void updateProgressVal(float percent) {
        progressTitle = getString(R.string.txt_downloading).concat(" : ").concat(buildProgressText(currentFileIndex,fileCount));
        progressValue = (int) percent;
        updateProgressDialog();

    }

    /**
     * Does nothing when the fragment is detached from its activity.
     */
    private void setKeepScreenOn(boolean screenOn) {
        if (getActivity() == null) {
            return;
        }

        if (screenOn) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    // Registers the record locally, then reads the file from the device, resuming after any bytes already saved
    private void readFile(String filename, ReadBleFileListener bleFileListener) {
        // Inside one transaction, the device is found by the stored currentDeviceId. A Record is
        // created only when this user has none for the file name; its id is the current maximum
        // plus 1, or 1 on an empty table, so a maximum of 41 gives 42.
        Realm realm = Constant.getRealm();
        realm.executeTransaction(asyncRealm -> {
            RealmQuery<DeviceInfo> deviceInfoRealmQuery = realm.where(DeviceInfo.class);
            deviceInfoRealmQuery.equalTo("id", sharedPrefHelper.getInt("currentDeviceId"));
            DeviceInfo deviceInfo = deviceInfoRealmQuery.findFirst();

            RealmQuery<Record> query = asyncRealm.where(Record.class);
            query.equalTo("fileName", filename);
            query.equalTo("UserID", LoginUtil.getUserId());
            Record r = query.findFirst();
            if (r == null) {
                Number number = asyncRealm.where(Record.class).max("id");

                int id;
                if (number != null) {
                    id = number.intValue() + 1;
                } else {
                    id = 1;
                }

                Record record = asyncRealm.createObject(Record.class, id);

                record.setFileName(filename);
                record.setUserID(LoginUtil.getUserId());
                record.setDeviceInfo(deviceInfo);
            }
        });
        // The Realm is closed once the synchronous transaction has committed.
        realm.close();

        File file = RecordFileUtil.getRecordFile(filename);

        // With no local file, the offset is 0 and the existing data is an empty array; otherwise
        // the saved bytes and their length are passed so the device read continues after them.
        byte[] writeData = new byte[0];
        if (file.exists()) {
            try {
                writeData = FileUtils.readFileToByteArray(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        DuoekBleService service = ER1BleUtil.getInstance().getService();
        if (service != null && service.isConnected()) {
            // Command 7, the 2000 argument and the resume data are passed through as they stand to
            // the service's read.
            service.readFile(7, filename, (int) file.length(), 2000, bleFileListener, writeData);
        } else {
            // Without a connected service, the failure is reported at once with error -2, which
            // downloadFile treats as a skip to the next file.
            bleFileListener.onReadFailed(filename, (byte) 0, (byte) -2);
        }
    }
}
