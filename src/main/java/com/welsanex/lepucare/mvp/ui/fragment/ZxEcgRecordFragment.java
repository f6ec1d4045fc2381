/*
 * Lists the ECG records of the current device and copies a new recording from a USB mass-storage
 * device into the app. A download is a chain of callbacks: storage permission, a time picker that
 * sets fileName, USB permission, the system folder picker, and a confirmation that hands the BIN
 * document URI to the presenter. Progress comes back through the zx* view callbacks, and the end
 * of a copy comes as a "load_data_finished" ZxEvent. Fields such as fileName, usbVolumeName,
 * binFileUri, fileLength and the progress counters carry state from one step to the next, so the
 * steps must run in that order. List items open reports or AI pages, start uploads, or delete a
 * record by flagging it in Realm and removing its local raw file.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.ZxEcgRecordContract;
import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.ZxEcgRecordListAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.v2.event.ZxEvent;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZxEcgRecordFragment extends EcgProductBaseFragment implements ZxEcgRecordContract.View {
    /**
     * Created in initAdapter; refreshAiProState, zxUpdateAdapter and the item listeners all read
     * records from it, so it must exist before any of them run.
     */
    public ZxEcgRecordListAdapter recordListAdapter;
    /**
     * Becomes true after the first non-empty list reaches zxUpdateAdapter, so the automatic AI
     * state refresh runs only once for this fragment.
     */
    public boolean listLoaded = false;
    /**
     * Scope argument passed with every getEcgList call in this class.
     */
    public String userScope = "all_user";
    @BindView(R.id.headerMemberImg)
    public ImageView userImgIv;

    @Override
    public void setData(@Nullable Object data) {
    }

    public static ZxEcgRecordFragment newInstance() {
        return new ZxEcgRecordFragment();
    }

    /**
     * Builds the list adapter with an empty view and a footer, then attaches the click listeners,
     * which need recordListAdapter to be set.
     */
    @Override
    public void initAdapter() {
        super.initAdapter();
        recordListAdapter = new ZxEcgRecordListAdapter(R.layout.item_list_ecg_record, null);
        mRecyclerView.setAdapter(recordListAdapter);
        recordListAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.empty_ecg_view_text)));
        View footerView = View.inflate(getContext(), R.layout.ecg_bottom_view, null);
        recordListAdapter.setFooterView(footerView);
        setItemListeners();
    }

    /**
     * Caches the current device's serial number for list queries, wires pull-to-refresh and the
     * download button, has the presenter save myDevice, and starts the permission request that
     * triggers the first sync.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        handler = new Handler();
        // deviceSerialNumber is read only here, while onResume refreshes myDevice on every resume,
        // so list queries keep the serial found at init.
        deviceSerialNumber = BindDeviceUtils.findCurrentDevice().getSerialNumber();
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        // sharedPrefHelper is a static field assigned in onCreate.
        zxEcgRecordPresenter.saveDevice(myDevice, sharedPrefHelper);
        requestNeedPermission();
        downLoadBtn.setOnClickListener(this::onDownloadClick);
        setUserNikeName();
    }

    /**
     * Pull-to-refresh only asks the presenter for AI progress. The spinner is closed at once
     * instead of waiting for the request.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshAiProState();
        refreshLayout.finishRefresh();
    }

    private void onDownloadClick(View v) {
        // Ignores rapid repeat taps on the button before asking for storage permission.
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        PermissionUtils.requestStoragePermissions(getContext(), this::startDownload);
    }

    /**
     * Requests the permissions from getNeedPermission and starts syncing once read access to
     * storage is granted.
     */
    @SuppressLint("WrongConstant")
    public final void requestNeedPermission() {
        PermissionUtils permission = PermissionUtils.permission(getNeedPermission());
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The sync and upload depend only on READ_EXTERNAL_STORAGE. If other entries are
                // granted without it, nothing is synced.
                if (permissionsGranted.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Passes the stored "zx_send_time" value to the presenter with page 1, the
                    // starting point of the server sync.
                    String zxSendTime = SPTool.getUserSp().getString("zx_send_time");
                    zxEcgRecordPresenter.syncEcgList(1, zxSendTime);
                    zxEcgRecordPresenter.uploadEcgFile();
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The settings dialog appears only for permissions denied forever. A plain denial
                // is left for the next request or the rationale dialog.
                if (!permissionsDeniedForever.isEmpty()) {
                    com.welsanex.lepucare.util.DialogHelper.showPermissionSettingDialogOnCurrent(
                            getString(R.string.permission_illustrate)
                                    + "\n1." + getString(R.string.check_location_permission)
                                    + "\n\n2." + getString(R.string.check_file_permission)
                                    + "\n\n3." + getString(R.string.check_camera_permission)
                                    + "\n\n4." + getString(R.string.check_call_permission)
                    );
                }
            }
        });
        permission.rationale(this::showPermissionRationale);
        permission.request();
    }

    /**
     * On API 26 and above the list ends with the STORAGE permission group; below it ends with
     * READ_PHONE_STATE. The first three entries are the same in both.
     */
    public final String[] getNeedPermission() {
        String[] needPermission;
        if (Build.VERSION.SDK_INT >= 26) {
            needPermission = new String[]{
                    Manifest.permission_group.LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission_group.STORAGE
            };
        } else {
            needPermission = new String[]{
                    Manifest.permission_group.LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            };
        }

        return needPermission;
    }

    /**
     * Shows the same numbered explanation as the settings dialog, then lets PermissionUtils
     * continue or stop the request through shouldRequest.
     */
    private void showPermissionRationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        com.welsanex.lepucare.util.DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.permission_illustrate) +
                "\n1." + getString(R.string.check_location_permission) +
                "\n\n2." + getString(R.string.check_file_permission) +
                "\n\n3." + getString(R.string.check_camera_permission) +
                "\n\n4." + getString(R.string.check_call_permission)
        );
    }

    /**
     * Blocks a new download while singleDownloadClickable is false. Otherwise it clears
     * readUsbError so a failure from an earlier run does not stop onDownloadFinished from deleting
     * the new source file.
     */
    private void startDownload() {
        if (!singleDownloadClickable) {
            ToastHelper.showToast(getString(R.string.wait_to_sync));
            return;
        } else {
            readUsbError = false;
        }

        prepareDownload();
    }

    /**
     * SPTool.canDownload can stop the flow silently. If no USB mass-storage device is present, the
     * user sees the tip dialog and the picker is never shown.
     */
    public final void prepareDownload() {
        if (!SPTool.canDownload()) return;

        if (!detectUsbDevices()) {
            showSelectFolderTip();
            return;
        }

        showTimePicker();
    }

    /**
     * The picker ranges from a fixed earliest day (month 0 is January in Calendar) to now and
     * opens on now. The type array shows year, month, day, hour and minute and hides seconds.
     */
    public void showTimePicker() {
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1, 0, 0);
        TimePickerBuilder pvCustomTime = new TimePickerBuilder(mContext, (date, view) -> onTimePicked(date, view));
        pvCustomTime.setRangDate(startDate, endDate);
        pvCustomTime.setDate(endDate);
        pvCustomTime.setTitleText(getString(R.string.ecg_app_user_manual_7));
        pvCustomTime.setTitleSize(14);
        pvCustomTime.setType(new boolean[]{true, true, true, true, true, false});

        pvCustomTime.build().show();
    }

    /**
     * The chosen time becomes fileName, which later keys the Realm lookups and is passed to the
     * presenter's readFiles.
     */
    private void onTimePicked(Date date, View v) {
        // Gives a 14-digit string of year, month, day, hour, minute and second, so two picks in
        // the same minute can still differ by their seconds.
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        fileName = TimeUtils.date2String(date, df);
        if (TextUtils.isEmpty(fileName)) return;
        LogUtils.i("createTime", fileName);
        // Stops early when this user already has a downloaded record with the same fileName and
        // device serial. queueFileForRead repeats the check and also requires the local raw file
        // to exist.
        ZxRecord exist = Constant.getRealm().where(ZxRecord.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileName", fileName)
                .equalTo("fileDownloaded", true)
                .equalTo("SerialNumber", myDevice.getSerialNumber())
                .findFirst();
        if (exist != null) {
            ToastHelper.showToast(R.string.this_file_already_exist);
        } else {
            // requestUsbAccess returns false only when no mass-storage device is found. In that
            // case the user is told the device was not recognised.
            boolean success = requestUsbAccess();
            if (!success) {
                showSelectFolderTip();
            }
        }
    }

    public final void showSelectFolderTip() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.no_distinguish_eda);
        builder.content(R.string.cannot_distinguish_eda_tip_1);
        builder.positiveText(R.string.got_it);
        builder.show();
    }

    /**
     * Always picks the first detected mass-storage device (index 0). If the hosting activity's
     * intent carries a USB device this app may already use, it goes straight on; otherwise it asks
     * the system and continues in usbReceiver.
     */
    public final boolean requestUsbAccess() {
        UsbManager manager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);

        // Runs detection again because the device may have been unplugged after the picker opened.
        // This also fills usbDevices, which checkUsbDevice indexes.
        if (!detectUsbDevices()) {
            return false;
        }

        usbDeviceIndex = 0;

        UsbDevice device = (UsbDevice) getActivity().getIntent().getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if (device != null && manager.hasPermission(device)) {
            Logger.debug(this, "received usb device via intent");
            checkUsbDevice();
        } else {
            // The broadcast action must match ACTION_USB_PERMISSION, which onCreate registers, or
            // the grant result never reaches usbReceiver.
            PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
            manager.requestPermission(usbDevices[usbDeviceIndex].getUsbDevice(), pi);
        }

        return true;
    }

    /**
     * Refreshes usbDevices on every call. An empty array means nothing usable is attached.
     */
    public final boolean detectUsbDevices() {
        usbDevices = UsbMassStorageDevice.getMassStorageDevices(mContext);
        if (usbDevices.length == 0) {
            Logger.debug(this, "no device found!");
            return false;
        }

        return true;
    }

    /**
     * Accepts the device if either the vendor id equals 1507 or the product id equals 1831; one
     * match is enough.
     */
    public final boolean isTargetDevice(UsbMassStorageDevice usbMassStorageDevice) {
        return 1507 == usbMassStorageDevice.getUsbDevice().getVendorId()
                || 1831 == usbMassStorageDevice.getUsbDevice().getProductId();
    }

    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Filled by detectUsbDevices. checkUsbDevice reads it at usbDeviceIndex, so detection must
     * have run first.
     */
    public UsbMassStorageDevice[] usbDevices;
    /**
     * Starts at -1 and is set to 0 by requestUsbAccess. checkUsbDevice must not run before that.
     */
    public int usbDeviceIndex = -1;
    /**
     * Registered in onCreate and unregistered in onDestroy. Only a granted permission result that
     * carries a device moves the download forward; attach and detach are only logged.
     */
    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && usbDevice != null) {
                    checkUsbDevice();
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                LogUtils.i("USB device attached");
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                LogUtils.i("USB device detached");
            }
        }
    };

    /**
     * Rejects unrecognised devices with the tip dialog. Otherwise it asks the user to pick the
     * device's folder, because the file is later read through the storage access framework.
     */
    public final void checkUsbDevice() {
        if (!isTargetDevice(usbDevices[usbDeviceIndex])) {
            showSelectFolderTip();
        } else {
            showOpenFolderDialog();
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it, so the user must confirm or cancel
     * explicitly.
     */
    public void showOpenFolderDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.duoek_tip_spo2_tip, true);
        builder.title(R.string.usb_select_predetermined_folder_tip_title);
        builder.positiveText(R.string.usb_select_confirm);
        builder.negativeText(R.string.cancel);
        builder.canceledOnTouchOutside(false);
        builder.onPositive(this::openDocumentTree);
        builder.show();

    }

    /**
     * Request code 42 must match the check in onActivityResult. A toast covers devices with no app
     * that handles folder picking.
     */
    private void openDocumentTree(MaterialDialog materialDialog, DialogAction dialogAction) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            startActivityForResult(intent, 42);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper.showToast(R.string.no_file_explore);
        }
    }

    /**
     * Set in onPause and cleared in onResume. updateProgress does nothing while it is true.
     */
    public boolean paused = false;

    /**
     * Reloads the list and the current device on each resume, so records added or changed on other
     * screens appear when returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        zxEcgRecordPresenter.getEcgList("", userScope, deviceSerialNumber);
        myDevice = BindDeviceUtils.findCurrentDevice();
        refreshUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            treeUri = getIntentUri(resultData);
            if (treeUri == null) return;

            if (isValidTreeUri()) {
                // Besides building the URI, this call takes a persistable permission and resets
                // usbVolumeName from the tree URI.
                binFileUri = buildBinFileUri(treeUri);
                LogUtils.i("1.BIN文件的Uri:", binFileUri);
                if (!canOpenUri(binFileUri)) {
                    ToastHelper.showToast(getString(R.string.select_correct_folder));
                    return;
                }

                MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
                builder.content(R.string.file_read_tip);
                builder.negativeText(R.string.cancel);
                builder.positiveText(R.string.yes);
                builder.onPositive(this::prepareBinFile);
                builder.show();
            } else {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title(R.string.wrong_folder);
                builder.content(R.string.folder_incorrect_tip);
                builder.positiveText(R.string.got_it);
                builder.show();
            }
        }
    }

    /**
     * Tries to get the BIN size through a direct file path built from the volume name. If the file
     * is missing or access throws, fileLength stays 0 and the read still goes ahead, since the
     * data is read through binFileUri.
     */
    private void prepareBinFile(MaterialDialog materialDialog, DialogAction dialogAction) {
        try {
            fileLength = 0;
            // With a volume name such as "ABCD-1234" the path becomes "storage/ABCD-1234/1.BIN".
            File srcFile = new File( "storage/".concat(usbVolumeName).concat(File.separator).concat(FILE_NAME_BIN));
            if (srcFile.exists()) {
                fileLength = srcFile.length();
                LogUtils.i("srcFileLength", fileLength);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passes no File. The presenter receives binFileUri and fileLength, taken from fields,
        // through readFileList.
        queueFileForRead(null);
    }

    /**
     * Buffer of 8192 bytes that readFileList passes to the presenter for each read.
     */
    private static final int BUFFER_SIZE = 8 * 1024;
    private static final String FILE_NAME_BIN = "1.BIN";
    /**
     * Static, so it is shared by every instance of this fragment. It is assigned in each onCreate.
     */
    public static SharedPrefHelper sharedPrefHelper;
    public String deviceSerialNumber;
    /**
     * Set by zxReadUsbError and cleared by startDownload. While true, onDownloadFinished keeps the
     * source BIN file on the device.
     */
    public boolean readUsbError;
    public String fileName = "";
    public long fileLength = 0;
    public Uri binFileUri = null;
    public Uri treeUri = null;
    public String usbVolumeName = "";
    public String progressText;
    /**
     * Progress on a 0 to 1000 scale, matching the bar's max of 1000. A value of 537 is shown as
     * "53.7%".
     */
    public int progressValue;
    /**
     * Incremented by zxUpdateCurFileNum and reset to 0 with pendingFileCount in resetLoadingState.
     */
    public int currentFileNum;
    public int pendingFileCount;

    /**
     * Builds the progress label from string resources. With value 1 and total 3 it reads finished,
     * 1, the file unit, a slash, total, 3, the file unit.
     */
    public final String getPerNumStr(int value, int totalValue) {
        return "" + getString(R.string.finished)
                + value + getString(R.string.file_unit)
                + "/" + getString(R.string.total)
                + totalValue + getString(R.string.file_unit);
    }

    /**
     * Derives the volume name from the last path segment of the tree URI, between the last "/" and
     * the last "%". For a tree ending in "/ABCD-1234%3A" that is "ABCD-1234", and the document id
     * becomes "ABCD-1234:/1.BIN" under the tree.
     */
    public final Uri buildBinFileUri(Uri treeUri) {
        if (treeUri == null) return null;
        String tUriStr = treeUri.toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Keeps read and write access to the picked tree across restarts. Write access is
            // needed later to delete the BIN document.
            getActivity().getContentResolver()
                    .takePersistableUriPermission(treeUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        final Uri docUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                treeUri,
                DocumentsContract.getTreeDocumentId(treeUri));
        String rawSpecDocumentId = File.separator + FILE_NAME_BIN;
        // Overwrites usbVolumeName on every call, so prepareBinFile uses the volume of the latest
        // pick.
        usbVolumeName = tUriStr.substring(tUriStr.lastIndexOf("/")+1, tUriStr.lastIndexOf("%"));
        return DocumentsContract.buildDocumentUriUsingTree(docUri, usbVolumeName + ":" + rawSpecDocumentId);
    }

    /**
     * Opening a stream tests that the document exists and is readable. A null URI or any exception
     * counts as not openable.
     */
    public final boolean canOpenUri(Uri binFileUri) {
        if (binFileUri == null) {
            LogUtils.i("给定的uri == null");
            return false;
        }

        try {
            getActivity().getContentResolver().openInputStream(binFileUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Returns null when the picker returned no data. onActivityResult then stops.
     */
    public final Uri getIntentUri(Intent resultData) {
        Uri treeUri = null;
        if (resultData != null) {
            treeUri = resultData.getData();
        }

        return treeUri;
    }

    /**
     * The URI string must contain "-" and end with "%3A", and the volume name must contain "-" and
     * be exactly 9 characters long. "ABCD-1234" passes; a name such as "primary" fails.
     */
    public final boolean isValidTreeUri() {
        Uri uri = treeUri;
        String treeUriStr = uri.toString();
        LogUtils.i("允许访问的文件夹uri", treeUriStr);
        if (TextUtils.isEmpty(treeUriStr)) return false;
        if (!treeUriStr.contains("-") || !treeUriStr.endsWith("%3A")) {
            return false;
        }

        // Derives the name only while usbVolumeName is empty. Otherwise the value left by an
        // earlier call is the one tested.
        if (TextUtils.isEmpty(usbVolumeName)) {
            usbVolumeName = treeUriStr.substring(treeUriStr.lastIndexOf("/")+1, treeUriStr.lastIndexOf("%"));
        }

        return usbVolumeName.contains("-") && 9 == usbVolumeName.length();
    }

    /**
     * Decides whether to read by checking Realm for a downloaded record with this user, fileName
     * and device serial. A missing record, or a record whose raw file is gone from
     * ZX_RAW/<serial>/, leads to a read; otherwise the user is told the file already exists.
     */
    public void queueFileForRead(File file) {
        List<File> filePathList = new ArrayList<>();
        Realm realm = Constant.getRealm();
        ZxRecord zxRecord = realm.where(ZxRecord.class).equalTo("UserID", LoginUtil.getUserId())
                .equalTo("fileName", fileName)
                .equalTo("SerialNumber", myDevice.getSerialNumber())
                .equalTo("fileDownloaded", true)
                .findFirst();
        boolean shouldRead = false;
        if (zxRecord == null) {
            LogUtils.i(this, "new file");
            filePathList.add(file);
            shouldRead = true;
        } else {
            File destFile = new File(Const.PATH.ZX_RAW.concat(zxRecord.getSerialNumber()).concat("/"), zxRecord.getRawZxFilename());
            if (!destFile.exists()) {
                LogUtils.i(this, "new file", file.getName());
                filePathList.add(file);
                shouldRead = true;
            }
        }

        // The Realm instance is closed before reading starts. zxRecord must not be used after this
        // point.
        realm.close();
        if (shouldRead) {
            readFileList(filePathList);
        } else {
            me.jessyan.armscomponent.commonsdk.utils.ToastHelper.showToastRes(R.string.file_already_exist);
        }
    }

    public Handler handler;

    /**
     * Without write permission to external storage nothing is read: the user gets a toast or a
     * permission prompt and must start the download again. Otherwise the presenter gets the list,
     * buffer size, fileName, serial, BIN URI and length.
     */
    public final void readFileList(List<File> filePathList) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(mContext, R.string.open_permission, Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }

            return;
        }
        zxEcgRecordPresenter.readFiles(filePathList, BUFFER_SIZE, fileName, myDevice.getSerialNumber(), binFileUri, fileLength);
        // Sets the total shown as the denominator of the progress label.
        pendingFileCount = filePathList.size();
    }

    /**
     * The presenter reports a failed USB read. The flag keeps the source file from being deleted
     * when the download finishes.
     */
    @Override
    public void zxReadUsbError() {
        readUsbError = true;
        ToastHelper.showToast(R.string.read_cache_error_tip);
    }

    @Override
    public void zxUpdateCurFileNum() {
        currentFileNum ++;
    }

    /**
     * Rebuilds the label from the current counters and stores pVal as an integer on the 0 to 1000
     * scale before redrawing. A pVal of 250.7 is stored as 250 and logged as "25.1%".
     */
    @Override
    public void zxUpdateProgressVal(float pVal) {
        progressText = getString(R.string.copying)
                .concat(" : ")
                .concat(getPerNumStr(currentFileNum, pendingFileCount));
        progressValue = (int) pVal;
        LogUtils.i(String.format("%.1f", pVal / 10.0).concat("%"));
        updateProgress();
    }

    public DialogHelper progressDialog;
    public ProgressBar progressBar;
    public TextView progressTitleView;
    public TextView progressPercentView;

    /**
     * Does nothing while paused, so progress arriving in the background is dropped until a later
     * update. The dialog is created once and reused, and updates after that only change its views.
     */
    public final void updateProgress() {
        if (paused) return;
        keepScreenOn(true);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressTitleView.setText(progressText);
            progressBar.setProgress(progressValue);
            // Divides by 10.0 to turn the 0 to 1000 range into a percent with one decimal.
            String percent = String.format("%.1f", progressValue / 10.0) + "%";
            progressPercentView.setText("".concat(percent));
        } else {
            if (progressDialog == null) {
                progressDialog = DialogHelper.newInstance(mContext, R.layout.dialog_progress_2);
                progressTitleView = (TextView) progressDialog.getView(R.id.title_view);
                progressPercentView = (TextView) progressDialog.getView(R.id.percent_view);
                progressTitleView.setText(progressText);
                progressBar = (ProgressBar) progressDialog.getView(R.id.pb);
                // The max of 1000 matches the scale of progressValue and so gives
                // tenth-of-a-percent steps.
                progressBar.setMax(1000);
                progressBar.setProgress(progressValue);
                progressDialog.setCancelable(false);
            }
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            // Runs any pending show transaction first, so findFragmentByTag sees a dialog that has
            // just been shown and a second copy is not added.
            fragmentManager.executePendingTransactions();
            if (!progressDialog.isShowing() && !progressDialog.isAdded() && fragmentManager.findFragmentByTag("progressDialog") == null) {
                LogUtils.i("updateProgress dialog show");
                progressDialog.show(fragmentManager, "progressDialog");
            }
        }
    }

    /**
     * Sets or clears FLAG_KEEP_SCREEN_ON on the host window. The screen stays on during a copy
     * until dismissProgress clears the flag.
     */
    public final void keepScreenOn(boolean active) {
        if (getActivity() == null) return;
        if (active) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Always releases the screen-on flag. The dialog is dismissed and dropped only if it is
     * showing; otherwise the existing instance stays for reuse.
     */
    public final void dismissProgress() {
        keepScreenOn(false);
        Logger.debug("updateProgress", "dismissProgressDialog");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 获得到最新的一条心电数据,还没上传服务器
     */
    private void uploadLatestEcg() {
        LogUtils.i("得到最新的一条心电数据,还没上传服务器");
        zxEcgRecordPresenter.uploadEcgFile();
    }

    /**
     * Deletes the document through the storage access framework. It returns false for a null URI
     * or any exception instead of throwing.
     */
    public final boolean deleteDocumentUri(Uri uri) {
        if (uri == null) return false;
        ContentResolver resolver = getActivity().getContentResolver();
        try {
            return DocumentsContract.deleteDocument(resolver, uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Runs one second after "load_data_finished". It removes the BIN from the USB device only when
     * no read error was reported, then clears progress state and reloads the list.
     */
    private void onDownloadFinished() {
        if (!readUsbError) deleteDocumentUri(binFileUri);
        ToastHelper.showToast("下载完成");

        resetLoadingState();

        zxEcgRecordPresenter.getEcgList("", userScope, deviceSerialNumber);
    }

    /**
     * Resets the counters so the next download's label starts again from 0 of 0.
     */
    public final void resetLoadingState() {
        hideLoading();
        dismissProgress();
        currentFileNum = 0;
        pendingFileCount = 0;
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * A null message fails the precondition check before any snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * Long press asks to delete, a plain click opens a finished report, and clicks on child views
     * go to onItemChildClick. Each handler first ignores rapid repeat taps.
     */
    public void setItemListeners() {
        recordListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returns true even for a repeated tap, so the long press is consumed either way.
                if (AntiShakeUtil.isRepeatedClick(view)) return true;
                ZxRecord record = recordListAdapter.getItem(position);
                promptDeleteRecord(record);
                return true;
            }
        });
        recordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (AntiShakeUtil.isRepeatedClick(view)) return;
                ZxRecord ecgRecord = recordListAdapter.getItem(position);
                openPdfReport(ecgRecord);
            }
        });
        recordListAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Handles the share icon, which opens the detail screen with the record id and its list
     * position, the AI result button, and the detail text, whose behaviour is given below.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ZxRecord ecgRecord = recordListAdapter.getItem(position);
        int id = view.getId();
        if (id != R.id.ecg_detail_tv) {
            if (id == R.id.item_share_img) {
                if (ecgRecord == null) return;
                startActivity(new Intent(getActivity(), ZxEcgDetailActivity.class)
                        .putExtra("recordId", ecgRecord.getId())
                        .putExtra("item_position", position));
                LogUtils.i("record_id: ", ecgRecord.getId());
            } else if (id == R.id.get_ai_result) {
                // The AI page is given the record id and device serial, the same extras used by
                // the detail-text branch.
                Postcard postcard2 = ARouter.getInstance().build("/app/ZxEcgGetAiActivity");
                postcard2.withInt("recordId", ecgRecord.getId());
                postcard2.withString("serialNumber", ecgRecord.getSerialNumber());
                postcard2.navigation();
            }
        } else {
            // Uploaded records open the report when one is finished, open the AI page in other
            // states except Const.DIAGNOSING, and do nothing in state Const.DIAGNOSING. Records not yet uploaded are
            // uploaded unless an upload is already running.
            if (TextUtils.equals(Const.UPLOADED, ecgRecord.getIsUploadService())) { // 是否上传云端
                if (Const.RECORD_PDF.equals(ecgRecord.getState())) { // 生成报告
                    Postcard postcard = ARouter.getInstance().build("/app/PdfViewerActivity");
                    postcard.withInt("recordId", ecgRecord.getId());
                    postcard.withBoolean("isZx", true);
                    postcard.navigation();
                } else if (!Const.DIAGNOSING.equals(ecgRecord.getState())) {
                    Postcard postcard = ARouter.getInstance().build("/app/ZxEcgGetAiActivity");
                    postcard.withInt("recordId", ecgRecord.getId());
                    postcard.withString("serialNumber", ecgRecord.getSerialNumber());
                    postcard.navigation();
                }
            } else if (!ecgRecord.isUploading()) {
                zxEcgRecordPresenter.uploadEcgFile(ecgRecord);
            }
        }
    }

    /**
     * The delete happens only after the user confirms. How it runs depends on whether the record
     * was uploaded, which confirmDelete checks.
     */
    public final void promptDeleteRecord(final ZxRecord ecgRecord) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.delete);
        builder.positiveText(R.string.delete_this_ecg_record);
        builder.onPositive((dialog, which) -> confirmDelete(ecgRecord, dialog, which));
        builder.negativeText(R.string.cancel);
        builder.show();
    }

    /**
     * Records that are not yet in the report state open nothing on click.
     */
    public final void openPdfReport(ZxRecord ecgRecord) {
        if (Const.RECORD_PDF.equals(ecgRecord.getState())) {
            Postcard postcard = ARouter.getInstance().build("/app/PdfViewerActivity");
            postcard.withInt("recordId", ecgRecord.getId());
            postcard.withBoolean("isZx", true);
            postcard.navigation();
        }
    }

    /**
     * Records never uploaded are removed locally at once. Uploaded records go through the
     * presenter's deleteEcg.
     */
    private void confirmDelete(ZxRecord ecgRecord, MaterialDialog dialog, DialogAction which) {
        if (!TextUtils.equals(Const.UPLOADED, ecgRecord.getIsUploadService())) {
            zxDeleteSuccess(ecgRecord);
        } else {
            zxEcgRecordPresenter.deleteEcg(ecgRecord);
        }
    }

    /**
     * Asks for AI progress only for uploaded records that last at least two whole hours and have
     * no report yet. getRecordingTime is treated as seconds and truncated to hours, so 7199 s
     * gives 1 and is skipped while 7200 s gives 2 and is kept.
     */
    public final void refreshAiProState() {
        List<ZxRecord> records = recordListAdapter.getData();
        List<ZxRecord> aiReqList = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            long second = records.get(i).getRecordingTime();
            long hour = TimeUnit.SECONDS.toHours(second);
            if (hour >= 2) {
                boolean isUpload = Const.UPLOADED.equals(records.get(i).getIsUploadService());
                boolean hadDone = Const.RECORD_PDF.equals(records.get(i).getState());
                if (isUpload && !hadDone) {
                    aiReqList.add(records.get(i));
                }
            }
        }
        LogUtils.i("refreshAiProState", aiReqList.size());
        zxEcgRecordPresenter.getAiProState(aiReqList);
    }

    /**
     * Replaces the adapter data on every call. The first time a non-empty list arrives, it also
     * triggers one AI state refresh.
     */
    @Override
    public void zxUpdateAdapter(RealmResults<ZxRecord> list) {
        if (null != recordListAdapter) {
            LogUtils.i(list.toString());
            recordListAdapter.setNewInstance(list);
            int size = list.size();
            if (size > 0) {
                if (listLoaded) return;
                refreshAiProState();
                listLoaded = true;
            }
        }
    }

    @Override
    public void zxRefreshEcgList() {
        zxEcgRecordPresenter.getEcgList("", userScope, deviceSerialNumber);
    }

    @Override
    public void zxNotifyDataChanged() {
        if (null != recordListAdapter) recordListAdapter.notifyDataSetChanged();
    }

    @Override
    public void zxSaveDeviceSuccess() {
        LogUtils.i("智芯设备保存数据库成功");
    }

    @Override
    public void zxSaveDeviceFail() {
        LogUtils.i("智芯设备保存数据库失败");
    }

    /**
     * Inside a Realm transaction, flags the record as deleted instead of removing it and deletes
     * its raw file under ZX_RAW/<serial>/. It then reloads the list and posts "refresh_ecg_view"
     * for other listeners.
     */
    @Override
    public void zxDeleteSuccess(ZxRecord ecgRecord) {
        Constant.getRealm().executeTransaction(realm -> {
            // A null record ends the transaction with no change, but the list reload and the event
            // below still run.
            if (ecgRecord == null) return;

            ecgRecord.setRecordIsDeleted(1);

            boolean success = RecordUtil.getRawZxFile(ecgRecord, Const.PATH.ZX_RAW.concat(ecgRecord.getSerialNumber()).concat("/")).delete();
            LogUtils.i("本地文件删除", success ? "成功" : "不成功");
        });

        zxEcgRecordPresenter.getEcgList("", userScope, deviceSerialNumber);
        EventBus.getDefault().post(new ZxEvent("refresh_ecg_view"));
    }

    /**
     * Runs on the main thread. Finishing a download and new-data uploads are delayed by one
     * second; deletes follow the same uploaded-or-not rule as confirmDelete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZxEvent(ZxEvent event) {
        switch (event.getName()) {
            case "load_data_finished":
                LogUtils.i("下载完成");
                new Handler().postDelayed(this::onDownloadFinished, 1000);
                break;

            case "notify_data_changed":
                zxNotifyDataChanged();
                break;

            case "load_new_data":
                new Handler().postDelayed(this::uploadLatestEcg, 1000);
                break;

            case "delete_ecg":
                // The "delete_ecg" event must carry a ZxRecord under the key "ecg_record".
                ZxRecord ecgRecord = (ZxRecord) event.getData().get("ecg_record");
                if (!TextUtils.equals(Const.UPLOADED, ecgRecord.getIsUploadService())) {
                    zxDeleteSuccess(ecgRecord);
                } else {
                    zxEcgRecordPresenter.deleteEcg(ecgRecord);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Registers for USB permission results and attach and detach broadcasts on the fragment's
     * context, so the grant sent from requestUsbAccess reaches usbReceiver.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(usbReceiver, filter);

        sharedPrefHelper = SharedPrefHelper.getInstance(mContext);
    }

    /**
     * Clears pending work on the handler created in initData and unregisters the USB receiver. Any
     * error from unregistering is logged rather than thrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        try {
            mContext.unregisterReceiver(usbReceiver);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
