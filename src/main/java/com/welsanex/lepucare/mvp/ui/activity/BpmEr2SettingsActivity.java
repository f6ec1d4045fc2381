/*
 * Settings screen for a bound blood pressure meter and an ER2 device. For each device it shows
 * connection state and firmware version; for the ER2 it also shows battery level, a heart-rate
 * switch, factory reset and unbind. A connect button runs GPS, permission and Bluetooth checks,
 * then connectBpm or connectEr2 reconnects by MAC or starts a scan, shows the connecting dialog
 * and starts a 10 s timeout. Connection changes arrive through onBleStateChanged, and device
 * replies arrive as LiveEventBus keys and EventBus events; these fill in the views and close the
 * dialog. Static Constant.switchChecked and DataController.batteryInfo hold the switch and battery
 * values outside the activity.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.data.BpmDeviceInfo;
import com.welsanex.blepro.ble.data.Er2Config;
import com.welsanex.blepro.ble.data.Er2DeviceInfo;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.device.bpm.BpmBleBridge;
import com.welsanex.lepucare.ble.device.bpm.BpmViewModel;
import com.welsanex.lepucare.ble.device.bpm.event.BpmEvent;
import com.welsanex.lepucare.ble.device.er2.Er2BleBridge;
import com.welsanex.lepucare.ble.device.er2.Er2ViewModel;
import com.welsanex.lepucare.ble.device.er2.event.Er2DataEvent;
import com.welsanex.lepucare.ble.device.er2.event.Er2Event;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerBpmEr2SettingsComponent;
import com.welsanex.lepucare.mvp.contract.BpmEr2SettingsContract;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BpmEr2SettingsPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.GpsUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.SwitchButtonEr2;
import com.evvelor.lib.vbeat.utils.ER1BleUtil;
import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.ble.item.RealtimeData;
import com.evvelor.v2.bluetooth.callback.OnDeviceScanResult;
import com.evvelor.v2.utils.Logger;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path for ARouter navigation; initData calls ARouter inject so any
 * routed extras are bound before the views are filled.
 */
@Route(path = "/app/BpmER2SettingsActivity")
public class BpmEr2SettingsActivity extends BaseActivity<BpmEr2SettingsPresenter> implements BpmEr2SettingsContract.View, BleChangeObserver {

    // 26: blood pressure meter, 33: ER2
    private BIOL biol = new BIOL(this, new int[]{26, 33});

    private BpmBleBridge mBpmBleBridge = BpmBleBridge.INSTANCE;
    private BpmViewModel mBpmViewModel;
    private Er2BleBridge mEr2BleBridge = Er2BleBridge.INSTANCE;
    private Er2ViewModel mEr2ViewModel;

    public static final String MODEL_NAME_BPM = "BO2T";
    public static final String MODEL_NAME_ER2 = "ER2";
    public static final String BT_NAME_BPM = "BPM-188";
    public static final String BT_NAME_ER2 = "ER2";

    @BindView(R.id.public_toolbar_back)
    RelativeLayout mLayoutBack;
    @BindView(R.id.public_toolbar_right)
    RelativeLayout mLayoutRight;

    @BindView(R.id.device_bpm_connect_btn)
    TextView bpmConnectTv;
    @BindView(R.id.device_bpm_connect_state)
    TextView bpmConnectStateTv;
    @BindView(R.id.device_bpm_fw_version)
    TextView bpmFwVersionTv;
    @BindView(R.id.device_bpm_fw_version_label)
    TextView bpmFwVersionTvLabel;

    @BindView(R.id.device_er2_connect_btn)
    TextView er2ConnectTv;
    @BindView(R.id.device_er2_connect_state)
    TextView er2ConnectStateTv;
    @BindView(R.id.device_er2_fw_version)
    TextView er2FwVersionTv;
    @BindView(R.id.device_er2_fw_version_label)
    TextView er2FwVersionTvLabel;
    @BindView(R.id.device_er2_rate_switch)
    SwitchButtonEr2 switchButton;
    @BindView(R.id.device_er2_label)
    TextView switchLabelTv;
    @BindView(R.id.device_er2_battery_power)
    TextView er2BatteryPower;
    @BindView(R.id.switch_er2_factory_reset)
    TextView er2FactoryResetTv;
    @BindView(R.id.cv_er2_factory_reset)
    CardView er2FactoryResetCvBtn;

