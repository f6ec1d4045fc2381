/*
 * Downloads data files from a USB mass-storage device attached over OTG. It takes the first
 * storage device and gets USB permission for it, then initialises it off the main thread. It lists
 * and filters the root directory through a UsbDownFileInitInterFace, can let the user pick files
 * in a dialog, and then reads the chosen files one at a time. Each file is read on an io thread by
 * the UsbSaveFileInterface, which emits byte offsets that become a percentage in a lazily created
 * progress dialog. Pause and cancel state is kept in cancelFlag and pausedFlag and pushed to the
 * save interface on each change. attachToActivity must run first, and once the list is used up the
 * counters are reset and the Bluetooth real-time model is prepared again.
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
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.Partition;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.EcgSelectListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanSelectDownload;
import com.welsanex.lepucare.mvvm.data.UsbFileBean;
import com.welsanex.lepucare.mvvm.data.UsbFileDataBean;
import com.welsanex.lepucare.mvvm.util.ToastUtilsKt;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.FileExKt;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.vbeat.activity.HomeActivity;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class UsbDeviceCustomDownLoadIm extends UsbDeviceDownLoadBase {
    /**
     * Mode values accepted by buildSelectDialog: MODE_LIST builds entries from serial-number
     * strings, MODE_FILES from UsbFile names; any other mode makes it return null.
     */
    public static int MODE_LIST = 1;
    public static int MODE_FILES = 2;
    public Activity activity;
    public UsbSaveFileInterface saveFileInterface;

    /**
     * Declared as Object but only ever holds a Boolean, so the (boolean) casts elsewhere unbox it;
     * its current value is handed to saveFileInterface.setPauseAndCancel whenever it changes.
     */
    public Object cancelFlag = Boolean.FALSE;
    /**
     * True while the activity is paused or the stop-confirmation dialog is open; updateProgress
     * skips all UI work while it or cancelFlag is true.
     */
    public Object pausedFlag = Boolean.FALSE;
    /**
     * Cleared in setupDevice and set once the file list has been read, so the delayed check
     * started in setupDevice can tell whether initialisation finished within 10 seconds.
     */
    public boolean isReadingUsb = false;
    public UsbMassStorageDevice currentDevice = null;
    /**
     * Names the user has ticked in the selection dialog; onSelectedFilesConfirmed keeps only the
     * files whose names appear here.
     */
    public List<String> selectedFileNames = new ArrayList<>();
    public int dialogType;
    public FileSystem fileSystem;
    /**
     * Set by the detach broadcast and cleared before each file is read; showDownloadComplete uses
     * it to dismiss at once instead of showing the hint layout.
     */
    public boolean detached = false;
    /**
     * Whole percent in the range 0 to 100, matching the progress bar's max of 100.
     */
    public int progress;
    public String progressText;
    public UsbMassStorageDevice[] massStorageDevices;
    /**
     * Count of files already started in the current pass, so the file being read sits at index
     * currentFileIndex - 1.
     */
    public int currentFileIndex;
    /**
     * Total files in the current pass, shown as the denominator of progressText.
     */
    public int fileCount;
    public UsbDownFileInitInterFace fileInitInterface;
    public List<String> readFileNames = new ArrayList<>();
    /**
     * Once true, the tip animation loop stops at its next step.
     */
    public boolean downloadDone = false;
    public ImageView loadingIcon;
    public TextView tipView;
    public TextView progressMessageView;
    public ProgressBar progressBar;
    public ConstraintLayout contentLayout;
    public ConstraintLayout hintLayout;

    /**
     * Device type passed to every BleUtilService call, both when stopping and when restarting the
     * real-time model.
     */
    public int bleDeviceType;
    public MaterialDialog progressDialog;
    public QMUITipDialog loadingDialog;
    /**
     * Exactly five tips, which is why tipIndex wraps back to 0 when it reaches 5.
     */
    public String[] tipTexts = {"持续监测心电\n有助排查心疾", "定时查看心电\n观察药物疗效", "保证充足睡眠\n避免心脏受损", "坚持有氧运动\n增强心肌活力", "保持愉悦心情\n有益心脏健康"};
    public int tipIndex = 0;
    public boolean initialized = false;

    /**
     * Runs 3 seconds after the completion hint is shown, and closes the progress dialog along with
     * the screen-on flag.
     */
    private void dismissAfterHint() {
        dismissProgressDialog();
    }

    /**
     * Mirrors the host activity's lifecycle into the pause flag and passes the unchanged cancel
     * flag along. Other lifecycle events are ignored.
     */
    private void onLifecycleChanged(UsbSaveFileInterface saveFileInterface, LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            this.pausedFlag = Boolean.TRUE;
            saveFileInterface.setPauseAndCancel(pausedFlag, cancelFlag);
        } else if (event == Lifecycle.Event.ON_RESUME) {
            this.pausedFlag = Boolean.FALSE;
            saveFileInterface.setPauseAndCancel(pausedFlag, cancelFlag);
        }
    }

    /**
     * Called from doFinally after every file's stream ends, whether it completed or failed.
     */
    public static void onDownloadFinally() {
    }

    /**
     * Runs on the io thread inside Observable.create. saveFile is expected to emit byte offsets
     * and to complete or fail the emitter, which drives the progress and the move to the next
     * file.
     */
    private void downloadFile(UsbFile usbFile, ObservableEmitter emitter) throws IOException, ParseException {
        LogUtils.i("下载完成");
        saveFileInterface.saveFile(usbFile, emitter, fileSystem);
    }

    /**
     * Runs 10 seconds after setupDevice. It asks for the share dialog over LiveEventBus only if
     * onDeviceInitialized has not yet set isReadingUsb.
     */
    private void requestUsbShareDialog() {
        if (isReadingUsb) {
            LogUtils.i("已经开始读取USB");
        } else {
            LogUtils.i("未读取USB");
            LiveEventBus.get("showUsbShareDialog").post(true);
        }
    }

    private void requestUsbShareDialogOnUi(Activity curActivity) {
        curActivity.runOnUiThread(() -> requestUsbShareDialog());
    }

    /**
     * An IOException from init is logged and rethrown unchecked, so callers see that init failed.
     */
    public static UsbMassStorageDevice initDevice(UsbMassStorageDevice device, Integer temp) throws InterruptedException {
        // The temp argument only carries the value from Observable.just(0) through map, and init
        // is what blocks, which is why this runs on the io scheduler.
        try {
            device.init();
        } catch (IOException e) {
            LogUtils.i("massStorageDevices init error");
            LogUtils.i("er1DownLoadIm", "error setting up device", e);
            throw new IllegalStateException("error setting up device", e);
        }
        return device;
    }

    /**
     * The dialog is built with autoDismiss(false), so returning early here leaves it open for the
     * user to tick something.
     */
    private void onSelectedFilesConfirmed(List newFiles, MaterialDialog dialog, DialogAction which) {
        if (selectedFileNames.size() == 0) {
            me.jessyan.armscomponent.commonsdk.utils.ToastHelper.showToastMessage("请选择要下载的新数据");
            return;
        }
        // Removing through the Iterator lets newFiles be pruned while it is walked, without a
        // ConcurrentModificationException. For example, files A, B, C with only B ticked leave
        // just B to read.
        Iterator iterator = newFiles.iterator();
        while (iterator.hasNext()) {
            if (!selectedFileNames.contains(((UsbFile) iterator.next()).getName())) {
                iterator.remove();
            }
        }
        dialog.dismiss();
        readFiles(newFiles);
        LogUtils.i("newFiles", newFiles.size());
    }

    /**
     * Runs on the main thread with the initialised device. Only the first partition's file system
     * is used, and it is kept in fileSystem for the later chunk size and saveFile calls.
     */
    private void onDeviceInitialized(UsbMassStorageDevice device) {
        LogUtils.i("massStorageDevices init end");

        Partition partition = device.getPartitions().get(0);
        fileSystem = partition.getFileSystem();

        LogUtils.i("er1DownLoadIm", "Capacity: " + fileSystem.getCapacity());
        LogUtils.i("er1DownLoadIm", "Occupied Space: " + fileSystem.getOccupiedSpace());
        LogUtils.i("er1DownLoadIm", "Free Space: " + fileSystem.getFreeSpace());
        LogUtils.i("er1DownLoadIm", "Chunk size: " + fileSystem.getChunkSize());

        // The root listing goes through OTGFileList and then filterFileList. The filtered bean
        // gives both the files to read and whether the user should choose among them.
        UsbFile root = fileSystem.getRootDirectory();

        UsbFileBean usbFileBean = fileInitInterface.OTGFileList(root);

        UsbFileBean usbFileBean1 = fileInitInterface.filterFileList(usbFileBean);

        List<UsbFile> newFiles = usbFileBean1.getUsbFile();

        // Setting this before any dialog opens stops the 10-second check in setupDevice from
        // posting the share dialog.
        isReadingUsb = true;

        // An empty list still reaches readFiles when no dialog is requested. readNextFile then
        // falls straight to its else branch, which runs resetAndStartRtTask.
        if (newFiles.isEmpty()) {
            ToastUtilsKt.showToast("已同步所有数据");
        }

        if (usbFileBean1.isShowDialog()) {
            MaterialDialog.Builder builder = buildSelectDialog(activity, MODE_FILES, newFiles, null);
            builder.onPositive((dialog, which) -> onSelectedFilesConfirmed(newFiles, dialog, which));
            builder.show();
        } else {
            readFiles(newFiles);
        }
        // Dismissing here marks the loading dialog as not showing, so the 10-second timer in
        // setupDevice skips its failure toast.
        loadingDialog.dismiss();
        if (newFiles.size() <= 0) {
            ToastHelper.showTextRes(R.string.no_new_data);
        }
    }

    /**
     * The stop dialog's negative button resumes: cancelDownload clears both flags and passes them
     * on.
     */
    private void onDownloadCancelled(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        cancelDownload();
    }

    /**
     * The stop dialog's positive button: setDownloadCancelled(true) sets cancelFlag, dismisses the
     * progress dialog and informs the save interface. resetAndStartRtTask then restarts the
     * Bluetooth model.
     */
    private void onStopConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        setDownloadCancelled(true);
        resetAndStartRtTask();
        progressDialog = null;
    }

    /**
     * The selection dialog's negative button skips the download and prepares the Bluetooth model
     * again.
     */
    private void onBleDialogConfirm(MaterialDialog dialog, DialogAction which) {
        LogUtils.i("er1 BleUtilService MaterialDialog");
        BleUtilService.Companion.prepareModel(bleDeviceType);
        dialog.dismiss();
    }

    /**
     * Toggles one entry and keeps selectedFileNames in step. The select-all box is ticked only
     * when the number of selected names equals the number of entries, e.g. 3 of 3.
     */
    private void onSelectItemClick(List items, EcgSelectListAdapter adapter, int totalCount, CheckBox selectAllCheckbox, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        BeanSelectDownload item = (BeanSelectDownload) items.get(position);
        item.setChecked(!item.isChecked());
        adapter.notifyDataSetChanged();
        if (item.isChecked()) {
            selectedFileNames.add(item.getName());
        } else {
            selectedFileNames.remove(item.getName());
        }
        boolean isAllSelected = selectedFileNames.size() == totalCount;
        adapter.allSelected = isAllSelected;
        selectAllCheckbox.setChecked(isAllSelected);
    }

    private void onSelectAllClick(EcgSelectListAdapter adapter, List items, View view) {
        toggleSelectAll(adapter, items);
    }

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    /**
     * Flips adapter.allSelected and rebuilds selectedFileNames from scratch so every item and the
     * name list agree with the new value.
     */
    public void toggleSelectAll(EcgSelectListAdapter adapter, List<BeanSelectDownload> items) {
        adapter.allSelected = !adapter.allSelected;
        selectedFileNames.clear();
        for (BeanSelectDownload item : items) {
            item.setChecked(adapter.allSelected);
            if (item.isChecked()) {
                selectedFileNames.add(item.getName());
            } else {
                selectedFileNames.remove(item.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Close failures are only printed.
     */
    public void closeDevice() {
        if (currentDevice != null) {
            try {
                currentDevice.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves the tip 180 px down over 2 s. When it ends, the tip moves back up with the next text,
     * then animateTipDown waits 4 s and calls this again, giving an 8 s cycle per tip until
     * downloadDone is set.
     */
    public final void animateTipUp() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tipView, "translationY", 0.0f, 180.0f);
        objectAnimator.setDuration(2000L);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!downloadDone) {
                    animateTipDown();
                    // Steps through the tips in order and starts again at the first after the
                    // fifth.
                    tipIndex++;
                    if (tipIndex == 5) {
                        tipIndex = 0;
                    }
                    tipView.setText(tipTexts[tipIndex]);
                }
            }
        });
    }

    //自动查找外接设备
    public boolean discoverDevice() {
        // Returns false only when no mass-storage device is found, which makes
        // stopRtAndDiscoverDevice show the permission dialog. A pending permission request still
        // returns true.
        LogUtils.i("discoverDevice start");
        UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        massStorageDevices = UsbMassStorageDevice.getMassStorageDevices(activity);
        if (massStorageDevices.length == 0) {
            return false;
        }
        // Only the first device reported by libaums is used.
        currentDevice = massStorageDevices[0];
        if (currentDevice == null) {
            ToastHelper.showText("未获取到外接设备");
            LiveEventBus.get("showUsbShareDialog").post(true);
            return true;

        }
        if (usbManager.hasPermission(currentDevice.getUsbDevice())) {
            LogUtils.i("有权限");
            setupDevice(currentDevice);
        } else {
            LogUtils.i("没有权限");
            // The action string must match the filter in registerUsbReceiver so the result reaches
            // usbReceiver. Because the intent is immutable, the receiver asks
            // UsbManager.hasPermission again instead of reading a result from the intent.
            PendingIntent permissionIntent = PendingIntent.getBroadcast(activity, 0, new Intent("com.github.mjdev.libaums.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
            usbManager.requestPermission(currentDevice.getUsbDevice(), permissionIntent);
        }
        return true;
    }

    /**
     * Clearing progressDialog makes the next updateProgress build a new dialog and start the
     * animations again.
     */
    public final void dismissProgressDialog() {
        this.setKeepScreenOn(false);
        Logger.debug(HomeActivity.class, "dismissProgressDialog");
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * Resets currentFileIndex in both cases. A cancelled run posts the cancel event; otherwise the
     * hint is shown and sync and upload requests go out over LiveEventBus.
     */
    public void onDownloadComplete() {
        if ((boolean) cancelFlag) {
            Er1Event.post("cancel_usb_download");
        } else {
            showDownloadComplete();
            LogUtils.i("LOAD_DATA_FINISHED");
            LiveEventBus.get("sync_data").post(true);
            LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(3));
        }
        currentFileIndex = 0;

    }

    /**
     * Brings the tip back up over 2 s. After a 4 s pause on the main looper it starts the next
     * cycle, unless the download finished meanwhile.
     */
    public final void animateTipDown() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tipView, "translationY", 180.0f, 0.0f);
        objectAnimator.setDuration(2000L);

        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (!downloadDone) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animateTipUp();
                        }
                    }, 4000);
                }
            }
        });
    }

    /**
     * Setting downloadDone stops the tip loop. If the dialog views were never created, nothing is
     * hidden or dismissed here.
     */
    public final void showDownloadComplete() {
        // 隐藏对话框内容
        downloadDone = true;
        // After a detach the hint is skipped and the dialog is closed at once.
        if (detached) {
            dismissProgressDialog();
        } else {
            if (contentLayout != null && hintLayout != null) {
                contentLayout.setVisibility(View.GONE);
                hintLayout.setVisibility(View.VISIBLE);
                // 关闭对话框
                hintLayout.postDelayed(() -> dismissAfterHint(), 3000);
            }
        }

    }

    /**
     * Entry point that stops the Bluetooth side if needed and then looks for a USB device.
     */
    public void checkRtStop() {
        stopRtAndDiscoverDevice();
    }

    /**
     * Must be called before any other method, since discovery, dialogs and reading all use
     * activity, saveFileInterface and fileInitInterface. activity is dereferenced without a null
     * check.
     */
    public void attachToActivity(@Nullable FragmentActivity activity, @NonNull UsbSaveFileInterface saveFileInterface, @NonNull UsbDownFileInitInterFace usbDownFileInitInterFace, int dialogType) {
        this.activity = activity;
        this.dialogType = dialogType;
        fileInitInterface = usbDownFileInitInterFace;
        // The receiver must be registered before discoverDevice requests permission, or the
        // permission result would not be seen.
        registerUsbReceiver();
        this.saveFileInterface = saveFileInterface;
        // The observer keeps pausedFlag in step with the activity so the save interface can stop
        // writing while the app is in the background.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> onLifecycleChanged(saveFileInterface, source, event));
    }

    /**
     * true sets cancelFlag and, through pauseDownload, dismisses the progress dialog; false clears
     * both flags through cancelDownload. Either way the new state reaches the save interface.
     */
    public void setDownloadCancelled(boolean cancelled) {
        this.cancelFlag = cancelled;
        if (cancelled) {
            pauseDownload();
        } else {
            cancelDownload();
        }
    }

    /**
     * No-op when no activity is attached. The flag is set while progress is shown and cleared when
     * the dialog is dismissed.
     */
    public void setKeepScreenOn(boolean keepScreenOn) {

        Activity currentActivity = this.activity;

        if (currentActivity == null) {
            return;
        }
        if (keepScreenOn) {
            currentActivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            currentActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Entry point for a batch of files. It resets both flags, takes the block size from the file
     * system's chunk size and starts the file-by-file chain.
     */
    public final void readFiles(List<UsbFile> filesToRead) {
        LogUtils.i("readFile start");
        // The storage permission is requested only when the system says a rationale should be
        // shown and the permission is missing. In that case the batch is not started and readFiles
        // must be called again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, R.string.need_permission, Toast.LENGTH_LONG).show();
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                LogUtils.i("usb, WRITE_EXTERNAL_STORAGE");
                return;
            }
        }
        setDownloadCancelled(false);
        LogUtils.i("usb, readFiles");
        int blockSize = fileSystem.getChunkSize();
        readNextFile(filesToRead, blockSize);
        // This is set after the chain starts. onNext reaches the main looper only after this
        // method returns, so progressText already sees the count.
        fileCount = filesToRead.size();
    }

    /**
     * Shared end point for a finished, cancelled or empty pass. It shows the completion hint,
     * zeroes the counters and prepares the Bluetooth model for bleDeviceType again.
     */
    public void resetAndStartRtTask() {
        // 重置状态
        showDownloadComplete();
        currentFileIndex = 0;
        fileCount = 0;
        readFileNames.clear();

        // 启动实时任务
        LogUtils.i("er1 BleUtilService startRtTask");
        BleUtilService.Companion.prepareModel(bleDeviceType);

    }

    /**
     * Reads files one at a time. Each stream's completion or error calls this method again, so
     * files never overlap. When currentFileIndex reaches the list size, the else branch ends the
     * pass.
     */
    public void readNextFile(List<UsbFile> filesToRead, int blockSize) {

        LogUtils.i("usbFileDataBean=====" + currentFileIndex + "====" + filesToRead.size());

        if (currentFileIndex < filesToRead.size()) {
            // The index is advanced before the read, so the file being read is at currentFileIndex
            // - 1. E.g. with 3 files the first call reads index 0 and leaves currentFileIndex at
            // 1.
            incrementFileIndex();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // filterDataFiles decides how much of the file to read. A null result ends the chain
            // here: later files are not read and resetAndStartRtTask is not called.
            UsbFileDataBean usbFileDataBean = saveFileInterface.filterDataFiles(filesToRead.get(currentFileIndex - 1), blockSize);
            if (usbFileDataBean == null) {
                LogUtils.i("usbFileDataBean=====not new data");
                return;
            }

            UsbFile usbFile = usbFileDataBean.getUsbFile();
            // Each new file starts as attached; a detach broadcast during the read sets this back
            // to true.
            detached = false;
            // Only the first subscribeOn, the io scheduler, decides where saveFile runs; the
            // second has no effect. Offsets are observed on the main thread for UI updates.
            readUsbFile(usbFile, blockSize)
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onDownloadFinally())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(@NotNull Disposable disposable) {
                        }

                        @Override
                        public void onNext(@NotNull Integer offset) {
                            long length;
                            // A non-zero maxSize from filterDataFiles replaces the file's full
                            // length as the 100 % mark.
                            if (usbFileDataBean.getMaxSize() != 0) {
                                length = usbFileDataBean.getMaxSize();
                            } else {
                                length = usbFile.getLength();
                            }
                            progressText = String.format(activity.getString(R.string.downloading_data), "" + currentFileIndex, "" + fileCount);
                            // For example, offset 512 of length 2048 gives 512 / 2048 = 0.25,
                            // times 1000 = 250, which is logged, then divided by 10 to give 25 %.
                            progress = (int) (offset / (float) length * 1000);
                            LogUtils.i("progress====" + progress);
                            progress = progress / 10;
                            updateProgress();
                        }

                        @Override
                        public void onError(@NotNull Throwable e) {
                            LogUtils.i("读取USB文件出错", filesToRead.size());
                            // If the error text contains the localised permission message, that
                            // message is shown as a long toast.
                            if (e.toString().contains(activity.getString(R.string.permission_device))) {

                                Toast.makeText(activity, activity.getString(R.string.permission_device), Toast.LENGTH_LONG).show();
                            }
                            e.printStackTrace();
                            // A failed file is removed from the list and currentFileIndex
                            // steps back with it, so the next call reads the file that slid
                            // into its slot.
                            if (filesToRead.remove(usbFile)) {
                                currentFileIndex--;
                            }
                            readNextFile(filesToRead, blockSize);
                        }

                        @Override
                        public void onComplete() {

                            LogUtils.i("onComplete  start");
                            // Clearing the list on cancel sends the next readNextFile call to its
                            // else branch, so the pass ends through resetAndStartRtTask.
                            if ((boolean) cancelFlag) {
                                // 取消时清空待读取的文件
                                filesToRead.clear();
                                readNextFile(filesToRead, blockSize);
                            } else {
                                readNextFile(filesToRead, blockSize);

                            }
                        }
                    });
        } else {
            // Reached when every file has been started, or at once for an empty or cleared list.
            filesToRead.clear();
            resetAndStartRtTask();
        }
    }

    /**
     * Cold observable: nothing is read until readNextFile subscribes. The emitter is handed to
     * saveFile, which emits offsets.
     */
    public Observable<Integer> readUsbFile(UsbFile usbFileItem, int blockSize) {
        LogUtils.i("readUsbFile  start");
        return Observable.create((ObservableEmitter<Integer> emitter) -> downloadFile(usbFileItem, emitter));
    }

    /**
     * Despite the name, this resumes: it clears both flags and passes them on.
     */
    public void cancelDownload() {
        pausedFlag = Boolean.FALSE;
        cancelFlag = Boolean.FALSE;
        saveFileInterface.setPauseAndCancel(pausedFlag, cancelFlag);
    }

    /**
     * Spins the loading icon endlessly at one turn per 2 s with constant speed.
     */
    public final void startRotation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0.0f, 359.0f);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(2000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * Shows a loading dialog and starts two 10-second timeouts: one asks for the share dialog if
     * reading has not started, the other shows a failure toast if the loading dialog is still up.
     * Device init runs on the io scheduler and ends in onDeviceInitialized.
     */
    public final void setupDevice(UsbMassStorageDevice usbStorage) {
        LogUtils.i("setupDevice start");
        loadingDialog = new QMUITipDialog.Builder(activity)
                .setTipWord(activity.getString(R.string.er1_syncing_usb))
                .setIconType(1)
                .create(false);

        loadingDialog.show();

        // Cleared so the delayed check below treats this attempt as not yet reading until
        // onDeviceInitialized runs.
        isReadingUsb = false;
        Activity cur = ActivityUtils.getTopActivity();
        // The check is bound to whatever activity is on top now and switches to its UI thread
        // before reading isReadingUsb.
        FileExKt.delay(
                cur,
                10 * 1000L,
                () -> requestUsbShareDialogOnUi(cur));

        // The timer fires once after 10 s. Only onComplete acts, and only if no later step has
        // dismissed the loading dialog.
        Observable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            Toast.makeText(activity, "同步失败，请检查连接", Toast.LENGTH_LONG).show();
                        }

                    }
                });

        // Device init runs off the main thread; init errors and a device without a readable
        // partition end in the error handler, which logs them.
        Observable.just(0)
                .map(temp -> {
                    // An init IOException comes back as IllegalStateException from initDevice and
                    // so reaches the error consumer below.
                    return initDevice(usbStorage, temp);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(device -> onDeviceInitialized(device),
                        e -> LogUtils.i("er1DownLoadIm", "error setting up device", e));
    }

    /**
     * Shows the stop confirmation on the top activity and pauses meanwhile. The negative button
     * resumes through cancelDownload; the positive button cancels and ends the pass. With no top
     * activity, nothing happens and the flags are untouched.
     */
    public void showCancelDialog() {
        Activity currentActivity = ActivityUtils.getTopActivity();
        if (currentActivity == null) {

            return;
        }
        new MaterialDialog.Builder(currentActivity)
                .content(R.string.stop_trans_confirm)
                .negativeText(R.string.cancel)
                .positiveText(R.string.yes)
                .canceledOnTouchOutside(false)
                .onNegative((dialog, which) -> onDownloadCancelled(dialog, which))
                .onPositive((dialog, which) -> onStopConfirmed(dialog, which)).show();
        // The pause is set after show() returns, so the save interface holds while the user
        // decides.
        pausedFlag = Boolean.TRUE;
        saveFileInterface.setPauseAndCancel(pausedFlag,
                cancelFlag);
    }

    /**
     * Stops the Bluetooth interface only when BleUtilService reports it not connected. With no USB
     * device found, the permission dialog is shown with dialogType.
     */
    public void stopRtAndDiscoverDevice() {
        LogUtils.i("er1 BleUtilService isRtStop");
        if (!BleUtilService.Companion.isConnected(this.bleDeviceType)) {
            BleUtilService.Companion.stopInterface(this.bleDeviceType);
        }
        if (!discoverDevice()) {
            DialogUtil.showPermissionDialog(this.activity, this.dialogType, null);
        }
    }

    /**
     * Returns null, and shows nothing, for a null activity, an unknown mode or an empty input
     * list. The loading dialog is dismissed first in every case. The returned builder has no
     * positive action; the caller adds it.
     */
    @SuppressLint("StringFormatInvalid")
    public MaterialDialog.Builder buildSelectDialog(Activity activity, int mode, List<UsbFile> usbFiles, List<String> serialNumbers) {
        Log.e(">>>", "show.....download");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (activity == null) {
            return null;
        }
        if (!(mode == MODE_LIST || mode == MODE_FILES)) {
            return null;
        }

        if (mode == MODE_LIST && (serialNumbers == null || serialNumbers.size() == 0)) {
            return null;
        }
        if (mode == MODE_FILES && (usbFiles == null || usbFiles.size() == 0)) {
            return null;
        }
        // The selection is rebuilt from scratch for every dialog.
        this.selectedFileNames.clear();
        // This local count shadows the fileCount field. It is the entry count used for the label
        // and for the select-all test in onSelectItemClick.
        int fileCount = mode == MODE_LIST ? serialNumbers.size() : usbFiles.size();
        List<BeanSelectDownload> downloadList = new ArrayList<>();
        LogUtils.i(fileCount);
        if (MODE_LIST == mode) {
            for (String serialNumber : serialNumbers) {
                BeanSelectDownload download = new BeanSelectDownload();
                download.setName(serialNumber);
                downloadList.add(download);
            }
        } else {
            for (UsbFile usbFile : usbFiles) {
                BeanSelectDownload download = new BeanSelectDownload();
                download.setName(usbFile.getName());
                downloadList.add(download);
            }
        }
        // Entries are sorted with their own ordering, so the list order may differ from the
        // device's listing.
        Collections.sort(downloadList);
        // The view is inflated from this.activity, while the dialog builder uses the activity
        // passed in.
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_select_files, null);
        CheckBox selectAllCheckbox = dialogView.findViewById(R.id.cb_download_all);
        TextView fileCountText = dialogView.findViewById(R.id.tv_count);
        TextView deviceSerialNumber = dialogView.findViewById(R.id.tv_sn);
        TextView deviceDetail = dialogView.findViewById(R.id.tv_device_detail);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        EcgSelectListAdapter adapter = new EcgSelectListAdapter(downloadList);

        recyclerView.setAdapter(adapter);

        fileCountText.setText(String.valueOf(fileCount).concat("条"));
        deviceSerialNumber.setText(MemberUtil.getSavedFamilyId());
        // A non-numeric DeviceType makes Integer.parseInt throw NumberFormatException. Codes other
        // than the three listed keep the default device_pulsebit name.
        if (BindDeviceUtils.findCurrentDevice() != null) {
            String deviceTypeName = this.activity.getString(R.string.device_pulsebit);
            int deviceType =
                    Integer.parseInt(BindDeviceUtils.findCurrentDevice().DeviceType);
            switch (deviceType) {
                case 6:
                    deviceTypeName = this.activity.getString(R.string.device_pulsebit);
                    break;
                case 35:
                    deviceTypeName = this.activity.getString(R.string.device_pulsebit_mini);
                    break;
                case 3:
                    deviceTypeName = this.activity.getString(R.string.str_03b8);
                    break;
            }
            deviceDetail.setText(String.format(this.activity.getString(R.string.device_app), deviceTypeName));
        }
        // The box is shown ticked. toggleSelectAll then sets every item and selectedFileNames to
        // the flipped adapter.allSelected value.
        selectAllCheckbox.setChecked(true);
        toggleSelectAll(adapter, downloadList);
        // autoDismiss(false) keeps the dialog open on button presses, so onSelectedFilesConfirmed
        // can refuse an empty selection and each handler dismisses the dialog itself.
        MaterialDialog.Builder download_dialog = new MaterialDialog.Builder(activity);
        download_dialog.customView(dialogView, false)
                .positiveText(R.string.download)
                .negativeText(R.string.cancel)
                .autoDismiss(false)
                .onNegative((dialog, which) -> onBleDialogConfirm(dialog, which))
                .canceledOnTouchOutside(false);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onSelectItemClick(downloadList, adapter, fileCount, selectAllCheckbox, baseQuickAdapter, view, position));
        selectAllCheckbox.setOnClickListener(view -> onSelectAllClick(adapter, downloadList, view));
        return download_dialog;
    }

    public void incrementFileIndex() {
        currentFileIndex++;
    }

    /**
     * Builds the progress dialog on the first call after a dismiss and only refreshes text and bar
     * after that. Nothing happens while paused or cancelled.
     */
    public void updateProgress() {
        if ((boolean) pausedFlag || (boolean) cancelFlag) {
            return;
        }
        setKeepScreenOn(true);
        // 更新进度对话框的显示
        if (progressDialog == null) {
            downloadDone = false;
            Logger.debug(HomeActivity.class, "updateProgress create new dialog");
            progressDialog = DialogUtil.createDialog(activity, R.layout.dialog_show_big_progress_bar, 17);
            View dialogView = progressDialog.getCustomView();
            if (dialogView != null) {
                loadingIcon = dialogView.findViewById(R.id.loading);
                tipView = dialogView.findViewById(R.id.tv_tip);
                progressMessageView = dialogView.findViewById(R.id.progress_message);
                progressBar = dialogView.findViewById(R.id.progress);
                contentLayout = dialogView.findViewById(R.id.content_layout);
                hintLayout = dialogView.findViewById(R.id.hint_layout);
                progressMessageView.setText(progressText);
                progressBar.setMax(100);
                progressBar.setProgress(progress);
                animateTipUp();
                startRotation();
                dialogView.findViewById(R.id.cancel_button).setOnClickListener(view -> onCancelClick(view));
            }
        } else {
            // These views belong to the dialog bound when it was created.
            progressMessageView.setText(progressText);
            progressBar.setProgress(progress);
        }
    }

    /**
     * Listens for the libaums permission action and for USB attach and detach. The receiver stays
     * registered as long as the activity that attachToActivity received.
     */
    public void registerUsbReceiver() {
        IntentFilter filter = new IntentFilter("com.github.mjdev.libaums.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        // From API 34 on, a receiver registered at runtime for broadcasts that are not system-only
        // must give an export flag, or registerReceiver throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.activity.registerReceiver(usbReceiver, filter, Context.RECEIVER_EXPORTED | Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);  // UPSIDE_DOWN_CAKE is 34
        } else {
            this.activity.registerReceiver(usbReceiver, filter);
        }
    }

    /**
     * Sets cancel, clears pause, closes the progress dialog and passes the flags to the save
     * interface. setDownloadCancelled(true) reaches this method.
     */
    public void pauseDownload() {
        cancelFlag = Boolean.TRUE;
        pausedFlag = Boolean.FALSE;
        dismissProgressDialog();
        saveFileInterface.setPauseAndCancel(pausedFlag, cancelFlag);
    }

    /**
     * Completes the permission request from discoverDevice and handles removal of the stick.
     * Attach broadcasts reach here too, but neither branch handles them.
     */
    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.i("onReceive", action);
            // Setup continues only if permission is now held. A denied request does nothing, and a
            // null currentDevice asks the user to plug the device in again.
            if ("com.github.mjdev.libaums.USB_PERMISSION".equals(action)) {
                try {
                    if (currentDevice != null) {
                        UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
                        if (usbManager.hasPermission(currentDevice.getUsbDevice())) {
                            LogUtils.i("有权限");
                            setupDevice(currentDevice);
                        }
                    } else {
                        ToastHelper.showText("请重新接入USB设备");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // A detach cancels: the save interface sees this at the next setPauseAndCancel
                // call, and the current read's completion or error ends the pass through
                // readNextFile.
                cancelFlag = Boolean.TRUE;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                detached = true;
                closeDevice();
            }
        }
    };
}
