/*
 * Shows and edits the settings of the currently bound wearable, combining the first Bluetooth
 * device entry, the hardware version and the BeanDeviceInfo stored on the logged-in user.
 * mDeviceInfo is the shared state: initData loads it from the user, refreshUI renders every label
 * from it, and most picker handlers change one field, send a matching Bluetooth command and write
 * the record back through saveUserInfo. Screens with larger editors receive mDeviceInfo as a
 * parcelable through ARouter. When a device_info_update event arrives, its payload replaces the
 * record, which is saved and re-rendered. Because refreshUI observes ON_RESUME, the labels are
 * rebuilt each time the screen comes back to the foreground.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.bean.data.BleDevice;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerDeviceInfoComponent;
import com.welsanex.lepucare.mvp.contract.DeviceInfoContract;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.DeviceInfoPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.welsanex.lepucare.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;
import me.jessyan.armscomponent.commonservice.user.bean.BeanDeviceInfo;
import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also registers itself as a LifecycleObserver, which is what lets the annotated refreshUI run on
 * ON_RESUME without being called from onResume.
 */
@Route(path = "/app/DeviceInfoActivity")
public class DeviceInfoActivity extends BaseActivity<DeviceInfoPresenter> implements DeviceInfoContract.View, LifecycleObserver {

