/*
 * Imports ECG record files from a USB mass-storage device. The libaums device list and UsbManager
 * find the device and get its USB permission, but the bytes are read through a Storage Access
 * Framework folder the user picks. One shared instance runs the flow: downLoad, date picker,
 * duplicate check, USB permission, folder picker, result via the ai_activity_result bus, a confirm
 * dialog, then checkFileAndSync and the recursive downloadFiles. Each file is copied on an io
 * thread into the ZX directory under the device serial, then saved through RealmHelper, and the
 * source 1.BIN is deleted if no file failed. The copy loop on the io thread and the main thread
 * share the stopped and paused flags, and a progress dialog with cycling tips shows progress on
 * the main thread.
 */
package com.welsanex.lepucare.mvp.inter;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleEventObserver;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.AppLifecycleImpl;
import com.welsanex.lepucare.mvp.model.entity.ActivityResultEvent;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.event.ZxEvent;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.jetbrains.annotations.NotNull;

public class ZxDownLoadIm extends BaseDownLoadIm {
    /**
     * Shown as "current of total" in the progress text; currentFileIndex grows by one per file
     * started, and readFileFinished sets both back to 0.
     */
    public int totalFileCount;
    public int currentFileIndex;
    /**
     * Latest progress text and value, kept so that updateProgress can fill a newly built dialog as
     * well as refresh an existing one.
     */
    public String progressText;
    public int progressPercent;
    /**
     * First device from findUsbDevices; requestUsbPermission returns false while it is null, and
     * usbReceiver handles it when the permission broadcast arrives.
     */
    public UsbMassStorageDevice massStorageDevice = null;
    public UsbMassStorageDevice[] massStorageDevices;
    public MaterialDialog progressDialog;
    /**
     * Set by onReadError and cleared only in downLoad; while it is true, onDownloadComplete keeps
     * the source 1.BIN.
     */
    public boolean readFailed;
    public ImageView loadingIcon;
    public TextView tipTextView;
    public TextView progressTextView;
    public ProgressBar progressBar;
    public ConstraintLayout progressLayout;
    public ConstraintLayout finishedLayout;
    /**
     * Ends the tip animation chain at its next animation end; finish sets it, and updateProgress
     * clears it when it builds a new dialog.
     */
    public boolean finished = false;
    public static volatile ZxDownLoadIm instance;
    /**
     * Document URI of 1.BIN inside the picked tree; the copy reads from it, and it is deleted
     * after a run with no read failures.
     */
    public Uri binFileUri = null;
    public Uri treeUri;
    /**
     * Picked time as a yyyyMMddHHmmss string; it is matched against ZxRecord.fileName and becomes
     * part of the local copy's name.
     */
    public String createTime = "";
    /**
     * Source size in bytes, or 0 when it could not be measured; with 0, copyUriToFile emits no
     * progress values.
     */
    public long fileLength = 0;
    /**
     * Last tree URI segment before its final '%', e.g. ABCD-1234 from .../tree/ABCD-1234%3A; the
     * value is kept from one run to the next.
     */
    public String folderName = "";

    /**
     * Double-checked lazy singleton; the volatile field means a thread that sees a non-null
     * reference also sees a fully constructed object.
     */
    public static ZxDownLoadIm getInstance() {
        if (instance == null) {
            synchronized (Er1DownLoadIm.class) {
                if (instance == null) {
                    instance = new ZxDownLoadIm();
                }
            }
        }
        return instance;
    }

    @Override
    public void autoDownLoad(FragmentActivity activity) {

    }

    /**
     * Both hold Boolean.TRUE or Boolean.FALSE and are replaced, never changed in place; the copy
     * loop reads them inside synchronized blocks and casts them back. resetState sets both to
     * FALSE, stopDownload sets stopped and showRetryDialog sets paused.
     */
    public Object stopped, paused = stopped = Boolean.FALSE;

    @Override
    public void downLoad(FragmentActivity a) {
        // Each import starts here: it keeps the activity that every later dialog and content
        // resolver call uses, then clears the failure flag and the stop and pause flags left by a
        // previous run.
        activity = a;
        readFailed = false;
        resetState();
        checkBeforeDownload();
    }