    @BindView(R.id.tv_er2_name)
    TextView tvEr2Name;


    @BindView(R.id.btn_device_unbind)
    Button deviceUnbindButton;

    private BluetoothDevice selectedBpmDevice;
    private BluetoothDevice selectedEr2Device;

    /**
     * Filled in initData only when a current bound device exists, otherwise it stays null; the
     * scan filter compares found MAC addresses against it while currentStep is 0.
     */
    String bpmDeviceMacAddress;
    /**
     * Filled in initData from the current bound device and shown in tvEr2Name; the scan filter
     * matches device names against it while currentStep is 1.
     */
    String er2DeviceName;
    MyDevice currentDevice;

    /**
     * Connecting dialog shared by both devices: showLoading opens it, and hideLoading closes it on
     * disconnect, on timeout and when a device-info event arrives.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;
    /**
     * Selects which device a scan is looking for: connectBpm sets 0 and connectEr2 sets 1, and the
     * scan filter checks it for every result.
     */
    private int currentStep = 0;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bpm_er2_settings;
    }

    /**
     * Created during construction on the main thread, so its posts run on the main looper;
     * onEr2DataEvent uses it to move battery updates off the background thread.
     */
    private Handler mHandler = new Handler();
    /**
     * One-shot 10 s connection timeout: interval and total are equal and onTick does nothing, so
     * only onFinish matters. connectBpm and connectEr2 restart it, and onBleStateChanged cancels
     * it.
     */
    private CountDownTimer timer = new CountDownTimer(10000, 10000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Acts only if the connecting dialog is still open, e.g. connectEr2 at t=0 with no
            // state change by t=10 s dismisses it and shows the timeout toast; if an info event
            // already closed it, nothing happens.
            if (tipDialog != null && tipDialog.isShowing()) {
                hideLoading();
                ToastUtils.show(
                        BpmEr2SettingsActivity.this,
                        BpmEr2SettingsActivity.this.getString(R.string.pulse_oximeter_timeout_tip));
            }
        }
    };

    /**
     * Runs once when the screen is built: registers biol, builds both dialogs, hides the toolbar's
     * right button, loads the bound device's BPM MAC and ER2 name, restores the switch, and
     * registers the LiveEventBus observers.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        getLifecycle().addObserver(biol);

        setTitle(R.string.bpm_er2_setting);

        tipDialog = new QMUITipDialog.Builder(this).setIconType(1).setTipWord(getString(R.string.connecting)).create();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(1).setTipWord(getString(R.string.public_loading)).create();
        loadingDialog.setCancelable(false);
        mLayoutRight.setVisibility(View.GONE);

        // findCurrentDevice is called twice, once to test and once to store; the name and MAC stay
        // null when it returns null.
        if (BindDeviceUtils.findCurrentDevice() != null) {
            currentDevice = BindDeviceUtils.findCurrentDevice();
            bpmDeviceMacAddress = MyDevice.getBpmMacAddress(currentDevice);
            er2DeviceName = MyDevice.getEr2Name(currentDevice);
            tvEr2Name.setText(getString(R.string.device_er2_name, er2DeviceName));
        }

        // Restored before the change listener is attached below, so this initial value is not
        // written back to the device.
        switchButton.setChecked(Constant.switchChecked);

        addLiveDataObserver();

        // Each toggle writes the heart-rate flag to the ER2 and mirrors it into
        // Constant.switchChecked so the next screen opening starts from the same value.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            BleUtilService.Companion.setHrFlag(33, isChecked);
            Constant.switchChecked = isChecked;
        });
    }

    /**
     * Closes with a fade transition and detaches biol from the lifecycle so no more state
     * callbacks reach this screen.
     */
    @Override
    public void killMyself() {
        super.killMyself();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        getLifecycle().removeObserver(biol);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBpmEr2SettingsComponent //如找不到该类,请注意编译一下项目
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        if (tipDialog != null) {
            tipDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }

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

    /**
     * Connection callback for both product types. A connect updates the views but leaves the
     * dialog open until device info arrives; a disconnect grays the section and closes the dialog.
     */
    @Override
    public void onBleStateChanged(int productType, int state) {
        if (productType == 26) {
            if (state == 1) {
                bpmConnectState(true);
            } else {
                bpmConnectState(false);
                hideLoading();
            }
            // Cancelled on any state change for that type, so a failed connect ends the timeout
            // without the timeout toast.
            timer.cancel();
        }
        if (productType == 33) {
            if (state == 1) {
                er2ConnectState(true);
                // On ER2 connect, device info is requested at once; the info reply starts the
                // firmware version and switch-state chain in addLiveDataObserver.
                BleUtilService.Companion.getInfo(productType);
            } else {
                er2ConnectState(false);
                hideLoading();
            }
            timer.cancel();
        }
    }

    /**
     * Refreshes both sections each time the screen returns, since a device may have connected or
     * dropped while another screen was on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUI();
    }

    /**
     * For each bonded device, syncs its clock and shows it as connected. addLiveDataObserver
     * requests device info when the matching sync-time events arrive, and unbonded devices are
     * grayed out.
     */
    private void initUI() {
        if (BleUtilService.Companion.isBonded(26)) {
            BleUtilService.Companion.syncTime(26);
            bpmConnectState(true);
        } else {
            bpmConnectState(false);
        }
        if (BleUtilService.Companion.isBonded(33)) {
            BleUtilService.Companion.syncTime(33);
            er2ConnectState(true);
        } else {
            er2ConnectState(false);
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so they only deliver while it is active.
     * The BPM chain is: sync time leads to getInfo, then the firmware version. The ER2 chain is:
     * set time leads to getInfo, then the firmware version and getSwitcherState, then the switch
     * position.
     */
    private void addLiveDataObserver() {
        LiveEventBus.get("com.welsanex.ble.bpm.sync.time").observe(this, it -> {
            BleUtilService.Companion.getInfo(26);
        });
        // The event payload is cast to BpmDeviceInfo without a check, so this key must only carry
        // that type.
        LiveEventBus.get("com.welsanex.ble.bpm.info", InterfaceEvent.class).observe(this, event -> {
            BpmDeviceInfo deviceInfo = (BpmDeviceInfo) event.getData();
            bpmFwVersionTv.setText(deviceInfo.getVersion());
        });

        LiveEventBus.get("com.welsanex.ble.er2.set.time", InterfaceEvent.class).observe(this, event -> {
            BleUtilService.Companion.getInfo(33);
        });
        // Besides showing the firmware version, this asks for the switch state, whose reply
        // arrives on the get.config key below.
        LiveEventBus.get("com.welsanex.ble.er2.info", InterfaceEvent.class).observe(this, event -> {
            Er2DeviceInfo deviceInfo = (Er2DeviceInfo) event.getData();
            er2FwVersionTv.setText(deviceInfo.getFwVersion());
            BleUtilService.Companion.getSwitcherState(33);
        });
        LiveEventBus.get("com.welsanex.ble.er2.get.config", InterfaceEvent.class).observe(this, event -> {
            Er2Config config = (Er2Config) event.getData();
            // Setting the switch from the device config fires the change listener, which writes
            // the same value back to the device and to Constant.switchChecked.
            switchButton.setChecked(config.getHrSwitch());
        });
    }


    @SuppressLint("ResourceType")
    private void bpmConnectState(boolean isConnected) {
        if (isConnected) {
            bpmConnectTv.setVisibility(View.GONE);
            bpmConnectStateTv.setText(R.string.connected);
            bpmConnectStateTv.setTextColor(Color.BLACK);
            bpmFwVersionTvLabel.setTextColor(Color.BLACK);
            bpmFwVersionTv.setTextColor(Color.BLACK);
        } else {
            int textColor = ContextCompat.getColor(getApplicationContext(),R.color.clear_gray);
            bpmConnectTv.setVisibility(View.VISIBLE);
            bpmConnectStateTv.setText(R.string.disconnected);
            bpmConnectStateTv.setTextColor(textColor);
            bpmFwVersionTvLabel.setTextColor(textColor);
            bpmFwVersionTv.setTextColor(textColor);
        }
    }

    @SuppressLint("ResourceType")
    private void er2ConnectState(boolean isConnected) {
        if (isConnected) {
            er2ConnectTv.setVisibility(View.GONE);
            er2ConnectStateTv.setText(R.string.connected);
            er2ConnectStateTv.setTextColor(Color.BLACK);
            switchLabelTv.setTextColor(Color.BLACK);
            er2FwVersionTvLabel.setTextColor(Color.BLACK);
            er2FwVersionTv.setTextColor(Color.BLACK);
            er2FactoryResetTv.setTextColor(Color.BLACK);
            switchButton.setClickable(true);
            switchButton.setEnabled(true);
            er2FactoryResetCvBtn.setEnabled(true);
            // Battery text is refreshed 500 ms after connecting from DataController.batteryInfo,
            // which may still hold a value from an earlier realtime packet.
            mHandler.postDelayed(() -> updateBatteryPower(), 500);
        } else {
            int textColor = ContextCompat.getColor(getApplicationContext(),R.color.clear_gray);
            er2ConnectTv.setVisibility(View.VISIBLE);
            er2ConnectStateTv.setText(R.string.disconnected);
            er2BatteryPower.setVisibility(View.GONE);
            er2ConnectStateTv.setTextColor(textColor);
            switchLabelTv.setTextColor(textColor);
            er2FwVersionTvLabel.setTextColor(textColor);
            er2FwVersionTv.setTextColor(textColor);
            er2FactoryResetTv.setTextColor(textColor);
            // Unchecking while disconnected fires the change listener, so setHrFlag(33, false) is
            // called and Constant.switchChecked becomes false.
            switchButton.setChecked(false);
            switchButton.setClickable(false);
            switchButton.setEnabled(false);
            er2FactoryResetCvBtn.setEnabled(false);
        }
    }

    /**
     * Closes the screen when a "ble_un_bind" event arrives on the main thread; other event names
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "ble_un_bind":
                killMyself();
                break;
        }
    }

    /**
     * Checks run in this order: repeated click, GPS, then runtime BLE permissions, then Bluetooth
     * on. Any failed check stops without starting a connection, and only the granted path with
     * Bluetooth on reaches connectBpm.
     */
    @OnClick(R.id.device_bpm_connect_btn)
    public void onClickBpmConnect(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        if (!GpsUtil.isGpsEnabled(this)) {
            GpsUtil.showGpsDialog(this);
            return;
        }

        PermissionUtils.permission(PermissionUtils.getBlePermissions())
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                        if (!BluetoothUtil.isBluetoothEnabled(BpmEr2SettingsActivity.this)) {
                            BluetoothUtil.ensureBluetoothEnabled(BpmEr2SettingsActivity.this, Const.REQUEST_ENABLE_BT);
                            return;
                        }

                        connectBpm();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A settings dialog is shown only for permissions denied forever; a plain
                        // denial ends silently, and the rationale dialog handles the re-ask case.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.cm_need_permission) + getString(R.string.cm_permission_location));
                        }
                    }
                })
                .rationale((shouldRequest) -> DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.cm_need_permission) + getString(R.string.cm_permission_location)))
                .request();
    }

    /**
     * Same check sequence as the BPM connect button, ending in connectEr2 instead.
     */
    @OnClick(R.id.device_er2_connect_btn)
    public void onClickEr2Connect(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        if (!GpsUtil.isGpsEnabled(this)) {
            GpsUtil.showGpsDialog(this);
            return;
        }

        PermissionUtils.permission(PermissionUtils.getBlePermissions())
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                        if (!BluetoothUtil.isBluetoothEnabled(BpmEr2SettingsActivity.this)) {
                            BluetoothUtil.ensureBluetoothEnabled(BpmEr2SettingsActivity.this, Const.REQUEST_ENABLE_BT);
                            return;
                        }

                        connectEr2();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.cm_need_permission) + getString(R.string.cm_permission_location));
                        }
                    }
                })
                .rationale((shouldRequest) -> DialogHelper.showRationaleDialogOnCurrent(shouldRequest, getString(R.string.cm_need_permission) + getString(R.string.cm_permission_location)))
                .request();
    }


    /**
     * Asks for confirmation before sending factory reset to the ER2; success comes back as
     * Er2Event action 4.
     */
    @OnClick(R.id.cv_er2_factory_reset)
    public void onEr2FactoryResetClick(View view) {
        // The card is disabled while the ER2 is disconnected, so a click arriving in that state is
        // ignored before the repeated-click check.
        if (!view.isEnabled()) return;

        if (AntiShakeUtil.isRepeatedClick(view)) return;

        new MaterialDialog.Builder(this)
                .title(R.string.cm_reset)
                .content(R.string.device_factory_reset_tip)
                .positiveText(R.string.public_comfirm)
                .onPositive((v, action) -> {
                    v.dismiss();
                    // Bonding is checked again at confirm time, because the device may drop while
                    // the dialog is open; if it has, the dialog just closes.
                    if (BleUtilService.Companion.isBonded(33)) {
                        BleUtilService.Companion.factoryReset(33);
                    }
                })
                .negativeText(R.string.cm_cancel)
                .onNegative((v, action) -> v.dismiss())
                .show();
    }

    /**
     * Only shows an informational dialog whose single button closes it; nothing is sent to the
     * device.
     */
    @OnClick(R.id.cv_er2_fw_update)
    public void onEr2FwUpdate(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        new MaterialDialog.Builder(this)
                .title(R.string.cm_reset)
                .content(R.string.device_fw_update_tip)
                .positiveText(R.string.cm_cancel)
                .onPositive((v, action) -> v.dismiss())
                .show();
    }


    /**
     * Looks up the bound device fresh at click time and returns silently if none exists; the
     * unbind result closes this screen through unbindDeviceSuccess or the "ble_un_bind" event.
     */
    @OnClick(R.id.btn_device_unbind)
    public void onClickUnbindDevice(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        currentDevice = BindDeviceUtils.findCurrentDevice();

        if (currentDevice == null) return;

        // The stored device type is a string parsed as an int here, so a non-numeric value would
        // throw NumberFormatException.
        BindUIHelper.getInstance().showUnBindTip(Integer.parseInt(currentDevice.getDeviceType()));

    }

    private void checkDevice(ScanResult scanResult) {
        RxBleDevice device = scanResult.getBleDevice();

        if (currentStep == 0){
            selectedBpmDevice = device.getBluetoothDevice();
            connectBpmDevice(selectedBpmDevice);
        } else if(currentStep == 1){
            selectedEr2Device = device.getBluetoothDevice();
            connectEr2Device(selectedEr2Device);
        }

    }

    /**
     * 连接血压计
     */
    private void connectBpmDevice(final BluetoothDevice bluetoothDevice) {
        BleUtilService.Companion.connectInterface(getApplicationContext(), 26, bluetoothDevice, true);
    }

    /**
     * 连接心电仪
     */
    private void connectEr2Device(final BluetoothDevice bluetoothDevice) {
        BleUtilService.Companion.connectInterface(getApplicationContext(), 33, bluetoothDevice, true);
    }

    /**
     * Starts a filtered BLE scan used when no bound device is found; returning early while a scan
     * runs avoids starting a second scan on the same client.
     */
    public void startScanDevice() {
        if (ER1BleUtil.getInstance().getBleClient().isScanning())
            return;

        ER1BleUtil.getInstance().getBleClient().startScan(new OnDeviceScanResult() {
            @Override
            public void onBleDeviceFound(ScanResult scanResult) {
            }

            @Override
            public void onDeviceScanError(Throwable throwable) {
            }
        }, scanResult -> {
            // The filter matches the BPM by MAC address and the ER2 by advertised name, because
            // the screen stores a MAC for one and a name for the other. An empty address or name
            // never matches.
            String deviceName = scanResult.getBleDevice().getName();
            String deviceAddress = scanResult.getBleDevice().getMacAddress();
            // currentStep is read for each scan result, so changing it during a scan changes which
            // device later results must match.
            if (currentStep == 0) {
                //血压计
                return !TextUtils.isEmpty(deviceAddress) && deviceAddress.equals(bpmDeviceMacAddress);
            } else if (currentStep == 1) {
                //心电仪
                return !TextUtils.isEmpty(deviceName) && deviceName.equals(er2DeviceName);
            }

            return false;
        });
    }

    public void stopScanDevice() {
        if (ER1BleUtil.getInstance().getBleClient().isScanning())
            ER1BleUtil.getInstance().getBleClient().stopScanning();
    }

    /**
     * Contract callback after a successful unbind; closes the screen like the "ble_un_bind" event
     * does.
     */
    public void unbindDeviceSuccess() {
        this.killMyself();
    }

    /**
     * Sets currentStep before the scan filter can read it, shows the connecting dialog, then
     * reconnects by the bound device's BPM MAC or scans when no device is bound.
     */
    public void connectBpm() {
        currentStep = 0;

        showLoading();

        MyDevice device = BindDeviceUtils.findCurrentDevice();

        if (device != null) {
            String bpmAddress = MyDevice.getBpmMacAddress(device);
            BleUtilService.Companion.reconnectByMac(26,bpmAddress);
        } else {
            startScanDevice();
        }
        // Cancel before start restarts the full 10 s window, so pressing connect again does not
        // inherit a countdown already running.
        timer.cancel();
        timer.start();
    }

    /**
     * ER2 counterpart of connectBpm with currentStep 1; the reconnect address comes from the
     * device record's own MAC rather than a BPM-specific getter.
     */
    public void connectEr2() {
        currentStep = 1;

        showLoading();

        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device != null) {
            String er2Address = device.getMacAddress();
            BleUtilService.Companion.reconnectByMac(33,er2Address);
        } else {
            startScanDevice();
        }

        timer.cancel();
        timer.start();
    }

    /**
     * Reacts on the main thread to ER2 replies: action 0 (device info) closes the connecting
     * dialog, action 2 only logs, and action 4 reports factory-reset success as a snackbar and a
     * toast. Other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er2Event event) {
        switch (event.getAction()) {
            case 0:
                Logger.debug("BpmEr2Settings", "221获取心电仪设备信息成功");
                hideLoading();
                break;

            case 2:
                Logger.debug("BpmEr2Settings", "211获取蜂鸣器设置成功");
                break;

            case 4:
                showMessage("恢复出厂设置成功");
                ToastHelper.show(R.string.reset_success);
                break;
        }
    }

    /**
     * Runs on an EventBus background thread; it copies three realtime fields into a new
     * BatteryInfo stored in static DataController.batteryInfo, then posts the view update to the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @SuppressLint("CheckResult")
    public void onEr2DataEvent(Er2DataEvent dataEvent) {
        RealtimeData realtimeData = dataEvent.getRealtimeData();
        BatteryInfo info = new BatteryInfo();
        info.setMode(realtimeData.getFlagMode());
        info.setLevel(realtimeData.getRawMode());
        info.setVoltage(realtimeData.getModeValue());
        DataController.batteryInfo = info;
        // The view update goes through mHandler because views may only be touched on the main
        // thread.
        mHandler.post(() -> updateBatteryPower());
    }

    /**
     * Reads the shared battery info; it does nothing when none has been received, so the text
     * stays as it was, e.g. hidden after a disconnect.
     */
    private void updateBatteryPower() {
        if (DataController.batteryInfo != null) {
            int level = DataController.batteryInfo.getLevel();
            int chargeable = DataController.batteryInfo.getMode();
            if (er2BatteryPower != null) {
                er2BatteryPower.setVisibility(View.VISIBLE);
                // Mode 1 shows the charging text without a level. Otherwise the label is followed
                // by the level and a percent sign, e.g. level 80 gives the label then "80%".
                if (chargeable == 1) {
                    er2BatteryPower.setText(R.string.vbeat_charging);
                } else {

                    er2BatteryPower.setText(R.string.device_er2_battery_power);
                    er2BatteryPower.append(String.valueOf(level));
                    er2BatteryPower.append("%");
                }
            }
        }
    }

    /**
     * Handles a BPM device-info reply (type 0) by closing the connecting dialog and showing a
     * success toast; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBpmEvent(BpmEvent event) {
        switch (event.getType()) {
            case 0:
                Logger.debug("BpmEr2Settings", "111获取血压计设备信息成功");
                hideLoading();
                ToastHelper.show(R.string.settings_success);
                break;
        }

    }

    /**
     * Also attaches biol to the lifecycle at creation so BLE state callbacks can reach this screen
     * from the start.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(biol);
    }

    /**
     * Detaches biol once the activity is destroyed so no more state callbacks are delivered to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(biol);
    }
}
