/*
 * Shows the member's ECG recordings from the local Realm store and lets the user open, tag,
 * upload, analyse or delete each one. It also imports new recordings from a USB mass-storage
 * device. Record lists arrive through er1ListUpdateAdapter, which feeds the adapter and starts a
 * single AI status check the first time a non-empty list appears. For USB, isDownloadEnabled
 * either scans at once or asks for permission, and the permission broadcast reaches usbReceiver,
 * which then scans. scanDeviceFiles compares the device's root files with Realm and offers a
 * selection dialog, whose confirm path trims the list and hands it to readSelectedFiles.
 * massStorageDevices, currentDeviceIndex and fileSystem carry state between these steps; onCreate
 * registers the receiver, and onDestroy unregisters it and closes the device.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.Er1EcgRecordListAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.dialog.SpecialDialogUtil;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class Er1EcgRecordFragment extends Er1EcgRecordBaseFragment implements Er1EcgListContract.View {

    public static final String TAG = Er1EcgRecordFragment.class.getCanonicalName();
    /**
     * Filled by isDownloadEnabled on every call and indexed by currentDeviceIndex.
     */
    public UsbMassStorageDevice[] massStorageDevices;
    /**
     * The first partition's file system, set by scanDeviceFiles; readSelectedFiles later reads its
     * chunk size, so a scan must have succeeded first.
     */
    public FileSystem fileSystem;
    /**
     * -1 means no device has been chosen, and closeDevice does nothing then; it becomes 0 once at
     * least one device is found.
     */
    public int currentDeviceIndex = -1;

    /**
     * The same action string is used for the permission PendingIntent and for the receiver's
     * IntentFilter, so the grant result comes back to usbReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.github.mjdev.libaums.USB_PERMISSION";
    public Er1EcgRecordListAdapter adapter;

    /**
     * Loading dialog built in initData; the AI show and dismiss callbacks assume initData has
     * already run.
     */
    public QMUITipDialog tipDialog;

    @Override
    public void refreshEr1EcgList() {
        er1EcgListPresenter.getEcgList("", MemberUtil.getSavedUserId());
    }

    @Override
    public void er1ListRefreshItem(Record record, int index) {
        // Replaces only the row at index, leaving the rest of the list untouched.
        adapter.setData(index, record);
    }

    @Override
    public void er1ListDeleteSuccess(Record data) {

        // Soft delete: the record stays in Realm with recordIsDeleted set to 1, and only its raw
        // file is removed, inside one transaction. scanDeviceFiles skips records with this flag,
        // so a deleted recording is not offered for download again. A null record returns before
        // any change.
        Constant.getRealm().executeTransaction(realm -> {
            if (data == null) {
                return;
            }
            data.setRecordIsDeleted(1);
            boolean isDelete = RecordUtil.getRawEr1File(data).delete();
            LogUtils.i("本地文件删除", isDelete ? "成功" : "不成功");
        });

        // Reload so the list reflects the deletion flag.
        er1EcgListPresenter.getEcgList("",
                MemberUtil.getSavedUserId());
    }

    @Override
    public void er1ListNotifyDataChanged() {
        // Does nothing until initAdapter has created the adapter.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void er1ListUpdateAdapter(RealmResults<Record> results) {
        if (adapter == null) {
            return;
        }
        LogUtils.i(results.toString());
        // The new results replace the adapter data even when they are empty, so the empty view can
        // show.
        adapter.setNewInstance(results);

        if (results.size() <= 0) {
            return;
        }
        // autoSyncDone makes the AI check run once per fragment instance, not again on each reload
        // from onResume or events; an empty list does not use up that single run.
        if (autoSyncDone) {
            return;
        }
        checkAiProState();
        autoSyncDone = true;
    }


    /**
     * Picks records at least 12 hours long that are already uploaded and not yet in the PDF state,
     * and passes them, possibly as an empty list, to getAiProState. Pull-to-refresh also calls it.
     */
    public final void checkAiProState() {
        List<Record> ecgData = adapter.getData();
        List<Record> list = new ArrayList<>();
        for (int i = 0; i < ecgData.size(); i++) {
            // toHours truncates: 43200 seconds gives 12 and qualifies, while 43199 seconds gives
            // 11 and is left out.
            long hour = TimeUnit.SECONDS.toHours(ecgData.get(i).getRecordingTime());
            if (hour >= 12 && Const.IS_UPLOADED.equals(ecgData.get(i).getIsUploadService())
                    && !Const.RECORD_PDF.equals(ecgData.get(i).getState())) {
                list.add(ecgData.get(i));

            }
        }
        er1EcgListPresenter.getAiProState(list);
    }

    @Override
    public void er1ListAiResultComplete(Record record) {
        er1ListNotifyDataChanged();
    }

    @Override
    public void er1ListShowAiAnalysing() {
        tipDialog.show();
    }

    @Override
    public void er1ListDismissAnalysing() {
        tipDialog.dismiss();
    }


    @Override
    public void initAdapter() {
        super.initAdapter();
        // The adapter starts with no data; er1ListUpdateAdapter supplies rows later.
        adapter = new Er1EcgRecordListAdapter(R.layout.item_ecg_record, null);
        View headView = getLayoutInflater().inflate(R.layout.header_er1_ecg_record, null);
        // The inflated header_er1_ecg_record layout is attached as the adapter's footer, so it is
        // drawn after the rows.
        adapter.setFooterView(headView);
        mRecyclerView.setAdapter(adapter);

        adapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.er1_no_records)));

        // Listeners are bound here because they need the adapter that was just created.
        bindItemListeners();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.er1_ecg_loading))
                .create();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        // A drag rate of 0.1 moves the header a tenth of the finger distance, and a trigger rate
        // of 0.3 starts a refresh at 30% of the header height.
        smartRefreshLayout.setDragRate(0.1f);
        smartRefreshLayout.setHeaderTriggerRate(0.3f);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    /**
     * Set by er1ListUpdateAdapter after the first automatic AI check.
     */
    public boolean autoSyncDone = false;

    /**
     * On a permission grant that names a device, it scans the device and only prints any
     * exception. Attach events are only logged. A detach that names a device closes the current
     * one.
     */
    public final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (intent.getBooleanExtra(
                        UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    if (dev != null) {
                        try {
                            scanDeviceFiles();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                Timber.d("USB device attached");
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                Timber.d("USB device detached");
                if (dev != null) {
                    closeDevice();
                }
            }
        }
    };

    @Override
    public boolean isDownloadEnabled() {
        // Returns false when no mass-storage device is present. Otherwise it returns true, which
        // means only that a device exists, not that files were read.
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        massStorageDevices = UsbMassStorageDevice.getMassStorageDevices(mContext);
        if (massStorageDevices.length == 0) {
            Logger.debug(this, "no device found!");
            return false;
        }
        // Only the first device found is used.
        currentDeviceIndex = 0;

        UsbDevice device = getActivity().getIntent().getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // If the activity was started with a device that already has permission, it scans now;
        // otherwise the scan waits for the permission broadcast in usbReceiver.
        if (device != null && usbManager.hasPermission(device)) {
            // either the intent for an USB device or ACTION_USB_PERMISSION was fired
            Logger.debug(this, "received usb device via intent");
            scanDeviceFiles();
        } else {
            // request permission here so we can access the device
            PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
            usbManager.requestPermission(massStorageDevices[currentDeviceIndex].getUsbDevice(), pi);
        }


        return true;
    }

    public final boolean isSupportedDevice(UsbMassStorageDevice device) {
        // A device passes when either its vendor id or its product id matches; one match is
        // enough.
        return 6421 == device.getUsbDevice().getVendorId() || 62286 == device.getUsbDevice().getProductId();
    }

    public final void closeDevice() {
        // Exceptions on close are printed and not rethrown, so detach and onDestroy can always
        // continue.
        if (currentDeviceIndex != -1) {
            try {
                massStorageDevices[currentDeviceIndex].close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        try {
            // Registered on mContext; an IllegalStateException here is printed, and onDestroy's
            // unregister tolerates a receiver that was never registered.
            mContext.registerReceiver(usbReceiver, filter);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // Fills the base class's device field with the currently bound device.
        device = BindDeviceUtils.findCurrentDevice();

        // A Handler created here posts to this thread's looper; the permission request and sync
        // start one second later.
        new Handler().postDelayed(() -> requestPermissionAndSync(), 1000);
        CustomEcgUtil.loadMemberList(MemberUtil.getSavedUserId());
    }

    /**
     * The upload and both syncs run only when the storage permission is granted; on refusal
     * nothing is synced.
     */
    private void requestPermissionAndSync() {
        PermissionUtils.requestStoragePermissions(getContext(), new PermissionUtils.PermissionSucc() {
            @Override
            public void succ() {
                er1BaseHealthPresenter.uploadEr1EcgFile();
                er1BaseHealthPresenter.syncEr1EcgList(1);
                er1BaseHealthPresenter.syncMarkEcgList(1);
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Reruns the AI check and closes the refresh header at once, without waiting for the check
        // to finish.
        checkAiProState();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception, for example from a receiver that failed to register, is logged so
            // that closeDevice still runs.
            mContext.unregisterReceiver(usbReceiver);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        closeDevice();
    }

    /**
     * Receives the tag_update event posted by saveTags; the position entry must be an Integer and
     * is unboxed by the cast. Other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTags(Event event) {
        switch (event.getMsg()) {
            case "tag_update":
                Record ecgItem = (Record) event.getData().get("ecg_item");
                int position = (int) event.getData().get("position");
                if (er1EcgListPresenter != null)
                    er1EcgListPresenter.updateUserTags(ecgItem, position);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1Event(Er1Event event) {
        // Handles three event names: a plain adapter refresh, a reload after deletion, and a
        // member switch. Other names are ignored.
        switch (event.getName()) {
            case "notify_data_changed":
                er1ListNotifyDataChanged();
                break;
            case "ecg_deleted":
                er1EcgListPresenter.getEcgList("",
                        MemberUtil.getSavedUserId());
                break;
            case "choose_member":
                // The chosen member is stored under its class's simple name; its family id and
                // member name are saved before the filter icon is updated and the list reloads.
                BodyFatUserBean bodyFatUserBean = (BodyFatUserBean) event.getData().get(BodyFatUserBean.class.getSimpleName());
                MemberUtil.setCurrentFamilyId(bodyFatUserBean.FamilyID);
                MemberUtil.saveCurrentMemberId(bodyFatUserBean.memberName);
                setFilterIcon(bodyFatUserBean);
                er1EcgListPresenter.getEcgList("", MemberUtil.getSavedUserId());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips all work until the presenter has been injected.
        if (er1EcgListPresenter == null) return;
        LogUtils.i("currentFamilyId",  MemberUtil.getSavedUserId());
        er1EcgListPresenter.getEcgList("", MemberUtil.getSavedUserId());

        // Runs on every resume, so pending files are uploaded again each time the screen returns.
        er1BaseHealthPresenter.uploadEr1EcgFile();
    }


    /**
     * Reads the device's root directory and works out which recordings are new before offering
     * them for download. IOExceptions are logged here, while other exceptions reach the caller.
     */
    public final void scanDeviceFiles() {
        try {
            // before interacting with a device you need to call init()!
            massStorageDevices[currentDeviceIndex].init();

            // An unsupported device stops here with a toast, before any file system access.
            if (!isSupportedDevice(massStorageDevices[currentDeviceIndex])) {
                Toast.makeText(mContext, R.string.usb_device_not_supported, Toast.LENGTH_SHORT).show();
                return;
            }

            // Only uses the first partition on the device
            fileSystem = massStorageDevices[currentDeviceIndex].getPartitions().get(0).getFileSystem();

            String s1 = "Capacity: " + fileSystem.getCapacity();
            String s2 = "Occupied Space: " + fileSystem.getOccupiedSpace();
            String s3 = "Free Space: " + fileSystem.getFreeSpace();
            String s4 = "Chunk size: " + fileSystem.getChunkSize();

            UsbFile root = fileSystem.getRootDirectory();
            List<UsbFile> newFiles = new ArrayList<>();
            boolean hasNewFiles = false;
            // Only names starting with R (file or directory) or E (files only) are considered; for
            // example, an E-named directory is skipped.
            for (UsbFile file : root.listFiles()) {
                LogUtils.i(this, file.getName());
                if (!(file.getName().startsWith("R") || (file.getName().startsWith("E") && !file.isDirectory()))) {
                    continue;
                }
                Realm realm = Constant.getRealm();

                // A file counts as known if the logged-in user has a downloaded record with the
                // same file name.
                Record oldFile = realm.where(Record.class)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("fileName", file.getName())
                        .equalTo("fileDownloaded", true)
                        .findFirst();

                if (oldFile == null) {
                    LogUtils.i(this, "new file", file.getName());
                    hasNewFiles = true;
                    newFiles.add(file);
                } else {
                    // Records flagged as deleted are never offered again.
                    if (oldFile.getRecordIsDeleted() == 1) {
                        continue;
                    }
                    // A known record whose raw file is missing from ER1_DIR is offered again so it
                    // can be downloaded again.
                    if (!new File(Const.PATH.ER1_DIR, oldFile.getRawER1Filename()).exists()) {
                        LogUtils.i(this, "new file", file.getName());
                        hasNewFiles = true;
                        newFiles.add(file);
                    }
                }

                realm.close();
            }

            // The base dialog fills selectedFiles as the user ticks entries; this fragment needs
            // nothing on each change, so the callback is empty.
            if (hasNewFiles) {      //有新文件
                MaterialDialog.Builder builder = showSelectDownloadDialog(getActivity(), usbMode, newFiles, null,
                        new Er1EcgRecordBaseFragment.OnChangeSelectFile() {
                            @Override
                            public void onChanged(MaterialDialog.Builder builder1) {
                                // nothing to update on selection change
                            }
                        });

                builder.onPositive((dialog, which) -> downloadSelectedFiles(newFiles, dialog, which));
                builder.show();
            } else {        //无新文件
                ToastHelper.showToastRes(R.string.er1_no_new_file);
            }
        } catch (IOException e) {
            Log.e(TAG, "error setting up device", e);
        }
    }

    /**
     * Without write-storage permission it shows a rationale toast or asks for the permission, then
     * returns without reading; the user has to confirm the download again after granting.
     */
    public final void readSelectedFiles(List<UsbFile> files) {

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(mContext, R.string.storage_permission_needed, Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
            return;
        }
        // Clears any earlier cancel flag before reading, so a previously cancelled download does
        // not stop this one.
        er1BaseHealthPresenter.isCancelThread(false);
        er1BaseHealthPresenter.readFiles(files, fileSystem.getChunkSize());
        // totalCount holds the number of files requested in this read.
        totalCount = files.size();
    }


    public final void confirmDelete(Record data) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.er1_delete_record_title);
        builder.positiveText(R.string.dialog_confirm);
        builder.onPositive((dialog, which) -> deleteRecord(data, dialog, which));
        builder.negativeText(R.string.dialog_cancel);
        builder.show();
    }

    /**
     * A record that was never uploaded is only soft-deleted locally; an uploaded record goes to
     * the presenter's deleteEcg2.
     */
    private void deleteRecord(Record data, MaterialDialog dialog, DialogAction which) {
        if (!TextUtils.equals(Const.IS_UPLOADED, data.getIsUploadService())) {
            er1ListDeleteSuccess(data);
            return;
        }

        er1EcgListPresenter.deleteEcg2(data);
    }

    /***********************列表View*****************************/

    public void bindItemListeners() {

        // A long press asks to confirm deletion and returns true, so the press also counts as
        // handled.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            Record data = Er1EcgRecordFragment.this.adapter.getItem(position);

            if (data != null) {
                confirmDelete(data);
            }
            return true;
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {

            // Repeated taps on the same view are ignored.
            if (AntiShakeUtil.isRepeatedClick(view)) return;

            Record data = Er1EcgRecordFragment.this.adapter.getItem(position);
            if (data == null) return;
            openRecordDetail(data);

        });

        // Child views are told apart by id; a null item or repeated tap is ignored first.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (AntiShakeUtil.isRepeatedClick(view)) return;

            Record data = Er1EcgRecordFragment.this.adapter.getItem(position);
            if (data == null) return;

            switch (view.getId()) {
                case R.id.btn_tags:
                    editRecordTags(data);
                    break;
                case R.id.llAi:
                    handleAiAction(data);
                    break;
                case R.id.view_result_pdf:
                    openRecord(data, position);
                    break;
                case R.id.btn_view_hrv:
                    // The detail screen receives the record id and the adapter position.
                    startActivity(new Intent(getActivity(), Er1EcgDetailActivity.class)
                            .putExtra("recordId", data.getId())
                            .putExtra("item_position", position));
                    break;
                case R.id.tv_ai_pro:
                    SpecialDialogUtil.buildSpecialDialog(getContext(),
                            R.string.usb_dialog_title,
                            R.string.usb_dialog_title,
                            R.string.usb_dialog_content,
                            null).show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * A record in the PDF state opens the PDF viewer route with its id; otherwise the AI result is
     * shown only if the record is flagged for it, and in any other case nothing happens.
     */
    public final void openRecordDetail(Record data) {
        String state = data.getState();
        if (Const.RECORD_PDF.equals(state)) {
            Postcard postcard = ARouter.getInstance().build("/app/PdfViewerActivity");
            postcard.withInt("recordId", data.getId());
            postcard.navigation();
        } else if (TextUtils.equals(data.getIsShowAiResult(), Const.SHOW_AI_RESULT)) {
            EcgUIHelper.getInstance().showAiResult(data.getAiResult(), data.getId());
        }
    }

    /**
     * Tags can be edited only after upload; otherwise a toast asks the user to upload first.
     */
    public final void editRecordTags(Record data) {
        if (data.hasUploaded()) {
            showTagEditDialog(data);
        } else {
            ToastHelper.showToastRes(R.string.er1_upload_before_tags);
        }
    }

    /**
     * A record whose AI result is flagged shows that result. Otherwise an uploaded record opens
     * the action sheet and a record not yet uploaded is uploaded, unless the presenter is missing.
     */
    public final void handleAiAction(Record data) {
        if (TextUtils.equals(data.getIsShowAiResult(), Const.SHOW_AI_RESULT)) {
            EcgUIHelper.getInstance().showAiResult(data.getAiResult(), data.getId());
        } else {
            if (data.hasUploaded()) {
                LogUtils.i("familyID", data.getFamilyID());
                EcgUIHelper.getInstance().showRecordActions(data, true, false);
            } else {
                if (er1EcgListPresenter == null) return;

                er1EcgListPresenter.uploadEcgFile(data);
            }
        }
    }

    /**
     * The PDF state opens the viewer; every state other than RECORD_CANNOT opens the action sheet,
     * whose exceptions are printed.
     */
    public final void openRecord(Record data, int position) {
        String state = data.getState();
        if (Const.RECORD_PDF.equals(state)) {
            Postcard postcard = ARouter.getInstance().build("/app/PdfViewerActivity");
            postcard.withInt("recordId", data.getId());
            postcard.navigation();
        } else if (!Const.RECORD_CANNOT.equals(state)) {
            try {
                EcgUIHelper.getInstance().showRecordActions(data, false, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * With nothing selected it shows a toast and leaves the dialog open. Otherwise newFiles is
     * trimmed in place to the selected names; for example, [R1, R2, E3] with R2 selected becomes
     * [R2]. The iterator's remove avoids a ConcurrentModificationException.
     */
    private void downloadSelectedFiles(List<UsbFile> newFiles, MaterialDialog dialog, DialogAction which) {

        if (selectedFiles.size() == 0) {
            ToastHelper.showToastMessage("请选择要下载的新数据");
            return;
        }

        Iterator<UsbFile> iter = newFiles.iterator();
        while (iter.hasNext()) {
            UsbFile f = iter.next();
            if (!selectedFiles.contains(f.getName()))
                iter.remove();
        }
        dialog.dismiss();
        readSelectedFiles(newFiles);
        LogUtils.i("newFiles", newFiles.size());
    }

    /**
     * Runs whenever the tag dialog is dismissed. Unchanged tags cause no write. Changed tags are
     * written in a transaction, the Realm is refreshed, and a tag_update event is posted only if
     * the record is found in the adapter.
     */
    private void saveTags(FlowLayout flowLayout, Record data, DialogInterface dialog) {
        final String s = flowLayout.getSelectedTags();
        if (TextUtils.equals(data.getTagsName(), s)) {   //标签无更改，不刷新
            return;
        }

        Constant.getRealm().executeTransaction(realm -> data.setTagsName(s));
        Constant.getRealm().refresh();

        Map<String, Object> obj = new HashMap<>();
        obj.put("ecg_item", data);
        int position = indexOfRecord(data);
        if (position != -1) {
            obj.put("position", position);
            EventBus.getDefault().post(new Event("tag_update", obj));
        }

    }

    /**
     * Stored tags are joined by |, so they are split on that character, and an empty value selects
     * none. One chip is added per entry in Const.TagIds and is preselected if its text is already
     * stored. Any dismissal, including the back key, goes through saveTags.
     */
    public final void showTagEditDialog(Record data) {
        QMUIDialog qmuiDialog = new QMUIDialog.CustomDialogBuilder(getActivity())
                .setLayout(R.layout.dialog_er1_edit_tags)
                .create(Const.DIALOG_THEME);

        FlowLayout flowLayout = qmuiDialog.findViewById(R.id.flow_layout);

        String[] tagsArray = TextUtils.isEmpty(data.getTagsName()) ? new String[]{} : data.getTagsName().split("\\|");
        List<String> tags = Arrays.asList(tagsArray);

        for (int i = 0; i < Const.TagIds.length; ++i) {
            final String tag = getString(Const.TagIds[i]);
            boolean selected = tags.contains(tag);
            addTag(flowLayout, tag, selected);
        }

        qmuiDialog.show();
        qmuiDialog.setOnDismissListener(dialog -> saveTags(flowLayout, data, dialog));

    }

    /**
     * Matches by file name and returns the first matching index, or -1 when none matches.
     */
    public int indexOfRecord(Record record) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (record.getFileName().equals(adapter.getData().get(i).getFileName())) {
                return i;
            }
        }
        return -1;
    }

    public final void addTag(FlowLayout flLayout, String text, boolean checked) {
        // Each chip is 30 dp high with 3, 5 and 3 dp margins on the left, right and bottom, and 15
        // dp padding on each side.
        final int height = SizeUtils.dp2px(30);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.setMargins(SizeUtils.dp2px(3), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        TextView textView = new TextView(getActivity());
        textView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setSelected(checked);
        textView.setTextColor(getResources().getColor(R.color.record_tag_text_color));
        textView.setBackgroundResource(R.drawable.bg_record_tag_selector);

        // Deselecting is always allowed, but selecting stops at five: when five chips are already
        // selected, a sixth tap shows a toast and the chip stays unselected.
        textView.setOnClickListener(v -> {
            if (textView.isSelected()) {
                textView.setSelected(false);
            } else {
                if (flLayout.getSelectedCount() >= 5) {
                    ToastHelper.showToastRes(R.string.bp_max_five_tags);
                    return;
                }
                textView.setSelected(true);
            }
        });
        flLayout.addView(textView, params);
    }


}
