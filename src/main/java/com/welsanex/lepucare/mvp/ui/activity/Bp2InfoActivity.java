/*
 * Device settings screen for a blood-pressure monitor that shows its name, version, battery and
 * connection state. It lets the user toggle sound, pick a volume level, reset the device, check
 * for firmware updates and unbind it. The launch type chooses the BLE model id used for every
 * BleUtilService call. Device data arrives asynchronously on LiveEventBus keys for config, info,
 * state and reset results, and the received config is kept so the sound switch and volume picker
 * can send edited copies back. On entry the screen stops the device's interface and records
 * whether it was connected, and onDestroy uses that record to decide how to leave the device.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.blepro.ble.data.Bp2BleRtState;
import com.welsanex.blepro.ble.data.Bp2Config;
import com.welsanex.blepro.ble.data.Bp2DeviceInfo;
import com.welsanex.blepro.ble.data.KtBleBattery;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.db.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.databinding.ActivityBp2InfoBinding;
import com.welsanex.lepucare.di.component.DaggerEr1InfoComponent;
import com.welsanex.lepucare.mvp.contract.Er1InfoContract;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.Er1InfoPresenter;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.evvelor.lib.db.RealmHelper;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.SwitchButtonEr2;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

@Route(path = "/app/Bp2InfoActivity")
public class Bp2InfoActivity extends BaseActivity<Er1InfoPresenter> implements
        Er1InfoContract.View, BleChangeObserver {

    /**
     * Data-binding object for the layout, through which all view access goes.
     */
    private ActivityBp2InfoBinding binding;

    /**
     * Stored record for the current device, looked up by name. When it is null the volume row
     * stays hidden and the update check does nothing.
     */
    private DeviceInfo deviceInfo;
    private DialogHelper resetEndDialog;
    private DialogHelper factoryRestDialog;

    private int hr1 = 120;
    private int hr2 = 170;
    /**
     * Whether the device was connected when the screen opened. onDestroy uses it to choose between
     * stopping the interface and preparing the model.
     */
    private boolean needCloseRT = true;

    private SharedPrefHelper sharedPrefHelper;
    private VbVibrationSwitcherConfig config;
    /**
     * Last config read from the device, which stays null until the get-config event arrives. The
     * sound switch and the volume picker both change this same object and send it back whole.
     */
    private Bp2Config bp2Config;

    /**
     * Launch extra filled by ARouter injection. A value of 12 selects model 19, and any other
     * value selects model 23.
     */
    @Autowired
    int type;

    /**
     * BLE model id derived from type, passed to every BleUtilService call and to the BLE
     * observers.
     */
    private int curModel;
    private BIOL biol;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set through data binding before super.onCreate, so the binding is ready
        // for initData. This is also why initView returns no layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bp2_info);
        binding.setActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first, because it reads type from the intent and curModel on the next line
        // depends on type. For example, type 12 gives curModel 19, while a missing extra leaves
        // type at 0 and gives 23.
        ARouter.getInstance().inject(this);
        curModel = type == 12 ? 19 : 23;
        // Registers a lifecycle-bound observer that reports connection changes for curModel to
        // onBleStateChanged.
        BIOL biol = new BIOL(this::onBleStateChanged, new int[]{curModel});
        getLifecycle().addObserver(biol);
        initLiveEvent();
        initUI();

        // Connection state is sampled before the interface is stopped, so it reflects the state on
        // entry.
        needCloseRT = BleUtilService.Companion.isConnected(curModel);
        BleUtilService.Companion.stopInterface(curModel);

        MyDevice device = BindDeviceUtils.findCurrentDevice();
        if (device != null) {
            deviceInfo = RealmHelper.getDeviceInfoByName(device.getDeviceName());
            // A device with no stored record falls back to the current device's name.
            binding.deviceNameText.setText(deviceInfo != null ? deviceInfo.getDeviceName() : device.getDeviceName());
            // A device of type 13 has the device option section hidden.
            if (device.getDeviceType().equals("13")) {
                binding.deviceOptionLayout.setVisibility(View.GONE);
            }

            // The volume row appears only for a stored device whose branch code is one of the two
            // voice models.
            if (deviceInfo != null && isVoiceBp2(deviceInfo.getBranchCode())) {
                binding.volumeLayout.setVisibility(View.VISIBLE);
                binding.volumeLayout.setOnClickListener(v -> {
                    if (bp2Config == null) return;
                    List<String> datas = new ArrayList<>();
                    datas.add("关闭");
                    datas.add("低");
                    datas.add("中");
                    datas.add("高");

                    // Picker rows map by position to volume levels 0 to 3 (off, low, medium,
                    // high), the same mapping as getVolumeText. Picking a row writes that index
                    // into the config, updates the label and sends the whole config to the device.
                    OptionsPickerView selectSexView = new OptionsPickerBuilder(this,
                            (options1, option2, options3, v1) -> {
                                bp2Config.setVolume(options1);
                                getVolumeText(options1);
                                BleUtilService.Companion.setCurrentBp2Config(curModel, bp2Config);
                            }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
                    selectSexView.setNPicker(datas, null, null);
                    // bp2Config is filled only by the get-config event, so the row does nothing
                    // before that arrives.
                    selectSexView.setSelectOptions(bp2Config.getVolume(), 0, 0);
                    selectSexView.show();
                });
            }
        }
        // Registers this activity itself as a BLE observer for curModel, which routes state
        // changes to onBleStateChanged.
        addBiol();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // No layout id is returned, because onCreate has already set the layout through data
        // binding.
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of OK for request code 1000 closes this screen as well.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        BindDeviceUtils.findCurrentDevice();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume asks the device for its info and state again, and the answers come back
        // through the LiveEventBus observers.
        BleUtilService.Companion.getInfo(curModel);
        BleUtilService.Companion.setBleState(curModel);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needCloseRT) {
            BleUtilService.Companion.stopInterface(curModel);
        } else {
            BleUtilService.Companion.prepareModel(curModel);
        }
        getLifecycle().removeObserver(biol);
    }

    private void initUI() {
        setTitle(R.string.public_bpm_device_bp2);
        // Requests the device config. The result arrives on the get-config key and fills
        // bp2Config.
        BleUtilService.Companion.getConfigInfo(curModel);
        // Each toggle sends the full stored config with only the sound flag changed.
        binding.soundSwitch.setOnCheckedChangeListener(new SwitchButtonEr2.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButtonEr2 switchButton, boolean isChecked) {
                // bp2Config is only set once the get-config result arrives; toggling earlier sends
                // nothing.
                if (bp2Config == null) return;
                bp2Config.setSoundSwitch(isChecked);
                BleUtilService.Companion.setCurrentBp2Config(curModel, bp2Config);
            }
        });
    }

    private void initLiveEvent() {
        // Confirms a successful config write with a toast.
        LiveEventBus.get("com.welsanex.ble.bp2.set.config.result", InterfaceEvent.class).observe(this, event -> {
            LogUtils.i("addLiveDataObserver", "get File Progress");
            Toast.makeText(getApplicationContext(), "设置成功", Toast.LENGTH_LONG).show();
            int progress = (int) event.getData();
        });

        // Stores the received config, mirrors its sound flag onto the switch and, for voice
        // models, shows its volume label.
        LiveEventBus.get("com.welsanex.ble.bp2.get.config.result", InterfaceEvent.class).observe(this, event -> {
            bp2Config = (Bp2Config) event.getData();
            if (bp2Config.getSoundSwitch()) {
                binding.soundSwitch.setChecked(true);
                LogUtils.i("addLiveDataObserver", "get File Progress" + "====true");
            } else {
                binding.soundSwitch.setChecked(false);
                LogUtils.i("addLiveDataObserver", "get File Progress" + "====false");
            }

            if (deviceInfo != null) {
                if (isVoiceBp2(deviceInfo.getBranchCode())) {
                    getVolumeText(bp2Config.getVolume());
                }
            }

        });

        // Reset result: data equal to 1 shows the success toast, and any other value shows the
        // failure toast. The cast expects integer data.
        LiveEventBus.get("com.welsanex.ble.bp2.factory.reset", InterfaceEvent.class).observe(this, event -> {
            LogUtils.i("addLiveDataObserver", "get File Progress");
            int progress = (int) event.getData();
            if (progress == 1) {
                Toast.makeText(getApplicationContext(), "重置成功", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "重置失败", Toast.LENGTH_LONG).show();
            }
        });

        // Shows the firmware version string the device reports. This deviceInfo is a local of a
        // different type from the stored-record field.
        LiveEventBus.get("com.welsanex.ble.bp2.info", InterfaceEvent.class).observe(this, event -> {
            Bp2DeviceInfo deviceInfo = (Bp2DeviceInfo) event.getData();

            String verStr = deviceInfo.getVersion();

            binding.versionText.setText(verStr);
        });

        // Shows the battery percent from each state update; for example, 80 is shown as 电量 80%.
        LiveEventBus.get("com.welsanex.ble.bp2.state", InterfaceEvent.class).observe(this, event -> {
            LogUtil.d("EventBp2State===");
            Bp2BleRtState bleRtState = (Bp2BleRtState) event.getData();
            KtBleBattery ktBleBattery = bleRtState.getBattery();
            binding.batteryText.setText("电量 " + ktBleBattery.getPercent() + "%");
        });

        LiveEventBus.get("com.welsanex.ble.bp2.rtData", InterfaceEvent.class).observe(this, event -> {
        });
    }

    /**
     * Returns true only for the two voice-model branch codes. A null code gives false, because
     * equals is called on the literals.
     */
    private boolean isVoiceBp2(String branchCode) {
        if ("32080001".equals(branchCode)
                || "32090001".equals(branchCode)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires a current device whose device type is numeric, because the parsed number selects
     * the unbind prompt.
     */
    public void onClickUnbind() {
        //解绑
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        BindUIHelper.getInstance().showUnBindTip(Integer.parseInt(device.getDeviceType()));
    }

    /**
     * Does nothing without a stored record. Otherwise it re-reads the record from the database by
     * name, so the presenter checks the latest stored data, and shows the checking toast straight
     * away.
     */
    public void onClickVersionArrow() {
        if (deviceInfo == null) return;
        DeviceInfo deviceInfoNew =  RealmHelper.getDeviceInfoByName(deviceInfo.getDeviceName());
        mPresenter.firmwareUpgradeVerification(deviceInfoNew);
        Toast.makeText(this, getString(R.string.public_bpm_check_for_update), Toast.LENGTH_SHORT).show();
    }

    /**
     * isResetAll chooses both the dialog text and the command sent: reset all settings or factory
     * reset. A new dialog is built on every call, and its cancel button only closes it.
     */
    public void showResetAllDialog(boolean isResetAll) {
        factoryRestDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.view_dialog_reset_dialog);
        if (isResetAll) {
            factoryRestDialog.setText(R.id.text, R.string.reset_all_device_setting);
        } else {
            factoryRestDialog.setText(R.id.text, R.string.factory_reset_device_setting);
        }
        factoryRestDialog.setAnimStyle(R.style.animate_dialog).setCancelableOutside(false).setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.yes, v -> {
                    if (isResetAll) {
                        factoryResetAll();
                    } else {
                        sendFactoryReset();
                    }
                    factoryRestDialog.dismissDialog();
                })
                .setOnClickListener(R.id.cancel, v -> factoryRestDialog.dismissDialog());
        if (null != factoryRestDialog) {
            if (!factoryRestDialog.isShowing()) {
                factoryRestDialog.show(getSupportFragmentManager(), "factoryRestDialog");
            }
        }
    }

    /**
     * The command is sent only while the device is bonded; otherwise the user is asked to connect
     * first.
     */
    private void factoryResetAll() {
        if (BleUtilService.Companion.isBonded(curModel)) {
            BleUtilService.Companion.factoryResetAll(curModel);
        } else {
            Toast.makeText(getApplicationContext(), R.string.connect_device_first, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same bonded check as factoryResetAll but sends the factory-reset command instead.
     */
    private void sendFactoryReset() {
        if (BleUtilService.Companion.isBonded(curModel)) {
            BleUtilService.Companion.factoryReset(curModel);
        } else {
            Toast.makeText(getApplicationContext(), R.string.connect_device_first, Toast.LENGTH_LONG).show();
        }
    }

    public void gotoUpgradeEr1(Er1UpdateBean updateBean, DeviceInfo deviceInfo) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEr1InfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Runs on the main thread. An unbind event closes the screen, and any other event name is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        String name = event.getName();
        switch (name) {
            case "ble_un_bind":
                killMyself();
                break;
        }
    }

    /**
     * Applies the shared Constant.switchChecked value to the sound switch and makes the switch
     * usable again.
     */
    private void updateSwitcherSoundSwitcherState() {
        if (binding.soundSwitch != null) {
            binding.soundSwitch.setChecked(Constant.switchChecked);
            binding.soundSwitch.setClickable(true);
            binding.soundSwitch.setEnabled(true);
        }
    }

    /**
     * Writes the label for volume levels 0 to 3, and any other value clears the label. For
     * example, 2 shows 中 (medium).
     */
    private void getVolumeText(int volume) {
        String str = "";
        switch (volume) {
            case 0:
                str = "关闭";
                break;
            case 1:
                str = "低";
                break;
            case 2:
                str = "中";
                break;
            case 3:
                str = "高";
                break;
        }
        binding.volumeText.setText(str);
    }

    /**
     * Keeps this observer in the biol field so onDestroy can remove the same instance.
     */
    private void addBiol() {
        biol = new BIOL(this, new int[]{curModel});
        getLifecycle().addObserver(biol);
    }

    /**
     * State 1 marks the device connected and enables the battery text, sound switch and volume
     * row. State 2 hides and disables them, and any other state leaves the screen unchanged.
     */
    @Override
    public void onBleStateChanged(int model, int state) {
        if (state == 1) {
            binding.connectStateText.setText(getString(R.string.public_connected));
            binding.batteryText.setVisibility(View.VISIBLE);
            binding.soundSwitch.setCheckEnable(true);
            binding.volumeLayout.setEnabled(true);
        } else if (state == 2) {
            binding.connectStateText.setText(getString(R.string.public_disconnected));
            binding.batteryText.setVisibility(View.GONE);
            binding.soundSwitch.setCheckEnable(false);
            binding.volumeLayout.setEnabled(false);
        }
    }
}
