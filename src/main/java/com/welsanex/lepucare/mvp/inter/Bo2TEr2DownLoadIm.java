/*
 * Downloads new record files from a BLE device one at a time, saves each to Realm, and shows a
 * progress dialog along the way. A download starts with downLoad, which passes checks in
 * checkBeforeDownload, stops the device interface and, one second later, calls recoverModel. After
 * that, the LiveEventBus handlers drive the work. A file-list event fills fileNames. Each
 * read-complete, error or cancel event moves currentFileIndex and re-enters downloadEcgFiles. When
 * the index passes the end, the dialogs are dismissed and the sync events are posted. The single
 * shared instance holds this index and list between events.
 */
package com.welsanex.lepucare.mvp.inter;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.ble.cmd.Er2FileList;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.device.er2.file.ReadBleFileListener;
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools;
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice;
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.Er2File;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.realm.RealmResults;

import java.util.List;
import java.util.stream.Collectors;

public class Bo2TEr2DownLoadIm extends BaseDownLoadIm {

    /**
     * Created lazily by updateProgress and set back to null by dismissProgress, so null means no
     * progress dialog is showing.
     */
    public MaterialDialog progressDialog;
    public ProgressBar progressBar;
    public TextView progressText;
    public String progressLabel = "";
    public DialogHelper loadingDialog;

    /**
     * Index into fileNames of the file being read. It goes up by one per finished or failed file
     * and is reset to 0 when the list is done or cancelled.
     */
    public int currentFileIndex;
    /**
     * Holds the filtered list set by onFileListReceived; the read, error and cancel handlers index
     * or clear it, so they rely on a list having been received first.
     */
    public List<String> fileNames;
    /**
     * Value shown on the progress bar, whose maximum is 100. It is reset to 0 for each file and
     * set from the reading-progress event.
     */
    public int progress = 0;
    public String logTag = "Bp2DwonLoadIm";
    /**
     * Set true when a download is requested in checkBeforeDownload and cleared when the file list
     * arrives.
     */
    public boolean pendingMeasure = false;
    /**
     * Bound to the main looper, so the delayed calls to downloadEcgFiles and requestEcgData run on
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static volatile Bo2TEr2DownLoadIm instance;

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static Bo2TEr2DownLoadIm getInstance() {
        if (instance == null) {
            synchronized (Bo2TEr2DownLoadIm.class) {
                if (instance == null) {
                    instance = new Bo2TEr2DownLoadIm();
                }
            }
        }
        return instance;
    }

    /**
     * The test is a case-sensitive substring match: any name containing an uppercase R passes,
     * wherever the R appears.
     */
    public static boolean isEcgRecordFile(String fileName) {
        return fileName.contains("R");
    }

    /**
     * 只下载本地还没有记录的文件
     */
    public static boolean isNewRecordFile(String fileName) {
        // Names without an R return false without any Realm query.
        boolean isRecord = fileName.contains("R");
        boolean isNew = false;
        if (isRecord) {
            RealmResults results = Constant.getRealm().where(Er2File.class)
                    .equalTo("fileName", fileName)
                    .equalTo("UserID", Constant.getDeviceId())
                    .equalTo("deviceInfo.id", Constant.getSharedPrefHelper().getInt("currentEr2DeviceId"))
                    .findAll();
            // This Er2Record lookup matches only name and user, not the device, so a record with
            // this name from any device blocks the download.
            if (Constant.getRealm().where(Er2Record.class)
                    .equalTo("fileName", fileName)
                    .equalTo("UserID", Constant.getDeviceId())
                    .findFirst() != null) {
                return false;
            }
            // A name counts as new only if no Er2File matches its name, user and the device id
            // stored under currentEr2DeviceId.
            if (results.size() == 0) {
                isNew = true;
            }
        }
        return isNew;
    }

    @Override
    public void downLoad(FragmentActivity activity) {
        super.downLoad(activity);
        showDownloadPop();
    }