    @BindView(R2.id.iv_type)
    ImageView mIvType;

    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_connect)
    TextView mTvConnect;
    @BindView(R2.id.tv_ele)
    TextView mTvEle;
    @BindView(R2.id.tv_version)
    TextView mTvVersion;
    @BindView(R2.id.tv_seat)
    TextView mTvSeat;

    @BindView(R2.id.tv_disturb)
    TextView mTvDisturb;
    @BindView(R2.id.tv_screen)
    TextView mTvScreen;
    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    @BindView(R2.id.tv_language)
    TextView mTvLanguage;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    @BindView(R2.id.tv_backlight)
    TextView mTvBacklight;
    @BindView(R2.id.tv_auto)
    TextView mTvAuto;
    @BindView(R2.id.tv_wear)
    TextView mTvWear;
    @BindView(R2.id.tv_hr_remind)
    TextView mTvHrRemind;

    @BindView(R2.id.tv_bp)
    TextView mTvBp;
    @BindView(R2.id.tv_temp)
    TextView mTvTemp;
    @BindView(R2.id.tv_auto_sport)
    TextView mTvAutoSport;
    @BindView(R2.id.tv_auto_value)
    TextView tvAutoValue;
    @BindView(R2.id.tv_remind_value)
    TextView tvRemindValue;


    /**
     * Working copy of the device settings. It starts as the logged-in user's DeviceInfo and is
     * mutated in place by the pickers. It is passed to sub-screens and replaced wholesale by
     * device_info_update events. refreshUI dereferences it, so it must be non-null before the
     * first resume.
     */
    BeanDeviceInfo mDeviceInfo;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component, with this activity as the
        // contract view, and injects into it before the activity uses its dependencies.
        DaggerDeviceInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns only the layout id; the base activity inflates it and the BindView fields are
        // bound to views from this layout.
        return R.layout.activity_device_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.str_028a);
        // Loaded here rather than in refreshUI so that in-place picker edits survive a resume;
        // only an event or a new activity reloads it from storage.
        mDeviceInfo = LoginUtil.getUser().DeviceInfo;
        //生命周期监听
        getLifecycle().addObserver(this);
    }


    /**
     * Runs on the main thread, so it can touch views and call refreshUI directly. Event names that
     * match neither case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "ble_un_bind":
                killMyself();
                break;
            case "device_info_update":
                // The payload is cast without a check, so the map entry under device_info must
                // hold a BeanDeviceInfo (or null). It is stored on the user before refreshing, so
                // storage and screen agree.
                mDeviceInfo = (BeanDeviceInfo) event.getData().get("device_info");
                User user = LoginUtil.getUser();
                user.DeviceInfo = mDeviceInfo;
                LoginUtil.saveUser(this, user);
                LogUtils.i(LoginUtil.getUser());
                refreshUI();
                break;
            default:
                break;
        }

    }

    /**
     * Runs on each resume through the lifecycle observer, and is also called after a
     * device_info_update event and after a type-8 unbind. Every label is rewritten from the
     * current device list, hardware info, mDeviceInfo and shared preferences.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void refreshUI() {

        // Reads index 0, so the device list must have at least one entry; get(0) on an empty list
        // throws.
        BleDevice bleDevice = ViewData.getDeviceData(this).get(0);

        // Status 1 picks str_0226; every other status, including 2, resolves to str_02ef.
        String connect = bleDevice.getDeviceStatus() ==
                1 ? getString(R.string.str_0226) :
                bleDevice.getDeviceStatus() == 2 ?
                        getString(R.string.str_02ef) : getString(R.string.str_02ef);
        // The icon follows the current bound device's type rather than the BleDevice entry: type
        // "1" shows the watch image, and any other type shows the wristband image.
        if (TextUtils.equals("1", BindDeviceUtils.findCurrentDevice().getDeviceType())) {
            mIvType.setImageResource(R.drawable.ic_watch);
        } else {
            mIvType.setImageResource(R.drawable.ic_wristband);
        }
        mTvName.setText(bleDevice.deviceName);
        mTvConnect.setText(connect);
        // The battery value is formatted into str_060b and then a percent sign is appended, so a
        // battery of 80 shows the formatted text followed by "%".
        mTvEle.setText(String.format(getString(R.string.str_060b), bleDevice.battery) + "%");

        ProtoBufHardwareInfo hardwareInfo = ViewData.getHardwareInfoData();
        String version = hardwareInfo.getVersion();
        mTvVersion.setText(version);
        // Fields guarded by a switch value of 1 show their stored text; any other switch value
        // shows str_020f. The same pattern is used for heart-rate reminder, seat and disturb
        // below, where seat reads from the nested beanSeat, which must be non-null.
        mTvScreen.setText(mDeviceInfo.rollSwitch == 1 ? mDeviceInfo.rollTime : getString(R.string.str_020f));
        mTvDistance.setText(getString(mDeviceInfo.distance == 1 ? R.string.str_0a0c : R.string.str_0a0d));
        mTvLanguage.setText(getString(mDeviceInfo.language == 1 ? R.string.str_0a09 : R.string.str_0a08));
        mTvDate.setText(getString(mDeviceInfo.date == 1 ? R.string.str_0a0b : R.string.str_0a0a));
        // Rendered as the number plus "s", for example 30 becomes "30s". This string must match a
        // backlight picker item for that picker to preselect it.
        mTvBacklight.setText(mDeviceInfo.backlight + "s");
        mTvAuto.setText(mDeviceInfo.autoHR == 1 ? getString(R.string.str_07ad) : getString(R.string.str_020b));
        mTvAutoSport.setText(mDeviceInfo.autoSport == 1 ? getString(R.string.str_07ad) : getString(R.string.str_020b));
        mTvWear.setText(getString(mDeviceInfo.wear == 1 ? R.string.str_0a07 : R.string.str_0a06));
        mTvHrRemind.setText(mDeviceInfo.hrRemindSwitch == 1 ? mDeviceInfo.hrRemindScope : getString(R.string.str_020f));
        mTvSeat.setText(mDeviceInfo.beanSeat.msgSwitch == 1 ? mDeviceInfo.beanSeat.msgTime : getString(R.string.str_020f));
        mTvDisturb.setText(mDeviceInfo.msgSwitch == 1 ? mDeviceInfo.msgTime : getString(R.string.str_020f));

        // Concatenates systolic and diastolic values, so sbp 120 and dbp 80 show as "120-80".
        mTvBp.setText(String.valueOf(mDeviceInfo.sbp) + "-" + mDeviceInfo.dbp);

        // Only filterSwitch 0 maps to str_0454; any other value, including the -1 the filter
        // picker stores, shows str_0453.
        tvAutoValue.setText(getString(mDeviceInfo.filterSwitch == 0 ? R.string.str_0454 : R.string.str_0453));
        // This row comes from shared preferences, not from mDeviceInfo, and reads as on (str_07ad)
        // when the key has never been written.
        boolean alarm_switch = SPUtils.getInstance(Const.SP_NAME).getBoolean("alarm_switch", true);
        tvRemindValue.setText(alarm_switch ? getString(R.string.str_07ad) : getString(R.string.str_020b));

    }

    @OnClick(R2.id.lin_auto)
    public void onClickAuto(View view) {
        // Each click handler returns immediately when AntiShakeUtil reports a repeated click on
        // the same view, which keeps double taps from opening two pickers or screens.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Item order is chosen so that the picker index equals the stored autoHR value: index 0 is
        // str_020b and index 1 is str_07ad, the same mapping refreshUI uses.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.str_020b));
        items.add(getString(R.string.str_07ad));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {

                mTvAuto.setText(items.get(i));
                // The order here is screen label, then field, then device command, then
                // persistence. The index is stored directly, so selecting the second item sets
                // autoHR to 1 and sends setAutoHeartrate(true).
                mDeviceInfo.autoHR = i;
                ProtoBufSendBluetoothCmdImpl sdkSendBluetoothCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(DeviceInfoActivity.this);
                byte[] autoHeartrate = sdkSendBluetoothCmdImpl.setAutoHeartrate(i == 1);
                // The encoded command is queued on the background manager rather than written
                // here, so the picker callback does not block on Bluetooth I/O.
                BackgroundThreadManager.getInstance().addWriteData(DeviceInfoActivity.this, autoHeartrate);
                saveUserInfo();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })
                .build();
        pvOptions.setNPicker(items, null, null);
        // Preselects by matching the label text currently shown; if that text matches no item,
        // indexOf yields -1.
        pvOptions.setSelectOptions(items.indexOf(mTvAuto.getText().toString()), 0, 0);
        pvOptions.show();
    }


    @OnClick(R2.id.lin_auto_sport)
    public void onClickAutoSport(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Same index-to-value layout as the heart-rate picker: index 1 means autoSport 1 and
        // setAutoSport(true).
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.str_020b));
        items.add(getString(R.string.str_07ad));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(DeviceInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {

                mTvAutoSport.setText(items.get(i));
                mDeviceInfo.autoSport = i;
                ProtoBufSendBluetoothCmdImpl sdkSendBluetoothCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(DeviceInfoActivity.this);
                byte[] b = sdkSendBluetoothCmdImpl.setAutoSport(i == 1);
                BackgroundThreadManager.getInstance().addWriteData(DeviceInfoActivity.this, b);
                saveUserInfo();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })
                .build();
        pvOptions.setNPicker(items, null, null);
        pvOptions.setSelectOptions(items.indexOf(mTvAutoSport.getText().toString()), 0, 0);
        pvOptions.show();
    }

    @OnClick(R2.id.lin_backlight)
    public void onClickBacklight(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        List<String> items = new ArrayList<>();
        // The labels use the same number-plus-"s" form that refreshUI writes, so a stored
        // backlight of 5, 10, 30 or 60 is found again by indexOf on the next open.
        items.add("5s");
        items.add("10s");
        items.add("30s");
        items.add("60s");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(DeviceInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                //返回的分别是三个级别的选中位置
                int j = 5;
                // Converts the picker index to seconds, for example index 2 becomes 30. The
                // initial 5 covers any index outside 0 to 3.
                switch (i) {
                    case 0:
                        j = 5;
                        break;
                    case 1:
                        j = 10;
                        break;
                    case 2:
                        j = 30;
                        break;
                    case 3:
                        j = 60;
                        break;
                }
                mTvBacklight.setText(items.get(i));
                // The field and the device command both receive seconds, not the picker index.
                mDeviceInfo.backlight = j;
                ProtoBufSendBluetoothCmdImpl sdkSendBluetoothCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(DeviceInfoActivity.this);
                byte[] b = sdkSendBluetoothCmdImpl.setBackLightTime(j);
                BackgroundThreadManager.getInstance().addWriteData(DeviceInfoActivity.this, b);
                saveUserInfo();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })
                .build();
        pvOptions.setNPicker(items, null, null);
        // A stored value other than 5, 10, 30 or 60, for example 15, renders as "15s", which
        // matches no item, so indexOf gives -1.
        pvOptions.setSelectOptions(items.indexOf(mTvBacklight.getText().toString()), 0, 0);
        pvOptions.show();
    }


    @OnClick(R2.id.btn_unBind)
    public void onClickUnBind(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        DeviceInfoActivity activity = this;
        MyDevice device = BindDeviceUtils.findCurrentDevice();
        // With no current device the click does nothing.
        if (device != null) {
            // Device type "8" is unbound here after a confirmation dialog; all other types go to
            // BindUIHelper's unbind tip instead.
            if ("8".equals(device.getDeviceType())) {
                new MaterialDialog.Builder(this)
                        .title(R.string.str_0891)
                        .content(R.string.str_0bfb)
                        .positiveText(R.string.confirm)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            // Removes the binding in two places: the BindDeviceUtils records and
                            // the BleUtilService companion, both for type 8.
                            BindDeviceUtils.unbindDeviceType(Integer.parseInt(device.getDeviceType()));
                            BleUtilService.Companion.unbindDeviceType(8);
                            // The activity stays open and re-renders instead of finishing, because
                            // this path does not go through CompleteRemove.
                            activity.refreshUI();
                        })
                        .negativeText(R.string.cancel)
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            } else {
                BindUIHelper.getInstance().showUnBindTip(Integer.parseInt(device.getDeviceType()));
            }
        }
    }

    public void CompleteRemove(boolean isUnbind) {
        // Disconnects first and then removes the current device's binding. When isUnbind is true
        // the screen closes; otherwise it stays open.
        BluetoothUtil.disconnectDevice();
        BindDeviceUtils.unbindDevice(BindDeviceUtils.findCurrentDevice());
        if (isUnbind) {
            killMyself();
        }
    }

    @OnClick(R2.id.lin_hr_remind)
    public void onClickHrRemind(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ARouter.getInstance()
                .build("/app/DeviceInfoHRRemindActivity")
                .withString("title", getString(R.string.str_03eb))
                .withParcelable("device_info", mDeviceInfo)
                .navigation(this);
    }


    @OnClick(R2.id.lin_remind)
    public void onClickRemind(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Reminder settings require a live connection; without one, a toast is shown and nothing
        // opens.
        if (!BluetoothUtil.isConnected()) {
            ToastHelper.showToast(R.string.str_083e);
            return;
        }
        Utils.startActivityByPath(this, "/app/RemindActivity");
    }

    @OnClick(R2.id.lin_shake)
    public void onClickShake(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ARouter.getInstance()
                .build("/app/ShakeSetActivity")
                .withString("title", getString(R.string.str_0a12))
                .withParcelable("device_info", mDeviceInfo)
                .navigation(this);
    }

    @OnClick(R2.id.lin_bp)
    public void onClickBp(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ARouter.getInstance()
                .build("/app/BloodPressureAlignmentOneActivity")
                .withString("title", getString(R.string.str_01a3))
                .withParcelable("device_info", mDeviceInfo)
                .navigation(this);
    }


    @OnClick(R2.id.lin_version)
    public void onClickVersion(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Only the check is started here; opening the upgrade screen is left to gotoUpgrade.
        mPresenter.checkFirmwareUpdate(this);
    }

    @OnClick(R2.id.lin_wear)
    public void onClickWear(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Index 0 (str_0a06) and index 1 (str_0a07) map straight to wear values 0 and 1, matching
        // refreshUI.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.str_0a06));
        items.add(getString(R.string.str_0a07));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                //返回的分别是三个级别的选中位置
                mTvWear.setText(items.get(i));
                mDeviceInfo.wear = i;
                // The command is true only for index 1. It is called through the SDK's command
                // interface without the ProtoBuf cast used elsewhere.
                byte[] b = SuperBleSDK.getSDKSendBluetoothCmdImpl(DeviceInfoActivity.this).setHabitualHand(i == 1);
                BackgroundThreadManager.getInstance().addWriteData(DeviceInfoActivity.this, b);
                saveUserInfo();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })
                .build();
        pvOptions.setNPicker(items, null, null);
        pvOptions.setSelectOptions(items.indexOf(mTvWear.getText().toString()), 0, 0);
        pvOptions.show();
    }

    @OnClick(R2.id.lin_date)
    public void onClickDate(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Index equals the stored date value, but the command is inverted: index 0 sends
        // setHourFormat(true) and index 1 sends false.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.str_0a0a));
        items.add(getString(R.string.str_0a0b));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                //返回的分别是三个级别的选中位置
                mTvDate.setText(items.get(i));
                mDeviceInfo.date = i;
                byte[] b = SuperBleSDK.getSDKSendBluetoothCmdImpl(DeviceInfoActivity.this).setHourFormat(i == 0);
                BackgroundThreadManager.getInstance().addWriteData(DeviceInfoActivity.this, b);
                saveUserInfo();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })
                .build();
        pvOptions.setNPicker(items, null, null);
        pvOptions.setSelectOptions(items.indexOf(mTvDate.getText().toString()), 0, 0);
        pvOptions.show();
    }

    @OnClick(R2.id.lin_language)
    public void onClickLanguage(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Index 0 (str_0a08) and index 1 (str_0a09) are stored as language 0 and 1, matching
        // refreshUI.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.str_0a08));
        items.add(getString(R.string.str_0a09));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                //返回的分别是三个级别的选中位置
                mTvLanguage.setText(items.get(i));
                mDeviceInfo.language = i;
                // Unlike the other pickers, no byte array is queued here; setLanguage receives the
                // context and the index and handles the write itself.
                SuperBleSDK.getSDKSendBluetoothCmdImpl(DeviceInfoActivity.this).setLanguage(DeviceInfoActivity.this, i);
                saveUserInfo();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })
                .build();
        pvOptions.setNPicker(items, null, null);
        pvOptions.setSelectOptions(items.indexOf(mTvLanguage.getText().toString()), 0, 0);
        pvOptions.show();
    }

    @OnClick(R2.id.lin_distance)
    public void onClickDistance(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Index 0 (str_0a0d) stores distance 0, and index 1 (str_0a0c) stores 1, as refreshUI
        // expects.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.str_0a0d));
        items.add(getString(R.string.str_0a0c));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {
                //返回的分别是三个级别的选中位置
                mTvDistance.setText(items.get(i));
                mDeviceInfo.distance = i;
                // Inverted like the date picker: index 0 sends setDistenceUnit(true).
                byte[] b = ((ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(DeviceInfoActivity.this)).
                        setDistenceUnit(i == 0);
                BackgroundThreadManager.getInstance().addWriteData(DeviceInfoActivity.this, b);
                saveUserInfo();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })
                .build();
        pvOptions.setNPicker(items, null, null);
        pvOptions.setSelectOptions(items.indexOf(mTvDistance.getText().toString()), 0, 0);
        pvOptions.show();
    }

    @OnClick(R2.id.lin_simple_close)
    public void onClickScreen(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // The same screen serves two rows: type 1 here with title str_065d, and type 2 for the
        // disturb row with title str_071a.
        ARouter.getInstance()
                .build("/app/DeviceInfoScreenActivity")
                .withInt("type", 1)
                .withString("title", getString(R.string.str_065d))
                .withParcelable("device_info", mDeviceInfo)
                .navigation(this);
    }

    @OnClick(R2.id.lin_seat)
    public void onClickSeat(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Unlike the sibling routes, no title extra is passed; only the record is sent.
        ARouter.getInstance()
                .build("/app/SeatActivity")
                .withParcelable("device_info", mDeviceInfo)
                .navigation(this);
    }

    @OnClick(R2.id.lin_disturb)
    public void onClickDisturb(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        ARouter.getInstance()
                .build("/app/DeviceInfoScreenActivity")
                .withInt("type", 2)
                .withString("title", getString(R.string.str_071a))
                .withParcelable("device_info", mDeviceInfo)
                .navigation(this);
    }

    @OnClick(R2.id.lin_filter_switch)
    public void onClickFilterSwitch(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Item order is reversed relative to the stored value: index 0 (str_0453) and index 1
        // (str_0454), with the mapping given in the comment below.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.str_0453));
        items.add(getString(R.string.str_0454));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View v) {

                // No Bluetooth command is built in this handler; the choice only goes into
                // mDeviceInfo and the saved user record.
                tvAutoValue.setText(items.get(i));
                // index 1 maps to filterSwitch 0, index 0 to -1
                mDeviceInfo.filterSwitch = i - 1;
                saveUserInfo();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                })
                .build();
        pvOptions.setNPicker(items, null, null);
        // Preselection matches the shown text, so a stored 0 selects index 1 and any other value
        // selects index 0.
        pvOptions.setSelectOptions(items.indexOf(tvAutoValue.getText().toString()), 0, 0);
        pvOptions.show();
    }

    /**
     * Reads the stored user again rather than caching it, sets its DeviceInfo to the shared
     * mDeviceInfo instance and saves it. Each picker calls this after its field change.
     */
    private void saveUserInfo() {
        User user = LoginUtil.getUser();
        user.DeviceInfo = mDeviceInfo;
        LoginUtil.saveUser(this, user);
    }

    @Override
    public void gotoUpgrade(BeanDeviceUpdate updateInfo) {
        // Opens the firmware update screen and passes the update details as a parcelable under the
        // key BeanDeviceUpdate.
        ARouter.getInstance().build("/app/ProtoBufFirmwareUpdateActivity").withParcelable("BeanDeviceUpdate", updateInfo).navigation(this);
    }
}
