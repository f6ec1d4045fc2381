/*
 * Shows and edits the settings of the currently bound Bluetooth device: name, bond state, battery,
 * firmware version, branch code, heart-rate alert and device switches. initData loads the stored
 * DeviceInfo, works out the model and registers one of two sets of LiveEventBus observers. Each
 * onResume asks the BLE service for device info, and the replies come back through those
 * observers, which save the info, show the firmware version and request the config. Switch changes
 * are sent as whole config objects, and write acknowledgements refresh or re-enable the controls.
 * State is shared through static Constant fields, SharedPrefHelper heart-rate targets and
 * DataController.batteryInfo.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.blepro.base.BleInterface;
import com.welsanex.blepro.ble.cmd.Er1BleResponse;
import com.welsanex.blepro.ble.cmd.Er2RTParam;
import com.welsanex.blepro.ble.cmd.Er2RtData;
import com.welsanex.blepro.ble.data.Er1Config;
import com.welsanex.blepro.ble.data.Er2Config;
import com.welsanex.blepro.ble.data.Er2DeviceInfo;
import com.welsanex.blepro.ble.data.LepuDevice;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.DashboardDataHelper;
import com.welsanex.lepucare.databinding.ActivityEr1InfoBinding;
import com.welsanex.lepucare.di.component.DaggerEr1InfoComponent;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.welsanex.lepucare.util.DeviceUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.lib.duoek.utils.ModelCategoryKt;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.SwitchButtonEr2;
import com.evvelor.lib.vbeat.event.VibrationConfigEvent;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonres.utils.er1.BatteryUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/Er1InfoActivity")
public class Er1InfoActivity extends BaseActivity<Er1InfoPresenter>
        implements Er1InfoContract.View, BleChangeObserver {
    /**
     * Data-binding handle for activity_er1_info; it is created in onCreate, and every other method
     * reads views through it.
     */
    private ActivityEr1InfoBinding binding;
    /**
     * Stored info for the current device, loaded from Realm in initData and read by onPostResume,
     * initUI, setBatteryInfo and the ER1 config observer; it is null when Realm has no entry for
     * that name.
     */
    private DeviceInfo deviceInfo;
    /**
     * Model number derived from the bound device's name; it selects the observer set and is passed
     * with every BleUtilService call.
     */
    private int curModel;
    Dialog loadingDialog;


    @Autowired
    int type;


    /**
     * Assigned only in onPostResume; the ER1 config observers write heart-rate targets through it.
     */
    private SharedPrefHelper sharedPrefHelper;

    /**
     * Stays true until the first successful ER1 config write, so the "status updated" toast is
     * skipped once and shown on every later success.
     */
    private boolean firstEnter = true;
    private boolean isUpdater = false;
    String deviceName;

    /**
     * Last config read from the device, null until the first config event arrives; the switch
     * listeners change it in place and send it back whole, so fields they don't touch keep the
     * device's values.
     */
    private Er1Config er1Config;

    @Override
    public int initView(@Nullable Bundle bundle) {
        // Returning 0 gives the base class no layout id; the layout is set through data binding in
        // onCreate instead.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is made before super.onCreate so that it already exists when the base
        // class's setup code touches the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_er1_info);
        binding.setActivity(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEr1InfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Must run before initUI and onBleStateChanged read type; otherwise type stays at its
        // default of 0.
        ARouter.getInstance().inject(this);
        // Without a current device the screen closes at once, and no observers or UI are set up.
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device != null) {
            deviceInfo = RealmHelper.getDeviceInfoByName(device.getDeviceName());
        } else {
            finish();
            return;
        }
        curModel = Bluetooth.getDeviceModel(device.DeviceName);
        // Registers BIOL on this activity's lifecycle, passing the activity, which implements
        // BleChangeObserver, and an array holding only curModel.
        getLifecycle().addObserver(new BIOL(this, new int[]{curModel}));
        // Model 149 gets the ER2 observer set and every other model gets the ER1 set; the two sets
        // listen on different event keys.
        if (curModel == 149) {
            initEr2Event();
        } else {
            initLiveEvent();
        }
        initUI();
    }

    /**
     * Runs on every return to the screen, so name, bond state, battery, alert summary and the
     * stored firmware version are refreshed from local state without waiting for the device.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();

        //update ui
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device == null) {
            return;
        }

        if (deviceInfo == null) {
            return;
        }
        LogUtils.i("er1 info", deviceInfo);

        deviceName = device.getDeviceName();
        binding.deviceNameText.setText(deviceName);
        // Bond state comes from the BLE service here, and onBleStateChanged overwrites it later
        // when the connection changes.
        binding.connectStateText.setText(BleUtilService.Companion.isBonded(curModel) ? R.string.bind_yes : R.string.bind_no);
        setBatteryInfo();

        sharedPrefHelper = SharedPrefHelper.getInstance(this);
        // With the alert off the label reads alert_off; otherwise it shows both stored targets,
        // falling back to 120 and 170, for example "120/170".
        if (!Constant.switchChecked) {
            binding.hrAlertText.setText(R.string.alert_off);
        } else {
            int hr1 = sharedPrefHelper.getInt("HR_TARGET_1", 120);
            int hr2 = sharedPrefHelper.getInt("HR_TARGET_2", 170);
            binding.hrAlertText.setText(hr1 + "/" + hr2);
        }

        // This is the raw stored version; the info observers later replace it with the normalized
        // one.
        binding.fwVersionText.setText(deviceInfo.getFwVersion());
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the one gotoUpgradeEr1 uses to open DeviceUpdateActivity, so a
        // successful update closes this screen as well.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks for device info each time the screen resumes; the answer comes back on the "info"
        // event key of whichever observer set was registered.
        BleUtilService.Companion.getInfo(curModel);
    }

    @Override
    public void onBleStateChanged(int model, int state) {
        LogUtils.i("onBleStateChanged", model + "--" + state);
        // State 1 counts as connected; every other value is shown as not bonded and hides the
        // battery labels.
        binding.connectStateText.setText(state == 1 ? R.string.bind_yes : R.string.bind_no);
        if (state == 1) {
            // Info is requested again after a reconnect so that version and config are reloaded.
            BleUtilService.Companion.getInfo(curModel);
            binding.batteryText.setVisibility(View.VISIBLE);
            binding.batteryTimeText.setVisibility(View.VISIBLE);

            // For type 3 the alert, switch and reset controls follow the connection, so they can't
            // be used while the device is disconnected.
            if (type == 3) {
                binding.hrAlertLayout.setClickable(true);
                binding.batSwitchButton.setCheckEnable(true);
                binding.waveSwitchButton.setCheckEnable(true);
                binding.resetAllLayout.setClickable(true);
                binding.factoryResetLayout.setClickable(true);
            }
        } else {
            binding.batteryText.setVisibility(View.GONE);
            binding.batteryTimeText.setVisibility(View.GONE);
            if (type == 3) {
                binding.hrAlertLayout.setClickable(false);
                binding.batSwitchButton.setCheckEnable(false);
                binding.waveSwitchButton.setCheckEnable(false);
                binding.resetAllLayout.setClickable(false);
                binding.factoryResetLayout.setClickable(false);
            }
        }
    }

    public void onClickUnbind() {
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device == null) {
            return;
        }
        // The device type string is parsed as an int, so a non-numeric value throws
        // NumberFormatException.
        BindUIHelper.getInstance().showUnBindTip(Integer.parseInt(device.getDeviceType()));
    }



    /**
     * Runs on the main thread through EventBus; only the "ble_un_bind" event is handled, and it
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "ble_un_bind":
                killMyself();
                break;
        }
    }



    private void initUI() {
        setTitle(R.string.string_pc60a1_device_info);
        // Shows null when there is no stored DeviceInfo.
        binding.branchCodeText.setText(deviceInfo != null ? deviceInfo.getBranchCode() : null);
        if (type == 3) {
            binding.hrAlertLayout.setVisibility(View.VISIBLE);
            binding.deviceImage.setImageResource(R.drawable.device_info_er1_place);
            binding.soundSwitcherLayout.setVisibility(View.GONE);
            // The battery-switch and switch-4 rows appear only for branch codes that
            // DeviceUtil.isFatScaleCode accepts; otherwise they stay as the layout declares them.
            if (deviceInfo != null && DeviceUtil.isFatScaleCode(deviceInfo.getBranchCode())) {
                binding.batSwitchLayout.setVisibility(View.VISIBLE);
                binding.switch4Layout.setVisibility(View.VISIBLE);
            }
            // Every switch listener needs er1Config, which arrives with the first config event;
            // before that a toast is shown and nothing is sent.
            binding.switch4Button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (er1Config != null) {
                    // The new value is written to the stored config before the button is set from it,
                    // and the whole config object is sent, not just this flag.
                    er1Config.setSwitch4(isChecked);
                    binding.switch4Button.setChecked(er1Config.getSwitch4());
                    LogUtils.i("setEr1Vibrate\n" + er1Config. toString());
                    BleUtilService.Companion.setEr1Config(curModel, er1Config);
                } else {
                    ToastHelper.showToast("er1Config is null");
                }
            });
            // Only batSwitch changes; the rest of er1Config, including the heart-rate settings, is
            // resent as the device last reported it.
            binding.batSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (er1Config != null) {
                    er1Config.setBatSwitch(isChecked);
                    LogUtils.i("setEr1Vibrate\n" +  er1Config. toString());
                    BleUtilService.Companion.setEr1Config(curModel, er1Config);
                } else {
                    ToastHelper.showToast("er1Config is null");
                }
            });

            binding.waveSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (er1Config != null) {
                    er1Config.setWaveSwitch(isChecked);
                    BleUtilService.Companion.setEr1Config(curModel, er1Config);
                } else {
                    ToastHelper.showToast("er1Config is null");
                }
            });
            // Passes the current config bytes to the alert screen when they are known; otherwise
            // that screen opens with no extras.
            binding.hrAlertLayout.setOnClickListener(view -> {
                if (er1Config != null) {
                    ARouter.getInstance().build("/app/Er1HrAlertActivity").withByteArray("er1Config", er1Config.getBytes()).navigation();
                } else {
                    ARouter.getInstance().build("/app/Er1HrAlertActivity").navigation();
                }

            });
        } else {
            binding.hrAlertLayout.setVisibility(View.GONE);
            binding.durationLayout.setVisibility(View.GONE);
            binding.deviceImage.setImageResource(R.drawable.device_info_er1);
            binding.soundSwitcherLayout.setVisibility(View.VISIBLE);
            // The sound switcher starts from the shared Constant.switchChecked flag, which the
            // config observers keep in step with the device.
            binding.soundSwitcher.setChecked(Constant.switchChecked);
            binding.soundSwitcher.setOnCheckedChangeListener(new SwitchButtonEr2.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButtonEr2 view, boolean isChecked) {
                    // The switcher is disabled until updateSwitcherSoundSwitcherState runs, which
                    // happens when the device acknowledges or reports its config.
                    if (binding.soundSwitcher.isChecked()) {
                        onSwitcherClick(true);
                        binding.soundSwitcher.setClickable(false);
                        binding.soundSwitcher.setEnabled(false);
                        Constant.switchChecked = true;
                    } else {
                        onSwitcherClick(false);
                        binding.soundSwitcher.setClickable(false);
                        binding.soundSwitcher.setEnabled(false);
                        Constant.switchChecked = false;
                    }
                }
            });
        }

    }


    /**
     * Registers the ER1 observers; observe(this, ...) ties each one to this activity's lifecycle.
     * Each observer casts the payload to InterfaceEvent, and the concrete data type depends on the
     * event key.
     */
    private void initLiveEvent() {
        LiveEventBus.get("com.welsanex.ble.er1.rtData").observe(this, event -> {
            if (event == null) {
                return;
            }

            //更新数据
            Er1BleResponse.RtData data = (Er1BleResponse.RtData) ((InterfaceEvent) event).getData();
            Er1BleResponse.RtParam param = data.getParam();
            LogUtils.i("data", data);
            LogUtils.i("param", param);
            // The realtime parameters update the shared battery info first, and setBatteryInfo
            // then draws from it.
            DashboardDataHelper.updateBatteryInfo(param);
            setBatteryInfo();
        });

        LiveEventBus.get("com.welsanex.ble.er1.info").observe(this, event -> {
            if (event == null) {
                return;
            }

            InterfaceEvent iEvent = (InterfaceEvent) event;
            LepuDevice lepuDevice = (LepuDevice) iEvent.getData();
            BleInterface bleInterface = BleUtilService.Companion.getInterface(curModel);
            if (bleInterface != null) {

                // Known branch codes map to the duration label shown, for example "40013201" shows
                // "72h"; any other code hides the duration row and its divider.
                if (lepuDevice.getBranchCode().equals("40013101")) {
                    binding.durationLine.setVisibility(View.VISIBLE);
                    binding.durationLayout.setVisibility(View.VISIBLE);
                    binding.durationText.setText("24h");
                } else if (lepuDevice.getBranchCode().equals("40013201")) {
                    binding.durationLayout.setVisibility(View.VISIBLE);
                    binding.durationLine.setVisibility(View.VISIBLE);
                    binding.durationText.setText("72h");
                } else if (lepuDevice.getBranchCode().equals("40013301")) {
                    binding.durationLayout.setVisibility(View.VISIBLE);
                    binding.durationLine.setVisibility(View.VISIBLE);
                    binding.durationText.setText("168h");
                }  else if (lepuDevice.getBranchCode().equals("40014201")) {
                    binding.durationLayout.setVisibility(View.VISIBLE);
                    binding.durationLine.setVisibility(View.VISIBLE);
                    binding.durationText.setText("72h");
                } else if (lepuDevice.getBranchCode().equals("40014301")) {
                    binding.durationLayout.setVisibility(View.VISIBLE);
                    binding.durationLine.setVisibility(View.VISIBLE);
                    binding.durationText.setText("168h");
                } else {
                    binding.durationLayout.setVisibility(View.GONE);
                    binding.durationLine.setVisibility(View.GONE);
                }
                //更新数据
                BluetoothDevice device = bleInterface.getDevice();
                String sn = lepuDevice.getSn();

                //更新信息
                RealmHelper.saveGenericDeviceInfo(device, sn, Constant.getSharedPrefHelper());

                // Reading the Bluetooth device name needs BLUETOOTH_CONNECT; without it the
                // version is neither shown nor checked for updates.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                DeviceInfo deviceInfo =
                        RealmHelper.getDeviceInfoByName(device.getName());
                String version = deviceInfo.getFwVersion();
                LogUtils.i("version=====", version);

                // 主版本号为 0 时补成 1
                String[] subStr = version.split("\\.");
                if (subStr[0].equals("0")) {
                    if (subStr.length == 3) {
                        version = "1." + version;
                    } else if (subStr.length == 4) {
                        version = "1" + version.substring(1);
                    }

                }
                binding.fwVersionText.setText(version);
                // The version the patch reports goes to the server's update check; a newer release
                // comes back to gotoUpgradeEr1.
                mPresenter.firmwareUpgradeVerification(deviceInfo);
            }

            // The config is requested after every info event, even when no BLE interface was
            // found.
            BleUtilService.Companion.getConfig(curModel);
        });

        LiveEventBus.get("com.welsanex.ble.er1.vibrate.config").observe(this, event -> {
            LogUtils.i("EventEr1VibrateConfig");
            if (event == null) {
                return;
            }

            InterfaceEvent iEvent = (InterfaceEvent) event;
            int model = iEvent.getModel();

            // Models 8 and 149 only drive the sound switcher; any other model that
            // ModelCategoryKt.isEr1Model accepts stores the full ER1 config.
            if (model == 8 || model == 149) {
                Er1Config mer1Config = ((Er1Config) iEvent.getData());
                Constant.switchChecked = mer1Config.getHrHighSwitch();
                updateSwitcherSoundSwitcherState();
            } else if (ModelCategoryKt.isEr1Model(model)) {
                er1Config = (Er1Config) iEvent.getData();
                LogUtils.i(er1Config);
                Constant.switchChecked = er1Config.getHrHighSwitch();
                // Needs sharedPrefHelper, which is assigned in onPostResume, so this path depends
                // on the screen having resumed first.
                sharedPrefHelper.putInt("HR_TARGET_1", er1Config.getHrHigh1());
                sharedPrefHelper.putInt("HR_TARGET_2", er1Config.getHrHigh2());
                // The vibration event carries hrHigh1 as strength and hrHigh2 as duration, just as
                // the config reports them.
                VibrationConfigEvent vibrationConfigEvent = new VibrationConfigEvent();
                VbVibrationSwitcherConfig switcherConfig = new VbVibrationSwitcherConfig();
                switcherConfig.setEnabled(er1Config.getHrHighSwitch());
                switcherConfig.setStrength(er1Config.getHrHigh1());
                switcherConfig.setDuration(er1Config.getHrHigh2());
                vibrationConfigEvent.setSwitcherConfig(switcherConfig);
                EventBus.getDefault().post(vibrationConfigEvent);

                if (!Constant.switchChecked) {
                    binding.hrAlertText.setText(R.string.alert_off);
                } else {
                    int hr1 = sharedPrefHelper.getInt("HR_TARGET_1", 120);
                    int hr2 = sharedPrefHelper.getInt("HR_TARGET_2", 170);
                    binding.hrAlertText.setText(hr1 + "/" + hr2);
                }


                // Uses the field deviceInfo from initData; the matching rows were made visible in
                // initUI under the same branch-code test.
                if (DeviceUtil.isFatScaleCode(deviceInfo.getBranchCode())) {
                    binding.batSwitchButton.setChecked(er1Config.getBatSwitch());
                    binding.switch4Button.setChecked(er1Config.getSwitch4());
                    binding.waveSwitchButton.setChecked(er1Config.getWaveSwitch());
                }

            }
        });

        LiveEventBus.get("com.welsanex.ble.er1.set.config").observe(this, event -> {
            LogUtils.i("EventEr1SetSwitcherState");
            if (event == null) {
                return;
            }
            InterfaceEvent iEvent = (InterfaceEvent) event;
            Boolean res = (Boolean) iEvent.getData();
            int model = iEvent.getModel();
            // For model 8 a successful write only re-enables the sound switcher; for other ER1
            // models it republishes the stored targets and vibration settings from er1Config.
            if (model == 8) {
                if (res) {
                    updateSwitcherSoundSwitcherState();
                }
            } else if (ModelCategoryKt.isEr1Model(model)){
                if (res) {
                    if (er1Config != null) {
                        // The first successful write after entering the screen is silent; each
                        // later one shows a toast.
                        if (!firstEnter) {
                            ToastHelper.showToast(getString(R.string.status_updated));
                        } else {
                            firstEnter = false;
                        }
                        Constant.switchChecked = er1Config.getHrHighSwitch();
                        sharedPrefHelper.putInt("HR_TARGET_1", er1Config.getHrHigh1());
                        sharedPrefHelper.putInt("HR_TARGET_2", er1Config.getHrHigh2());
                        VibrationConfigEvent vibrationConfigEvent = new VibrationConfigEvent();
                        VbVibrationSwitcherConfig switcherConfig = new VbVibrationSwitcherConfig();
                        switcherConfig.setEnabled(er1Config.getHrHighSwitch());
                        switcherConfig.setStrength(er1Config.getHrHigh1());
                        switcherConfig.setDuration(er1Config.getHrHigh2());
                        vibrationConfigEvent.setSwitcherConfig(switcherConfig);
                        EventBus.getDefault().post(vibrationConfigEvent);
                    }
                }
            }
        });

        // Both reset events only show the completion dialog: true means all data was reset, false
        // means a factory reset only.
        LiveEventBus.get("com.welsanex.ble.er1.reset.factory.all").observe(this, event -> {
            showResetAllEndDialog(true);
        });

        LiveEventBus.get("com.welsanex.ble.er1.reset.factory").observe(this, event -> {
            showResetAllEndDialog(false);
        });
    }


    /**
     * An upgrade is offered only when update is non-null and needUpgrade() is true; otherwise the
     * user is told there is no newer firmware.
     */
    public void gotoUpgradeEr1(Er1UpdateBean update, DeviceInfo info) {
        if (update != null && update.needUpgrade()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.upgrade_upgrade)
                    .content(getString(R.string.upgrade_upgrade_firmware).concat(info.getFwVersion()).concat("\n").concat(getString(R.string.upgrade_to)).concat(update.getVersionCode()))
                    .negativeText(R.string.public_cancel)
                    .negativeColorRes(R.color.bg_blue)
                    .positiveText(R.string.public_ok)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        // The BLE interface for curModel is stopped before the update screen
                        // opens, and that screen is started with request code 1000, which
                        // onActivityResult checks.
                        BleUtilService.Companion.stopInterface(curModel);

                        ARouter.getInstance().build("/app/DeviceUpdateActivity").withParcelable("bean", update).withInt("curModel", curModel).navigation(this, 1000);
                    })
                    .show();
        } else {
            ToastHelper.showToastRes(R.string.no_new_firmware_upgrade);
        }
    }

    /**
     * Syncs the sound switcher with Constant.switchChecked and re-enables it after the disabling
     * in the switcher listener.
     */
    private void updateSwitcherSoundSwitcherState() {
        LogUtils.i("updateSwitcherSoundSwitcherState");
        binding.soundSwitcher.setChecked(Constant.switchChecked);
        binding.soundSwitcher.setClickable(true);
        binding.soundSwitcher.setEnabled(true);
    }

    /**
     * Builds a new Er2Config in which only hrSwitch comes from the user; vector, motion count and
     * motion windows come from the values the last ER2 config event cached in Constant.
     */
    private void onSwitcherClick(boolean isChecked) {
        if (BleUtilService.Companion.isBonded(curModel)) {
            Er2Config config = new Er2Config();
            config.setHrSwitch(isChecked);
            config.setVector(Constant.vector);
            config.setMotionCount(Constant.motionCount);
            config.setMotionWindows(Constant.motionWindows);
            BleUtilService.Companion.setEr2Config(curModel, config);
        } else {
            // When not bonded nothing is sent, and the switcher is reset from the shared flag.
            Toast.makeText(getApplicationContext(), R.string.pc80b_disconnected, Toast.LENGTH_LONG).show();
            updateSwitcherSoundSwitcherState();
        }
    }

    private DialogHelper factoryRestDialog;

    /**
     * true asks to confirm resetting all data and calls sendResetAll; false asks to confirm a
     * factory reset and calls sendFactoryReset. A new dialog is built on every call.
     */
    public void showResetAllDialog(boolean type) {
        factoryRestDialog = DialogHelper.newInstance(this.getApplicationContext(), R.layout.public_dialog_layout);
        if (type) {
            factoryRestDialog.setText(R.id.tv_content, R.string.ensure_factory_reset_content);
        } else {
            factoryRestDialog.setText(R.id.tv_content, R.string.factory_recover_info);
        }
        factoryRestDialog.setStyle(R.style.Dialog).setDialogCancelable(false).
                setGravity(Gravity.CENTER).setOnClickListener(R.id.ensure, v -> {
            if (type) {
                sendResetAll();
            } else {
                sendFactoryReset();
            }

            factoryRestDialog.dismissDialog();
        }).setOnClickListener(R.id.cancel, v -> factoryRestDialog.dismissDialog());
        if (factoryRestDialog != null && !factoryRestDialog.isShowing()) {
            factoryRestDialog.show(getSupportFragmentManager(), "factoryRestDialog");
        }
    }

    /**
     * The reset command is sent only while bonded; otherwise a disconnected toast is shown. The
     * completion dialog appears only when the device's reset event arrives.
     */
    private void sendFactoryReset() {
        if (BleUtilService.Companion.isBonded(curModel)) {
            BleUtilService.Companion.factoryReset(curModel);
        } else {
            Toast.makeText(getApplicationContext(), R.string.pc80b_disconnected, Toast.LENGTH_LONG).show();
        }
    }

    private void sendResetAll() {
        if (BleUtilService.Companion.isBonded(curModel)) {
            BleUtilService.Companion.factoryResetAll(curModel);
        } else {
            Toast.makeText(getApplicationContext(), R.string.pc80b_disconnected, Toast.LENGTH_LONG).show();
        }
    }

    private DialogHelper resetEndDialog;

    /**
     * Opened only from the reset event observers; true shows the all-data text and false shows the
     * factory-reset text. The single button just closes the dialog.
     */
    private void showResetAllEndDialog(boolean type) {
        resetEndDialog = DialogHelper.newInstance(this.getApplicationContext(), R.layout.ensure_reset_end_dialog_layout);
        if (type) {
            resetEndDialog.setText(R.id.content, R.string.factory_all_recover_info);
        } else {
            resetEndDialog.setText(R.id.content, R.string.factory_recover_info_e);
        }
        resetEndDialog.setStyle(R.style.Dialog).setDialogCancelable(false).
                setGravity(Gravity.CENTER).setOnClickListener(R.id.but, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetEndDialog.dismissDialog();
            }
        });
        if (resetEndDialog != null && !resetEndDialog.isShowing()) {
            resetEndDialog.show(getSupportFragmentManager(), "resetEndDialog");
        }
    }

    /**
     * Registers the ER2 observers, which are used for model 149; they mirror the ER1 set but cache
     * the ER2 config fields in Constant and drive only the sound switcher.
     */
    private void initEr2Event() {
        LiveEventBus.get("com.welsanex.ble.er2.realtime.data").observe(this, event -> {
            if (event == null) {
                return;
            }
            LogUtils.i("EventEr2RtData");
            Er2RtData er2RtData = (Er2RtData) ((InterfaceEvent) event).getData();
            Er2RTParam param = er2RtData.getParam();
            DashboardDataHelper.updateBatteryInfo(param);
            LogUtils.i("param", param);
            setBatteryInfo();
        });

        LiveEventBus.get("com.welsanex.ble.er2.info").observe(this, event -> {
            // Unlike the other observers, this one has no null check before the cast.
            InterfaceEvent ieEvent = (InterfaceEvent) event;
            Er2DeviceInfo data = (Er2DeviceInfo) ieEvent.getData();
            BleInterface bleInterface = BleUtilService.Companion.getInterface(curModel);
            if (bleInterface != null) {
                BluetoothDevice device = bleInterface.getDevice();
                RealmHelper.saveGenericDeviceInfo(device, data.getSerialNumber(), Constant.getSharedPrefHelper());
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                DeviceInfo deviceInfo =
                        RealmHelper.getDeviceInfoByName(device.getName());
                String version = deviceInfo.getFwVersion();
                LogUtils.i("version=====", version);

                // 主版本号为 0 时补成 1
                String[] subStr = version.split("\\.");
                if (subStr[0].equals("0")) {
                    if (subStr.length == 3) {
                        version = "1." + version;
                    } else if (subStr.length == 4) {
                        version = "1" + version.substring(1);
                    }

                }
                binding.fwVersionText.setText(version);
            }

            // Asks for the switcher state after every info event; the result is expected on the
            // get.config observer.
            BleUtilService.Companion.getSwitcherState(curModel);
        });

        LiveEventBus.get("com.welsanex.ble.er2.get.config").observe(this, event -> {
            LogUtils.i("EventEr2GetConfig");
            if (event == null) {
                return;
            }
            InterfaceEvent iEvent = (InterfaceEvent) event;

            if (iEvent.getModel() == 149) {
                Er2Config er2Config = (Er2Config) iEvent.getData();
                LogUtils.i("EventEr2GetConfig", er2Config.toString());
                Constant.switchChecked = er2Config.getHrSwitch();
                // These cached values are reused by onSwitcherClick, so the next write keeps the
                // device's vector and motion settings.
                Constant.vector = er2Config.getVector();
                Constant.motionCount = er2Config.getMotionCount();
                Constant.motionWindows = er2Config.getMotionWindows();
                updateSwitcherSoundSwitcherState();
            }
        });

        LiveEventBus.get("com.welsanex.ble.er2.set.config").observe(this, event -> {
            LogUtils.i("EventEr2SetConfig");
            if (event == null) {
                return;
            }
            InterfaceEvent iEvent = (InterfaceEvent) event;
            Boolean res = (Boolean) iEvent.getData();

            // Only a successful write for model 149 re-enables the switcher; a failure leaves it
            // disabled.
            if (iEvent.getModel() == 149 && res) {
                updateSwitcherSoundSwitcherState();
            }
        });

        LiveEventBus.get("com.welsanex.ble.er2.factory.reset").observe(this, event -> {
            showResetAllEndDialog(false);
        });
    }

    /**
     * Does nothing until DataController.batteryInfo has been set, which the realtime observers do
     * before calling here.
     */
    public void setBatteryInfo() {
        if (DataController.batteryInfo != null) {
            int state = DataController.batteryInfo.getMode();
            int power = DataController.batteryInfo.getLevel();
            binding.batteryView.setState(state);
            binding.batteryView.setPower(power);

            if (binding.batteryView.isCharging()) {
                binding.batteryText.setText(getString(R.string.public_charging));
            } else {
                // When not charging, the label is power_safe followed by the level, for example 80
                // shows that text followed by "80%".
                binding.batteryText.setText(getString(R.string.power_safe) + power + "%");
            }

            // Remaining time appears only for type 3 when not charging; isFatScaleCode branch
            // codes use getRestTime and the rest use getRestTimeCurve.
            if (type == 3) {
                binding.batteryTimeText.setVisibility(binding.batteryView.isCharging() ? View.GONE : View.VISIBLE);
                if (deviceInfo != null && DeviceUtil.isFatScaleCode(deviceInfo.getBranchCode()) ) {
                    binding.batteryTimeText.setText(BatteryUtil.getRestTime(this, power));
                } else {
                    binding.batteryTimeText.setText(BatteryUtil.getRestTimeCurve(this, power));
                }
            } else {
                binding.batteryTimeText.setVisibility(View.GONE);
            }
        }
    }
}