    @Override
    public void addLiveDataObserver() {
        // Each observer is tied to the activity's lifecycle, so events stop reaching this object
        // once that activity is destroyed.
        LiveEventBus.get("com.welsanex.ble.er2.file.list", InterfaceEvent.class).observe(activity, this::onFileListReceived);
        LiveEventBus.get("com.welsanex.ble.er2.file.read.error", InterfaceEvent.class).observe(activity, this::onFileReadError);
        LiveEventBus.get("com.welsanex.ble.er2.file.read.complete", InterfaceEvent.class).observe(activity, this::onFileReadComplete);
        LiveEventBus.get("com.welsanex.ble.download.cancel").observe(activity, this::onDownloadCancel);
        LiveEventBus.get("com.welsanex.ble.download.paused").observe(activity, Bo2TEr2DownLoadIm::onDownloadPaused);
        LiveEventBus.get("com.welsanex.ble.er2.file.reading.progress", InterfaceEvent.class)
                .observe(activity, this::onReadingProgress);
    }

    @Override
    public void autoDownLoad(FragmentActivity activity) {
    }

    /**
     * 获取文件列表事件
     */
    private void onFileListReceived(InterfaceEvent event) {
        pendingMeasure = false;
        // The cheap R filter runs first, then distinct removes duplicates, so each name is queried
        // against Realm and downloaded once. For example, ["A1","R1","R1","R2"] with R2 already
        // stored becomes ["R1"].
        fileNames = ((Er2FileList) event.getData()).getFileList().stream()
                .filter(Bo2TEr2DownLoadIm::isEcgRecordFile)
                .collect(Collectors.toList()).stream()
                .distinct()
                .filter(Bo2TEr2DownLoadIm::isNewRecordFile)
                .collect(Collectors.toList());
        dealFileList();
    }

    /**
     * 获取文件失败事件
     */
    private void onFileReadError(InterfaceEvent event) {
        // A failed read shows a toast naming the file, then skips to the next file rather than
        // retrying.
        ToastHelper.showText(fileNames.get(currentFileIndex).trim() + activity.getString(R.string.str_read_file_error_msg));
        currentFileIndex += 1;
        downloadEcgFiles();
    }

    /**
     * 获取完成
     */
    private void onFileReadComplete(InterfaceEvent interfaceEvent) {
        if (interfaceEvent == null) {
            return;
        }
        // The class is fully qualified because the imported Er2File is the Realm model, while the
        // event carries the BLE command type of the same name.
        com.welsanex.blepro.ble.cmd.Er2File file = (com.welsanex.blepro.ble.cmd.Er2File) interfaceEvent.getData();

        // The save listener, not this method, moves the index and starts the next read, so the
        // next file is requested only after the save reports back.
        RealmTools.saveEr2FileData(
                fileNames.get(currentFileIndex).trim(),
                (byte) 0,
                file.getContent(),
                new ReadBleFileListener() {
                    @Override
                    public void onBleReadPartFinished(String fileName, byte patientId, float progress, byte[] value, int totalLen) {

                    }

                    @Override
                    public void onBleReadSuccess(String fileName, byte patientId, byte[] data) {
                        Er1Event.post("er2_load_new_data");
                        currentFileIndex += 1;
                        downloadEcgFiles();
                    }

                    @Override
                    public void onReadFailed(String fileName, byte patientId, byte errorCode) {
                        // Any other failure code skips just the current file.
                        if (errorCode != -7) {
                            currentFileIndex += 1;
                        } else {
                            // -7: skip all remaining files
                            currentFileIndex = 0;
                            fileNames.clear();
                        }
                        downloadEcgFiles();
                    }
                }
        );
    }

    private void onDownloadCancel(Object o) {
        // Clearing the list makes downloadEcgFiles take its completion branch at once, which
        // dismisses the dialogs and posts the sync events.
        currentFileIndex = 0;
        fileNames.clear();
        downloadEcgFiles();
    }

    public static void onDownloadPaused(Object o) {
        LogUtils.i("EventIsPaused");
    }

    private void onReadingProgress(InterfaceEvent event) {
        int progress = (int) event.getData();
        // Integer division scales the event value for the bar. For example, 735 becomes 73.
        this.progress = progress / 10;
        updateProgress();
    }

