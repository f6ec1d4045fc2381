/*
 * Lets the user switch a device heart-rate alert on or off and choose its low and high bpm
 * thresholds for the currently bound device. onCreate works out the device model and registers a
 * BLE state observer, and initData wires the switch and the two number pickers. Each change builds
 * an Er1Config and sends it through BleUtilService.setEr1Config. The device's answer arrives later
 * on two LiveEventBus channels, whose handlers store the thresholds under HR_TARGET_1/HR_TARGET_2,
 * update the shared Constant.switchChecked, unlock the switch and repost the values as a
 * VibrationConfigEvent on EventBus. sharedPrefHelper is only assigned in onPostResume, so every
 * handler that reads it assumes the screen has resumed at least once.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.blepro.ble.data.Er1Config;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.databinding.ActivityEr1HrAlertBinding;
import com.welsanex.lepucare.di.component.DaggerEr1HrAlertComponent;
import com.welsanex.lepucare.mvp.contract.Er1HrAlertContract;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.Er1HrAlertPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DeviceUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.lib.duoek.widget.SwitchButton;
import com.evvelor.lib.vbeat.event.VibrationConfigEvent;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;
import com.evvelor.v2.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/Er1HrAlertActivity")
public class Er1HrAlertActivity extends BaseActivity<Er1HrAlertPresenter>
        implements Er1HrAlertContract.View, BleChangeObserver {

    private ActivityEr1HrAlertBinding binding;

    /**
     * Static, so every instance shares it; it is set only when a current device is found,
     * otherwise it keeps its earlier value (0 on first use), and every bonded check and config
     * write uses it.
     */
    private static int CUR_MODEL;
    private SharedPrefHelper sharedPrefHelper;

    private Er1Config er1Config;

    private Handler handler;

    /**
     * Working copies of the thresholds while a picker is open; the defaults 120 and 170 match the
     * fallbacks used for every HR_TARGET_1/HR_TARGET_2 read.
     */
    private int hrLow = 120, hrHigh = 170;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is created and the observer added before super.onCreate, so the binding
        // already exists when onBleStateChanged or later callbacks touch it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_er1_hr_alert);
        binding.setLifecycleOwner(this);

        MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();
        if (currentDevice != null) {
            CUR_MODEL = Bluetooth.getDeviceModel(currentDevice.DeviceName);
            // The observer is given onBleStateChanged as its callback and an array holding only
            // CUR_MODEL; with no current device nothing is registered and the controls keep their
            // layout state.
            getLifecycle().addObserver(new BIOL(this::onBleStateChanged, new int[]{CUR_MODEL}));
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Fetched here rather than in initData; updateHrText, the pickers and the LiveEventBus
        // handlers all read through this field.
        sharedPrefHelper = SharedPrefHelper.getInstance(this);
        // The switch mirrors the shared static Constant.switchChecked, not the device, so
        // a state written on another screen shows up here as well.
        binding.switchHrAlert.setChecked(Constant.switchChecked);
        updateHrText();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The config is optional; without it er1Config stays null until a device reply arrives or
        // a toggle creates an empty Er1Config.
        byte[] byteArrayExtra = getIntent().getByteArrayExtra("er1Config");
        if (byteArrayExtra != null) {
            er1Config = new Er1Config(byteArrayExtra);
        }
        LogUtils.i(er1Config);

        setTitle(R.string.me_hr_alert);

        handler = new Handler(Looper.getMainLooper());

        // init vibrator switch
        binding.switchHrAlert.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // When not bonded, this returns without changing Constant.switchChecked or sending
                // anything.
                if (!BleUtilService.Companion.isBonded(CUR_MODEL)) {
                    ToastHelper.showText("设备未连接");
                    return;
                }

                if (isChecked) {
                    // The switch is locked until the device answers. updateSwitcherState unlocks
                    // it, on a config reply, a refused write or the not-bonded path.
                    binding.switchHrAlert.setClickable(false);
                    // Disabled as well as unclickable, which the set-config handler later uses to
                    // tell a pending toggle from a threshold write.
                    binding.switchHrAlert.setEnabled(false);
                    Constant.switchChecked = true;
                    onVbSwitcherClick(true);
                } else {
                    binding.switchHrAlert.setClickable(false);
                    binding.switchHrAlert.setEnabled(false);
                    Constant.switchChecked = false;
                    onVbSwitcherClick(false);
                }
            }
        });

        binding.layoutHrLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtil.isRepeatedClick(v)) {
                    return;
                }
                if (!BleUtilService.Companion.isBonded(CUR_MODEL)) {
                    ToastHelper.showText("设备未连接");
                    return;
                }
                final ArrayList<String> numbers = new ArrayList<>();
                // Fat-scale branch codes get 30..250 (221 entries), all others 80..200 (121
                // entries), so picker index 0 means 30 or 80.
                if (DeviceUtil.isFatScaleCode(Constant.getDeviceInfo().getBranchCode())) {
                    for (int i = 30; i <= 250; i++) {
                        numbers.add(String.valueOf(i));
                    }
                } else {
                    for (int i = 80; i <= 200; i++) {
                        numbers.add(String.valueOf(i));
                    }
                }
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(Er1HrAlertActivity.this, (options1, options2, options3, v1) -> {
                    // The high bound is re-read from storage, so the comparison uses the last
                    // value the device confirmed, not one from a refused write.
                    hrHigh = sharedPrefHelper.getInt("HR_TARGET_2", 170);
                    int low = hrLow;
                    //返回的分别是三个级别的选中位置
                    try {
                        // options1 indexes the list, e.g. index 40 of the 80..200 list gives 120;
                        // any failure falls back to the stored low.
                        hrLow = Integer.parseInt(numbers.get(options1));
                    } catch (Exception e) {
                        hrLow = sharedPrefHelper.getInt("HR_TARGET_1", 120);
                    }

                    // The low must be strictly below the high: with a stored high of 170, picking
                    // 170 restores the previous low, shows a tip and sends nothing.
                    if (hrLow >= hrHigh) {
                        hrLow = low;
                        ToastHelper.showTextRes(R.string.er1_hr_low_tips);
                    } else {
                        updateHrTarget();
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                }).build();
                List<String> units = new ArrayList<>();
                units.add("bpm");
                pvOptions.setNPicker(numbers, units, null);
                // Preselects the stored low; a value outside the list, such as 60 against 80..200,
                // gives -1 and falls back to the first row.
                int index = numbers.indexOf(String.valueOf(sharedPrefHelper.getInt("HR_TARGET_1", 120)));
                pvOptions.setSelectOptions(index == -1 ? 0 : index, 0, 0);
                pvOptions.show();
            }
        });

        binding.layoutHrHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtil.isRepeatedClick(v)) {
                    return;
                }
                if (!BleUtilService.Companion.isBonded(CUR_MODEL)) {
                    ToastHelper.showText("设备未连接");
                    return;
                }
                final ArrayList<String> numbers = new ArrayList<>();
                if (DeviceUtil.isFatScaleCode(Constant.getDeviceInfo().getBranchCode())) {
                    for (int i = 30; i <= 250; i++) {
                        numbers.add(String.valueOf(i));
                    }
                } else {
                    for (int i = 80; i <= 200; i++) {
                        numbers.add(String.valueOf(i));
                    }
                }
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(Er1HrAlertActivity.this, (options1, options2, options3, v1) -> {
                    // Mirror of the low picker: the stored low is reloaded and the new high must
                    // be strictly above it, otherwise the previous high is restored.
                    hrLow = sharedPrefHelper.getInt("HR_TARGET_1", 120);
                    int high = hrHigh;
                    //返回的分别是三个级别的选中位置
                    try {
                        hrHigh = Integer.parseInt(numbers.get(options1));
                    } catch (Exception e) {
                        hrHigh = sharedPrefHelper.getInt("HR_TARGET_2", 170);
                    }

                    if (hrLow >= hrHigh) {
                        ToastHelper.showTextRes(R.string.er1_hr_high_tips);
                        hrHigh = high;
                    } else {
                        updateHrTarget();
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                }).build();
                List<String> units = new ArrayList<>();
                units.add("bpm");
                pvOptions.setNPicker(numbers, units, null);
                // Preselects the stored high, falling back to the first row when it is not in the
                // list.
                int index = numbers.indexOf(String.valueOf(sharedPrefHelper.getInt("HR_TARGET_2", 170)));
                pvOptions.setSelectOptions(index == -1 ? 0 : index, 0, 0);
                pvOptions.show();
            }
        });

        initLiveEvent();
    }

    private void initLiveEvent() {
        // Handles a config read from the device: its copy replaces er1Config, and its switch and
        // both thresholds become the stored, confirmed values.
        LiveEventBus.get("com.welsanex.ble.er1.vibrate.config").observe(this, (interfaceEvent) -> {
            if (interfaceEvent == null) {
                return;
            }
            LogUtils.i("EventEr1VibrateConfig");

            hideLoading();
            Er1Config config = (Er1Config) ((InterfaceEvent) interfaceEvent).getData();
            er1Config = config;
            Constant.switchChecked = config.getHrHighSwitch();
            sharedPrefHelper.putInt("HR_TARGET_1", er1Config.getHrHigh1());
            sharedPrefHelper.putInt("HR_TARGET_2", er1Config.getHrHigh2());
            updateSwitcherState();
            // The two thresholds are carried in the strength and duration fields of the switcher
            // config posted to other EventBus subscribers.
            VibrationConfigEvent event = new VibrationConfigEvent();
            VbVibrationSwitcherConfig config2 = new VbVibrationSwitcherConfig();
            config2.setEnabled(er1Config.getHrHighSwitch());
            config2.setStrength(er1Config.getHrHigh1());
            config2.setDuration(er1Config.getHrHigh2());
            event.setSwitcherConfig(config2);
            EventBus.getDefault().post(event);
        });

        // Handles the result of a config write; the payload is a Boolean success flag.
        LiveEventBus.get("com.welsanex.ble.er1.set.config").observe(this, (interfaceEvent) -> {
            if (interfaceEvent == null) {
                return;
            }
            hideLoading();
            boolean success = (Boolean) ((InterfaceEvent) interfaceEvent).getData();
            // Values reach storage only here, so a refused write leaves HR_TARGET_1/HR_TARGET_2
            // and the displayed text at their previous values.
            if (success && er1Config != null) {
                // 使用成功后才保存到本地
                Constant.switchChecked = er1Config.getHrHighSwitch();
                sharedPrefHelper.putInt("HR_TARGET_1", er1Config.getHrHigh1());
                sharedPrefHelper.putInt("HR_TARGET_2", er1Config.getHrHigh2());
                Logger.debug(this, "vibrationSwitcherState == " + er1Config.getHrHighSwitch());
                Logger.debug(this, "h1 == " + er1Config.getHrHigh1());
                Logger.debug(this, "h2 == " + er1Config.getHrHigh2());
                updateSwitcherState();
                VibrationConfigEvent event = new VibrationConfigEvent();
                VbVibrationSwitcherConfig config = new VbVibrationSwitcherConfig();
                config.setEnabled(er1Config.getHrHighSwitch());
                config.setStrength(er1Config.getHrHigh1());
                config.setDuration(er1Config.getHrHigh2());
                event.setSwitcherConfig(config);
                EventBus.getDefault().post(event);
                updateHrText();
            } else if (!success && !binding.switchHrAlert.isEnabled()) {
                // A refused toggle returns the switch to its last confirmed state.
                Constant.switchChecked = !Constant.switchChecked;
                updateSwitcherState();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    public void onVibeSwitchCheck() {
    }

    /**
     * Reuses the existing er1Config so fields not set here keep their values; no loading indicator
     * is shown, and the switch stays locked until a LiveEventBus reply re-enables it.
     */
    private void onVbSwitcherClick(boolean switcherState) {
        if (BleUtilService.Companion.isBonded(CUR_MODEL)) {
            if (er1Config == null) {
                er1Config = new Er1Config();
            }
            er1Config.setHrHighSwitch(switcherState);

            // 设置预设值
            int h1 = sharedPrefHelper.getInt("HR_TARGET_1", 120);
            int h2 = sharedPrefHelper.getInt("HR_TARGET_2", 170);
            if (h1 != 0) {
                er1Config.setHrHigh1(h1);
            }
            if (h2 != 0) {
                er1Config.setHrHigh2(h2);
            }

            BleUtilService.Companion.setEr1Config(CUR_MODEL, er1Config);
        } else {
            // In the not-bonded branch, updateSwitcherState restores the switch to
            // Constant.switchChecked and unlocks it, since no reply will come.
            Toast.makeText(getApplicationContext(), R.string.connect_status_unconnected, Toast.LENGTH_LONG).show();
            updateSwitcherState();

            if (binding.switchHrAlert != null) {
                binding.switchHrAlert.setClickable(true);
                binding.switchHrAlert.setEnabled(true);
            }
        }
    }

    /**
     * Reads storage rather than hrLow/hrHigh, so the text shows only values the device has
     * confirmed.
     */
    private void updateHrText() {
        int h1 = sharedPrefHelper.getInt("HR_TARGET_1", 120);
        int h2 = sharedPrefHelper.getInt("HR_TARGET_2", 170);
        binding.tvHrLow.setText(h1 + "");
        binding.tvHrHigh.setText(h2 + "");
    }

    /**
     * Sends both picked thresholds together with the switch's current checked state; hideLoading
     * in either LiveEventBus handler ends the loading shown below.
     */
    private void updateHrTarget() {
        if (BleUtilService.Companion.isBonded(CUR_MODEL)) {
            if (er1Config == null) {
                er1Config = new Er1Config();
            }
            er1Config.setHrHighSwitch(binding.switchHrAlert.isChecked());
            int h1 = hrLow;
            int h2 = hrHigh;
            er1Config.setHrHigh1(h1);
            er1Config.setHrHigh2(h2);

            BleUtilService.Companion.setEr1Config(CUR_MODEL, er1Config);
            showLoadingWithTimeOut(10);
        } else {
            Toast.makeText(getApplicationContext(), R.string.connect_status_unconnected, Toast.LENGTH_LONG).show();
            updateSwitcherState();
        }
    }

    /**
     * The one place that unlocks the switch after a toggle; it also resets the checked state from
     * Constant.switchChecked.
     */
    private void updateSwitcherState() {
        if (binding.switchHrAlert != null) {
            binding.switchHrAlert.setChecked(Constant.switchChecked);
            binding.switchHrAlert.setClickable(true);
            binding.switchHrAlert.setEnabled(true);
        }
    }

    /**
     * Builds the Dagger component with the app component and this view, then injects this
     * activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEr1HrAlertComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBleStateChanged(int model, int state) {
        // 1: connected
        if (state == 1) {
            binding.switchHrAlert.setCheckEnable(true);
            binding.layoutHrLow.setEnabled(true);
            binding.layoutHrHigh.setEnabled(true);
        } else {
            binding.switchHrAlert.setCheckEnable(false);
            binding.layoutHrLow.setEnabled(false);
            binding.layoutHrHigh.setEnabled(false);
        }
    }
}
