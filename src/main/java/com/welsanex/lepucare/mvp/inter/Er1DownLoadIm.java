/*
 * Downloads recordings from a recorder over Bluetooth or from its USB mass-storage volume, lets
 * the user pick the ones not yet stored, saves them through RealmHelper and shows progress while
 * doing so. The Bluetooth path asks BleUtilService for a file list, filters the names arriving on
 * LiveEventBus, and reads the chosen names one at a time: each read-complete event saves the head
 * of pendingNames, and readNextFile removes it and requests the next. The USB path finds the
 * device, gets permission, mounts its first partition off the main thread, lists new files in the
 * root, and then copies them one by one with an RxJava chain that recurses through
 * readUsbFileQueue. Both paths share selectedNames, pendingNames, the cancelled and paused flags,
 * the file counters and a single progress dialog. setData must run before addLiveDataObserver and
 * the download entry points, since they all use the activity it stores.
 */
package com.welsanex.lepucare.mvp.inter;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileInputStream;
import com.github.mjdev.libaums.partition.Partition;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.ble.cmd.Er1BleResponse;
import com.welsanex.blepro.ble.cmd.Er2File;
import com.welsanex.blepro.ble.cmd.Er2FileList;
import com.welsanex.blepro.ble.cmd.Er2RtData;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.EcgSelectListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanSelectDownload;
import com.welsanex.lepucare.mvp.ui.fragment.DashboardDuoekNewFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.FileExKt;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.welsanex.lepucare.view.Er1DownPop;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.vbeat.activity.HomeActivity;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import org.jetbrains.annotations.NotNull;

/**
 * One shared download controller reached through getInstance; its state persists between
 * downloads, so every new run first resets the flags and lists it uses.
 */
public class Er1DownLoadIm extends BaseDownLoadIm {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile Er1DownLoadIm instance;
    /**
     * Result of the last discoverUsbDevice scan; only element 0 is used.
     */
    public UsbMassStorageDevice[] massStorageDevices;
    /**
     * Device chosen by discoverUsbDevice, read again by the permission receiver and closed on
     * destroy or detach.
     */
    public UsbMassStorageDevice currentUsbDevice = null;
    public FileSystem fileSystem;
    public MaterialDialog progressDialog;

    public MaterialDialog selectDialog;


    //文件数量
    public int totalFiles;
    //文件索引
    public int fileIndex;
    /**
     * Spinner shown while the USB volume is mounted and listed; several paths dismiss it, so most
     * calls check it for null first.
     */
    public QMUITipDialog loadingDialog;
    /**
     * Holds a Boolean inside an Object so copyUsbFile can lock on it; reassigning it
     * (setCancelled, cancelRead, resetReadState) replaces the object that later locks use.
     */
    public Object cancelled = false;
    /**
     * Set to TRUE while the stop dialog is open; copyUsbFile holds each chunk back until it turns
     * FALSE or cancelled turns TRUE.
     */
    public Object paused = false;

    /**
     * True from listBleFiles until readFileFinished; showStopDialog uses it to pick between
     * stopping the listing and stopping the file reads.
     */
    public boolean isListingFiles = false;
    /**
     * Five tips cycled by hideTipAndCycle; the wrap at tipIndex 5 depends on this length.
     */
    public String[] tips = {
            "持续监测心电\n有助排查心疾", "定时查看心电\n观察药物疗效", "保证充足睡眠\n避免心脏受损"
            , "坚持有氧运动\n增强心肌活力", "保持愉悦心情\n有益心脏健康"};
    public int tipIndex = 0;


    /**
     * Set after a recording is saved in this run; finish shows the result group only when it is
     * true, and then clears it.
     */
    public boolean hasNewEcg = false;

    /**
     * Bits 6 and 7 of the device's run status, set by onEr1RtData or onEr2RtData; values 1 and 2
     * select a different empty-list message.
     */
    public int workState = 0;

    /**
     * Chooses the progress dialog layout and text format: true shows the USB dialog built by
     * showProgressDialog, false the one built by updateProgress.
     */
    public boolean usbMode = false;
    public String tag = "Er1DwonLoadIm";
    /**
     * Names ticked in the current select dialog; buildFileSelectDialog clears it and pre-fills it
     * with every name.
     */
    public List<String> selectedNames = new ArrayList<>();
    /**
     * Bluetooth read queue; index 0 is always the file being read, and readNextFile removes it
     * once that file is saved or has failed.
     */
    public List<String> pendingNames = new ArrayList<>();
    /**
     * Set on pause and cleared on resume, so progress dialogs are not created or updated while the
     * activity is in the background.
     */
    public boolean inBackground = false;

    /**
     * Only names containing "R" can count as new; such a name is new when no Er2Record has that
     * file name for the current device id, so names without "R" always return false.
     */
    public static boolean isNewEr2File(final String name) {
        if (name.contains("R")) {
            Er2Record record = Constant.getRealm().where(Er2Record.class)
                    .equalTo("fileName", name)
                    .equalTo("UserID", Constant.getDeviceId()).findFirst();
            return record == null;
        }
        return false;
    }

    /**
     * Keeps names that contain "R", removes duplicates, then drops those already stored as
     * Er2Record; for example "R1,R1,E2,R3" with R3 stored leaves just R1.
     */
    private void onEr2FileList(InterfaceEvent event) {
        if (event == null) return;
        List<String> fileNames = ((Er2FileList) event.getData()).getFileList().stream().filter((s) -> isRecordFile(s)).collect(Collectors.toList())
                .stream().distinct().filter((s) -> isNewEr2File(s)).collect(Collectors.toList());


        // With nothing new, the spinner is closed, the message depends on workState, and
        // prepareModel returns the service to its normal mode since no read will follow.
        if (fileNames.size() > 0) {
            showBleSelectDialog(fileNames);
        } else {
            if (workState == 1 || workState == 2) {
                ToastHelper.showMessage(activity.getString(R.string.str_03c7));
            } else {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastHelper.showTextRes(R.string.str_0774);
            }
            BleUtilService.Companion.prepareModel(curModel);
            LogUtils.i("er1 BleUtilService EventEr1FileList");
        }
    }

    /**
     * Same as onEr2FileList, except that parseFileNames filters the comma-separated names
     * according to the event's model.
     */
    private void onEr1FileList(Object event) {
        if (event == null) return;
        List<String> fileNames = parseFileNames((InterfaceEvent) event);
        if (fileNames.size() > 0) {
            showBleSelectDialog(fileNames);
        } else {
            if (workState == 1 || workState == 2) {
                ToastHelper.showMessage(activity.getString(R.string.str_03c7));
            } else {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastHelper.showTextRes(R.string.str_0774);
            }
            BleUtilService.Companion.prepareModel(curModel);
            LogUtils.i("er1 BleUtilService EventEr1FileList");
        }
    }

    /**
     * For example runStatus 0x80 gives (0x80 >> 6) & 3 = 2; shift runs before the mask.
     */
    private void onEr1RtData(Object event) {
        if (event == null) return;
        Er1BleResponse.RtData rt = (Er1BleResponse.RtData) ((InterfaceEvent) event).getData();
        int state = rt.getParam().getRunStatus() >> 6 & 0x03;
        workState = state;
    }

    /**
     * Runs three seconds after finish shows the USB result layout, then closes the dialog.
     */
    private void onUsbResultTimeout() {
        dismissProgress();
    }

    private void onResultTimeout() {
        dismissProgress();
    }

    /**
     * Runs through doFinally after each USB file's chain ends; it has no body.
     */
    public static void onDownloadFinally() {
    }

