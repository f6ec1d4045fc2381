/*
 * Shows the current device's stored blood pressure records in a list and pulls new readings from
 * the device over Bluetooth. In onCreate the fragment adds one BIOL lifecycle observer, chosen by
 * device type: it watches CUR_MODEL for type 13 and models 26 and 33 otherwise. After the activity
 * is created it binds the list and header, and for type 13 it subscribes to the file-transfer
 * events. A type 13 sync restarts CUR_MODEL and waits for a file-list event. The names in that
 * list are filtered against Realm, then downloaded one at a time through currentFileNum, and each
 * type 1 file becomes a BpmRecord posted as a type 3 BpmEvent. onBleStateChanged and the EventBus
 * handlers refresh the header or reload the list through the presenter whenever connection state
 * or records change.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.data.Bp2BleFile;
import com.welsanex.blepro.ble.data.Bp2FilePart;
import com.welsanex.blepro.ble.data.KtBleFileList;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.BaseFragment;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.device.bpm.BpmBleBridge;
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmConstant;
import com.welsanex.lepucare.ble.device.er2.Er2BleBridge;
import com.welsanex.lepucare.ble.device.er2.Er2ViewModel;
import com.welsanex.lepucare.ble.device.er2.event.Er2Event;
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerBp2ListComponent;
import com.welsanex.lepucare.mvp.contract.BpmListContract;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BpmListPresenter;
import com.welsanex.lepucare.mvp.ui.activity.BpmRecordDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.bpm.BpmRecordListAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomEcgUtil;
import com.welsanex.lepucare.util.CustomTollBarUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.BaseRecord;
import com.evvelor.lib.duoek.model.Bp2BpResult;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.event.Er1Event;
import com.evvelor.v2.utils.Logger;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;
import org.xutils.x;

/**
 * Acts as the view of BpmListContract, receiving record lists from BpmListPresenter, and as a
 * BleChangeObserver whose onBleStateChanged gets every model and status change.
 */
public class Bp2ListFragment extends BaseFragment<BpmListPresenter> implements BpmListContract.View, BleChangeObserver {
    /**
     * Takes no arguments, because the fragment reads the bound device from BindDeviceUtils in
     * onCreate.
     */
    public static Bp2ListFragment newInstance() {
        Bp2ListFragment fragment = new Bp2ListFragment();
        return fragment;
    }

    /**
     * Model number used for this fragment's file sync and reconnects. It is passed to
     * BleUtilService for bonding checks, stop, recover, prepare and reconnect, and biolbp2A
     * observes it.
     */
    private final static int CUR_MODEL = 23;

    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;
    @BindView(R.id.header_member_img)
    ImageView headerMemberImg;
    @BindView(R.id.header_member_text)
    TextView headerMemberText;
    @BindView(R.id.main_top_title_layout)
    RelativeLayout headerMemberLayout;
    @BindView(R.id.public_toolbar_back_tv)
    TextView mTvBack;
    @BindView(R.id.public_ptr_recyclerview)
    SmartRefreshLayout bpmRefreshLayout;

    @BindView(R.id.public_recyclerview)
    RecyclerView mBpmRecyclerView;
    @BindView(R.id.ecg_default_add_btn)
    Button mFloatingActionButton;
    /**
     * Filled in initBleConnect from the bound device. Until then both addresses are null, so
     * checkDevice's equals checks match no scanned device.
     */
    String bpmDeviceMacAddress;
    String er2DeviceMacAddress;

    BpmRecordListAdapter mBpmAdapter;

    /**
     * Re-read from BindDeviceUtils in onCreate, refreshUI, initBleConnect and onBleStateChanged.
     * The click and event handlers read its type and isBonded flag without re-reading it.
     */
    MyDevice myDevice = null;

    BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;
    Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;

    private DialogHelper mBpListLoadingDialog;

    /**
     * biol observes models 26 and 33 and biolbp2A observes CUR_MODEL. onCreate adds only one of
     * them, and onDestroy removes both.
     */
    private BIOL biol = new BIOL(this, new int[]{26, 33});
    private BIOL biolbp2A = new BIOL(this, new int[]{CUR_MODEL});

    private Er2ViewModel mEr2ViewModel;
    private BpmViewModel mBpmViewModel;

    // 同步心电列表 ecg file names
    List<String> ecgFileNames;

    /**
     * Position in ecgFileNames of the file being downloaded. readNextFile and the error handler
     * advance it, and it is reset to 0 when the queue is finished or cancelled.
     */
    private int currentFileNum;

    private List<BpmRecord> list = new ArrayList<>();

    /**
     * Main-looper handler created in onCreate. Every delayed step here except the reconnect
     * watchdog is posted on it, so onCreate must run before onActivityCreated, onResume or the
     * sync methods use it.
     */
    private Handler mHandler;

    /**
     * Kept apart from mHandler so reconnectBle can cancel the watchdog with removeCallbacks
     * without dropping any other pending step.
     */
    private Handler handler;
    private Runnable runnable;

