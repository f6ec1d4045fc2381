/*
 * Drives the record page shared by the ER1 and Duoek ECG fragments: it keeps the BLE connection
 * alive, downloads ECG files from the device, and hands them to the presenters for storage and
 * upload. A download starts when the device's file list is requested. The list arrives as a
 * LiveEventBus event and goes through a multi-select dialog. The chosen names are copied into
 * pendingFiles, and the presenter reads them while progress, completion and error events update a
 * progress dialog and advance the queue through readNextFile. EventBus Er1Event messages drive AI
 * diagnosis, deletion, list reloads and server uploads. The paused and downloading flags decide
 * whether the progress dialog may be shown or must be dismissed.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mjdev.libaums.fs.UsbFile;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.base.BleInterface;
import com.welsanex.blepro.ble.cmd.Er1BleResponse;
import com.welsanex.blepro.ble.data.LepuDevice;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.EcgSelectListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanSelectDownload;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.Er1DownPop;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.vbeat.activity.HomeActivity;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base record page for ER1 and Duoek devices
 */
public abstract class Er1EcgRecordBaseFragment extends EcgProductBaseFragment
        implements BleChangeObserver {

    /**
     * Mode selectors passed to showSelectDownloadDialog: bleMode builds the list from BLE file
     * names, usbMode from UsbFile entries.
     */
    public static int bleMode = 1;
    public static int usbMode = 2;
    /**
     * Device model read from the "curModel" argument in onCreate; it keys every BleUtilService
     * call and the lifecycle BLE observer.
     */
    public int model;
    /**
     * Number of files queued when the selection was confirmed; it is the denominator in every
     * progress label.
     */
    public int totalCount;
    /**
     * Counter for the USB path, raised by updateCurFileNum and shown by updateProgressVal;
     * finishDownload resets it to zero.
     */
    public int currentFileNum;
    public MyDevice device;
    public DialogHelper progressDialog;
    /**
     * Raw progress on a 0–1000 scale (the progress bar max is 1000); for example 537 is shown as
     * "53.7%".
     */
    public int progressValue;
    public String progressText;
    public TextView progressTitleView;
    public TextView progressPercentView;
    public ProgressBar progressBar;
    /**
     * Queue of BLE files still to read. Its head is the file in progress: error toasts and BLE
     * cancellation use get(0), and readNextFile removes it.
     */
    public List<String> pendingFiles = new ArrayList<>();
    /**
     * Set in onPause and cleared in onResume, so updateProgress neither updates nor shows the
     * dialog while the fragment is paused.
     */
    public boolean paused = false;
    /**
     * Names ticked in the selection dialog; it is rebuilt by checkAll and item clicks, then moved
     * into pendingFiles on confirm.
     */
    public List<String> selectedFiles = new ArrayList<>();
    public Handler delayHandler = new Handler();
    @SuppressLint("StringFormatInvalid")
    public Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            if (mContext == null) {
                return;
            }
            BleUtilService.Companion mService = BleUtilService.Companion;
            if (mService.isDeviceUnbound(device)) {
                ToastHelper.showLong(String.format(getString(R.string.notice_long_waiting_timeout_scan),
                        Integer.parseInt(BindDeviceUtils.currentDevice.getDeviceType()) == 3 ? getString(R.string.er1) : getString(R.string
                        .duoek_er2)));
                mService.reconnect(model, device.DeviceName);
            }
        }
    };
    /**
     * True from startBleDownload until finishDownload or the popup cancel. It makes the progress
     * cancel button stop a BLE download rather than a USB one, and keeps onResume from dismissing
     * the progress dialog.
     */
    public boolean downloading;
    /**
     * Main-looper handler created in onViewCreated; all its callbacks and messages are removed in
     * onDestroy.
     */
    public Handler handler;

    /**
     * Callback type accepted by showSelectDownloadDialog; showFileSelection passes a no-op lambda.
     */
    public interface OnChangeSelectFile {
        void onChanged(MaterialDialog.Builder builder);
    }

    /**
     * Picks the concrete page from the model: 7 gives the ER1 fragment and 8 the Duoek fragment.
     * The model is stored under "curModel", which onCreate reads back.
     */
    public static Er1EcgRecordBaseFragment newInstance(int model) {
        Bundle args = new Bundle();
        args.putInt("curModel", model);
        Er1EcgRecordBaseFragment fragment = null;
        if (model == 7) {
            fragment = new Er1EcgRecordFragment();
        } else if (model == 8) {
            fragment = new DuoekEcgRecordFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The base class returns false, so the download popup's cancel button always shows the battery
     * toast unless a subclass overrides this.
     */
    public boolean isDownloadEnabled() {
        return false;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @SuppressLint("WrongConstant")
    public final void requestNeedPermission() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registers the LiveEventBus observers before anything can trigger a download, so no
        // file-list or progress event is missed. Then it shows the account nickname when no family
        // member is saved and the saved user id is "-1", and shows the saved family id otherwise.
        super.initData(savedInstanceState);
        initLiveEvent();
        requestNeedPermission();
        String member = MemberUtil.getSavedFamilyId();
        if (TextUtils.isEmpty(member) && MemberUtil.getSavedUserId().equals("-1")) {
            headerMemberText.setText(LoginUtil.getUser().NickName);
        } else {
            headerMemberText.setText(member);
        }
        switchUserIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // model must be set before the BIOL observer is built, because the observer is scoped to
        // this single model id.
        model = getArguments().getInt("curModel");
        getLifecycle().addObserver(new BIOL(this::onBleStateChanged, new int[]{model}));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onBleStateChanged(int module, int state) {

        LogUtils.i(module, state);
        if (BleUtilService.Companion.isConnected(model)) {
            multipleRealtime.setEnabled(true);
            BleUtilService.Companion.prepareModelWithDelay(model);
        }
        refreshUI();
    }

    /**
     * live data event
     */
    public final void initLiveEvent() {
        // Each channel is observed with this fragment as lifecycle owner, so events are delivered
        // only while the fragment is active. Only the paused channel does nothing but log.
        LiveEventBus.get("com.welsanex.ble.er1.fileList").observe(this, event -> onFileListEvent(event));

        LiveEventBus.get("com.welsanex.ble.er1.read.file.error").observe(this, event -> onReadFileErrorEvent(event));

        LiveEventBus.get("com.welsanex.ble.er1.read.file.complete").observe(this, event -> onReadFileCompleteEvent(event));

        LiveEventBus.get("com.welsanex.ble.download.cancel").observe(this, event -> onDownloadCancelEvent(event));

        LiveEventBus.get("com.welsanex.ble.download.paused").observe(this, event -> LogUtils.i("EventIsPaused"));

        LiveEventBus.get("com.welsanex.ble.er1.reading.file.progress").observe(this, event -> onReadingProgressEvent(event));

        LiveEventBus.get("com.welsanex.ble.er1.info").observe(this, event -> onDeviceInfoEvent(event));
    }

    @OnClick({R.id.multidownload, R.id.multidownload_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.multidownload:
                if (!multiRealtimeClickable) {
                    ToastHelper.show(getString(R.string.duoek_user_not_options));
                    return;
                }
                break;
            // The image button is debounced, and the download flow starts only after storage
            // permission is granted.
            case R.id.multidownload_img:
                if (AntiShakeUtil.isRepeatedClick(v)) {
                    return;
                }
                PermissionUtils.requestStoragePermissions(getContext(), () -> onMultiDownloadClick());
                break;
        }
    }

    @OnClick(R.id.line_v)
    public void onClickMember(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        // Opens the member list in home mode with the currently saved user id, so the list can
        // mark the active member.
        Postcard postcard = ARouter.getInstance().build("/app/Er1UserListActivity");
        postcard.withBoolean("enterFormHome", true);
        postcard.withString("currentFamilyId", MemberUtil.getSavedUserId());
        postcard.navigation();
    }

    private void onMultiDownloadClick() {
        if (!multiDownloadClickable) {
            // When downloading is not allowed, global device type 6 gets the Duoek wording and
            // every other type gets the generic message.
            if (SPTool.getGlobalDeviceType() == 6) {
                ToastHelper.show(getString(R.string.duoek_user_not_Download));
            } else {
                ToastHelper.show(getString(R.string.user_not_Download));
            }

            return;
        }
        showDownloadPop();
    }

    public void showDownloadPop() {
        // Makes sure a BLE interface exists for the model before either download path sends
        // commands.
        if (BleUtilService.Companion.getInterface(model) == null) {
            BleUtilService.Companion.setInterfaceAndRun(model);
        }

        // Device type "3" first offers a popup to choose the source. Every other type goes
        // straight to a BLE file-list request.
        if(device.DeviceType.equals(String.valueOf(3))){
            Er1DownPop popView = new Er1DownPop(mContext);
            View deviceBtn = popView.findViewById(R.id.device);
            deviceBtn.setOnClickListener(v -> onDownloadFromDeviceClicked(popView, v));
            deviceBtn = popView.getBinding().cancelText;
            deviceBtn.setOnClickListener(v -> onDownloadPopCancelClicked(popView, v));
            popView.showPopupWindow();
        }else {
            startBleDownload();
        }


    }

    @Override
    public void CompleteRemove(boolean isAdd) {

    }

    private void onDownloadFromDeviceClicked(Er1DownPop popView, View v) {
        // An offline device closes the popup with a toast. When Constant.isDownloading is already
        // true, the popup stays open and no second download starts.
        if (!BleUtilService.Companion.isConnected(device)) {
            ToastHelper.showRes(R.string.offline);
            popView.dismiss();
            return;
        }
        if (!Constant.isDownloading) {
            popView.dismiss();
            startBleDownload();
        }
    }

    private void onDownloadPopCancelClicked(Er1DownPop popView, View v) {
        if (!isDownloadEnabled()) {
            Toast.makeText(mContext, R.string.er1_battery, Toast.LENGTH_SHORT).show();
        }
        popView.dismiss();
        downloading = false;
    }

    /**
     * Marks the download as active and asks the device for its file list. The answer comes back
     * through the fileList LiveEvent and onFileListEvent.
     */
    public final void startBleDownload() {
        downloading = true;
        BleUtilService.Companion.getHelper().getFileList(model, null, 0L);

    }

    private void onDownloadCancelEvent(Object event) {
        LogUtils.i("EventIsCancel");
        finishDownload();
    }

    /**
     * Common end for success, cancellation and errors. It hides the progress dialog, clears the
     * flags, counters and queue, and shows a completion toast.
     */
    public final void finishDownload() {
        dismissProgress();
        downloading = false;
        currentFileNum = 0;
        totalCount = 0;
        pendingFiles.clear();
        ToastHelper.show("下载结束");
    }

    /**
     * 重连监控 20s后仍未连上则自动重连一次
     */
    @SuppressLint("StringFormatInvalid")
    public void reconnectWithTimeOut() {
        LogUtils.i("reconnectWithTimeOut...");
        // Acts only for a device that is unbound but marked bonded. Any pending retry is removed
        // before a new one is posted, so at most one 20 s retry of reconnectTask is waiting at a
        // time.
        if (BleUtilService.Companion.isDeviceUnbound(device) && device.isBonded) {
            delayHandler.removeCallbacks(reconnectTask);
            BleUtilService.Companion.reconnect(model, device.DeviceName);

            delayHandler.postDelayed(reconnectTask, 20000);
        }
    }

    private void onDeviceInfoEvent(Object event) {
        if (event == null) {
            return;
        }
        // Stores the raw info bytes against the device of the current BLE interface. The bytes are
        // dropped when no interface exists for the model.
        LepuDevice device = (LepuDevice) ((InterfaceEvent) event).getData();
        BleInterface blePro = BleUtilService.Companion.getInterface(model);
        if (blePro != null) {
            RealmHelper.saveRawDeviceInfo(blePro.getDevice(), device.getBytes(), Constant.getSharedPrefHelper());
        }
    }

    private void onReadingProgressEvent(Object event) {
        if (event == null) {
            return;
        }
        // The progress label counts files already finished plus one. For example, with totalCount
        // 5 and 4 files still pending it reads file 2 of 5.
        this.progressValue = (int) ((InterfaceEvent) event).getData();
        this.progressText = getPerNumStr(totalCount - pendingFiles.size() + 1, totalCount);
        LogUtils.i("正在读取", progressText, (progressValue / 10.0) + "%");
        updateProgress();
    }

    private void onFileListEvent(Object event) {
        if(event == null) {
            return;
        }
        // The presenter filters the device list down to the files to offer. An empty result only
        // shows a "no new data" toast.
        List<String> files = er1BaseHealthPresenter.filterFile((InterfaceEvent) event);
        if(files.size() > 0) {
            showFileSelection(files);
        } else {
            ToastHelper.show(getString(R.string.no_new_data));
        }
    }

    public final void showFileSelection(List<String> files) {
        LogUtils.i("开启选择下载弹窗");
        // files is non-empty here because onFileListEvent checks the size, so the dialog builder
        // is built rather than null.
        MaterialDialog.Builder builder = showSelectDownloadDialog(getActivity(),
                bleMode, null, files, builder1 -> {});
        builder.onPositive((dialog, which) -> startReadingSelectedFiles(dialog, which));
        builder.show();
    }

    /**
     * The dialog does not auto-dismiss. With nothing selected it stays open and shows a toast;
     * otherwise the selection is moved into the queue and the presenter starts reading.
     */
    private void startReadingSelectedFiles(MaterialDialog dialog, DialogAction which) {
        if (selectedFiles.size() == 0) {
            ToastHelper.show("请选择要下载的新数据");
            return;
        }
        pendingFiles.clear();
        pendingFiles.addAll(selectedFiles);
        selectedFiles.clear();

        LogUtils.i("蓝牙要下载的数据条数", pendingFiles.size());
        dialog.dismiss();

        // read ble files
        totalCount = pendingFiles.size();
        er1BaseHealthPresenter.readBleFile(model, pendingFiles, device);
    }

    private void onReadFileCompleteEvent(Object event) {
        if(event == null) {
            return;
        }
        // Each completed file is inserted under the device type parsed from the bound device,
        // using the file's name and raw content.
        Er1BleResponse.Er1File file = (Er1BleResponse.Er1File) ((InterfaceEvent) event).getData();
        // do db insert or ecg list insert
        er1BaseHealthPresenter.insertRecord(Integer.parseInt(device.getDeviceType()), file.getFileName(), file.getContent());
    }

    @Override
    public void insertRecordError(String s) {
        ToastHelper.show(s.concat(getString(R.string.insert_fail)));
    }

    private void onReadFileErrorEvent(Object event) {
        // Names the failing file from the queue head before readNextFile removes it, then moves on
        // to the next file instead of stopping the download.
        String fileName = pendingFiles.get(0).trim();
        ToastHelper.show(fileName.concat(getString(R.string.read_fail)));
        readNextFile();
    }

    /**
     * Returns null for a null activity, an unknown mode, or an empty or null list for the chosen
     * mode. Otherwise it returns an unshown builder whose items are sorted by BeanSelectDownload's
     * own ordering and all preselected. The caller adds the positive action and shows the dialog.
     */
    @SuppressLint("StringFormatInvalid")
    public MaterialDialog.Builder showSelectDownloadDialog(Activity activity,
                                                           int mode, List<UsbFile> usbFiles,
                                                           List<String> bleFileNames, OnChangeSelectFile onChange) {
        LogUtils.i("show.....download");
        if (activity == null) {
            return null;
        }
        if (mode != bleMode && mode != usbMode) {
            return null;
        }
        if (mode == bleMode && (bleFileNames == null || bleFileNames.size() == 0)) {
            return null;
        }
        if (mode == usbMode && (usbFiles == null || usbFiles.size() == 0)) {
            return null;
        }
        // selectedFiles is reset so selections from an earlier dialog do not leak into this one.
        selectedFiles.clear();
        int allFile = mode == bleMode ? bleFileNames.size() : usbFiles.size();
        List<BeanSelectDownload> allData = new ArrayList<>();
        LogUtils.i(allFile);
        if (bleMode == mode) {
            for (String fileName : bleFileNames) {
                BeanSelectDownload beanSelectDownload = new BeanSelectDownload();
                beanSelectDownload.setName(fileName);
                allData.add(beanSelectDownload);
            }
        } else {
            for (UsbFile usbFile : usbFiles) {
                BeanSelectDownload beanSelectDownload = new BeanSelectDownload();
                beanSelectDownload.setName(usbFile.getName());
                allData.add(beanSelectDownload);
            }
        }

        Collections.sort(allData);

        View view = getLayoutInflater().inflate(R.layout.layout_ecg_select, null);
        CheckBox allChecked = (CheckBox) view.findViewById(R.id.all_checked);
        TextView allFiles = (TextView) view.findViewById(R.id.all_file);
        TextView user = (TextView) view.findViewById(R.id.user);

        TextView big = (TextView) view.findViewById(R.id.big);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置单列布局管理器
        recyclerView.setLayoutManager(mLayoutManager);
        //在recyclerView控件上设置自己的adapter即可
        EcgSelectListAdapter selectAdapter = new EcgSelectListAdapter(allData);
        recyclerView.setAdapter(selectAdapter);
        allFiles.setText(String.valueOf(allFile).concat("条"));


        user.setText(MemberUtil.getSavedFamilyId());
        if (BindDeviceUtils.currentDevice != null) {
            // The dialog's title names ER1 when the bound device's type is 3 and ER2 otherwise; it
            // is left unset when no device is bound.
            String content = getString(Integer.parseInt(BindDeviceUtils.currentDevice.DeviceType) == 3 ? R.string.er1 : R.string.duoek_er2);

            big.setText(String.format(getString(R.string.ecg_wave_big), content));
        }

        // The box is ticked first, and checkAll then flips the adapter's flag and marks every item
        // to match.
        allChecked.setChecked(true);

        // 默认全选
        checkAll(selectAdapter, allData);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(view, false);
        builder.positiveText(R.string.title_selected_download);
        builder.negativeText(R.string.ble_pdf_close);
        // autoDismiss is off so the positive handler decides whether the dialog closes; the
        // negative button closes it explicitly.
        builder.autoDismiss(false);
        builder.onNegative((dialog, which) -> dialog.dismiss());
        builder.canceledOnTouchOutside(false);

        selectAdapter.setOnItemClickListener((adapter, _view, position) ->
                onSelectItemClicked(allData, selectAdapter, allFile, allChecked, adapter, _view, position));

        allChecked.setOnClickListener(v -> onSelectAllClicked(selectAdapter, allData, v));

        return builder;
    }

    private void onSelectAllClicked(EcgSelectListAdapter selectAdapter, List<BeanSelectDownload> allData, View v) {
        checkAll(selectAdapter, allData);
    }

    /**
     * Toggles one item and keeps selectedFiles and the select-all box in step. For example, with 3
     * files all selected, tapping one leaves 2, which differs from allFile 3, so the box is
     * unchecked.
     */
    private void onSelectItemClicked(List<BeanSelectDownload> allData, EcgSelectListAdapter selectAdapter, int allFile, CheckBox allChecked, BaseQuickAdapter adapter, View _view, int position) {
        BeanSelectDownload Bean = allData.get(position);
        Bean.setChecked(!Bean.isChecked());
        selectAdapter.notifyDataSetChanged();
        if (Bean.isChecked()) {
            selectedFiles.add(Bean.getName());
        } else {
            selectedFiles.remove(Bean.getName());
        }

        if (selectedFiles.size() == allFile) {
            selectAdapter.allSelected = true;
        } else {
            selectAdapter.allSelected = false;
        }

        allChecked.setChecked(selectAdapter.allSelected);
    }

    /**
     * Flips allSelected instead of setting it, so successive calls alternate between everything
     * checked and nothing checked. selectedFiles is cleared and rebuilt from the new state each
     * time.
     */
    public final void checkAll(EcgSelectListAdapter selectAdapter, List<BeanSelectDownload> allData) {
        selectAdapter.allSelected = !selectAdapter.allSelected;
        selectedFiles.clear();
        for (BeanSelectDownload beanSelectDownload : allData) {
            beanSelectDownload.setChecked(selectAdapter.allSelected);
            if (beanSelectDownload.isChecked()) {
                selectedFiles.add(beanSelectDownload.getName());
            } else {
                selectedFiles.remove(beanSelectDownload.getName());
            }
        }
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1BaseEvent(Er1Event event) {
        LogUtils.i("onEr1Event", event.getName());
        switch (event.getName()) {
            case "sync_realm_ecg_list_complete":
                er1BaseHealthPresenter.setFamilyID();
                break;
            case "get_ai_detail":
                er1BaseHealthPresenter.getAIDetail((Record) event.getData().get("ecg_record"));
                break;
            case "getAiDiagnose":
                Record record = (Record) event.getData().get("ecg_record");
                er1BaseHealthPresenter.getAiResult(record);
                break;
            case "er2_getAiDiagnose":
                Er2Record er2Record = (Er2Record) event.getData().get("er2_ecg_record");
                er1BaseHealthPresenter.getEr2AiResult(er2Record);
                break;

            // The ER1 upload is attempted after the delay only when no BLE files are still queued.
            case "load_new_data":
                new Handler().postDelayed(
                        () -> uploadEr1Files(), 1000);
                break;
            // Closes the progress UI at once, then reloads the list and shows the load message one
            // second later.
            case "load_data_finished":
                finishDownload();
                new Handler().postDelayed(
                        () -> onLoadDataFinished(), 1000);
                break;
            case "cancel_usb_download":
                finishDownload();
                new Handler().postDelayed(
                        () -> reloadEcgList(), 1000);
                break;
            case "er2_load_new_data":
                new Handler().postDelayed(
                        () -> uploadEr2Files(), 1000);
                break;
            // A record not marked as uploaded is only removed locally through deleteEr2Success; an
            // uploaded one is also deleted on the server through the presenter.
            case "er2_delete_ecg":
             Er2Record er2Record2 = (Er2Record) event.getData().get("er2_ecg_record");
                if (!TextUtils.equals(Const.UPLOADED, er2Record2.getIsUploadService())) {
                    deleteEr2Success(er2Record2);
                } else {
                    er1BaseHealthPresenter.deleteEr2Ecg(er2Record2);
                }
                break;
            case "delete_ecg":
                Record record2 = (Record) event.getData().get("ecg_record");
                if (!TextUtils.equals(Const.UPLOADED, record2.getIsUploadService())) {
                    deleteSuccess(record2);
                } else {
                    er1BaseHealthPresenter.deleteEcg(record2);
                }
                break;
        }
    }

    @Override
    public void deleteSuccess(Record record) {
        // Only broadcasts ecg_deleted; listeners on that event do the actual list update.
        EventBus.getDefault().post(new Er1Event("ecg_deleted"));
    }

    @Override
    public void deleteEr2Success(Er2Record record) {
        EventBus.getDefault().post(new Er1Event("er2_ecg_deleted"));
    }

    @Override
    public void detailSuccess(Record record) {
        // Sends the record back under "ecg_record" as a refresh_ai_detail event for whichever view
        // shows the AI detail.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ecg_record", record);
        Er1Event.post("refresh_ai_detail", params);
    }

    private void onLoadDataFinished() {
        loadEcgList();
        ToastHelper.showRes(R.string.loadecg_no_found);
    }

    /**
     * Device type 3 loads the ER1 list and type 6 the ER2 index, both for the saved user. Other
     * types, or a missing presenter, load nothing.
     */
    public final void loadEcgList() {
        if (Integer.parseInt(device.getDeviceType()) == 3) {
            if (er1EcgListPresenter == null) {
                return;
            }
            er1EcgListPresenter.getEcgList("", MemberUtil.getSavedUserId());
        } else if (Integer.parseInt(device.getDeviceType()) == 6) {
            if (er2EcgListPresenter == null) {
                return;
            }
            er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
        }

    }

    private void reloadEcgList() {
        loadEcgList();
    }

    //上传服务器
    //上传ER1数据
    private void uploadEr1Files() {
        if (pendingFiles != null && pendingFiles.size() == 0) {
            er1BaseHealthPresenter.uploadEr1EcgFile();
        }

    }

    //上传ER2的数据
    private void uploadEr2Files() {
        er1BaseHealthPresenter.uploadEr2EcgFile();
    }

    @SuppressLint("StringFormatInvalid")
    public final void updateProgress() {
        if (paused) {
            return;
        }
        keepScreenOn(true);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressTitleView.setText(progressText);
            progressBar.setProgress(progressValue);
            progressPercentView.setText(String.format("%.1f", progressValue / 10.0) + "%");
            Logger.debug(HomeActivity.class, "updateProgress dialog visible");
        } else {
            if (progressDialog == null) {
                Logger.debug(HomeActivity.class, "updateProgress create new dialog");
                progressDialog =
                        DialogHelper.newInstance(mContext, R.layout.duoek_ble_progress_dialog);

                progressTitleView =
                        (TextView) progressDialog.getView(R.id.progress_title_view);

                progressPercentView =
                        (TextView) progressDialog.getView(R.id.percent_view);

                // Global device type 6 hides the cancel row and extra tip and uses the Duoek tip
                // text and colour; other types keep the default layout.
                if (SPTool.getGlobalDeviceType() == 6) {
                    progressDialog.getView(R.id.line1).setVisibility(View.GONE);
                    progressDialog.getView(R.id.cancel_ly).setVisibility(View.GONE);
                    progressDialog.getView(R.id.progress_dialog_tip).setVisibility(View.GONE);
                    TextView content = (TextView) progressDialog.getView(R.id.progress_tips);
                    content.setTextColor(getResources().getColor(R.color.color242A38));
                    content.setText(String.format(getResources().getString(R.string.public_duoek_ble_download_ble_tip), getResources().getString(R.string.er1)));
                } else {
                    TextView content = (TextView) progressDialog.getView(R.id.progress_tips);
                    content.setTextColor(getResources().getColor(R.color.public_text_common));
                    content.setText(String.format(getResources().getString(R.string.public_ble_download_ble_tip), getResources().getString(R.string.er1)));
                }

                progressTitleView.setText(progressText);

                progressBar = (ProgressBar) progressDialog.getView(R.id.app_update_progress);

                // The bar is scaled 0–1000, so progress is shown to one decimal place of a
                // percent.
                progressBar.setMax(1000);
                progressBar.setProgress(progressValue);
                progressDialog.setCancelable(false);

                View cancelView = progressDialog.getView(R.id.progress_cancel);
                cancelView.setOnClickListener(v -> onProgressCancelClicked(v));
            }

            final FragmentManager fm = getFragmentManager();
            if (fm == null) {
                return;
            }
            // Pending transactions are run first so the tag lookup below sees an earlier show that
            // is still queued, which prevents a second dialog being added.
            fm.executePendingTransactions();

            if (!progressDialog.isShowing() && !progressDialog.isAdded() && fm.findFragmentByTag("progressDialog") == null) {
                LogUtils.i("updateProgress dialog show");
                progressDialog.show(fm, "progressDialog");
            }
        }
    }

    private void onProgressCancelClicked(View v) {

        // A BLE download is cancelled by naming the file at the queue head; otherwise the USB
        // transfer is cancelled through the presenter.
        if (downloading) {
            EcgUIHelper.getInstance().cancelBleDownload(model, LoginUtil.getUserId(), pendingFiles.get(0));
        } else {
            EcgUIHelper.getInstance().cancelUsbDownload(er1BaseHealthPresenter);
        }
    }

    /**
     * Releases the keep-screen-on flag even when there is no dialog to dismiss.
     */
    public final void dismissProgress() {
        keepScreenOn(false);
        Logger.debug(HomeActivity.class, "dismissProgressDialog");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Builds the progress fraction from resource pieces. For example, with i=2 and j=5 it gives
     * the bracket strings around 2, then "/", the total label and 5.
     */
    public final String getPerNumStr(int i, int j) {
        return "".concat(getString(R.string.roundBracketLeft))
                .concat(String.valueOf(i))
                .concat(getString(R.string.roundBracketRight)).
                        concat("/").
                        concat(getString(R.string.total_quantity)).
                        concat(String.valueOf(j)).
                        concat(getString(R.string.roundBracketRight));
    }

    /** 新版本提示更新（Ble设备） */
    @Override
    public void gotoUpgrade(BeanDeviceUpdate beanDeviceUpdate) {
        Postcard postcard = ARouter.getInstance().build("/app/ProtoBufFirmwareUpdateActivity");
        postcard.withParcelable("BeanDeviceUpdate", beanDeviceUpdate);
        postcard.navigation(getActivity());
    }

    /** ER1 新版本升级提示 */
    @Override
    public void gotoUpgradeEr1(Er1UpdateBean erUpdateBean, DeviceInfo deviceInfo) {
        ToastHelper.showRes(R.string.upgrade_to_dfu_mode);

        // The DFU screen gets the device's MAC address, a fixed updater name and model 7, which is
        // the ER1 model used in newInstance.
        String dfuAddress = deviceInfo.getDeviceMacAddress();
        String dfuName = "ER1 Updater";

        Postcard postcard = ARouter.getInstance().build("/app/er1DfuActivity");
        postcard.withParcelable("bean", erUpdateBean);
        postcard.withString("dfuDeviceAddress", dfuAddress);
        postcard.withString("dfuDeviceName", dfuName);
        postcard.withInt("curModel", 7);
        postcard.navigation();
    }

    /**
     * keep the screen on while a download is in progress
     */
    public final void keepScreenOn(boolean keep) {
        // Does nothing once the fragment is detached, since there is no window to change.
        if (getActivity() == null) {
            return;
        }
        if (keep) {
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置成员信息
     */
    @Override
    public void setFilterIcon(BodyFatUserBean userAllBeanSQL) {
        // "other_user" shows the silhouette icon and the member's name, and "all_user" shows the
        // group icon and the all-users label. Any other id loads the member's picture as a circle,
        // with a default placeholder while it loads.
        switch (MemberUtil.getSavedUserId()) {
            case "other_user":
                headerMemberImg.setImageResource(R.mipmap.ic_member_silhouettte);
                headerMemberText.setText(userAllBeanSQL.memberName);
                break;
            case "all_user":
                headerMemberImg.setImageResource(R.mipmap.ic_my_member);
                headerMemberText.setText(getString(R.string.app_all_user));
                break;
            default:
                headerMemberText.setText(userAllBeanSQL.memberName);
                Glide.with(mContext)
                        .load(userAllBeanSQL.FileUrl)
                        .apply(RequestOptions.circleCropTransform()
                                .placeholder(R.mipmap.ic_member_default))
                        .into(headerMemberImg);
                break;

        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the Bluetooth enable request returns, whatever the result code, BLE is
        // re-initialised and connection is tried again.
        if (requestCode == Const.REQUEST_ENABLE_BT) {
            BleUtilService.Companion.initBle();
            connectDevice();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("c");
        paused = false;
        // A progress dialog left from a finished or cancelled run is closed when the page returns,
        // unless a BLE download is still running.
        if (!downloading) {
            dismissProgress();
        }
        if (device == null) {
            return;
        }

        // Reconnects only when the service reports bound state 2 for the device.
        if (BleUtilService.Companion.getDeviceBoundState(device) == 2) {
            connectDevice();
        }
        refreshUI();
    }

    /**
     * connect device with permission
     */
    public final void connectDevice() {
        // Requests the location permission group. When it is granted and Bluetooth is off, the
        // user is prompted to enable it, and onActivityResult continues the flow. When Bluetooth
        // is on, reconnectWithTimeOut runs directly.
        PermissionUtils permission = PermissionUtils.permission("android.permission-group.LOCATION");
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (!BluetoothUtil.isBluetoothEnabled(ActivityUtils.getTopActivity())) {
                    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                        MaterialDialog.Builder builder1 = new MaterialDialog.Builder(ActivityUtils.getTopActivity());
                        builder1.title(R.string.title_warm);
                        builder1.content(R.string.open_bluetooth_tip);
                        builder1.positiveText(R.string.ble_pdf_ok);
                        builder1.onPositive((dialog, which) -> requestBluetoothEnable(dialog, which));
                        builder1.canceledOnTouchOutside(false);
                        builder1.show();
                    }
                    return;
                } else {
                    reconnectWithTimeOut();
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever,
                                 List<String> permissionsDenied) {
                // The settings dialog appears only for permissions denied permanently; a plain
                // denial does nothing here.
                if (!permissionsDeniedForever.isEmpty()) {
                    com.welsanex.lepucare.util.DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.help_text_denied_message) +
                            getString(R.string.help_text_denied_message_location_footer));
                }

            }

            private void requestBluetoothEnable(MaterialDialog dialog, DialogAction which) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, Const.REQUEST_ENABLE_BT);
            }
        });

        permission.rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(ShouldRequest shouldRequest) {
                com.welsanex.lepucare.util.DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.help_text_denied_message) +
                        getString(R.string.help_text_denied_message_location_footer));
            }
        });
        permission.request();
    }

    /**
     * Toasts
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastHelper.show(message);
    }

    /** 下个文件 */
    @Override
    public void readNextFile() {
        // Removes the finished head of the queue. An empty queue ends the download. Otherwise
        // progress resets to zero and the presenter is handed the remaining queue.
        if (pendingFiles == null) {
            finishDownload();
            return;
        }
        pendingFiles.remove(0);
        if (pendingFiles.isEmpty()) {
            LogUtils.i("read ble files finish");
            finishDownload();
        } else {
            progressValue = 0;
            updateProgress();
            er1BaseHealthPresenter.readBleFile(model, pendingFiles, device);
        }
    }

    @Override
    public void readUsbFileError() {
        ToastHelper.showRes(R.string.read_fail);
    }

    @Override
    public void updateCurFileNum() {
        currentFileNum++;
    }

    @Override
    public void updateProgressVal(float progress) {
        // USB progress is labelled with the count kept by updateCurFileNum rather than with the
        // BLE queue size.
        this.progressText = getString(R.string.label_reading).concat(" : ").concat(getPerNumStr(currentFileNum, totalCount));
        this.progressValue = (int) progress;
        updateProgress();
    }
}