    public final void dealFileList() {
        // With files to fetch, the interface is stopped and the first read starts after 500 ms.
        // With none, the model is re-prepared and bpm_oxy_downloan is posted, which BpmDownLoadIm
        // observes to start its own download.
        if (fileNames.size() > 0) {
            LogUtils.i("开启选择下载弹窗");
            BleUtilService.Companion.stopInterface(curModel);
            handler.postDelayed(this::downloadEcgFiles, 500);
        } else {
            LogUtils.i("listFile no new file");
            ToastHelper.showTextRes(R.string.str_tip_ecg_latest);

            BleUtilService.Companion.prepareModelWithDelay(curModel, 200);
            dismissEcgListLoadingDialog();
            LiveEventBus.get("bpm_oxy_downloan").post(true);
        }
    }

    public final void downloadEcgFiles() {
        Logger.debug("BpmEr2Record", "currentFileNum == " + currentFileIndex);

        // Each completion or error re-enters here, so this acts as an event-driven loop over
        // fileNames.
        if (currentFileIndex < fileNames.size()) {
            downloadEcgFileItem(fileNames.get(currentFileIndex));
        } else {
            Logger.debug("BpmEr2Record", "all ecg files have downloaded. ");
            // Resetting the index lets the next download start from the first file of a new list.
            currentFileIndex = 0;
            dismissProgress();
            dismissEcgListLoadingDialog();
            BleUtilService.Companion.prepareModelWithDelay(curModel, 200);

            LiveEventBus.get("upload_ecg_data").post(new LivenEventDevice(8));
            LiveEventBus.get("sync_data").post(true);
            // The same bpm_oxy_downloan event as in the empty-list case, so the BPM download
            // follows after ECG files are fetched.
            LiveEventBus.get("bpm_oxy_downloan").post(true);
            Er1Event.post("er2_load_new_data");
        }
    }

    public final void updateProgress() {
        // The first call builds the dialog and binds its views; later calls only refresh the label
        // and the bar.
        if (progressDialog == null) {

            progressDialog = DialogUtil.createDialog(activity, R.layout.dialog_progress, Gravity.CENTER);

            View customView;
            if ((customView = progressDialog.getCustomView()) != null) {
                progressText = customView.findViewById(R.id.test_progress_text);
                progressBar = customView.findViewById(R.id.progressBar_cyclic);
                progressText.setText(progressLabel);
                progressBar.setMax(100);
                progressBar.setProgress(progress);
            }
        } else {
            progressText.setText(progressLabel);
            progressBar.setProgress(progress);
        }
    }

    public final void dismissProgress() {
        keepScreenOn(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes the next updateProgress build a new dialog.
            progressDialog = null;
        }
    }

    public final void dismissEcgListLoadingDialog() {
        keepScreenOn(false);
        if (activity != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    public final void downloadEcgFileItem(String fileName) {
        if (activity != null) {
            // The label shows a 1-based position; for example, index 1 of 5 files shows "2/5".
            progressLabel = (currentFileIndex + 1) + "/" + fileNames.size();
        }

        progress = 0;

        // Data already stored locally for this file is read first. Its length is passed to the
        // device read along with the name, so this call must return an array.
        byte[] fileContent = BleUtilService.Companion.readFileData(curModel, LoginUtil.getUserId(), fileNames.get(currentFileIndex).trim());

        BleUtilService.Companion.readFileByDevice(LoginUtil.getUserId(), fileName.trim(), myDevice, fileContent.length);
    }

    private void requestEcgData() {
        LogUtils.i("开始获取ecg数据");
        BleUtilService.Companion.recoverModel(curModel);
    }

    public final void checkBeforeDownload() {

        // The download is abandoned without a message when there is no activity or the model is
        // not bonded. When a BPM or ER2 measurement is running, a guide dialog is shown instead.
        if (activity == null) return;

        if (!BleUtilService.Companion.isBonded(curModel)) {
            //设备未连接时不处理
            return;
        }

        if (BpmEr2DashboardFragment.isMeasureBPM || BpmEr2DashboardFragment.isMeasureER2) {
            //设备正在测量，弹出提示
            DialogUtil.showGuideDialog(activity);
            return;
        }

        // The interface is stopped first, and the delayed recoverModel runs one second later on
        // the main handler.
        pendingMeasure = true;
        BleUtilService.Companion.stopInterface(curModel);
        handler.postDelayed(this::requestEcgData, 1000);
    }

    public void showDownloadPop() {
        checkBeforeDownload();
    }
}
