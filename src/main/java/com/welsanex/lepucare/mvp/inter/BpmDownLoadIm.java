/*
 * Connects model 26 and model 33 for the current type-8 device, turns BPM record and measurement
 * events into saved BpmRecord objects, and reports results on LiveEventBus and EventBus. setData
 * stores the address and starts the permission check and connection, and later state-change events
 * connect whichever model is still unbonded. A download starts from downLoad or from the
 * bpm_oxy_downloan event. It shows a dialog and sends the highest stored ids to the device, then
 * record-data events fill pendingRecords. The record-end event sorts that buffer, saves records
 * not yet stored and reports through onBpmEvent.
 */
package com.welsanex.lepucare.mvp.inter;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.ble.cmd.BpmBleResponse;
import com.welsanex.blepro.ble.cmd.BpmBleResponse.RecordData;
import com.welsanex.blepro.ble.cmd.BpmBleResponse.RtData;
import com.welsanex.blepro.ble.cmd.BpmBleResponse.RtState;
import com.welsanex.blepro.ble.data.BpmCmd;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.device.bpm.event.BpmCmdEvent;
import com.welsanex.lepucare.ble.device.bpm.event.BpmDataEvent;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.bpm.objs.BpmConstant;
import com.welsanex.lepucare.ble.device.er2.realm.RealmTools;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.fragment.BpmEr2DashboardFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class BpmDownLoadIm extends BaseDownLoadIm {

    public Handler handler;
    /**
     * Used to tag every record built from device data and as the key for the store-id lookups.
     */
    public String bpmMacAddress;
    public String er2MacAddress;
    public DialogHelper dialogHelper;
    /**
     * Buffer filled by onRecordData and drained by onRecordEnd; one download batch lives here
     * between those two events.
     */
    public List<BpmRecord> pendingRecords = new ArrayList<>();

    public static volatile BpmDownLoadIm instance;

    public static BpmDownLoadIm getInstance() {
        if (instance == null) {
            synchronized (BpmDownLoadIm.class) {
                if (instance == null) {
                    instance = new BpmDownLoadIm();
                }
            }
        }
        return instance;
    }

    @Override
    public void addLiveDataObserver() {
        // This event is posted by Bo2TEr2DownLoadIm after its file pass, so the BPM download
        // follows the ECG one.
        LiveEventBus.get("bpm_oxy_downloan", Boolean.class).observe(activity, this::onOxyDownloadRequest);
        LiveEventBus.get("com.welsanex.ble.device.found", Bluetooth.class).observe(activity, this::checkDevice);

        LiveEventBus.get("com.welsanex.ble.bpm.record.data", InterfaceEvent.class).observe(activity, this::onRecordData);
        LiveEventBus.get("com.welsanex.ble.bpm.record.end", InterfaceEvent.class).observe(activity, this::onRecordEnd);
        LiveEventBus.get("com.welsanex.ble.bpm.measure.result", InterfaceEvent.class).observe(activity, this::onMeasureResult);
        LiveEventBus.get("com.welsanex.ble.bpm.rtData", InterfaceEvent.class).observe(activity, BpmDownLoadIm::onRtData);
        LiveEventBus.get("com.welsanex.ble.bpm.state", InterfaceEvent.class).observe(activity, BpmDownLoadIm::onRtState);
        LiveEventBus.get("com.welsanex.ble.change.state", InterfaceEvent.class).observe(activity, this::onChangeState);
    }

    @Override
    public void downLoad(FragmentActivity activity) {
        // This override sets activity and myDevice itself instead of calling super.
        this.activity = activity;
        myDevice = BindDeviceUtils.findCurrentDevice();

        // The download proceeds only when model 26 is bonded and model 33 is not, and no
        // measurement is running.
        if (!BleUtilService.Companion.isBonded(26)) {
            return;
        }

        if (BleUtilService.Companion.isBonded(33)) {
            return;
        }

        if (BpmEr2DashboardFragment.isMeasureBPM || BpmEr2DashboardFragment.isMeasureER2) {
            //设备正在测量，弹出提示
            DialogUtil.showGuideDialog(this.activity);
            return;
        }

        showDownloadPop();
    }

    @Override
    public void autoDownLoad(FragmentActivity activity) {

    }

    @Override
    public void setData(FragmentActivity activity, int flag) {
        super.setData(activity, flag);

        bpmMacAddress = MyDevice.getBpmMacAddress(myDevice);
        handler = new Handler(Looper.getMainLooper());

        checkPermissionsAndConnect();
    }

    public final void checkDevice(Bluetooth bluetooth) {
        // Only logs which of the two stored addresses the found device matches; nothing else is
        // done.
        if (bluetooth.getMacAddr().equals(er2MacAddress)) {
            LogUtils.i("checkDevice=====er2DeviceMacAddress");
        } else if (bluetooth.getMacAddr().equals(bpmMacAddress)) {
            LogUtils.i("checkDevice=====bpmDeviceMacAddress");
        }
    }

    public final void dismissDialog() {
        keepScreenOn(false);
        if (activity != null) {
            if (dialogHelper != null) {
                dialogHelper.dismiss();
            }
        }
    }

    private void onRecordData(InterfaceEvent event) {
        BpmBleResponse.RecordData bpmRecordData = (BpmBleResponse.RecordData) event.getData();
        // Records are built from the raw bytes and tagged with device type "8", then held until
        // the end event rather than saved one by one.
        BpmRecord bpmRecord = RealmTools.createBpmRecord(new BpmCmd(bpmRecordData.getBytes()), bpmMacAddress);
        bpmRecord.setLpDeviceType(String.valueOf(8));
        pendingRecords.add(bpmRecord);
    }

    /**
     * Sorts newest first. For example, times 100 and 200 give compare(100, 200) = 1, so the record
     * at 200 comes first; equal times give 0.
     */
    public static int compareByDate(BpmRecord bpmRecord, BpmRecord t1) {
        if (bpmRecord.getDate().getTime() < t1.getDate().getTime()) {
            return 1;
        } else if (bpmRecord.getDate().getTime() == t1.getDate().getTime()) {
            return 0;
        }
        return -1;
    }

    /**
     * After sorting, index 0 is the newest record; every new record of the batch is saved. If no
     * record data arrived before the end event, the dialog is dismissed and nothing is saved.
     */
    private void onRecordEnd(InterfaceEvent event) {

        // Model 26 is prepared again before anything else, even when no records arrived.
        BleUtilService.Companion.prepareModel(26);

        pendingRecords.sort((o1, o2) -> compareByDate(o1, o2));

        if (pendingRecords.isEmpty()) {
            dismissDialog();
            return;
        }

        BpmRecord el = pendingRecords.get(0);
        Logger.debug("BpmListFragment", "firstRecord.getMeasureTime() == " + el.getMeasureTime());

        HashMap<String, Object> map = new HashMap<>();
        // If the newest record has no time, or its time starts with "19", the whole batch is
        // reported as failure (state 2) and nothing is saved.
        if (TextUtils.isEmpty(el.getMeasureTime()) || el.getMeasureTime().startsWith("19")) {
            onBpmEvent(new BpmEvent(3, (byte) 2, map));

        } else {
            for (BpmRecord record : pendingRecords) {
                // The same time rule is applied to each record, so such records are skipped while
                // the rest of the batch can still be saved.
                if (TextUtils.isEmpty(record.getMeasureTime()) || record.getMeasureTime().startsWith("19"))
                    continue;
                BpmRecord existing =
                        Constant.getRealm().where(BpmRecord.class)
                                .equalTo("measureTime", record.getMeasureTime())
                                .equalTo("UserID", LoginUtil.getUserId())
                                .findFirst();
                // A record is saved only when no stored record has the same measureTime for this
                // user, so repeating the download adds no duplicates.
                if (existing == null) {
                    RealmTools.saveBpmRecord(record, bpmMacAddress);
                    // The newest saved record is the one reported.
                    map.putIfAbsent("record", record);
                }
            }

            // A non-empty map means at least one record was saved. Success is posted to EventBus
            // and also handled directly by onBpmEvent, which dismisses the dialog; with nothing
            // new, the failure path shows the saving-error toast.
            if (!map.isEmpty()) {
                LiveEventBus.get("sync_data").post(true);
                EventBus.getDefault().post(new BpmEvent(3, (byte) 0, map));
                onBpmEvent(new BpmEvent(3, (byte) 0, map));
            } else {
                onBpmEvent(new BpmEvent(3, (byte) 2, map));
            }
        }

        // Emptying the buffer keeps records from one download from leaking into the next batch.
        pendingRecords.clear();
    }

    private void onMeasureResult(InterfaceEvent event) {
        BpmBleResponse.RecordData bpmRecordData = (BpmBleResponse.RecordData) event.getData();
        BpmRecord bpmRecord = RealmTools.createBpmRecord(new BpmCmd(bpmRecordData.getBytes()), bpmMacAddress);
        bpmRecord.setLpDeviceType(String.valueOf(8));

        // A live measurement result is saved at once with no buffering or time check, then posted
        // as type 4 on EventBus.
        RealmTools.saveBpmRecord(bpmRecord, bpmMacAddress);

        HashMap<String, Object> map = new HashMap<>();
        map.put("record", bpmRecord);
        map.put("data", bpmRecordData.getBytes());
        EventBus.getDefault().post(new BpmEvent(4, (byte) 0, map));
    }

    public static void onRtData(InterfaceEvent event) {
        BpmBleResponse.RtData data = (BpmBleResponse.RtData) event.getData();
        LogUtils.i("bp3 onBpmCmdEvent");
        // Posted sticky, so a subscriber that registers later still receives the latest realtime
        // frame.
        EventBus.getDefault().postSticky(new BpmCmdEvent(data.getBytes()));
    }

    public static void onRtState(InterfaceEvent event) {
        BpmBleResponse.RtState data = (BpmBleResponse.RtState) event.getData();
        EventBus.getDefault().post(new BpmDataEvent(2, (byte) 0, data.getBytes()));
    }

    private void onChangeState(InterfaceEvent event) {
        // The event data is cast to int as the connection state (1 connected, 2 disconnected in
        // handleStateChange).
        handleStateChange(event.getModel(), (int) event.getData());
    }

    private void onOxyDownloadRequest(Boolean flag) {

        // Only proceeds when model 26 is bonded. It does not check model 33 or a running
        // measurement, unlike downLoad.
        if (!BleUtilService.Companion.isBonded(26)) {
            return;
        }

        showDownloadPop();
    }

    public final void showDownloadDialog() {
        if (activity != null) {
            dialogHelper = DialogHelper.newInstance(activity, R.layout.dialog_download_message);
            // The dialog cannot be cancelled by the user; only the dismissTv view gets a click
            // listener, which closes it.
            dialogHelper.setStyle(R.style.CustomDialog).setDialogCancelable(false).setGravity(Gravity.CENTER)
                    .setText(R.id.cancelTv, R.string.bp_str_ok)
                    .setText(R.id.confirmTv, R.string.bp_str_cancel)
                    .setOnClickListener(R.id.dismissTv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogHelper.dismissDialog();
                        }
                    });

            TextView msgView = (TextView) dialogHelper.findView(R.id.msgTv);
            // The member name shown is the saved family id. It falls back to the user's nickname
            // when that id is empty and the saved user id is "-1".
            String name = MemberUtil.getSavedFamilyId();

            if (TextUtils.isEmpty(name) && "-1".equals(MemberUtil.getSavedUserId())) {
                name = LoginUtil.getUser().NickName;
            }

            msgView.setText(activity.getString(R.string.bp_str_selected_member, name));
            ImageView lottie = (ImageView) dialogHelper.findView(R.id.lottie);
            Glide.with(activity).asGif().load(R.drawable.hint_put_finger).into(lottie);

            // The isShowing check keeps a second show from stacking dialogs. The screen is kept on
            // until dismissDialog turns it off.
            if (activity != null && !dialogHelper.isShowing()) {
                keepScreenOn(true);
                dialogHelper.show(activity.getSupportFragmentManager(),
                        "dialogDLMsg");
            }
        }
    }

    private void sendStoreIds() {
        BleUtilService.Companion.stopInterface(26);

        // Negative or zero results become 0 (for example -1 gives 0), so each id sent is at least
        // 0.
        int storeIdA = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_A, bpmMacAddress);
        if (storeIdA <= 0) {
            storeIdA = 0;
        }

        int storeIdB = RealmTools.getMaxStoreId(BpmRecord.DEVICE_USER_ID_B, bpmMacAddress);
        if (storeIdB <= 0) {
            storeIdB = 0;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("storeIdA", storeIdA);
        map.put("storeIdB", storeIdB);
        // The list request is keyed by the highest ids already stored for device users A and B.
        BleUtilService.Companion.getBpmFileList(26, map);
    }

    public final void showDownloadDialogAndSync() {
        // State 1 is required before syncing; in any other state only a status dialog is shown.
        if (BpmConstant.getState() == 1) {
            showDownloadDialog();

            // sendStoreIds is handed to the xUtils task runner after the dialog is shown.
            x.task().run(() -> {
                sendStoreIds();
            });

        } else {
            if (activity != null) {
                DialogUtil.showStatusDialog(activity, 8);
            }
        }
    }

    public final void checkPermissionsAndConnect() {
        // Connection is attempted only for a bonded current device whose type parses to 8;
        // parseInt throws if the type string is not numeric.
        myDevice = BindDeviceUtils.findCurrentDevice();

        if (myDevice == null) {
            return;
        }

        if (!myDevice.isBonded) {
            return;
        }

        int type = Integer.parseInt(myDevice.getDeviceType());

        if (type != 8) {
            return;
        }

        // When both models are already bonded, scanning is stopped and no new connection is made.
        if (BleUtilService.Companion.isBonded(26) && BleUtilService.Companion.isBonded(33)) {
            BleUtilService.Companion.stopScan();
            return;
        }

        bpmMacAddress = MyDevice.getBpmMacAddress(myDevice);
        er2MacAddress = myDevice.getMacAddress();

        PermissionUtils.permission(PermissionUtils.getBlePermissions())
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // When Bluetooth is on, both devices are connected. Otherwise the system
                        // enable request is started, but only if BLUETOOTH_CONNECT is granted.
                        if (BluetoothUtil.isBluetoothEnabled(ActivityUtils.getTopActivity())) {
                            connectDevices();
                        } else {
                            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                            if (mBluetoothAdapter != null) {
                                if (!mBluetoothAdapter.isEnabled()) {
                                    Intent enableBtIntent =
                                            new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    if (ContextCompat.checkSelfPermission(activity,
                                            Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    activity.startActivityForResult(enableBtIntent, Const.REQUEST_ENABLE_BT);
                                }
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Only permanently denied permissions open the settings dialog; ordinary
                        // denial shows nothing.
                        if (!deniedForever.isEmpty()) {
                            com.welsanex.lepucare.util.DialogHelper.showPermissionSettingDialogOnCurrent(
                                    activity.getString(R.string.permission_rationale_msg_for_enabled_bt)
                                    + activity.getString(R.string.permission_denied_forever_msg));
                        }
                    }
                })
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        com.welsanex.lepucare.util.DialogHelper.showRationaleDialogOnCurrent(shouldRequest,
                                activity.getString(R.string.permission_rationale_msg_for_enabled_bt)
                                + activity.getString(R.string.permission_denied_forever_msg));
                    }
                }).request();
    }

    public void handleStateChange(int model, int state) {
        // The current device is looked up again on every event, so a device changed or unbound
        // since setData is respected.
        myDevice = BindDeviceUtils.findCurrentDevice();

        // 如果当前没有绑定的设备，则返回不处理
        if (myDevice == null) {
            return;
        }

        // 只处理血压设备
        if (!myDevice.getDeviceType().equals(String.valueOf(8))) {
            return;
        }

        // 如果当前设备未绑定，也不处理
        if (!myDevice.isBonded) {
            return;
        }

        // 血压计连接后，若心电未连接则继续连接
        if (model == 26) {
            // For example, model 26 reporting state 1 while model 33 is unbonded prepares model 26
            // and calls connectDevices, which reconnects both by address.
            if (state == 1) {
                //连接
                BleUtilService.Companion.prepareModel(26);
                if (!BleUtilService.Companion.isBonded(33)) {
                    connectDevices();
                }
            } else if (state == 2) {
                //断开
                ToastHelper.showTextRes(R.string.bpm_str_bpm_disconnect);
                this.dismissDialog();
            }
        }

        // 心电连接后，若血压计未连接则继续连接
        if (model == 33) {
            if (state == 1) {
                //连接
                BleUtilService.Companion.prepareModelWithDelay(33, 200);
                if (!BleUtilService.Companion.isBonded(26)) {
                    connectDevices();
                }
            } else if (state == 2) {
                //断开
                ToastHelper.showTextRes(R.string.str_tip_er2_disconnected);
            }
        }
    }

    public void onBpmEvent(BpmEvent event) {
        // Type 3 closes the download dialog and, on state 0, posts the saved record for upload;
        // any other state shows an error toast. Type 4 only posts the record, and other types are
        // ignored.
        switch (event.getType()) {
            case 3:  //同步数据接口
                dismissDialog();
                if (event.getState() == 0) {
                    BpmRecord bpmRecord = (BpmRecord) event.getData().get("record");
                    LiveEventBus.get("sync_bp_data").post(true);
                    LiveEventBus.get("upload_hJmr_bp_data_comp").post(bpmRecord);
                } else {
                    ToastHelper.showTextRes(R.string.saving_err_msg);
                }
                break;
            case 4:  // 测量结果接口
                BpmRecord bpmRecord = (BpmRecord) event.getData().get("record");
                LiveEventBus.get("upload_hJmr_bp_data_comp").post(bpmRecord);
                break;
        }
    }


    /**
     * 断开设备连接
     */
    public void disconnectDevices() {
        // Both models are passed to the scan call with false.
        int[] models = new int[]{26, 33};
        BleUtilService.Companion.startScanModels(models, false);
    }

    /**
     * 连接血压计和心电设备
     */
    public final void connectDevices() {
        MyDevice bp3Device = BindDeviceUtils.findCurrentDevice();

        // Both models reconnect using addresses from the same device entry. When no device is
        // found, disconnectDevices runs once in each branch, twice in total.
        if (bp3Device != null) {
            String bpmDeviceMacAddress = MyDevice.getBpmMacAddress(bp3Device);
            BleUtilService.Companion.reconnectByMac(26, bpmDeviceMacAddress);
        } else {
            disconnectDevices();
        }

        if (bp3Device != null) {
            String er2DeviceMacAddress = bp3Device.getMacAddress();
            BleUtilService.Companion.reconnectByMac(33, er2DeviceMacAddress);
        } else {
            disconnectDevices();
        }
    }

    public void showDownloadPop() {
        MemberUtil.getDefaultFamilyId();

        // This is the entry point for both downLoad and the bpm_oxy_downloan event.
        showDownloadDialogAndSync();
    }
}