    /**
     * Runs on an RxJava io thread for one USB file: it copies the file into the data folder, emits
     * progress after each chunk, then hands the whole content to RealmHelper and completes the
     * emitter when the save ends, whether it succeeds or fails.
     */
    private void copyUsbFile(UsbFile file, int chunkSize, ObservableEmitter<Integer> emitter) throws IOException {
        // Local path is the data folder plus the user id, the device file name and ".dat"; for
        // example user "42" and file "R01" give "42R01.dat".
        String read_file_path = LoginUtil.getUserId() + file.getName()
                .concat(".dat");
        File pdfFile = new File(Constants.PATH.DATA_DIR + read_file_path);
        if (!pdfFile.exists()) {
            pdfFile.getParentFile().mkdirs();
            pdfFile.createNewFile();
        }
        // An existing file is opened without append mode, so a re-download overwrites it.
        OutputStream os = new BufferedOutputStream(new FileOutputStream(pdfFile));

        InputStream is = new UsbFileInputStream(file);
        int bytesRead = 0;
        // chunkSize is the file system's chunk size passed from readUsbFiles, so each read is one
        // chunk.
        byte[] buffer = new byte[chunkSize];
        int offset = 0;
        LogUtils.i("Copy file with length: " + file.getLength());

        // The whole file is also kept in memory because RealmHelper receives the content as one
        // byte array after the copy.
        byte[] readByte = new byte[(int) file.getLength()];
        // Each chunk read stays in the inner loop until it is written or the download is
        // cancelled; a paused download keeps checking the flags in that loop without writing
        // anything.
        while ((bytesRead = is.read(buffer)) != -1) {
            // Write to storage
            while (true) {
                // Cancel is checked before pause, so a cancel that arrives during a pause still
                // ends the copy; completing the emitter here makes onComplete in readUsbFileQueue
                // clear the queue.
                synchronized (cancelled) {
                    //如果取消了下载
                    if ((Boolean) cancelled) {
                        emitter.onComplete();
                        return;
                    }
                    synchronized (paused) {
                        // 暂停时继续等待，直到恢复或取消
                        if (!(Boolean) paused) {
                            //copy数组
                            System.arraycopy(buffer, 0, readByte, offset, bytesRead);
                            // Written to disk and to readByte at the same offset, so both hold the
                            // same bytes when the loop ends.
                            os.write(buffer, 0, bytesRead);

                            offset += bytesRead;
                            int progress = offset;
                            // Progress is in bytes, or in KiB when the length exceeds
                            // Integer.MAX_VALUE; onNext in readUsbFileQueue divides the total the
                            // same way so the ratio still matches.
                            if (file.getLength() > Integer.MAX_VALUE) {
                                progress = offset / 1024;
                            }
                            emitter.onNext(progress);
                            break;
                        }
                    }
                }
            }
        }
        // Closed only once the copy runs to the end; the cancel branch returns before this line.
        os.close();
        is.close();
        LogUtils.i("下载完成");

        // Names containing "E" are saved as mark data and the rest as recording data; each result
        // completes the emitter so the queue moves on to the next file.
        if (file.getName().contains("E")) {
            RealmHelper.saveEr1MarkData(file.getName().trim(), readByte, new ReadBleFileListener() {
                @Override
                public void onBleReadSuccess(String mac, byte fType, byte[] fileData) {
                    LiveEventBus
                            .get("upload_mark_ecg_data")
                            .post(new LivenEventDevice(3));
                    emitter.onComplete();
                }

                @Override
                public void onReadFailed(String mac, byte fType, byte code) {
                    LogUtils.i("realm 添加失败：", mac, "跳过开始下一条");
                    // Failure code -8 alone shows the synchronization toast, on the top activity's
                    // UI thread because this callback may not run on it.
                    if (code == -8) {
                        ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                me.jessyan.armscomponent.commonsdk.utils.ToastHelper.showToastRes(R.string.synchronization_failed_of_horizon);
                            }
                        });
                    }
                    emitter.onComplete();
                }
            }, Constant.getSharedPrefHelper());
        } else {
            RealmHelper.saveEr1FileData(file.getName(), readByte, new ReadBleFileListener() {
                @Override
                public void onBleReadPartFinished(String mac, byte data, float progress, byte[] dataArray, int lastPackageSize) {
                }

                @Override
                public void onBleReadSuccess(String mac, byte fType, byte[] fileData) {
                    emitter.onComplete();
                }

                @Override
                public void onReadFailed(String mac, byte fType, byte code) {
                    if (code == -8) {
                        ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                me.jessyan.armscomponent.commonsdk.utils.ToastHelper.showToastRes(R.string.synchronization_failed_of_horizon);
                            }
                        });
                    }
                    emitter.onComplete();
                }
            }, SharedPrefHelper.getInstance(activity));

        }
    }

    /**
     * autoDismiss is off, so this handler keeps the dialog open when nothing is ticked and closes
     * it itself otherwise.
     */
    private void onBleSelectConfirm(MaterialDialog dialog, DialogAction which) {
        if (selectedNames.size() == 0) {
            ToastHelper.showText("请选择要下载的新数据");
        } else {
            // The ticks are copied into the read queue and selectedNames is emptied, so a later
            // dialog starts clean while the queue is consumed.
            pendingNames.clear();
            pendingNames.addAll(selectedNames);
            selectedNames.clear();

            LogUtils.i("蓝牙要下载的数据条数", pendingNames.size());
            dialog.dismiss();
            // totalFiles stays fixed for the run; progress text derives the current index from it
            // and the shrinking queue.
            totalFiles = pendingNames.size();
            readBleFile(curModel, pendingNames, myDevice);
            hasNewEcg = false;
        }
    }

    /**
     * Observer added in setData: destroy unregisters the USB receiver and closes the device, while
     * pause and resume toggle inBackground, which the dialog methods check.
     */
    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                try {
                    activity.unregisterReceiver(usbReceiver);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                closeUsbDevice();
                break;
            case ON_PAUSE:
                inBackground = true;
                break;
            case ON_RESUME:
                inBackground = false;
                break;
            default:
                break;
        }
    }

    /**
     * Checked ten seconds after setupDevice starts; onDeviceReady sets usbReadable, so the share
     * dialog is posted only when mounting has not returned by then.
     */
    private void notifyUsbUnreadable() {
        if (!usbReadable) {
            LogUtils.i("USB不能读取");
            LiveEventBus.get("showUsbShareDialog").post(true);
        }
    }

    private void notifyUsbUnreadableOnUi() {
        activity.runOnUiThread(() -> notifyUsbUnreadable());
    }

    /**
     * Called off the main thread from setupDevice; an IOException from init is only logged and the
     * device is still returned, so onDeviceReady runs either way.
     */
    public static UsbMassStorageDevice initDevice(final UsbMassStorageDevice device, Integer aBoolean) throws InterruptedException {
        try {
            device.init();
        } catch (IOException e) {
            LogUtils.i("massStorageDevices init error");
        }
        return device;
    }

    /**
     * Trims the passed list in place down to ticked names before handing it to readUsbFiles, which
     * consumes that same list.
     */
    private void onUsbSelectConfirm(List<UsbFile> files, MaterialDialog dialog, DialogAction which) {
        if (selectedNames.size() == 0) {
            me.jessyan.armscomponent.commonsdk.utils.ToastHelper.showToastMessage("请选择要下载的新数据");
        } else {
            Iterator<UsbFile> iterator = files.iterator();
            while (iterator.hasNext()) {
                UsbFile file = iterator.next();
                if (!selectedNames.contains(file.getName())) {
                    iterator.remove();
                }
            }
            dialog.dismiss();
            readUsbFiles(files);
            LogUtils.i("newFiles", files.size());
        }
    }

    /**
     * Runs on the main thread after initDevice; an unsupported device still sets usbReadable so
     * the ten-second check stays quiet.
     */
    private void onDeviceReady(UsbMassStorageDevice device) {
        LogUtils.i("massStorageDevices init end");
        if (!isSupportedDevice(device)) {
            usbReadable = true;
            Toast.makeText(activity, R.string.usb_not_er1_recorder, Toast.LENGTH_SHORT).show();
            if (loadingDialog != null) loadingDialog.dismiss();
            return;
        }
        // Only the first partition is read.
        Partition partition = device.getPartitions().get(0);
        fileSystem = partition.getFileSystem();
        StringBuilder sc = new StringBuilder().append("Capacity: ");
        sc.append(fileSystem.getCapacity());
        sc = new StringBuilder().append("Occupied Space: ");
        sc.append(fileSystem.getOccupiedSpace());
        sc = new StringBuilder().append("Free Space: ");
        sc.append(fileSystem.getFreeSpace());
        sc = new StringBuilder().append("Chunk size: ");
        sc.append(fileSystem.getChunkSize());

        // Only the root directory is listed; files in subdirectories are not looked at.
        UsbFile root = fileSystem.getRootDirectory();
        List<UsbFile> newFiles = new ArrayList<>();
        usbReadable = true;
        boolean hasNewFiles = false;
        try {
            UsbFile[] files = root.listFiles();
            for (UsbFile file : files) {
                LogUtils.i(this, file.getName());
                // Kept entries are those starting with "R", or those starting with "E" that are
                // not directories; for example "R01" and "E02" pass, "LOG" and an "E" folder are
                // skipped.
                if (!file.getName().startsWith("R") && (!file.getName().startsWith("E") || file.isDirectory()))
                    continue;
                //文件已经在本地存在（已经下载过且没有被删除），就不要下载了
                Realm realm = Constant.getRealm();

                // A downloaded Record for this user blocks a re-download unless its raw file is
                // gone; with no such Record, a stored MarkBean for the device id blocks it
                // instead.
                Record liveFile = realm.where(Record.class).equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("fileName", file.getName())
                        .equalTo("fileDownloaded", true).findFirst();
                // Record flagged as deleted (1) is skipped, so a user's deletion is not undone by
                // syncing again.
                if (liveFile == null) {
                    MarkBean broadcast = realm.where(MarkBean.class).equalTo("fileName", file.getName().trim())
                            .equalTo("userId", Constant.getDeviceId()).findFirst();
                    if (broadcast == null) {
                        LogUtils.i(this, "new file", file.getName());
                        newFiles.add(file);
                        hasNewFiles = true;
                    } else {
                        LogUtils.i(file.getName(), "已存在事件，不需要下载");
                    }
                } else if (liveFile.getRecordIsDeleted() == 1) {
                } else {
                    if (!new File(Constants.PATH.DATA_DIR, liveFile.getRawER1Filename()).exists()) {
                        //数据库中存在，但对应的文件没有，把这个记录重新下载
                        LogUtils.i(this, "new file", file.getName());
                        newFiles.add(file);
                        hasNewFiles = true;
                    }
                }
                // Each entry opens and closes its own Realm; an exception from listFiles skips the
                // rest of the listing.
                realm.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The spinner is dismissed before either the select dialog or the "no new data" toast.
        loadingDialog.dismiss();
        // Confirming the USB dialog passes newFiles, which onUsbSelectConfirm then trims to the
        // ticked names.
        if (hasNewFiles) {
            MaterialDialog.Builder builder = buildFileSelectDialog(activity, MODE_USB_FILES, newFiles, null);
            builder.onPositive((dialog, which) -> onUsbSelectConfirm(newFiles, dialog, which));
            builder.show();
        } else {
            if (loadingDialog != null) loadingDialog.dismiss();
            ToastHelper.showTextRes(R.string.str_0774);
        }
    }

    private void onSetupError(Throwable ss) {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Chosen while the file list is being fetched: stops the model task, which showStopDialog has
     * already requested once.
     */
    private void onPauseReadConfirm(MaterialDialog dialog, DialogAction which) {
        BleUtilService.Companion.stopModelTask(curModel);
    }

    /**
     * Asks the service to carry on with the head of pendingNames; downloadDone is set, which also
     * stops the rotation and tip animations.
     */
    private void onContinueReadConfirm(MaterialDialog dialog, DialogAction which) {
        downloadDone = true;
        BleUtilService.Companion.continueReadFile(curModel, LoginUtil.getUserId(), pendingNames.get(0));
    }

    /**
     * Resets cancelled and paused to FALSE, which lets a paused USB copy continue with its held
     * chunk.
     */
    private void onCancelReadDismiss(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        resetReadState();
    }

    /**
     * setCancelled(true) records the cancel and closes the dialog; readFileFinished then resets
     * counters and the queue, and the reference is cleared so the next progress call builds a new
     * dialog.
     */
    private void onStopReadConfirm(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        setCancelled(true);
        readFileFinished();
        progressDialog = null;
    }

    /**
     * Does nothing but log while Constant.isDownloading is set, and leaves the menu open in that
     * case.
     */
    private void onBleDownloadClick(Er1DownPop pop, View view) {
        LogUtils.i("er1 BleUtilService ble_download");
        usbMode = false;
        if (!BleUtilService.Companion.isBonded(curModel)) {
            ToastHelper.showMessageRes(R.string.str_0159);
            pop.dismiss();
        } else if (!Constant.isDownloading) {
            pop.dismiss();
            //读取蓝牙文件
            listBleFiles();
        }
    }

    /**
     * discoverUsbDevice returns false only when no mass-storage device is found, and then the
     * permission dialog is shown for the bound device's branch code.
     */
    private void onUsbDownloadClick(Er1DownPop pop, View view) {
        LogUtils.i("usbDownload start");
        usbMode = true;
        boolean non = discoverUsbDevice();
        if (!non) {
            DeviceInfo deviceInfo = RealmHelper.getDeviceInfoByName(myDevice.getDeviceName());
            DialogUtil.showPermissionDialog(activity, 3, deviceInfo.getBranchCode());
        }
        pop.dismiss();
        isListingFiles = false;
    }

    /**
     * Opens the system picker for any file type with request code 999; the result comes back
     * through the activity.
     */
    private void openFilePicker(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        activity.startActivityForResult(intent, 999);
    }

    /**
     * Mode flags for buildFileSelectDialog: BLE mode takes a list of names, USB mode a list of
     * UsbFile.
     */
    public static int MODE_BLE_SELECT = 1;

    public static int MODE_USB_FILES = 2;

    /**
     * Receives the USB permission reply and attach or detach broadcasts; addLiveDataObserver
     * registers it and the destroy event unregisters it.
     */
    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i("usbReceiver");
            String action = intent.getAction();
            LogUtils.i("usbReceiver action:" + action);
            // Mounting starts only when the permission was granted to the device chosen earlier;
            // without a chosen device the user is asked to reconnect.
            if ("com.github.mjdev.libaums.USB_PERMISSION".equals(action)) {
                try {
                    if (getCurrentUsbDevice(Er1DownLoadIm.this) != null) {
                        UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
                        if (usbManager.hasPermission(getCurrentUsbDevice(Er1DownLoadIm.this).getUsbDevice())) {
                            LogUtils.i("有权限");
                            startDevice(Er1DownLoadIm.this, getCurrentUsbDevice(Er1DownLoadIm.this));
                        }
                    } else {
                        ToastHelper.showText("请重新接入USB设备");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                LogUtils.i("USB device attached");
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // On detach the spinner is dropped and the device closed, so a copy in progress
                // meets failing reads.
                if (loadingDialog != null) loadingDialog.dismiss();
                //关闭usb设备
                closeDeviceOf(Er1DownLoadIm.this);
            }
        }
    };

    /**
     * Negative action of both select dialogs: returns the service to its normal mode and closes
     * the dialog.
     */
    private void onBleDialogCancel(MaterialDialog dialog, DialogAction which) {
        LogUtils.i("er1 BleUtilService MaterialDialog");
        BleUtilService.Companion.prepareModel(curModel);
        dialog.dismiss();
    }


    /**
     * Flips one row, keeps selectedNames in step, and sets the select-all box only when the number
     * ticked equals count; for example 3 of 3 ticked checks it and unticking one clears it.
     */
    private void onItemChecked(List<BeanSelectDownload> realItems, EcgSelectListAdapter listAdapter, int count, CheckBox selectAllCb, BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        BeanSelectDownload mockItem = realItems.get(position);
        mockItem.setChecked(!mockItem.isChecked());
        listAdapter.notifyDataSetChanged();

        if (mockItem.isChecked()) {
            selectedNames.add(mockItem.getName());
        } else {
            selectedNames.remove(mockItem.getName());
        }

        //选中的个数不等于总个数时，隐藏全选框的选中状态
        listAdapter.allSelected = selectedNames.size() == count;

        selectAllCb.setChecked(selectedNames.size() == count);
    }

    /**
     * Select-all click flips every row through toggleSelectAll.
     */
    private void onSelectAllClick(EcgSelectListAdapter listAdapter, List<BeanSelectDownload> realItems, View view) {
        toggleSelectAll(listAdapter, realItems);
    }

    /**
     * Both cancel buttons open the same stop dialog, which pauses or stops the download.
     */
    private void onProgressCancelClick(View view) {
        showStopDialog();
    }

    private void onUsbProgressCancelClick(View view) {
        showStopDialog();
    }

    public TextView progressTextView;


    /**
     * Set when a download ends or is stopped; the rotation and tip animations stop on seeing it,
     * and showProgressDialog clears it when it builds a new dialog.
     */
    public boolean downloadDone = false;
    public ProgressBar progressBar;
    public Group progressGroup;
    public Group resultGroup;

    /**
     * False from setupDevice until onDeviceReady runs; notifyUsbUnreadable reads it after ten
     * seconds.
     */
    public boolean usbReadable = false;


    public TextView tipTextView;
    public TextView titleText;
    /**
     * Percent from 0 to 100 shown by the progress bar; the read-progress handlers derive it from
     * an event value in tenths of a percent.
     */
    public int progressPercent;
    public String progressText;

    public ImageView rotateImage;
    public ConstraintLayout usbLayout;
    public ConstraintLayout bleLayout;

    /**
     * Stores the activity through the base class and then attaches the lifecycle observer, so the
     * receiver cleanup and background tracking follow that activity.
     */
    @Override
    public void setData(FragmentActivity activity, int deviceType) {
        super.setData(activity, deviceType);
        this.activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleEvent(source, event));
    }

    /**
     * Clears the cancel and pause flags before the service is asked to reconnect; the file list
     * then arrives as an event.
     */
    public final void listBleFiles() {
        //读取蓝牙文件
        isListingFiles = true;
        resetReadState();
        BleUtilService.Companion.recoverDevice(myDevice);
        LogUtils.i("er1 BleUtilService listFiles");
    }


    /**
     * A device that is not connected has its interface stopped first; device type "3" then offers
     * Bluetooth, USB and file import, while other types go straight to the Bluetooth list unless a
     * measurement is running.
     */
    public void showDownloadPop() {
        LogUtils.i("er1 BleUtilService isRtStop");
        BleUtilService.Companion companion = BleUtilService.Companion;
        if (!companion.isConnected(curModel)) {
            companion.stopInterface(curModel);
        }
        if (myDevice.DeviceType.equals(String.valueOf(3))) {
            //数据下载,显示菜单
            Er1DownPop er1DownPop = new Er1DownPop(activity);
            er1DownPop.findViewById(R.id.ble_download).setOnClickListener(v -> onBleDownloadClick(er1DownPop, v));

            er1DownPop.getBinding().usbDownload.setOnClickListener(v -> onUsbDownloadClick(er1DownPop, v));

            er1DownPop.getBinding().fileImport.setOnClickListener(v -> openFilePicker(v));

            er1DownPop.showPopupWindow();
        } else {
            //数据下载
            usbMode = false;
            if (DashboardDuoekNewFragment.isMeasure) {
                DialogUtil.showStatusDialog(activity, 6);
            } else {
                listBleFiles();
            }
        }
    }

    /**
     * 搜索当前连接的外接设备
     */
    public boolean discoverUsbDevice() {
        // Either mounts at once when permission is already held, or requests it and leaves
        // mounting to usbReceiver when the grant arrives.
        LogUtils.i("discoverDevice start");
        UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        massStorageDevices = UsbMassStorageDevice.getMassStorageDevices(activity);
        // Only this case returns false; every other path returns true, even when the first array
        // entry is null.
        if (massStorageDevices.length == 0) {
            return false;
        } else {
            currentUsbDevice = massStorageDevices[0];
        }
        if (currentUsbDevice == null) {
            ToastHelper.showText("未获取到外接设备");
            LiveEventBus.get("showUsbShareDialog").post(true);
        } else {
            if (usbManager.hasPermission(currentUsbDevice.getUsbDevice())) {
                setupDevice(currentUsbDevice);
            } else {
                // The PendingIntent broadcasts the action that usbReceiver listens for;
                // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(activity, 0, new Intent("com.github.mjdev.libaums.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
                usbManager.requestPermission(currentUsbDevice.getUsbDevice(), mPermissionIntent);
            }
        }
        return true;
    }

    /**
     * Shows the spinner, arms the ten-second unreadable check, then runs the blocking init on an
     * io thread and goes on in onDeviceReady on the main thread.
     */
    public final void setupDevice(UsbMassStorageDevice device) {
        LogUtils.i("setupDevice start");
        (loadingDialog = new QMUITipDialog.Builder(activity)
                .setTipWord(activity.getString(R.string.er1_syncing_usb)).setIconType(1).create(false)).show();
        usbReadable = false;
        FileExKt.delay(activity, 10_000L, () -> notifyUsbUnreadableOnUi());
        // The value 0 is only a trigger for the chain; initDevice ignores it.
        Observable.just((0)).map((aBoolean) -> initDevice(device, aBoolean)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((device1) -> onDeviceReady(device1)
                        , todo -> onSetupError(todo)
                );

    }

    /**
     * Asks for storage permission and returns without copying only when the system says a
     * rationale should be shown and the permission is missing; otherwise it clears the flags and
     * starts the queue.
     */
    public final void readUsbFiles(List<UsbFile> newFiles) {
        LogUtils.i("readFile start");
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, R.string.request_write_storage_perm, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                LogUtils.i("usb, WRITE_EXTERNAL_STORAGE");
                return;
            }
        }
        // Clearing cancel first matters, since a TRUE left from an earlier stop would end the
        // first copy at its first chunk.
        setCancelled(false);
        readUsbFileQueue(newFiles, fileSystem.getChunkSize());
        // Set after the queue starts; progress callbacks are delivered on the main thread, so they
        // read the value assigned here.
        totalFiles = newFiles.size();
    }

    /**
     * Accepts a device when either the vendor id or the product id matches the given value; the
     * two ids are tested on their own, not as a pair.
     */
    public final boolean isSupportedDevice(UsbMassStorageDevice device) {

        return 6421 == device.getUsbDevice().getVendorId() || 62286 == device.getUsbDevice().getProductId();
    }

    /**
     * Registers the USB receiver and every LiveEventBus observer with the activity as owner, so
     * the event observers stop with its lifecycle.
     */
    @Override
    public void addLiveDataObserver() {
        // A repeated registration throws IllegalStateException, which is only printed.
        IntentFilter filter = new IntentFilter("com.github.mjdev.libaums.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        try {
            activity.registerReceiver(usbReceiver, filter);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        LiveEventBus.get("ai_activity_result").observe(activity, o -> onAiActivityResult(o));
        LiveEventBus.get("com.welsanex.ble.er2.file.list", InterfaceEvent.class).observe(activity, event -> onEr2FileList(event));
        LiveEventBus.get("com.welsanex.ble.er1.fileList").observe(activity, o -> onEr1FileList(o));
        LiveEventBus.get("com.welsanex.ble.er1.rtData").observe(activity, o -> onEr1RtData(o));
        LiveEventBus.get("com.welsanex.ble.er2.realtime.data", InterfaceEvent.class)
                .observe(activity, event -> onEr2RtData(event));
        LiveEventBus.get("com.welsanex.ble.er2.file.read.error").observe(activity, o -> onEr2ReadError(o));
        LiveEventBus.get("com.welsanex.ble.er1.read.file.error").observe(activity, o -> onEr1ReadError(o));
        LiveEventBus.get("com.welsanex.ble.er2.file.read.complete").observe(activity, o -> onEr2ReadComplete(o));
        LiveEventBus.get("com.welsanex.ble.er1.read.file.complete").observe(activity, o -> onEr1ReadComplete(o));
        LiveEventBus.get("com.welsanex.ble.download.cancel").observe(activity, o -> onDownloadCancel(o));
        LiveEventBus.get("com.welsanex.ble.download.paused").observe(activity, o -> onDownloadPaused(o));
        LiveEventBus.get("com.welsanex.ble.er1.reading.file.progress").observe(activity, o -> onEr1ReadingProgress(o));
        LiveEventBus.get("com.welsanex.ble.er2.file.reading.progress").observe(activity, o -> onEr2ReadingProgress(o));
    }

    /**
     * Closes the device chosen by discoverUsbDevice; the field keeps its value afterwards, and any
     * close error is only printed.
     */
    public final void closeUsbDevice() {
        UsbMassStorageDevice device = currentUsbDevice;
        if (device != null) {
            try {
                device.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeDeviceOf(Er1DownLoadIm datImpl) {
        datImpl.closeUsbDevice();
    }

    /**
     * Always reads names.get(0), so callers keep the file being read at the head of the list; the
     * queue must not be empty.
     */
    public void readBleFile(int device, List<String> names, MyDevice com) {
        //读取某条数据文件
        BleUtilService.Companion companion = BleUtilService.Companion;
        // The returned array is used only for its length in the log line.
        byte[] data = companion.readFileData(device, LoginUtil.getUserId(), names.get(0).trim());
        companion.readFileByDevice(LoginUtil.getUserId(), names.get(0), com, 0);
        LogUtils.i("er1 BleUtilService readBleFile", LoginUtil.getUserId(), names.get(0), data.length);
    }

    /**
     * Flips the adapter's flag and sets every row to it, rebuilding selectedNames from scratch, so
     * the list either holds all names or none.
     */
    public final void toggleSelectAll(EcgSelectListAdapter listAdapter, List<BeanSelectDownload> realItems) {
        listAdapter.allSelected = !listAdapter.allSelected;
        selectedNames.clear();
        for (BeanSelectDownload ii : realItems) {
            ii.setChecked(listAdapter.allSelected);
            if (ii.isChecked()) {
                selectedNames.add(ii.getName());
            } else {
                selectedNames.remove(ii.getName());
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessors for instance state, called from inner listeners and lambdas.
     */
    public static int getProgressPercent(Er1DownLoadIm datImpl) {
        return datImpl.progressPercent;
    }

    /**
     * The copy runs when subscribed; readUsbFileQueue subscribes once per file.
     */
    public Observable<Integer> createUsbReadObservable(UsbFile file, int chunkSize) {
        LogUtils.i("readUsbFile  start");
        return Observable.create((ObservableEmitter<Integer> emitter) -> copyUsbFile(file, chunkSize, emitter));
    }

    public static void startDevice(Er1DownLoadIm datImpl, UsbMassStorageDevice currentDevice) {
        datImpl.setupDevice(currentDevice);
    }

    public static int getFileIndex(Er1DownLoadIm datImpl) {
        return datImpl.fileIndex;
    }

    public static void refreshProgressDialog(Er1DownLoadIm datImpl) {
        datImpl.showProgressDialog();

    }

    /**
     * One-based position of the file being copied; readUsbFileQueue increments it before each copy
     * and clears it when the queue empties.
     */
    public final void incrementFileIndex() {
        fileIndex++;
    }

    /**
     * The setter returns the value it stored.
     */
    public static int setProgressPercent(Er1DownLoadIm datImpl, int progressPercent) {
        datImpl.progressPercent = progressPercent;
        return progressPercent;
    }

    public static String setProgressText(Er1DownLoadIm datImpl, String progressText) {
        datImpl.progressText = progressText;
        return progressText;
    }

    public static boolean setHasNewEcg(Er1DownLoadIm datImpl, boolean hasNewEcg) {
        datImpl.hasNewEcg = hasNewEcg;
        return hasNewEcg;
    }

    public static UsbMassStorageDevice getCurrentUsbDevice(Er1DownLoadIm datImpl) {
        return datImpl.currentUsbDevice;
    }

    /**
     * Consumes files from the head one at a time: each copy's onComplete or onError removes that
     * file and calls this method again, until the empty list ends the run.
     */
    public void readUsbFileQueue(final List<UsbFile> files, final int chunkSize) {
        // The empty list is the only exit: it marks the download done, closes the dialog, posts a
        // cancel event or the sync and upload events, and resets fileIndex.
        if (files.isEmpty()) {
            downloadDone = true;
            dismissProgress();

            if ((boolean) cancelled) {
                Er1Event.post("cancel_usb_download");
            } else {
                LogUtils.i("LOAD_DATA_FINISHED");
                LiveEventBus.get("sync_data").post(true);
                LiveEventBus
                        .get("upload_ecg_data")
                        .post(new LivenEventDevice(3));
            }
            fileIndex = 0;
            return;
        }
        // The file is read from the list here and removed only when its copy ends.
        final UsbFile currentFile = files.get(0);
        incrementFileIndex();
        Observable<Integer> readFileObservable = createUsbReadObservable(currentFile, chunkSize);
        // With two subscribeOn calls the one nearest the source wins, so the copy runs on the io
        // thread and results are delivered on the main thread.
        readFileObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                doFinally(() -> onDownloadFinally()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d2) {

                    }

                    @Override
                    public void onNext(@NotNull Integer offset) {
                        // Same KiB scaling as copyUsbFile, so offset and total use the same unit.
                        int total = (int) currentFile.getLength();
                        if (currentFile.getLength() > Integer.MAX_VALUE) {
                            total = (int) (currentFile.getLength() / 1024);
                        }
                        // Percent in two steps: ratio times 1000, then divided by 10; for example
                        // 512 of 2048 bytes gives 250, then 25.
                        setProgressPercent(Er1DownLoadIm.this, (int) ((float) offset / total * 1000));
                        setProgressPercent(Er1DownLoadIm.this, Er1DownLoadIm.getProgressPercent(Er1DownLoadIm.this) / 10);
                        // USB mode shows "file i of n" in the rotating dialog; otherwise the
                        // simpler progress view is updated.
                        if (usbMode) {
                            setProgressText(Er1DownLoadIm.this, String.format(activity.getString(R.string.str_024a), "" + getFileIndex(Er1DownLoadIm.this), "" + totalFiles));
                            refreshProgressDialog(Er1DownLoadIm.this);


                        } else {
                            setProgressText(Er1DownLoadIm.this, activity.getString(R.string.str_0c24).concat(" : ").concat(getPerNumStr(getFileIndex(Er1DownLoadIm.this), totalFiles)));
                            refreshProgressView(Er1DownLoadIm.this);

                        }

                        LogUtils.i("progress", offset, total, (float) offset.intValue() / total);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                        // A failed file is dropped and the queue continues, so one bad file does
                        // not stop the rest.
                        LogUtils.i("读取USB文件出错", files.size());
                        e.printStackTrace();
                        files.remove(currentFile);
                        readUsbFileQueue(files, chunkSize);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("onComplete  start");
                        // After a cancel the list is cleared so the recursive call takes the exit
                        // branch and posts the cancel event.
                        if ((boolean) getCancelledFlag(Er1DownLoadIm.this)) {
                            files.clear();
                            readUsbFileQueue(files, chunkSize);
                        } else {
                            files.remove(currentFile);
                            readUsbFileQueue(files, chunkSize);
                        }
                    }
                });
    }

    /**
     * Rotates the image once every two seconds with no pause between turns; the update listener
     * cancels the animator on the first frame after downloadDone is set.
     */
    public final void startRotateAnimation() {
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(rotateImage, "rotation", 0, 359);
        //设置循环
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //设置动画时间
        rotateAnimator.setDuration(2000);
        //不停顿
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener(a -> { if (downloadDone) a.cancel(); });
        rotateAnimator.start();
    }

    /**
     * Returns the same Object that copyUsbFile locks on.
     */
    public static Object getCancelledFlag(Er1DownLoadIm datImpl) {
        return datImpl.cancelled;
    }

    /**
     * Ends the progress UI: after a cancel it only dismisses, otherwise it shows a result view for
     * three seconds when there is one to show.
     */
    public final void finish() {
        downloadDone = true;
        if ((boolean)cancelled) {
            dismissProgress();
        } else {
            // USB mode swaps to the USB result layout and dismisses after three seconds, with or
            // without new recordings.
            if (usbMode) {
                bleLayout.setVisibility(View.GONE);
                usbLayout.setVisibility(View.VISIBLE);
                usbLayout.postDelayed(() -> onUsbResultTimeout(), 3000);
            } else {
                progressGroup.setVisibility(View.GONE);
                // Bluetooth mode shows the result group only when a recording was saved in this
                // run; otherwise it closes at once.
                if (hasNewEcg) {
                    resultGroup.setVisibility(View.VISIBLE);
                    resultGroup.postDelayed(() -> onResultTimeout(), 3000);
                } else {
                    dismissProgress();
                }
                hasNewEcg = false;

            }
        }
    }


    /**
     * One cycle of the tips: slide out over two seconds, then slide back in with the next tip,
     * wait four seconds in showTipAndDelay, and repeat until downloadDone is set; a tip changes
     * every eight seconds.
     */
    public final void hideTipAndCycle() {
        ObjectAnimator moveOff = ObjectAnimator.ofFloat(tipTextView, "translationY", 0, 180);
        moveOff.setDuration(2000);
        moveOff.start();
        moveOff.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the download is done the chain stops here and the tip stays hidden.
                if (!isDownloadDone(Er1DownLoadIm.this)) {
                    showTipFromHide(Er1DownLoadIm.this);
                    tipIndex++;
                    // Wraps after the five tips: index 4 becomes 5, then 0.
                    if (tipIndex == 5) {
                        tipIndex = 0;
                    }
                    tipTextView.setText(getTips(Er1DownLoadIm.this)[tipIndex]);
                }
            }

        });


    }

    public static boolean isDownloadDone(Er1DownLoadIm datImpl) {
        return datImpl.downloadDone;
    }

    /**
     * Slides the tip into view over two seconds, then waits four seconds before hiding it again,
     * unless the download has ended by then.
     */
    public final void showTipAndDelay() {
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(tipTextView, "translationY", 180, 0);
        moveIn.setDuration(2000);
        moveIn.start();
        moveIn.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isDownloadDone(Er1DownLoadIm.this)) {
                    // Runs on the main looper because the next step animates a view.
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            cycleTipAgain(Er1DownLoadIm.this);
                        }
                    };
                    handler.postDelayed(runnable, 4000);
                }
            }

        });


    }

    public static void showTipFromHide(Er1DownLoadIm datImpl) {

        datImpl.showTipAndDelay();

    }

    public static void cycleTipAgain(Er1DownLoadIm datImpl) {
        datImpl.hideTipAndCycle();
    }

    public static String[] getTips(Er1DownLoadIm datImpl) {
        return datImpl.tips;
    }

    public static void refreshProgressView(Er1DownLoadIm datImpl) {
        datImpl.updateProgress();


    }

    /**
     * Bluetooth-mode progress dialog: built on the first call with the layout that also holds the
     * result group, and on later calls only the text and bar change.
     */
    public final void updateProgress() {
        // While in the background nothing is built or updated, so the next foreground call builds
        // the dialog with the current values.
        if (this.inBackground) {
            return;
        }
        keepScreenOn(true);
        // progressDialog is null until the first call and again after dismissProgress, which
        // decides when a fresh dialog is built.
        if (this.progressDialog == null) {
            Logger.debug(HomeActivity.class, "updateProgress create new dialog");
            this.progressDialog = DialogUtil.createDialog(this.activity, R.layout.layout_032c, 17);

            View dialogLayout = this.progressDialog.getCustomView();
            if (dialogLayout != null) {
                progressTextView = dialogLayout.findViewById(R.id.progress_text);
                progressBar = dialogLayout.findViewById(R.id.progress_bar);
                progressGroup = dialogLayout.findViewById(R.id.progress_group);
                resultGroup = dialogLayout.findViewById(R.id.result_group);
                progressTextView.setText(progressText);
                progressBar.setMax(100);
                progressBar.setProgress(this.progressPercent);
            }
            // Calls findViewById on the custom view after the null check above, so a null custom
            // view reaches this call.
            dialogLayout.findViewById(R.id.cancel)
                    .setOnClickListener(v -> onProgressCancelClick(v));


        } else {
            progressTextView.setText(progressText);
            progressBar.setProgress(this.progressPercent);
        }
    }

    /**
     * USB-mode progress dialog with rotation and tips: building it clears downloadDone so both
     * animations keep running until finish sets it again.
     */
    public final void showProgressDialog() {
        if (this.inBackground) {
            return;
        }
        keepScreenOn(true);
        if (this.progressDialog == null) {
            // Cleared before the animations start, since both stop as soon as they see it set.
            downloadDone = false;
            Logger.debug(HomeActivity.class, "updateProgress create new dialog");
            this.progressDialog = DialogUtil.createDialog(this.activity, R.layout.er1_down_load_im, 17);

            View dialogLayout = this.progressDialog.getCustomView();
            if (dialogLayout != null) {
                rotateImage = dialogLayout.findViewById(R.id.rotate_img);
                tipTextView = dialogLayout.findViewById(R.id.tip_text);

                progressTextView = dialogLayout.findViewById(R.id.progress_text);
                titleText = dialogLayout.findViewById(R.id.title);
                titleText.setText(activity.getString(R.string.str_03ca));
                progressBar = dialogLayout.findViewById(R.id.progress_bar);
                bleLayout = dialogLayout.findViewById(R.id.ble_layout);
                usbLayout = dialogLayout.findViewById(R.id.usb_layout);

                progressTextView.setText(progressText);
                progressBar.setMax(100);
                progressBar.setProgress(this.progressPercent);
                hideTipAndCycle();
                startRotateAnimation();
                // Cancel button of this layout opens the same stop dialog as in Bluetooth mode.
                dialogLayout.findViewById(R.id.id_128d).setOnClickListener(v -> onUsbProgressCancelClick(v));
            }
        } else {
            progressTextView.setText(progressText);
            progressBar.setProgress(this.progressPercent);
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the check inside it makes sure only one is created.
     */
    public static Er1DownLoadIm getInstance() {
        if (instance == null) {
            synchronized (Er1DownLoadIm.class) {
                if (instance == null) {
                    instance = new Er1DownLoadIm();
                }
            }
        }
        return instance;
    }

    /**
     * Er2 devices report the state in the status flags, using the same bits 6 and 7 as
     * onEr1RtData.
     */
    private void onEr2RtData(InterfaceEvent event) {
        if (event == null) return;
        workState = ((Er2RtData) event.getData()).getParam().getStatusFlags() >> 6 & 0x03;
    }

    /**
     * A read error toasts the failed name and moves on to the next file; an empty queue means
     * there is nothing to skip.
     */
    private void onEr2ReadError(Object event) {
        if (pendingNames.isEmpty()) return;
        ToastHelper.showText(pendingNames.get(0).trim().concat(activity.getString(R.string.str_093b)));
        readNextFile();
    }

    private void onEr1ReadError(Object event) {
        if (pendingNames.isEmpty()) return;
        ToastHelper.showText(pendingNames.get(0).trim().concat(activity.getString(R.string.str_093b)));
        readNextFile();
    }

    /**
     * Er2 content is always saved through saveFileByType, using the bound device's type.
     */
    private void onEr2ReadComplete(Object event) {
        if (event == null) return;
        Er2File data = (Er2File) ((InterfaceEvent) event).getData();
        saveFileByType(Integer.parseInt(myDevice.getDeviceType()), data.getFileName(), data.getContent());
    }

    /**
     * Names containing "E" are saved as mark data, and the rest by device type; both savers then
     * call readNextFile.
     */
    private void onEr1ReadComplete(Object event) {
        if (event == null) return;
        Er1BleResponse.Er1File data = (Er1BleResponse.Er1File) ((InterfaceEvent) event).getData();
        LogUtils.i("getContent========", data.getContent());
        if (data.getFileName().contains("E")) {
            saveEcgRecord(data.getFileName(), data.getContent());
        } else {
            saveFileByType(Integer.parseInt(myDevice.getDeviceType()), data.getFileName(), data.getContent());
        }
    }

    /**
     * A cancel event from the service ends the run at once; the cancelled flag keeps
     * readFileFinished from posting the sync event.
     */
    private void onDownloadCancel(Object event) {
        LogUtils.i("EventIsCancel");
        cancelled = Boolean.TRUE;
        readFileFinished();
    }

    public static void onDownloadPaused(Object event) {
        LogUtils.i("EventIsPaused");
    }

    /**
     * A progress event that arrives while the select dialog is still open only dismisses the
     * dialog and is otherwise ignored.
     */
    private void onEr1ReadingProgress(Object event) {
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
            return;
        }
        BleUtilService.Companion companion = BleUtilService.Companion;
        if (!companion.isConnected(curModel)) {
            companion.stopInterface(curModel);
        }
        if (event == null) return;
        // The event value is in tenths of a percent; for example 455 gives 45.5, cast down to 45.
        progressPercent = (int) (((Integer) ((InterfaceEvent) event).getData()).intValue() / 10.0);
        LogUtils.i("dialogProgress====" + progressPercent);
        if (usbMode) {
            // The current index is derived from the queue: with 3 files and 3 still pending it
            // shows 1 of 3, and after one is removed it shows 2 of 3.
            progressText = String.format(activity.getString(R.string.str_024a), "" + (totalFiles - pendingNames.size() + 1), "" + totalFiles);
            showProgressDialog();
        } else {
            progressText = getPerNumStr(totalFiles - pendingNames.size() + 1, totalFiles);
            updateProgress();
        }
        LogUtils.i("正在读取", progressText, progressPercent + "%");
    }

    /**
     * Same handling as onEr1ReadingProgress for Er2 devices.
     */
    private void onEr2ReadingProgress(Object event) {
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
            return;
        }
        BleUtilService.Companion companion = BleUtilService.Companion;
        if (!companion.isConnected(curModel)) {
            companion.stopInterface(curModel);
        }
        if (event == null) return;
        progressPercent = (int) (((Integer) ((InterfaceEvent) event).getData()).intValue() / 10.0);
        LogUtils.i("dialogProgress====" + progressPercent);
        if (usbMode) {
            progressText = String.format(activity.getString(R.string.str_024a), "" + (totalFiles - pendingNames.size() + 1), "" + totalFiles);
            showProgressDialog();
        } else {
            progressText = getPerNumStr(totalFiles - pendingNames.size() + 1, totalFiles);
            updateProgress();
        }
        LogUtils.i("正在读取", progressText, progressPercent + "%");
    }

    public static void onAiActivityResult(Object event) {
    }

    /**
     * Any name containing "R" counts, not only names that start with it.
     */
    public static boolean isRecordFile(String name) {
        return name.contains("R");
    }

    @Override
    public void autoDownLoad(FragmentActivity activity) {
    }

    /**
     * Setting cancelled also ends a USB copy at its next chunk check.
     */
    public void cancelRead() {
        cancelled = Boolean.TRUE;
        dismissProgress();
    }

    /**
     * The dialog is closed and the reference cleared only when it is showing; the screen-on flag
     * is cleared in every case.
     */
    public final void dismissProgress() {
        keepScreenOn(false);
        Logger.debug(HomeActivity.class, "dismissProgressDialog");
        MaterialDialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public void downLoad(FragmentActivity activity) {
        showDownloadPop();
    }

    /**
     * When a select dialog is already showing, this call closes it and returns instead of opening
     * another.
     */
    public final void showBleSelectDialog(List<String> names) {
        LogUtils.i("开启选择下载弹窗");
        // The builder returns null for an empty name list, but onEr1FileList and onEr2FileList
        // call this only with names present.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
            return;
        }
        MaterialDialog.Builder builder = buildFileSelectDialog(activity, MODE_BLE_SELECT, null, names);
        builder.onPositive((dialog, which) -> onBleSelectConfirm(dialog, which));
        (selectDialog = builder.build()).show();
    }

    /**
     * Both flags become the same Boolean.FALSE object.
     */
    public void resetReadState() {
        cancelled = paused = Boolean.FALSE;
    }

    /**
     * Shows the file name followed by a failure message.
     */
    @Override
    public void insertRecordError(String result) {
        ToastHelper.showText(result.concat(activity.getString(R.string.str_0617)));
    }

    /**
     * Splits the comma-separated list from the device and keeps names containing "R" or "E" that
     * have no matching stored entry for this device id; the filters depend on the event's model
     * value.
     */
    public List<String> parseFileNames(InterfaceEvent event) {
        String data = (String) event.getData();
        int model = event.getModel();
        Realm realm = Constant.getRealm();
        List<String> names = new ArrayList<>();
        // Models not listed here return an empty list.
        switch (model) {
            case 7:
            case 127:
            case 145:
            case 146:
            case 147:
            case 148:
                for (String name : Arrays.asList(data.split(","))) {
                    LogUtils.i("主机返回文件名：", name);
                    if (!name.contains("R") && !name.contains("E")) {
                        continue;
                    }
                    // An existing Record with the trimmed name excludes it, whether or not that
                    // Record was downloaded or deleted.
                    if (realm.where(Record.class).equalTo("fileName", name.trim()).equalTo("UserID", Constant.getDeviceId()).findFirst() != null) {
                        LogUtils.i(name, "已存在，不需要下载");
                        continue;
                    }
                    // A stored MarkBean also excludes the name, so event files already saved are
                    // not offered again.
                    if (realm.where(MarkBean.class).equalTo("fileName", name.trim()).equalTo("userId", Constant.getDeviceId()).findFirst() != null) {
                        LogUtils.i(name, "已存在事件，不需要下载");
                        continue;
                    }
                    LogUtils.i(name, "需要下载");
                    names.add(name);
                }
                LogUtils.i("待蓝牙下载条数", names.size());
                return names;
            // This model group only checks Er2Record and never MarkBean.
            case 8:
            case 149:
                for (String name : Arrays.asList(data.split(","))) {
                    LogUtils.i("主机返回文件名：", name);
                    if (!name.contains("R") && !name.contains("E")) {
                        continue;
                    }
                    if (realm.where(Er2Record.class).equalTo("fileName", name.trim()).equalTo("UserID", Constant.getDeviceId()).findFirst() != null) {
                        LogUtils.i(name, "已存在，不需要下载");
                        continue;
                    }
                    LogUtils.i(name, "需要下载");
                    names.add(name);
                }
                LogUtils.i("待蓝牙下载条数", names.size());
                return names;
            default:
                LogUtils.i("待蓝牙下载条数", names.size());
                return names;
        }
    }

    /**
     * Keeps the screen on while a progress dialog is active; dismissProgress turns this off.
     */
    @Override
    public void keepScreenOn(boolean keep) {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        if (keep) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Saves event data and, on success, posts the mark-upload event and flags a new recording;
     * success and failure both move the queue forward.
     */
    public void saveEcgRecord(String name, byte[] data) {
        RealmHelper.saveEr1MarkData(name.trim(), data, new ReadBleFileListener() {
            @Override
            public void onBleReadSuccess(String fileName, byte fType, byte[] fileData) {
                LiveEventBus.get("upload_mark_ecg_data").post(new LivenEventDevice(3));
                setHasNewEcg(Er1DownLoadIm.this, true);
                Er1DownLoadIm.this.readNextFile();
            }

            @Override
            public void onReadFailed(String fileName, byte fType, byte code) {
                LogUtils.i("realm 添加失败：", fileName, "跳过开始下一条");
                Er1DownLoadIm.this.insertRecordError(fileName);
                Er1DownLoadIm.this.readNextFile();
            }
        }, Constant.getSharedPrefHelper());
    }

    /**
     * Uses the top activity so the dialog shows over whatever screen is current; returns when
     * there is none.
     */
    public void showStopDialog() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        // While listing, the service task is stopped right away, so the dialog's choices only
        // confirm that stop or restart reading at the head of the queue.
        if (isListingFiles) {
            new MaterialDialog.Builder(topActivity).content(R.string.str_01db).negativeText(R.string.cancel).positiveText(R.string.str_0acb).canceledOnTouchOutside(false)
                    .onPositive((dialog, which) -> onPauseReadConfirm(dialog, which))
                    .onNegative((dialog, which) -> onContinueReadConfirm(dialog, which)).show();
            // Runs right after show returns, not after the user chooses.
            BleUtilService.Companion.stopModelTask(curModel);
        } else {
            new MaterialDialog.Builder(topActivity).content(R.string.str_01db).negativeText(R.string.cancel).positiveText(R.string.str_0acb).canceledOnTouchOutside(false)
                    .onNegative((dialog, which) -> onCancelReadDismiss(dialog, which))
                    .onPositive((dialog, which) -> onStopReadConfirm(dialog, which)).show();
            // While reading, opening the dialog pauses a USB copy until the user resumes or stops
            // it.
            paused = Boolean.TRUE;
        }
    }

    /**
     * Type 3 saves Er1 data and marks a new recording; any other type saves Er2 data and posts its
     * own events without setting hasNewEcg.
     */
    public void saveFileByType(int type, String name, byte[] data) {
        // Each branch moves the queue forward from both callbacks, so a failed save is reported
        // and skipped rather than stopping the run.
        if (type == 3) {
            RealmHelper.saveEr1FileData(name.trim(), data, new ReadBleFileListener() {
                @Override
                public void onBleReadSuccess(String fileName, byte fType, byte[] fileData) {
                    LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(3));
                    setHasNewEcg(Er1DownLoadIm.this, true);
                    Er1DownLoadIm.this.readNextFile();
                }

                @Override
                public void onReadFailed(String fileName, byte fType, byte code) {
                    LogUtils.i("realm 添加失败：", fileName, "跳过开始下一条");
                    Er1DownLoadIm.this.insertRecordError(fileName);
                    Er1DownLoadIm.this.readNextFile();
                }
            }, Constant.getSharedPrefHelper());
        } else {
            // The Er2 upload event carries device value 6, unlike the 3 used for Er1.
            RealmHelper.saveEr2FileData(name.trim(), data, new ReadBleFileListener() {
                @Override
                public void onBleReadSuccess(String fileName, byte fType, byte[] fileData) {
                    Er1Event.post("er2_load_new_data");
                    LiveEventBus.get("sync_data").post(Boolean.TRUE);
                    LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(6));
                    LogUtils.i("已保存原始文件：", fileName);
                    Er1DownLoadIm.this.readNextFile();
                }

                @Override
                public void onReadFailed(String fileName, byte fType, byte code) {
                    LogUtils.i("realm 添加失败：", fileName, "跳过开始下一条");
                    Er1DownLoadIm.this.insertRecordError(fileName);
                    Er1DownLoadIm.this.readNextFile();
                }
            }, Constant.getSharedPrefHelper());
        }
    }

    /**
     * Builds, but does not show, the select dialog; it returns null for a null activity, an
     * unknown mode or an empty input list, and callers show the builder and add the confirm action
     * themselves.
     */
    @SuppressLint("StringFormatInvalid")
    public MaterialDialog.Builder buildFileSelectDialog(Activity activity, int mode, List<UsbFile> usbFiles, List<String> bleFileNames) {
        LogUtils.i("show.....download");
        // Returning null here means a caller that goes straight on to builder.onPositive does not
        // handle these cases.
        if (activity == null) {
            return null;
        }
        int bleMode = MODE_BLE_SELECT;
        if (mode != bleMode && mode != MODE_USB_FILES) {
            return null;
        }
        if (mode == bleMode && (bleFileNames == null || bleFileNames.size() == 0)) {
            return null;
        }
        if (mode == MODE_USB_FILES && (usbFiles == null || usbFiles.size() == 0)) {
            return null;
        }
        // Cleared before the rows are built so selectedNames ends up with exactly this dialog's
        // names.
        selectedNames.clear();
        int count = mode == MODE_BLE_SELECT ? bleFileNames.size() : usbFiles.size();
        List<BeanSelectDownload> items = new ArrayList<>();
        LogUtils.i(count);
        if (MODE_BLE_SELECT == mode) {
            for (String name : bleFileNames) {
                BeanSelectDownload item = new BeanSelectDownload();
                item.setName(name);
                items.add(item);
            }
        } else {
            for (UsbFile file : usbFiles) {
                BeanSelectDownload item = new BeanSelectDownload();
                item.setName(file.getName());
                items.add(item);
            }
        }
        // Relies on BeanSelectDownload being Comparable, since items are sorted before display.
        Collections.sort(items);
        View view = activity.getLayoutInflater().inflate(R.layout.layout_042c, null);
        CheckBox selectAllCb = (CheckBox) view.findViewById(R.id.select_all_cb);
        TextView countText = (TextView) view.findViewById(R.id.number);
        TextView nameText = (TextView) view.findViewById(R.id.name);
        TextView tipText = (TextView) view.findViewById(R.id.download_tip);
        // A saved big-text setting shrinks the tip text so it still fits.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            tipText.setTextSize(12.0F);
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.id_036d);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        EcgSelectListAdapter listAdapter = new EcgSelectListAdapter(items);
        recyclerView.setAdapter(listAdapter);
        // The count label uses the original list size and is not updated by ticking.
        countText.setText(String.valueOf(count).concat("条"));
        nameText.setText(MemberUtil.getSavedFamilyId());
        if (BindDeviceUtils.findCurrentDevice() != null) {
            String deviceName = activity.getString(Integer.parseInt(BindDeviceUtils.findCurrentDevice().DeviceType) == 3 ? R.string.str_03b8
                    : R.string.str_03d8);
            tipText.setText(String.format(activity.getString(R.string.str_09d1), deviceName));
        }
        // Every row starts ticked: the box is checked, and toggleSelectAll flips the adapter flag,
        // which is assumed to start false, and then adds every name.
        selectAllCb.setChecked(true);
        toggleSelectAll(listAdapter, items);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // autoDismiss(false) leaves closing to the handlers, which lets the confirm handlers keep
        // the dialog open when nothing is ticked.
        builder.customView(view, false).positiveText(R.string.str_0759).negativeText(R.string.cancel).autoDismiss(false).onNegative((dialog, which) -> onBleDialogCancel(dialog, which))
                .canceledOnTouchOutside(false);
        // count is fixed here, so the select-all box tracks ticks against the original number of
        // rows.
        listAdapter.setOnItemClickListener((baseAdapter, itemView, position) ->
                onItemChecked(items, listAdapter, count, selectAllCb, baseAdapter, itemView, position));
        selectAllCb.setOnClickListener(v -> onSelectAllClick(listAdapter, items, v));
        return builder;
    }

    /**
     * true also closes the progress dialog through cancelRead; false resets both flags, leaving
     * the dialog alone.
     */
    public void setCancelled(boolean isCancelled) {
        cancelled = isCancelled;
        if (isCancelled) {
            cancelRead();
        } else {
            resetReadState();
        }
    }

    /**
     * Ends a Bluetooth run and resets the queue and counters, so the next listing starts from
     * zero; prepareModel hands the service back to its normal mode.
     */
    public final void readFileFinished() {
        finish();
        if (!(boolean) cancelled) {
            // the lists reload; each recording went to upload when it was saved (saveFileByType)
            LiveEventBus.get("sync_data").post(true);
        }
        isListingFiles = false;
        fileIndex = 0;
        totalFiles = 0;
        pendingNames.clear();
        LogUtils.i("er1 BleUtilService startRtTask");
        BleUtilService.Companion.prepareModel(curModel);
    }

    /**
     * Moves the Bluetooth queue forward: removes the file just handled, and either finishes or
     * resets progress and reads the new head.
     */
    public void readNextFile() {
        List<String> names = this.pendingNames;
        if (names == null) {
            readFileFinished();
            return;
        }
        // An empty queue returns here without finishing, so a late callback after readFileFinished
        // has cleared the list does nothing.
        if (names.isEmpty()) return;
        // The head is the file that was just saved or failed, since readBleFile always reads index
        // 0.
        names.remove(0);
        if (this.pendingNames.isEmpty()) {
            LogUtils.i("read ble files finish");
            readFileFinished();
            return;
        }
        // Progress goes back to zero so the bar does not show the previous file's value before the
        // first event arrives.
        progressPercent = 0;
        if (usbMode) {
            showProgressDialog();
        } else {
            updateProgress();
        }
        // Reads the new head; its completion event calls this method again through the save
        // callbacks.
        readBleFile(curModel, this.pendingNames, myDevice);
    }
}