    /**
     * One error dialog serves every failure before the folder picker: no attached device, no
     * stored device to request permission for, or a device that isSupportedDevice rejects.
     */
    public final void showErrorDialog() {
        DialogUtil.showPermissionDialog(activity, 7, null);
    }

    /**
     * 1. 没有挂载设备提示用户插入外接
     * 2. 选日期
     */
    public final void checkBeforeDownload() {
        // When SPTool.canDownload refuses, the flow ends without any dialog.
        if (!SPTool.canDownload()) {
            return;
        }
        // findUsbDevices also stores the first device, which the later permission request relies
        // on.
        if (!findUsbDevices()) {
            showErrorDialog();
            return;
        }
        showDatePicker();
    }

    public void showDatePicker() {
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        Calendar startDate = Calendar.getInstance();
        // The lower bound uses month 0, which Calendar treats as January.
        startDate.set(2019, 0, 1, 0, 0);
        // Year, month, day, hour and minute columns are shown and the seconds column is hidden;
        // the chosen date goes to onTimeSelected.
        new TimePickerBuilder(activity, this::onTimeSelected)
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .setTitleText(activity.getString(R.string.str_0c2d))
                .setTitleSize(14)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build()
                .show();
    }

    private void onTimeSelected(Date date, View view) {
        createTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()));
        if (TextUtils.isEmpty(createTime)) {
            return;
        }
        LogUtils.i("createTime", createTime);
        // 该日期的文件已经下载过
        ZxRecord zxRecord = Constant.getRealm()
                .where(ZxRecord.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileName", createTime)
                .equalTo("fileDownloaded", true)
                .equalTo("SerialNumber", myDevice.getSerialNumber())
                .findFirst();
        // A match on user, time string, device serial and downloaded flag ends the flow with a
        // toast; checkFileAndSync repeats this query and also looks for the local file.
        if (zxRecord != null) {
            ToastHelper.showToast(R.string.str_0c99);
            return;
        }
        // False means no device was stored, so the error dialog appears; true means the device was
        // handled now or will be handled when the permission broadcast arrives.
        if (!requestUsbPermission()) {
            showErrorDialog();
        }
    }

    /**
     * Returns false only when massStorageDevice is null. If permission is already held, the device
     * is handled at once; otherwise UsbManager is asked, and its answer comes back as the
     * USB_PERMISSION broadcast that usbReceiver turns into handleUsbDevice, so addLiveDataObserver
     * must already have registered that receiver.
     */
    public final boolean requestUsbPermission() {
        UsbManager usbManager = (UsbManager) AppLifecycleImpl.getInstance().getApplication().getSystemService(Context.USB_SERVICE);
        if (massStorageDevice == null) {
            return false;
        }
        if (usbManager.hasPermission(massStorageDevice.getUsbDevice())) {
            Logger.debug(this, "received usb device via intent");
            handleUsbDevice(massStorageDevice);
        } else {
            // The action string must match the IntentFilter in addLiveDataObserver, or the answer
            // never reaches usbReceiver; newer Android versions require a mutability flag on a
            // PendingIntent.
            PendingIntent pi = PendingIntent.getBroadcast(activity, 0, new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);
            usbManager.requestPermission(massStorageDevice.getUsbDevice(), pi);
        }
        return true;
    }

    /**
     * Lists mass-storage devices for the activity and keeps only the first; any further attached
     * devices are ignored.
     */
    public final boolean findUsbDevices() {
        massStorageDevices = UsbMassStorageDevice.getMassStorageDevices(activity);

        if (massStorageDevices.length == 0) {
            Logger.debug(this, "no device found!");
            return false;
        } else {
            UsbMassStorageDevice usbMassStorageDevice = massStorageDevices[0];
            massStorageDevice = usbMassStorageDevice;
            return true;
        }
    }

    public final void handleUsbDevice(UsbMassStorageDevice device){
        if (!isSupportedDevice(device)){
            showErrorDialog();
            return;
        }
        // Only an accepted device leads to the folder picker; the file bytes are then read through
        // the Storage Access Framework, not through libaums.
        showOpenFolderDialog();
    }

    /**
     * Accepts a device when its vendor id equals 1507 or its product id equals 1831; either match
     * alone is enough.
     */
    public final boolean isSupportedDevice(UsbMassStorageDevice device) {
        return (1507 == device.getUsbDevice().getVendorId() ||
                1831 == device.getUsbDevice().getProductId());
    }

    /**
     * Registers usbReceiver for the permission broadcast and for attach and detach events, and
     * forwards activity results posted on the ai_activity_result bus to processActivityResult,
     * with the bus observer tied to the activity's lifecycle. It uses the activity field, so it
     * must run after setData or downLoad has set it.
     */
    @Override
    public void addLiveDataObserver() {
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        activity.registerReceiver(usbReceiver, filter);
        LiveEventBus.get("ai_activity_result", ActivityResultEvent.class).observe(activity, value -> {
            handleActivityResult(value);
        });
    }

    /**
     * Request code of the folder picker; processActivityResult ignores results with any other
     * code.
     */
    private static final int REQUEST_CODE_OPEN_DIRECTORY = 42;

    private void handleActivityResult(ActivityResultEvent eventBean) {
        processActivityResult(eventBean.getRequestCode(), eventBean.getResultCode(), eventBean.getData());
    }

    /**
     * Ignores other request codes, a cancelled pick and a missing URI, and rejects a tree that
     * isValidTreeUri refuses. It then builds the 1.BIN URI and probes it, and only after that asks
     * the user to confirm.
     */
    @RequiresApi(api = 24)
    public void processActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OPEN_DIRECTORY && resultCode == Activity.RESULT_OK) {
            // Get Uri from Storage Access Framework.
            treeUri = getIntentData(data);
            if (treeUri == null) return;    // 给定的文件夹为null
            // Validation reads treeUri and may fill folderName; buildBinFileUri then derives
            // folderName again from the same tree URI.
            if (!isValidTreeUri()) {
                // 不是有效的文件夹
                new MaterialDialog.Builder(activity)
                        .title(R.string.prompt)
                        .content(R.string.incorrect_folder_path)
                        .positiveText(R.string.ok_str)
                        .show();
                return;
            }
            binFileUri = buildBinFileUri(treeUri);
            LogUtils.i("1.BIN文件的Uri:", binFileUri);
            // When the provider cannot open a stream for that document, the flow stops here with a
            // toast.
            if (!canOpenUri(binFileUri)) {
                ToastHelper.showToast(activity.getString(R.string.sd_card_not_support_hybrid));
                return;
            }
            new MaterialDialog.Builder(activity)
                    .content(R.string.select_date)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.ok)
                    .onPositive(this::onConfirmBinFile)
                    .show();
        }
    }

    /**
     * 弹出选择USB数据路径(用户需要先选择挂载的USB设备)
     */
    public void showOpenFolderDialog() {
        // Only the positive button moves on; cancelling ends the flow, and touches outside the
        // dialog do not close it.
        new MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_usb_folder, true)
                .title(R.string.pls_open_usb_folder)
                .positiveText(R.string.str_0b59)
                .negativeText(R.string.cancel)
                .canceledOnTouchOutside(false)
                .onPositive(this::openDocumentTree)
                .show();
    }

    /**
     * The system tree picker is launched from the activity; its result comes back to the activity
     * and reaches this object only through the ai_activity_result bus. If no app handles
     * ACTION_OPEN_DOCUMENT_TREE, a toast is shown instead.
     */
    private void openDocumentTree(MaterialDialog dialog, DialogAction which) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            activity.startActivityForResult(intent, REQUEST_CODE_OPEN_DIRECTORY);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper.showToast(R.string.no_activity_found);
        }
    }

    /**
     * Probes readability by opening an input stream; a null URI returns false before any call, and
     * any exception counts as unreadable.
     */
    public final boolean canOpenUri(Uri uri) {
        if (uri == null) {
            LogUtils.i("给定的uri == null");
            return false;
        }
        try {
            activity.getContentResolver().openInputStream(uri);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * fileLength stays 0 when the built path does not exist or the check throws; with 0, no
     * progress values are emitted, so no progress dialog appears during the copy.
     */
    private void onConfirmBinFile(MaterialDialog dialog, DialogAction which) {
        try {
            fileLength = 0;
            File srcFile = new File("storage/".concat(folderName).concat(File.separator).concat("1.BIN"));
            if (srcFile.exists()) {
                LogUtils.i("srcFileLength", fileLength = srcFile.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null is passed because the copy reads binFileUri rather than a File; for downloadFiles
        // the list entry only counts as one pending file.
        checkFileAndSync(null);
    }

    public final Uri getIntentData(Intent data) {
        if (data != null) {
            return data.getData();
        }
        return null;
    }

    /**
     * Keeps the read and write grant on the tree across restarts, then builds the 1.BIN document
     * id from folderName. Worked example: tree .../tree/ABCD-1234%3A gives folderName ABCD-1234,
     * and the document id becomes ABCD-1234:/1.BIN, since binFileName starts with the separator.
     */
    public final Uri buildBinFileUri(Uri uri) {
        if (uri == null) return null;
        String uriString = uri.toString();
        activity.getContentResolver().takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        );
        Uri docUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                uri,
                DocumentsContract.getTreeDocumentId(uri)
        );
        String binFileName = File.separator + "1.BIN";
        folderName = uriString.substring(uriString.lastIndexOf("/") + 1, uriString.lastIndexOf("%"));
        return DocumentsContract.buildDocumentUriUsingTree(docUri, folderName + ":" + binFileName);
    }

    /**
     * Accepts a tree only if its URI contains '-' and ends with the encoded colon %3A, and the
     * name before the last '%' has 9 characters including a '-'. For .../tree/ABCD-1234%3A that
     * name is ABCD-1234, so it passes; a subfolder URI does not end in %3A and fails.
     */
    public final boolean isValidTreeUri() {
        String uriString = treeUri.toString();
        LogUtils.i("允许访问的文件夹uri", uriString);
        if (TextUtils.isEmpty(uriString)) return false;
        if (uriString.contains("-") && uriString.endsWith("%3A")) {
            // An existing folderName, possibly left by an earlier run, is checked as it is; only
            // an empty one is derived from this URI.
            if (TextUtils.isEmpty(folderName)) {
                folderName = uriString.substring(uriString.lastIndexOf("/") + 1, uriString.lastIndexOf("%"));
            }
            if (folderName.contains("-") && folderName.length() == 9) {
                return true;
            }
        }
        return false;
    }

    /**
     * true ends the copy and closes the progress dialog; false clears both flags, which also ends
     * a pause.
     */
    public void setStopped(boolean isStopped) {
        stopped = isStopped;
        if (isStopped) {
            stopDownload();
        } else {
            resetState();
        }
    }

    public static void onStreamDone() {
    }

    /**
     * setStopped(true) makes the copy loop empty the local file and emit an error, and
     * readFileFinished shows the finished view if the dialog views exist. The reference is cleared
     * so the next progress value builds a new dialog.
     */
    private void onStopConfirm(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        setStopped(true);
        readFileFinished();
        progressDialog = null;
    }

    /**
     * Cancelling the stop prompt resumes the copy: both flags return to FALSE and the spinning
     * loop goes on writing.
     */
    private void onCancelDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        resetState();
    }

    /**
     * Asks whether to stop the import and pauses the copy while asking; paused is set after show()
     * on the same main thread, so it is set before either button can run.
     */
    public void showRetryDialog() {
        // Uses the current top activity, which can differ from the stored activity field; when
        // there is none, nothing is shown and the copy keeps running unpaused.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        new MaterialDialog.Builder(activity)
                .content(R.string.stop_import_msg)
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok_str)
                .canceledOnTouchOutside(false)
                .onNegative(this::onCancelDialog)
                .onPositive(this::onStopConfirm)
                .show();
        paused = Boolean.TRUE;
    }

    /**
     * The permission broadcast makes it handle the stored device again, with exceptions printed so
     * that none escapes onReceive; attach and detach events are only logged.
     */
    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.android.example.USB_PERMISSION".equals(action)) {
                try {
                    if (massStorageDevice != null) {
                        handleUsbDevice(massStorageDevice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                LogUtils.i("USB device attached");
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                LogUtils.i("USB device detached");
            }
        }
    };

    /**
     * Imports when there is no downloaded record for this user, time string and serial, or when
     * such a record's local file is missing; otherwise it shows the already-downloaded message.
     * The record is read before realm.close(), since a managed Realm object cannot be read once
     * its Realm is closed.
     */
    public void checkFileAndSync(File file) {
        boolean isNewFile = false;
        List<File> files = new ArrayList<>();
        Realm realm = Constant.getRealm();
        ZxRecord zxRecord = realm
                .where(ZxRecord.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileName", createTime)
                .equalTo("SerialNumber", myDevice.getSerialNumber())
                .equalTo("fileDownloaded", true)
                .findFirst();
        if (zxRecord == null) {
            isNewFile = true;
            LogUtils.i(this, "new file");
            files.add(file);
        } else {
            // The local copy of an existing record is looked for under ZX_DIR, then the record's
            // serial, then its raw file name.
            File trueFile = new File(Constants.PATH.ZX_DIR.concat(zxRecord.getSerialNumber()).concat("/"), zxRecord.getRawZxFilename());
            if (!trueFile.exists()) {
                isNewFile = true;
                LogUtils.i(this, "new file", file != null ? file.getName() : null);
                files.add(file);
            }
        }

        realm.close();
        if (isNewFile) {
            startDownload(files);
        } else {
            ToastHelper.showMessage(R.string.connect_device_ecg_data_downloaded);
        }
    }

    public final void startDownload(List<File> files) {
        // The request branch runs only when a rationale should be shown and the permission is
        // missing; in every other case the copy starts at once. Nothing in this method restarts
        // the download after a request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 两种情况，第一次安装应用后，第一次打开arp app，此时为false，第一次请求了之后，仍然是false
            // 只有当拒绝访问(不点击不再提示)之后，进入app时为true
            // 第一次被拒绝访问之后，下次进入，则可以弹出请求访问的对话框
            Toast.makeText(activity, R.string.onResume_msg2, Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
            LogUtils.i("usb, WRITE_EXTERNAL_STORAGE");
        } else {
            // 8192 is the copy buffer size in bytes.
            downloadFiles(files, 8192, createTime, myDevice.getSerialNumber(), binFileUri, fileLength);
            // Set after downloadFiles returns, but still before the first progress value, which
            // arrives later through the main looper.
            totalFileCount = files.size();
        }
    }

    /**
     * Shows the finished view and resets the file counters for the next run.
     */
    public final void readFileFinished() {
        finish();
        currentFileIndex = 0;
        totalFileCount = 0;
    }

    /**
     * @param files        待读取的文件列表
     * @param length       文件的长度
     */
    public void downloadFiles(List<File> files, int bufferSize, final String fileName, final String serialNumber, final Uri uri, final long length) {
        if (files.isEmpty()) { //  递归的出口，没有待读取的文件了
            // Completion runs one second later on the current thread's looper, while the bus and
            // ZxEvent notices go out at once, before the source is deleted.
            new Handler().postDelayed(this::onDownloadComplete, 1000L);
            LiveEventBus.get("sync_data").post(true);
            ZxEvent.post("load_data_finished");
            return;
        }
        /** 创建一个被观察者，在io线程中开始读取文件，并通过onNext更新进度
         * */

        File file = files.get(0); //  取出待读取的列表中的第0号文件，进行读取
        // Incremented before the copy starts, so the first file shows as 1 of totalFileCount.
        currentFileIndex++;
        // The copy runs on an io thread because the subscribeOn nearest the source decides where
        // subscription happens. Progress and end events are observed on the main thread, and the
        // next file starts from there.
        createCopyObservable(file, uri, bufferSize, fileName, serialNumber, length) //  在io线程中执行
                .subscribeOn(Schedulers.io()) // 在io线程中复制操作，读取文件
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(ZxDownLoadIm::onStreamDone)
                .observeOn(AndroidSchedulers.mainThread()) //  进度回调，在主线程
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull Integer o) {
                        long totalLength = length;
                        if (totalLength > Integer.MAX_VALUE) {
                            totalLength /= 1024;
                        }
                        // Scales progress to 0..1000, with the total reduced by 1024 above
                        // Integer.MAX_VALUE just as the copy loop reduces its counts. Example:
                        // 4096 of 8192 bytes gives 4096 / 8192 * 1000 = 500.
                        updateProgressValue(o / (float) totalLength * 1000L);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        LogUtils.i("读取USB文件出错", files.size());
                        e.printStackTrace();
                        // The failed file is still removed, so the recursion goes on and one bad
                        // file does not stop the rest; readFailed keeps the source from being
                        // deleted.
                        onReadError();
                        files.remove(file); // 读完一个文件了，就移除上一个文件，读下一个文件
                        downloadFiles(files, bufferSize, fileName, serialNumber, uri, length);
                    }

                    @Override
                    public void onComplete() {
                        // Posted once for each saved file, before the next file starts.
                        ZxEvent.post("load_new_data");
                        files.remove(file);
                        downloadFiles(files, bufferSize, fileName, serialNumber, uri, length);
                    }
                });
    }

    /**
     * Builds a new Observable per call, so nothing is copied until downloadFiles subscribes; an
     * exception thrown by copyAndReadFile reaches onError.
     */
    public Observable<Integer> createCopyObservable(
            File file,
            Uri uri,
            int bufferSize,
            final String fileName,
            final String serialNumber,
            final long length) {
        return Observable.create(emitter -> copyAndReadFile(fileName, serialNumber, uri, bufferSize, length, emitter));
    }

    /**
     * Copies the source into ZX_DIR, the serial and a name made of the user id, the time string
     * and .BIN, then saves it through RealmHelper.saveZxDataFile. After a non-empty copy, the
     * emitter ends through that helper's listener: success completes it and failure errors it.
     */
    private void copyAndReadFile(
            String fileName,
            String serialNumber,
            Uri uri,
            int bufferSize,
            long length,
            ObservableEmitter<Integer> emitter) throws IOException {
        String ds = LoginUtil.getUserId().concat(fileName).concat(".BIN");   //  文件名拼接规则
        File file = new File(Constants.PATH.ZX_DIR.concat(serialNumber).concat("/") + ds);    //  选中的文件的存放路径
        // checkFileAndSync lets only files without a downloaded record through, so a local copy
        // left by an earlier failed or stopped import is overwritten by the copy below.
        file.getParentFile().mkdirs();
        file.createNewFile();

        // 复制文件
        copyUriToFile(uri, file, bufferSize, emitter, length);
        LogUtils.i("复制的bin文件长度", file.length());
        // A stopped copy and a copy that hit an IOException both leave an empty file. After a
        // stop, the emitter was already disposed by its onError, so no second error is sent.
        if (file.length() == 0) {
            if (!emitter.isDisposed()) emitter.onError(new FileNotFoundException());
            return;
        }
        // The byte array is newly allocated, so it holds only zeros, and its size equals the
        // copied file's length.
        RealmHelper.saveZxDataFile(fileName, serialNumber, (byte) 127, new byte[(int) file.length()], new ReadBleFileListener() {
            @Override
            public void onBleReadPartFinished(String filename, byte fileType, float progress, byte[] data, int packNum) {
                LogUtils.i("zx", "onBleReadPartFinished");
            }

            @Override
            public void onBleReadSuccess(String s, byte b, byte[] bytes) {
                LogUtils.i("zx", "onBleReadSuccess");
                emitter.onComplete();
            }

            @Override
            public void onReadFailed(String s, byte b, byte error) {
                LogUtils.i("zx", "onReadFailed");
                // Error code -8 gets its own toast; either way the emitter reports an error so the
                // read counts as failed and the next file can start.
                if (error == -8) {
                    ActivityUtils.getTopActivity().runOnUiThread(() -> {
                        me.jessyan.armscomponent.commonsdk.utils.ToastHelper.showToastRes(R.string.file_is_null);
                    });
                }
                emitter.onError(new IOException("Record not saved"));
            }
        }, Constant.getSharedPrefHelper());
    }

    /**
     * 将uri指向的文件复制到本地文件
     */
    public void copyUriToFile(Uri sd, File dd, int bufferSize, ObservableEmitter<Integer> emitter, long length) {
        // Streams the source through a buffer of bufferSize bytes into the destination. When
        // length is positive, the running byte count is emitted after each write, divided by 1024
        // when length exceeds Integer.MAX_VALUE. Exceptions from opening or closing are printed,
        // not rethrown, so the caller judges the result by the destination's length.
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(dd);
            InputStream fis = null;
            try {
                int totalLength = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                fis = activity.getContentResolver().openInputStream(sd);
                byte[] buffer = new byte[bufferSize];
                // If the first read returns -1 for an empty source, the loop is skipped and the
                // destination stays empty.
                int len = fis.read(buffer);
                // Copy loop: stop ends the copy with onError and empties the local file, and
                // pause spins in a busy loop on the same thread until paused turns FALSE.
                while (len >= 0) {
                    while (true) {
                        // Each spin tests stop before pause, so confirming stop during a pause
                        // still ends the copy; continue leaves both synchronized blocks and
                        // releases their locks between spins.
                        synchronized (stopped) {
                            if ((Boolean) stopped) {
                                // The partial copy is cut to zero bytes, so copyAndReadFile finds
                                // an empty file and skips the save.
                                fos.getChannel().truncate(0);
                                emitter.onError(new IOException("Copy stopped"));
                                return;
                            }

                            // 暂停时循环等待
                            synchronized (paused) {
                                if ((Boolean) paused) {
                                    continue;
                                }
                            }

                            fos.write(buffer, 0, len);
                            if (length > 0) {
                                totalLength += len;
                                // Example: with length above Integer.MAX_VALUE and 2048 bytes
                                // copied, the value emitted is 2048 / 1024 = 2.
                                emitter.onNext(length > Integer.MAX_VALUE ? totalLength / 1024 : totalLength);
                            }
                            len = fis.read(buffer);
                        }
                        // Reached once per chunk, so the outer loop tests len again after every
                        // read.
                        break;
                    }
                }
                // Each chunk is written to disk as it is read; an early stop or an IOException
                // truncates the destination file to empty.
                bos.writeTo(fos);
                LogUtils.i("copyFileOfUri", "复制完成了");
            } catch (IOException ignored) {
                ignored.printStackTrace();
                // A read or write error empties the destination, which copyAndReadFile turns into
                // a FileNotFoundException error.
                fos.getChannel().truncate(0);
            } finally {
                if (fis != null) {
                    fis.close();
                }
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the picked 1.BIN through its document URI only if no file failed in this run, then
     * shows the finished view.
     */
    private void onDownloadComplete() {
        if (!readFailed)
            deleteDocument(binFileUri);
        ToastHelper.showToast("下载完成");
        readFileFinished();
    }

    /**
     * Returns false for a null URI and for any exception; it returns true only when the provider
     * reports the deletion.
     */
    public final boolean deleteDocument(Uri uri) {
        if (uri == null) return false;
        ContentResolver resolver = activity.getContentResolver();
        boolean isSuc = false;
        try {
            isSuc = DocumentsContract.deleteDocument(resolver, uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuc;
    }

    /**
     * Called at the start of each run and when the stop prompt is cancelled.
     */
    public void resetState() {
        paused = stopped = Boolean.FALSE;
    }

    /**
     * Besides the base setup, it tracks the activity's pause state in isPaused and unregisters
     * usbReceiver on destroy. unregisterReceiver throws if the receiver was never registered, and
     * the catch logs that case.
     */
    @Override
    public void setData(FragmentActivity activity, int aiType) {
        super.setData(activity, aiType);
        this.activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            switch (event) {
                case ON_PAUSE:
                    isPaused = true;
                    break;
                case ON_RESUME:
                    isPaused = false;
                    break;
                case ON_DESTROY:
                    try {
                        this.activity.unregisterReceiver(usbReceiver);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
            }
        });
    }

    /**
     * Index of the tip on screen; it is advanced before each slide-in and wraps from 5 back to 0.
     */
    public int tipIndex = 0;
    /**
     * The copy loop sees stopped at its next flag check, and the progress dialog closes at once.
     */
    public void stopDownload() {
        stopped = Boolean.TRUE;
        dismissProgress();
    }

    /**
     * Five tips cycled by the animation; the wrap at 5 in animateTipOut matches this length.
     */
    public String tips[] = new String[]{
            "持续监测心电\n有助排查心疾",
            "定时查看心电\n观察药物疗效",
            "保证充足睡眠\n避免心脏受损",
            "坚持有氧运动\n增强心肌活力",
            "保持愉悦心情\n有益心脏健康"
    };

    /**
     * progress arrives on the 0..1000 scale from onNext, and the log divides it by 10 to print a
     * percentage, so 500 prints 50.0%.
     */
    public void updateProgressValue(float progress) {
        progressText = String.format(activity.getString(R.string.updating_files), "" + currentFileIndex, "" + totalFileCount);
        progressPercent = (int) progress;
        LogUtils.i("".concat(String.format("%.1f", progress / 10.0) + "%"));
        updateProgress();
    }

    /**
     * Marks the run as failed so onDownloadComplete keeps the source file; the toast appears once
     * per failed file.
     */
    public void onReadError() {
        readFailed = true;
        ToastHelper.showToast(R.string.download_fail);
    }

    /**
     * Swaps the progress view for the finished view and closes the dialog three seconds later; the
     * finished flag also ends the tip animation. If no dialog was built, as in a run without
     * progress values, only the flag is set.
     */
    public final void finish() {
        finished = true;
        if (progressLayout == null) return;
        progressLayout.setVisibility(View.GONE);
        finishedLayout.setVisibility(View.VISIBLE);
        finishedLayout.postDelayed(this::onFinishDelayed, 3000L);
    }

    private void onFinishDelayed() {
        dismissProgress();
    }

    private void onRetryClick(View v) {
        showRetryDialog();
    }

    /**
     * Builds the progress dialog on the first progress value and afterwards only refreshes text
     * and bar through the kept view references. The screen stays on from that first build until
     * dismissProgress.
     */
    public final void updateProgress() {
        if (progressDialog == null) {
            keepScreenOn(true);
            finished = false;
            progressDialog = DialogUtil.createDialog(activity, R.layout.dialog_ecg_upload_check_update, Gravity.CENTER);
            View contentView = progressDialog.getCustomView();
            if (contentView != null) {
                loadingIcon = contentView.findViewById(R.id.loading);
                tipTextView = contentView.findViewById(R.id.tv_tips);
                progressTextView = contentView.findViewById(R.id.text);
                progressBar = contentView.findViewById(R.id.progress);
                progressLayout = contentView.findViewById(R.id.upload_layout);
                finishedLayout = contentView.findViewById(R.id.sync_data_finished_layout);
                progressTextView.setText(progressText);
                progressBar.setMax(100);
                progressBar.setProgress(progressPercent);
                animateTipOut();
                startRotateAnimation();
                // The retry view opens the stop prompt, which pauses the copy.
                contentView.findViewById(R.id.tv_retry).setOnClickListener(v -> onRetryClick(v));
            }
        } else {
            progressTextView.setText(progressText);
            progressBar.setProgress(progressPercent);
        }
    }

    /**
     * Endless linear spin of the loading icon, one turn every two seconds.
     */
    public final void startRotateAnimation() {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0F, 359F);
        rotation.setRepeatCount(ObjectAnimator.INFINITE); //一直执行
        rotation.setDuration(2000);
        rotation.setInterpolator(new LinearInterpolator()); //匀速
        rotation.start();
    }

    /**
     * One tip cycle: slide down 180 px over 2 s, change the text, slide back over 2 s, hold for 4
     * s, then repeat, so each tip shows for about 8 s. The listener still fires although it is
     * added after start(), because the animation ends on a later frame.
     */
    public final void animateTipOut() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(tipTextView, "translationY", 0f, 180f);
        oa.setDuration(2000);
        oa.start();
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (finished) return;
                animateTipIn();
                // The first slide-out moves to tips[1], so tips[0] appears only after a full wrap.
                if (++tipIndex == 5) tipIndex = 0;
                tipTextView.setText(tips[tipIndex]);
            }
        });
    }

    public final void animateTipIn() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(tipTextView, "translationY", 180f, 0f);
        oa.setDuration(2000);
        oa.start();
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (finished) return;
                // The 4 s hold is posted to the main looper; finished is checked only at animation
                // ends, so one already scheduled slide-out still runs.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateTipOut();
                    }
                }, 4000L);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    /**
     * Turns off keep-screen-on and, if the dialog is showing, dismisses it and clears the
     * reference so the next progress value builds a new one; a dialog that is built but not
     * showing is kept.
     */
    public final void dismissProgress() {
        keepScreenOn(false);
        Logger.debug("updateProgress", "dismissProgressDialog");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