    {
        // Runs at construction, so new Handler() binds to the looper of the thread that creates
        // the fragment.
        handler = new Handler();
        // Watchdog that reconnectBle posts 20 seconds after asking for a reconnect. If the device
        // still reads as unbound, it toasts and asks once more but does not repost itself.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Does nothing once mContext is null, so no toast or reconnect is attempted
                // without a context.
                if (mContext == null) return;

                if (BleUtilService.Companion.isDeviceUnbound(myDevice)) {
                    ToastHelper.showText(getString(R.string.ble_connect_unbound_device));
                    BleUtilService.Companion.reconnect(CUR_MODEL, myDevice.getDeviceName());
                }
            }
        };
    }

    /**
     * Set to true by getEr2Files and cleared by the file-list event. The 6 second check in
     * getEr2Files reads it to tell whether a list ever arrived.
     */
    boolean isListLoad;
    /**
     * Called only for device type 13, from onActivityCreated. Every observer is bound to this
     * fragment as lifecycle owner, so events stop when the fragment's lifecycle ends.
     */
    private void addLiveDataObserver() {
        Constant.getRealm();
        // File-list event: turns the device's names into the queue of files still to fetch, then
        // hands over to dealFileList.
        LiveEventBus.get("com.welsanex.ble.bp2.fileList", InterfaceEvent.class).observe(this, (event) -> {
            LogUtils.i("addLiveDataObserver","get File List");
            isListLoad = false;
            // set file names
            ecgFileNames = ((KtBleFileList) event.getData()).getFileList().stream()
                    .distinct()
                    .filter(x -> {
                                // After distinct removes repeated names, a name is kept only if no
                                // Er2Record with fileName "R" plus the trimmed name exists for
                                // this device id.
                                RealmResults<Er2Record> fileNamish = Constant.getRealm().where(Er2Record.class).equalTo("fileName", "R" + x.trim())
                                        .equalTo("UserID", Constant.getDeviceId())
                                        .findAll();

                                for (int i = 0; i < fileNamish.size(); i++) {
                                    LogUtil.d("ecgFileNames===" + fileNamish.get(i).getUserID() + "===" + fileNamish.get(i).getFileName());
                                }

                                // Builds a measure time from the name. For a trimmed name
                                // abcdefghijkl, the chars after the added R give abcd-ef-gh
                                // ij:kl:00, and the seconds are always 00. All five pieces come
                                // from the name only when it has at least 12 characters.
                                char[] measyreTime = ("R" + x.trim()).toCharArray();
                                String time = String.valueOf(Arrays.copyOfRange(measyreTime, 1, 5)) + "-" + String.valueOf(Arrays.copyOfRange(measyreTime, 5, 7))
                                        + "-" + String.valueOf(Arrays.copyOfRange(measyreTime, 7, 9)) + " " + String.valueOf(Arrays.copyOfRange(measyreTime, 9, 11))
                                        + ":" + String.valueOf(Arrays.copyOfRange(measyreTime, 11, 13)) + ":00";
                                LogUtil.d("ecgFileNames===" + Constant.getDeviceId() + "===" + "R" + x.trim() + "===" + time);

                                // A BpmRecord already stored for this device at that measure time
                                // drops the name, even when no matching Er2Record exists.
                                BpmRecord bpmRecord = Constant.getRealm().where(BpmRecord.class).equalTo("UserID", Constant.getDeviceId())
                                        .equalTo("measureTime", time)
                                        .findFirst();
                                if (bpmRecord != null) {
                                    return false;
                                }


                                return  fileNamish.size() == 0;
                            }
                    )
                    .collect(Collectors.toList());
            // dealFileList reads ecgFileNames, so it has to run after the filtered list is
            // assigned.
            dealFileList();
        });

        LiveEventBus.get("com.welsanex.ble.bp2.reading.file.progress", InterfaceEvent.class).observe(this, (event) -> {
            LogUtils.i("addLiveDataObserver","get File Progress");

            Bp2FilePart p2 = (Bp2FilePart)event.getData();
        });

        // File-complete event. readNextFile is called only inside the null check, so a null
        // payload leaves the download sequence waiting at the current file.
        LiveEventBus.get("com.welsanex.ble.bp2.read.file.complete", InterfaceEvent.class).observe(this, (event) -> {
            LogUtils.i("addLiveDataObserver","get File End");
            Bp2BleFile p2 = (Bp2BleFile)event.getData();
            if (p2 != null) {
                p2.toString();
                // Only type 1 files are turned into a record; every file is followed by
                // readNextFile, so the download sequence continues past files of any other type.
                if (p2.getType() == 1) {
                    HashMap<String, Object> map = new HashMap<>();
                    // Converts the file into a Bp2BpResult, fills a new BpmRecord tagged with the
                    // bound device's MAC address, and posts it as a type 3 BpmEvent with state 0.
                    // onBpmEvent then passes the record to the presenter for upload.
                    Bp2BpResult bpResult = new Bp2BpResult(p2);
                    BpmRecord bpmRecord = new BpmRecord();
                    RealmTools.fillBpmRecord(bpResult, bpmRecord, myDevice.MacAddress);

                    map.put("record", bpmRecord);
                    EventBus.getDefault().post(new BpmEvent(3, (byte) 0, map));
                }
                readNextFile();
            }

        });

        // Read error: toasts the failing name, moves the index past it and requests the next file,
        // so one bad file does not end the sequence.
        LiveEventBus.get("com.welsanex.ble.bp2.read.file.error", InterfaceEvent.class).observe(this, (event) -> {

            ToastHelper.showText(ecgFileNames.get(currentFileNum).trim().concat(getString(R.string.ecg_file_download_error)));
            currentFileNum++;
            downloadEcgFiles();
        });

        // Cancel clears the queue and resets the index. downloadEcgFiles then finds an empty list
        // and goes straight to its completion branch, which reloads the list.
        LiveEventBus.get("com.welsanex.ble.download.cancel").observe(this, (event) -> {
            currentFileNum = 0;
            ecgFileNames.clear();
            downloadEcgFiles();
        });

        LiveEventBus.get("com.welsanex.ble.download.paused").observe(this,(event -> LogUtils.i("EventIsPaused")));
    }

    /**
     * Only starts a scan. Matches come back through the device-found event that checkDevice
     * handles.
     */
    private void bleConnect(){
        startScanDevice();
    }


    /**
     * Compares each found device with the two saved addresses and connects the one that matches. A
     * device matching neither address is ignored.
     */
    private void checkDevice(Bluetooth device) {
        if (device.getMacAddress().equals(er2DeviceMacAddress)) {
            LogUtils.i("checkDevice=====er2DeviceMacAddress");
            connectEr2Device(device.getDevice());
        } else if (device.getMacAddress().equals(bpmDeviceMacAddress)) {
            connectBpmDevice(device.getDevice());
            LogUtils.i("checkDevice=====bpmDeviceMacAddress");
        }
    }

    /**
     * Stops the scan before connecting. When the fragment has no context, no connection is made,
     * but the scan is still stopped.
     */
    private void connectBpmDevice(BluetoothDevice device) {
        BleUtilService.Companion.stopScan();
        if (getContext() != null) {
            BleUtilService.Companion
                    .connectInterface(requireContext(), 26, device, true);
        }
    }

    /**
     * Same steps as connectBpmDevice, but for model 33.
     */
    private void connectEr2Device(BluetoothDevice device) {
        BleUtilService.Companion.stopScan();
        if (getContext() != null) {
            BleUtilService.Companion
                    .connectInterface(requireContext(), 33, device, true);
        }
    }

    /**
     * With files queued, it stops model 19 and starts the download 500 ms later. With an empty
     * queue, it shows the no-new-files tip and prepares CUR_MODEL again after 200 ms.
     */
    private void dealFileList() {
        if (ecgFileNames.size() > 0) {
            LogUtils.i("开启选择下载弹窗");
            BleUtilService.Companion bleCompanion = BleUtilService.Companion;
            bleCompanion.stopInterface(19);
            mHandler.postDelayed(() -> {
                downloadEcgFiles();
            }, 500);
        } else {
            LogUtils.i("listFile no new file");
            ToastHelper.showTip(R.string.dialog_title_no_new_files);
            BleUtilService.Companion.prepareModelWithDelay(CUR_MODEL, 200L);
        }
    }

    /**
     * Asks for confirmation first. Records not marked Const.UPLOADED are only flagged deleted
     * locally through bpmListDeleteSuccess, while uploaded ones go to the presenter's
     * deleteBpmRecord. The long-press caller passes an unmanaged Realm copy.
     */
    private void deleteBpm(BpmRecord record) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.str_021b)
                .positiveText(R.string.dialog_i_know)
                .onPositive((dialog, which) -> {
                    if (!TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
                        bpmListDeleteSuccess(record);
                    }else {
                        if (mPresenter != null) {
                            mPresenter.deleteBpmRecord(record);
                        }
                    }

                })
                .negativeText(R.string.dialog_cancel)
                .show();
    }

    /**
     * Clears the keep-screen-on flag before the activity check, then dismisses the loading dialog
     * if one was ever created.
     */
    private void dismissBpListLoadingDialog() {
        keepScreenOn(false);
        if (getActivity() == null) {
            return;
        }
        if (mBpListLoadingDialog != null) {
            mBpListLoadingDialog.dismiss();
        }
    }

    /**
     * Download ecg file
     */
    private void downloadEcgFileItem(String fileName) {
        // Looks up the bytes already held for the current name with readFileData and passes their
        // count, with the trimmed name and device, to readFileByDevice. The outcome arrives later
        // as a complete or error event.
        byte[] listData = BleUtilService.Companion.readFileData(CUR_MODEL,LoginUtil.getUserId(), ecgFileNames.get(currentFileNum).trim());
        // 读取文件
        BleUtilService.Companion.readFileByDevice(LoginUtil.getUserId(), fileName.trim(), myDevice,listData.length);

    }

    /** Downloads the pending ecg files one after another. */
    private void downloadEcgFiles() {
        // Handles one file per call. The complete and error handlers move currentFileNum and call
        // back here, so files are fetched strictly in queue order.
        Logger.debug("BpmEr2Record","currentFileNum == " +currentFileNum);
        if (currentFileNum < ecgFileNames.size()) {
            downloadEcgFileItem(ecgFileNames.get(currentFileNum));
        } else {
            // Once the index passes the end, it resets the index, prepares model 19 after 200 ms,
            // reloads the list and posts er2_load_new_data to other listeners.
            Logger.debug("BpmEr2Record","all ecg files have downloaded. ");
            currentFileNum = 0;
            BleUtilService.Companion.prepareModelWithDelay(19, 200L);
            loadData();
            Er1Event.post("er2_load_new_data");
        }

    }

    /**
     * Get bp list
     */
    private void getBpList() {
        // 判断蓝牙是否绑定
        if (!BleUtilService.Companion.isBonded(26)) {
            // When model 26 is not bonded, a dialog explains it and no list is requested. The
            // dialog needs both a context and an activity to appear.
            if (getContext() != null) {
                DialogHelper dialog = DialogHelper.newInstance(getContext(), R.layout.dialog_layout_dialog);
                dialog.setStyle(R.style.DialogThemeAlpha7).setCancelableOutside(false).setGravity(Gravity.CENTER)
                        .setText(R.id.dialog_layout_dialog_title_tv, R.string.str_02be)
                        .setText(R.id.dialog_layout_dialog_content_tv, R.string.str_02bd)
                        .setText(R.id.dialog_layout_dialog_ok_btn, R.string.str_02bf)
                        .setOnClickListener(R.id.tv_btn_confirm, v -> dialog.dismissDialog());
                if (getActivity() != null && !dialog.isShowing()) {
                    dialog.show(getActivity().getSupportFragmentManager(), "dialogLongMsg");
                }
            }
        } else if (BpmConstant.INSTANCE.getMode() != 1) { // 判断模式是否为存储，不是则提示切换
            // Shows the same dialog with different content text and requests nothing.
            if (getContext() != null) {
                DialogHelper dialog = DialogHelper.newInstance(getContext(), R.layout.dialog_layout_dialog);
                dialog.setStyle(R.style.DialogThemeAlpha7).setCancelableOutside(false).setGravity(Gravity.CENTER)
                        .setText(R.id.dialog_layout_dialog_title_tv, R.string.str_02be)
                        .setText(R.id.dialog_layout_dialog_content_tv, R.string.str_02c0)
                        .setText(R.id.dialog_layout_dialog_ok_btn, R.string.str_02bf)
                        .setOnClickListener(R.id.tv_btn_confirm, v -> dialog.dismissDialog());
                if (getActivity() != null && !dialog.isShowing()) {
                    dialog.show(getActivity().getSupportFragmentManager(), "dialogLongMsg");
                }
            }
        } else {
            // Only this branch downloads. The loading dialog keeps the screen on until
            // dismissBpListLoadingDialog runs, on a type 3 BpmEvent or on a status 2 change of
            // model 26.
            showBpListLoadingDialog();

            // The store-id lookups and the list request run as an xUtils background task, off the
            // main thread.
            x.task().run(() -> {
                BleUtilService.Companion.stopInterface(26);
                // Takes the highest store id already saved for device user A on this MAC address,
                // clamped so a result of -1 becomes 0. The same is done for user B, and both are
                // sent with the list request.
                int storeIdA = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_A, bpmDeviceMacAddress);
                if (storeIdA <= 0) {
                    storeIdA = 0;
                }
                int storeIdB = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_B, bpmDeviceMacAddress);
                if (storeIdB <= 0) {
                    storeIdB = 0;
                }
                //获取文件列表数据参数
                HashMap<String, Object> params = new HashMap<>();
                params.put("storeIdA", storeIdA);
                params.put("storeIdB", storeIdB);
                BleUtilService.Companion.getBpmFileList(26, params);
            });
        }
    }
    // 获取心电文件
    private void getEr2Files() {


        // Returns at once without a host activity, because the tip dialog needs one.
        if (getActivity() == null) {
            return;
        }

        // When CUR_MODEL is not bonded, a tip is shown and no sync starts.
        if (!BleUtilService.Companion.isBonded(CUR_MODEL)) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.bp2a_sync_history_data_tips)
                    .positiveText(R.string.dialog_i_know)
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .show();
            return;
        }
        // Marks that a file list is awaited, stops CUR_MODEL and recovers it 1 second later. The
        // file-list event that follows clears isListLoad.
        isListLoad = true;
        BleUtilService.Companion.stopInterface(CUR_MODEL);
        mHandler.postDelayed(()->{
            LogUtils.i("开始获取ecg数据");
            BleUtilService.Companion.recoverModel(CUR_MODEL);
        },1000);

        // If no file-list event arrived within 6 seconds, the user gets the no-new-files tip and
        // the model is prepared again after 200 ms.
        mHandler.postDelayed(()->{
            if (isListLoad) {
                ToastHelper.showTip(R.string.dialog_title_no_new_files);
                BleUtilService.Companion.prepareModelWithDelay(CUR_MODEL, 200L);
            }
        },6000);

    }

    /** 初始化蓝牙事件 */
    private void initBleConnect() {

        // Only a bonded device of type 8 goes on to permissions and scanning. Any other device
        // only gets the device-found subscription at the end.
        myDevice = BindDeviceUtils.findCurrentDevice();

        if (myDevice != null && myDevice.isBonded && Integer.parseInt(myDevice.getDeviceType()) == 8) {
            // When both models are already bonded, the scan is stopped and the method returns
            // before the device-found observer is added.
            if (BleUtilService.Companion.isBonded(26) &&
                    BleUtilService.Companion.isBonded(33)){
                BleUtilService.Companion.stopScan();
                return;
            }
            // Both scan targets come from the one bound device entry: the BPM address is derived
            // from it and the ER2 address is its own.
            bpmDeviceMacAddress = MyDevice.getBpmMacAddress(myDevice);
            er2DeviceMacAddress = myDevice.getMacAddress();

            PermissionUtils.permission(PermissionUtils.getBlePermissions()).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onDenied(List<String> list, List<String> list1) {
                    // Shows the settings dialog only when the first list passed to onDenied is
                    // non-empty.
                    if (!list.isEmpty()) {
                        com.welsanex.lepucare.util.DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.ble_require) +
                                getString(R.string.ble_require_location));
                    }
                }

                @Override
                public void onGranted(List<String> list) {
                    // When Bluetooth is off, the enable request is started and the method returns.
                    // Scanning then resumes through onActivityResult with request code Const.REQUEST_ENABLE_BT.
                    if (!BluetoothUtil.isBluetoothEnabled(ActivityUtils.getTopActivity())) {
                        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        // 设备不听过蓝牙功能则退出
                        if (bluetoothAdapter != null) {
                            if (!bluetoothAdapter.isEnabled()) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableBtIntent, Const.REQUEST_ENABLE_BT);
                            }
                        }
                        return;
                    }
                    // With Bluetooth already on, scanning starts right away.
                    bleConnect();
                }
            }).rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    com.welsanex.lepucare.util.DialogHelper.showRationaleDialogOnCurrent(shouldRequest,
                            getString(R.string.ble_require) +
                                    getString(R.string.ble_require_location));
                }
            }).request();


        }

        // Added on each call that does not take the early return above, with this fragment as
        // lifecycle owner.
        LiveEventBus.get("com.welsanex.ble.device.found",Bluetooth.class)
                .observe(this, this::checkDevice);
    }

    /**
     * The adapter starts with no data. bpListUpdateAdapter later fills it with the presenter's
     * Realm results.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ArmsUtils.configRecyclerView(mBpmRecyclerView, layoutManager);

        mBpmAdapter = new BpmRecordListAdapter(R.layout.item_public_list, null);
        mBpmRecyclerView.setAdapter(mBpmAdapter);
        mBpmAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.public_empty_data_tip_add),
                getString(R.string.public_empty_data_subtip_add)));

        // Opens the detail screen with the record's id and its list position as extras.
        mBpmAdapter.setOnItemClickListener((adapter, view, position) -> {
            BpmRecord record = mBpmAdapter.getItem(position);
            Logger.debug("BpmEr2Record","initBpmAdapter setOnItemClickListener record.getId() == " + record.getId());
            startActivity(new Intent(getActivity(), BpmRecordDetailActivity.class)
                    .putExtra("recordId", record.getId())
                    .putExtra("item_position", position)
            );
        });

        // Copies the record out of Realm before deleting, so deleteBpm and bpmListDeleteSuccess
        // work on an unmanaged object that can be changed outside a transaction. Returning true
        // consumes the long press.
        mBpmAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            BpmRecord record = mBpmAdapter.getItem(position);
            if (record != null) {
                deleteBpm(Constant.getRealm().copyFromRealm(record));
            }
            return true;
        });

        // Only the remarks icon opens the note dialog, and it also receives an unmanaged copy, so
        // saveNote can set the remark directly.
        mBpmAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BpmRecord record = mBpmAdapter.getItem(position);
            int id = view.getId(); // NOT ViewHolder.getView
            if (id == R.id.item_public_remarks_iv) {
                showNoteDialog(Constant.getRealm().copyFromRealm(record));
            }
        });
    }

    /**
     * Does nothing without an activity, because the flag belongs to the activity's window.
     */
    private void keepScreenOn(boolean flag) {
        if (getActivity() == null) {
            return;
        }
        if (flag) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Asks the presenter for the saved user's records, with an empty first argument. The result
     * comes back through bpListUpdateAdapter.
     */
    private void loadData() {
        if (mPresenter != null) {
            mPresenter.loadBpIndexData("", MemberUtil.getSavedUserId());
        }
    }

    /**
     * Cancels any pending watchdog, asks for a reconnect of CUR_MODEL by device name and arms the
     * 20 second check. It does nothing when the device does not read as unbound.
     */
    private void reconnectBle(){
        if (BleUtilService.Companion.isDeviceUnbound(myDevice)) {
            handler.removeCallbacks(runnable);
            BleUtilService.Companion.reconnect(CUR_MODEL, myDevice.DeviceName);
            handler.postDelayed(runnable, 20000);
        }
    }

    private void refreshUI() {

        // Re-reads the bound device inside the log call, so the rest of the method works on
        // current state.
        LogUtils.i("myDevice.isBonded",(myDevice = BindDeviceUtils.findCurrentDevice()).isBonded);
        if (mTvRight != null) {
            mTvRight.setText(myDevice.isBonded ? R.string.public_unbind : R.string.public_binding);
        }

        if (mTvBack != null) {
            // Device types 12 and 13 use different bound-state labels from the other types.
            if (myDevice.getDeviceType().equals(String.valueOf(12)) || myDevice.getDeviceType().equals(String.valueOf(13))) {
                mTvBack.setText(myDevice.isBonded ? R.string.str_0786 : R.string.str_0785);
            } else {
                mTvBack.setText(myDevice.isBonded ? R.string.device_connected : R.string.str_0785);
            }
        }

        if (myDevice.isBonded) {
            if (mFloatingActionButton != null) {
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (mFloatingActionButton != null) {
                mFloatingActionButton.setVisibility(View.GONE);
            }
        }
        int bp2Drawable = R.mipmap.icon_not_bond; //默认
        // For types 12 and 13 the label and icon follow the live connection state, not just the
        // binding flag. This text is set only while the view is bound, as above.
        if (myDevice.getDeviceType().equals(String.valueOf(12)) || myDevice.getDeviceType().equals(String.valueOf(13))) {
            // For these types, a device read as unbound but still flagged bonded shows the device
            // icon with the str_0786 label. A connected, bonded device shows device_bp2_connected.
            if (BleUtilService.Companion.isDeviceUnbound(myDevice)) {
                if (myDevice.isBonded){
                    bp2Drawable = R.mipmap.icon_bp2;
                }
                if (mTvBack != null) {
                    mTvBack.setText(getString(R.string.str_0786));
                }
            } else {
                if (myDevice.isBonded){
                    if (mTvBack != null) {
                        mTvBack.setText(getString(R.string.device_bp2_connected));
                    }
                    bp2Drawable = R.mipmap.icon_bp2;
                }
            }
        } else {
            // Other device types only switch the icon on the binding flag.
            if (myDevice.isBonded){
                bp2Drawable = R.mipmap.ic_tb_device_bpm_er2;
            }
        }
        if (mTvBack != null) {
            mTvBack.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), bp2Drawable, null), null, null, null);
        }
        // 更新用户名（导航栏）

        String currMemberName = MemberUtil.getSavedFamilyId();
        if (headerMemberText != null) {
            // Falls back to the logged-in user's nickname when no family id is saved and the saved
            // user id is -1.
            headerMemberText.setText((TextUtils.isEmpty(currMemberName) && "-1".equals(MemberUtil.getSavedUserId())) ? LoginUtil.getUser().NickName : currMemberName);
        }

        if (null != bpmRefreshLayout){
            // Pull to refresh only ends the refresh animation; it does not reload anything.
            bpmRefreshLayout.setOnRefreshListener(refreshLayout -> {
                refreshLayout.finishRefresh();
            });
        }
        // The header icon changes only when a member matches the saved user id.
        BodyFatUserBean currBean = MemberUtil.findMemberById(MemberUtil.getSavedUserId());
        if (currBean != null) {
            setFilterIcon(currBean);
        }
    }

    /**
     * Notes are saved only on records marked Const.UPLOADED. Any other record gets an error toast
     * and keeps its old remark.
     */
    private void saveNote(BpmRecord record, String remark) {
        if (!TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
            ToastHelper.showError(R.string.unsuccessfully_save_notes);
            return;
        }
        record.setRemark(remark);
        // 数据库更新
        bpmUpdateRemarkSuccess(record);
    }

    /**
     * Creates a new dialog on each call and stores it in mBpListLoadingDialog, so
     * dismissBpListLoadingDialog closes the most recent one.
     */
    private void showBpListLoadingDialog() {
        if (getContext() != null) {
            mBpListLoadingDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_layout_dialog2);
            mBpListLoadingDialog.setStyle(R.style.DialogThemeAlpha7).setCancelableOutside(false).setGravity(Gravity.CENTER)
                    .setText(R.id.dialog_layout_dialog_title_tv, R.string.device_download)
                    .setText(R.id.dialog_tv_msg_1, R.string.auto_cancel_tips)
                    .setOnClickListener(R.id.tv_btn_confirm, v -> mBpListLoadingDialog.dismissDialog());
            TextView tipsTv = (TextView) mBpListLoadingDialog.findView(R.id.dialog_layout_dialog_content_tv);

            String memberIcon = MemberUtil.getSavedFamilyId();
            tipsTv.setText(getString(R.string.downloading_measure_data, (TextUtils.isEmpty(memberIcon) && "-1".equals(MemberUtil.getSavedUserId())) ? LoginUtil.getUser().NickName : memberIcon));

            ImageView dialogGifView = (ImageView) mBpListLoadingDialog.findView(R.id.dialog_layout_dialog_load_iv);
            Glide.with(this).asGif().load(R.drawable.loading_dots).into(dialogGifView);
            // The screen is kept on only when the dialog is actually shown.
            if (getActivity() != null && !mBpListLoadingDialog.isShowing()) {
                keepScreenOn(true);
                mBpListLoadingDialog.show(getActivity().getSupportFragmentManager(), "dialogDLMsg");
            }
        }
    }

    /**
     * Confirm trims the text, saves it through saveNote and closes the dialog. Cancel only closes
     * it. The field starts with the record's current remark.
     */
    private void showNoteDialog(BpmRecord bpmRecord) {
        DialogHelper noteDialog = DialogHelper.newInstance(getContext(), R.layout.dialog_bpm_detail_note_layout);
        noteDialog.setStyle(R.style.DialogThemeAlpha7).setCancelableOutside(false).setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.tv_btn_confirm, v -> {
                    String remark = ((EditText)noteDialog.findView(R.id.et_dialog_bpm_detail_note)).getText().toString().trim();
                    saveNote(bpmRecord, remark);
                    noteDialog.dismissDialog();
                })
                .setOnClickListener(R.id.dialog_bpm_detail_cancel_btn, v -> noteDialog.dismissDialog());
        CheckedTextView etBpmDetailNoteHint = (CheckedTextView) noteDialog.findView(R.id.dialog_bpm_detail_note_hint_tv);
        EditText etBpmDetailNote = (EditText) noteDialog.findView(R.id.et_dialog_bpm_detail_note);
        etBpmDetailNote.setText(bpmRecord.getRemark());
        etBpmDetailNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed length, so "ab  " shows 2 / 100. The hint becomes checked once
                // the count reaches 100.
                int num = s.toString().trim().length();
                etBpmDetailNoteHint.setText(num + " / 100");
                etBpmDetailNoteHint.setChecked(num >= 100);
            }
        });

        if (getActivity() != null && !noteDialog.isShowing()) {
            noteDialog.show(getActivity().getSupportFragmentManager(), "editNoteDialog");
        }
    }

    /**
     * Disconnects both bridges together and clears the dashboard's update flag. Five seconds later
     * it posts an Er2Event of type 6.
     */
    public void bleDisconnect() {
        mBpmBleBridge.disconnect();
        mEr2BleBridge.disconnect();
        BpmEr2DashboardFragment.er2UpdateData = false;
        mHandler.postDelayed(() -> {
            EventBus.getDefault().post(new Er2Event(6, (byte) 0));
        }, 5000);
    }

    //-----------    数据更新   -------------
    @Override
    public void bpListAllUpdateAdapter(List<BaseRecord> bpmRecordList) {
    }

    @Override
    public void bpAppraisalResult(BaseBpAppraisal bpAppraisal) {
    }

    /**
     * Hands the Realm results to the adapter. Results that arrive before initRecyclerView creates
     * the adapter are ignored.
     */
    @Override
    public void bpListUpdateAdapter(RealmResults<BpmRecord> bpmRecords) {
        if (mBpmAdapter != null) {
            mBpmAdapter.setList(bpmRecords);
        }
    }

    // ---------  删除和附注更改  -------

    public void bpmListDeleteSuccess(BpmRecord bpmRecord) {
        // Soft delete: the record stays in Realm with RecordIsDeleted 1 and status 2, written
        // synchronously. The list is reloaded only after that write.
        Constant.getRealm().executeTransaction(realm -> {
            if (bpmRecord == null) {
                return;
            }
            bpmRecord.setRecordIsDeleted(1);
            bpmRecord.setStatus(2);
            realm.copyToRealmOrUpdate(bpmRecord);
        });
        if (mPresenter != null) {
            mPresenter.loadBpIndexData("", MemberUtil.getSavedUserId());
        }
    }

    public void bpmUpdateRemarkSuccess(BpmRecord bpmRecord) {
        // Writes the record asynchronously. The presenter's updateBpmRemark runs only after the
        // write succeeds, and a failure is only printed.
        Constant.getRealm().executeTransactionAsync(realm -> {
            if (bpmRecord == null) {
                return;
            }
            realm.copyToRealmOrUpdate(bpmRecord);
        }, () -> {
            if (mPresenter != null) {
                mPresenter.updateBpmRemark(bpmRecord);
            }
        }, Throwable::printStackTrace);
        // This reload is requested right away, before the async write above has necessarily
        // finished.
        if (mPresenter != null) {
            mPresenter.loadBpIndexData("", MemberUtil.getSavedUserId());
        }
    }

    //------- 生命周期 ---------------

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding and scanning wait 5 seconds, while the header and list below are set up at once.
        mHandler.postDelayed(() -> {
            initBleConnect();
        },5000);
        refreshUI();
        initRecyclerView();

        // Only device type 13 subscribes to the file-transfer events.
        if (myDevice.getDeviceType().equals(String.valueOf(13))){
            addLiveDataObserver();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the enable-Bluetooth request clears old scan results and tries a
        // reconnect, whatever the result code is.
        if (requestCode == Const.REQUEST_ENABLE_BT) {
            BleUtilService.Companion.clearScanResults();
            reconnectBle();
        }
    }

    @Override
    public void onBleStateChanged(int model_type, int status) {
        // Goes on only when a current device exists, is bonded and has type 8, 12 or 13.
        myDevice = BindDeviceUtils.findCurrentDevice();
        LogUtils.i("蓝牙状态1",model_type + "===" + status);
        if (myDevice == null) {
            return;
        }
        if (!(myDevice.getDeviceType().equals(String.valueOf(8)) ||  myDevice.getDeviceType().equals(String.valueOf(13)) || myDevice.getDeviceType().equals(String.valueOf(12)))) {
            return;
        }
        if (!myDevice.isBonded)return;
        if (model_type == CUR_MODEL) {
            LogUtils.i("蓝牙状态",status);
            refreshUI();
        }

        // Each change that passes those checks cancels the pending reconnect watchdog.
        handler.removeCallbacks(runnable);
        if (model_type == 26) {
            // On status 1, model 26 is prepared, and scanning resumes if model 33 is not bonded
            // yet. On status 2, an error is shown and the loading dialog is closed.
            if (status == 1) {
                refreshUI();
                BleUtilService.Companion.prepareModel(26);
                if (!BleUtilService.Companion.isBonded(33)){
                    bleConnect();
                }
            } else if (status == 2) {
                refreshUI();
                ToastHelper.showError(R.string.public_bpm_unconnected1);
                dismissBpListLoadingDialog();
            }
        }

        if (model_type == 33){
            if (status == 1) {
                refreshUI();
                // Model 33 is prepared after 200 ms, and scanning resumes while model 26 is still
                // not bonded.
                BleUtilService.Companion.prepareModelWithDelay(33, 200L);
                if (!BleUtilService.Companion.isBonded(26)){
                    bleConnect();
                }

            } else if (status == 2) {
                refreshUI();
                ToastHelper.showError(R.string.public_ecg_unconnected1);
            }
        }
    }

    /**
     * Sticky subscription, so the last posted BpmEvent is also delivered when this subscriber
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBpmEvent(BpmEvent event) {
        int type = event.getType();
        switch (type) {
            // Type 3 closes the loading dialog. State 0 carries a new record for upload, and any
            // other state is reported as a failure.
            case 3:
                // notice 更新界面：有新的数据加入
                dismissBpListLoadingDialog();
                if (event.getState() == 0) {
                    BpmRecord bpmRecord = (BpmRecord) event.getData().get("record");
                    if (mPresenter !=null) {
                        mPresenter.uploadBpmRecord(bpmRecord);
                    }

                } else {
                    ToastHelper.showError(R.string.public_bpm_add_fail);
                }
                break;
            // Type 4 reloads the list first, then uploads the attached record.
            case 4:
                // notice 更新界面：有新的数据加入
                loadData();
                BpmRecord bpmRecord = (BpmRecord) event.getData().get("record");
                if (mPresenter !=null) {
                    mPresenter.uploadBpmRecord(bpmRecord);
                }
                break;
            // Types 5 to 8 only reload the list.
            case 6:
            case 8:
            case 5:
            case 7:
                loadData();
                break;
        }
    }

    @OnClick(R.id.ecg_header_bound_layout)
    public void onClickBound(View view) {
        // Passes action 0 when the device is not bound and -1 otherwise, with the device type
        // parsed to an int.
        int action = -1;
        if (!myDevice.isBonded) {
            action = 0;
        }
        CustomTollBarUtil.getInstance().startDeviceBinding(getActivity(), view, action, Integer.valueOf(myDevice.getDeviceType()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mHandler is created here because onActivityCreated and onResume post to it.
        mHandler = new Handler(Looper.getMainLooper());
        myDevice = BindDeviceUtils.findCurrentDevice();

        // Type 13 observes CUR_MODEL and loads its member list. Every other type observes models
        // 26 and 33.
        if (myDevice.getDeviceType().equals(String.valueOf(13))){
            getLifecycle().addObserver(biolbp2A);
            CustomEcgUtil.loadMemberList(MemberUtil.getSavedUserId());
        }else {
            getLifecycle().addObserver(biol);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both observers, since onCreate added only one of them.
        getLifecycle().removeObserver(biolbp2A);
        getLifecycle().removeObserver(biol);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er1Event event) {
        String name = event.getName();
        switch (name) {
            // Saves the chosen member's family id and name, updates the header and reloads that
            // member's records.
            case "choose_member":
                // 获取到选中的成员个人信息，刷新UI
                BodyFatUserBean memberBean = (BodyFatUserBean) event.getData().get(BodyFatUserBean.class.getSimpleName());
                MemberUtil.setCurrentFamilyId(memberBean.FamilyID);
                MemberUtil.saveCurrentMemberId(memberBean.memberName);
                setFilterIcon(memberBean);
                loadData();
                break;
                case "bp2a_update_data":

                    // A sync starts only when the device is bonded and the dashboard status is
                    // neither 6 nor 4. Otherwise a tip dialog is shown.
                    if (!myDevice.isBonded){
                        new MaterialDialog.Builder(requireActivity())
                                .title(R.string.bp2a_not_bind_device_tips)
                                .positiveText(R.string.dialog_i_know)
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .show();
                        return;
                    }
                    if (BpmBp2ADashboardFragment.bleStatue == 6 || BpmBp2ADashboardFragment.bleStatue == 4){
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.bp2a_plz_fast_measure)
                                .positiveText(R.string.dialog_i_know)
                                .onPositive((dialog, which) -> dialog.dismiss())
                                .show();
                        return;
                    }

                    MemberUtil.getDefaultFamilyId();
                    getEr2Files();
            break;
            default:
                break;
        }
    }

    @OnClick(R.id.ecg_default_add_btn)
    public void onGetDataClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Type 12 and type 13 post an update event. Type 13's event is handled by onEr2Event here.
        // Any other type requests storage permissions and then runs showDownloadPop.
        if (myDevice.getDeviceType().equals(String.valueOf(12))) {
            Er1Event.post("bp2_update_data");
        } else if (myDevice.getDeviceType().equals(String.valueOf(13))) {
            Er1Event.post("bp2a_update_data");
        } else {

            PermissionUtils.requestStoragePermissions(getContext(), this::showDownloadPop);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list now, refreshes the header after 1 second and retries the connection.
        loadData();
        mHandler.postDelayed(() -> {
            refreshUI();
        }, 1000);
        reconnectBle();
    }

    @OnClick(R.id.main_top_title_layout)
    public void onUserOnClick(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        ARouter.getInstance().build("/app/Er1UserListActivity")
                .withBoolean("enterFormHome", true)        // boolean数据
                .withString("currentFamilyId", MemberUtil.getSavedUserId())  // 字符串数据
                .navigation();
    }

    /**
     * Called after each completed file, so the index moves forward before the next download
     * starts.
     */
    public void readNextFile() {
        currentFileNum++;
        downloadEcgFiles();
    }

    @OnClick(R.id.ecg_default_top_btn)
    public void scrollTop(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int getVerticalSnapPreference() {
                // Snaps to start, so item 0 ends up at the top edge.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        mBpmRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    public View setAdapterEmptyTipText(String tipText, String subtipText) {
        // Inflates with a null parent and fills both tip texts. The view is used as the adapter's
        // empty view.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.public_layout_adapter_empty, null);
        ((TextView) empty.findViewById(R.id.public_adapter_empty_tip_tv)).setText(tipText);
        ((TextView) empty.findViewById(R.id.public_adapter_empty_subtip_tv)).setText(subtipText);
        return empty;
    }

    public void setData(@Nullable Object data) {

    }

    public void setFilterIcon(BodyFatUserBean memberBean) {
        if (headerMemberText == null || headerMemberImg == null) {
            return;
        }
        // The saved user id picks the header look. other_user shows a person icon and the member
        // name. all_user shows a family icon and the all label. Any other id shows the member name
        // and a circle-cropped photo.
        String memberId = MemberUtil.getSavedUserId();
        switch (memberId) {
            case "other_user":
                headerMemberImg.setImageResource(R.mipmap.file_ic_person);
                headerMemberText.setText(memberBean.memberName);
                break;
            case "all_user":
                headerMemberImg.setImageResource(R.mipmap.file_ic_family);
                headerMemberText.setText(getString(R.string.bf_all));
                break;
            default: {
                headerMemberText.setText(memberBean.memberName);
                Glide.with(mContext).load(memberBean.FileUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_default_user_head_img)).into(headerMemberImg);
                break;
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.app_fragment_bpm_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects this fragment as the contract's view.
        DaggerBp2ListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void showDownloadPop(){
        // Requires a bound device. Otherwise a tip is shown and no list is requested.
        if (!myDevice.isBonded){
            new MaterialDialog.Builder(requireActivity())
                    .title(R.string.bp2a_not_bind_device_tips)
                    .positiveText(R.string.dialog_i_know)
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .show();
            return;
        }
        MemberUtil.getDefaultFamilyId();
        getBpList();
    }

    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void startScanDevice() {
        // Scans for models 26 and 33 at once. checkDevice then decides which one a found device
        // belongs to.
        BleUtilService.Companion.startScanModels(new int[]{26, 33}, false);
    }

    /** 关闭扫描，并判断是否已绑定对应的设备 */
    public void stopScanDevice() {
        // Stops scanning, then shows one error toast for each of models 26 and 33 that is still
        // not bonded.
        BleUtilService.Companion.stopScan();
        if (!BleUtilService.Companion.isBonded(26)) {
            ToastHelper.showError(R.string.public_bpm_unconnected1);
        }
        if (!BleUtilService.Companion.isBonded(33)) {
            ToastHelper.showError(R.string.public_ecg_unconnected1);
        }

    }
}
