/*
 * Settings screen for a BLE oximetry device. It shows the name, connection state, battery, alarm
 * switches, vibration strength and firmware version, and it sends setting changes and a factory
 * reset through BleUtilService. On entry, initData pauses the periodic device-data task and builds
 * the loading dialog. onResume shows loading and, after 1.5 s, requests device info; the reply
 * arrives on a LiveEventBus channel that stores mDeviceInfo and redraws the screen. Row clicks
 * open sub-setting screens, a vibration picker, a reset dialog or the unbind prompt, and all of
 * them are refused while the device is disconnected; onDestroy stops this model's task and lets
 * the periodic one resume.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.brimevia.lib.utils.ToastUtils;
import com.welsanex.blepro.ble.cmd.OxyBleResponse;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.db.data.o2.O2DeviceInfo;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.DeviceInfoUtil;
import com.welsanex.lepucare.di.component.DaggerBabyO2SettingComponent;
import com.welsanex.lepucare.mvp.contract.BabyO2SettingContract;
import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.BabyO2SettingPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.welsanex.lepucare.util.ToastHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.duoek.dialog.DialogHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页
 *
 */
@Route(path = "/app/BabyO2SettingActivity")
public class BabyO2SettingActivity extends BaseActivity<BabyO2SettingPresenter> implements BabyO2SettingContract.View {
    private static final String mTag = BabyO2SettingActivity.class.getSimpleName();

    @BindView(R.id.tv_device_name)
    public TextView mTvDeviceName;

    @BindView(R.id.tv_conn_state)
    public TextView mTvConnState;

    @BindView(R.id.tv_power)
    public TextView mTvPower;

    @BindView(R.id.tv_oxy_remind_state)
    public TextView mTvOxyRemindState;

    @BindView(R.id.tv_pr_remind_state)
    public TextView mTvPrRemindState;

    @BindView(R.id.tv_vibrate_intensity_state)
    public TextView mTvVibrateIntensityState;

    @BindView(R.id.tv_version)
    public TextView mTvVersion;

    private QMUITipDialog mTipDialog;
    private DialogHelper mResetDialog;

    /**
     * Last device info reported over BLE. It is null until the first info event; while it is null,
     * refreshUI skips the device fields and the oxygen, pulse-rate and vibration rows ignore
     * clicks.
     */
    private OxyBleResponse.OxyInfo mDeviceInfo;

    /**
     * Model code passed to every BleUtilService call on this screen, so info requests, settings,
     * resets and task stops all address the same model.
     */
    private static final int CUR_MODEL = 0x0D;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_baby_o2_setting;
    }

    private void initLiveEvent() {
        // Reply to the getInfo request made in onResume. Loading is hidden before the null check,
        // so even a null message ends the spinner.
        LiveEventBus.get("com.welsanex.ble.oxy.info").observe(this, message -> {
            hideLoading();

            if (message == null) return;
            InterfaceEvent event = (InterfaceEvent) message;
            // The payload must be an OxyInfo; any other type makes this cast throw
            // ClassCastException.
            mDeviceInfo = (OxyBleResponse.OxyInfo)event.getData();
            refreshUI();
        });

        // Factory-reset acknowledgement. Loading is hidden only when the payload is true; a false
        // result leaves the spinner showing.
        LiveEventBus.get("com.welsanex.ble.oxy.factory.reset").observe(this, message -> {
            if(message == null) return;
            InterfaceEvent event = (InterfaceEvent) message;
            boolean reset = (boolean)event.getData();
            if (!reset) return;
            hideLoading();
        });
    }

    private void initTipDialog() {
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Cancelable so the user can dismiss a spinner whose reply never arrives, such as a false
        // reset result.
        mTipDialog.setCancelable(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.string_device_setting);

        // 停止设备控制数据获取定时任务
        BleUtilService.Companion.stopInterface(CUR_MODEL);
        // Posts true on the stop_get_info_task channel; onDestroy posts false on the same channel,
        // so the two posts must stay paired.
        LiveEventBus.get("stop_get_info_task").post(true);

        // The tip dialog is built here because showLoading and hideLoading dereference it, and
        // both onResume and the LiveEventBus callbacks call them.
        initTipDialog();
        // The first draw can use only the bound device, because mDeviceInfo is still null at this
        // point.
        refreshUI();
        initLiveEvent();
    }

    private void refreshUI(){
        MyDevice device = BindDeviceUtils.currentDevice;
        if (device != null) {
            int state = BleUtilService.Companion.getDeviceBoundState(device);
            // A bound state of 1 counts as connected; any other value shows as disconnected.
            mTvConnState.setText(state == 1 ? R.string.string_connected : R.string.string_disconnected);
            mTvDeviceName.setText(device.DeviceName);
        }
        if (mDeviceInfo != null) {
            LogUtils.i(mTag  + mDeviceInfo.toString());
            // The battery label, a space, then the raw value; for example, a label of Battery and
            // a value of 80 give "Battery 80".
            mTvPower.setText(getString(R.string.string_battery) + " " + mDeviceInfo.getBatteryValue());
            // A switch value of 1 shows as enabled; 0 or any other value shows as disabled.
            mTvOxyRemindState.setText(mDeviceInfo.getOxiSwitch() == 1 ? R.string.string_enabled : R.string.string_disabled);
            mTvPrRemindState.setText(mDeviceInfo.getHrSwitch() == 1 ? R.string.string_enabled : R.string.string_disabled);
            DeviceInfoUtil.setVibrateIntensityText(this, mDeviceInfo.getMotor(), mTvVibrateIntensityState);
            mTvVersion.setText(mDeviceInfo.getSwVersion());
        }
    }

    @OnClick({R.id.ll_oxygen, R.id.ll_pr, R.id.ll_vibration, R.id.ll_upgrade, R.id.ll_reset, R.id.ll_unbind})
    public void onClick(View view) {
        // Repeated taps are filtered here, in addition to the debouncing listener installed by the
        // view binding.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        MyDevice device = BindDeviceUtils.currentDevice;
        int state = BleUtilService.Companion.getDeviceBoundState(device);
        // All six rows, including upgrade and unbind, are blocked unless the bound state is 1.
        if(state != 1){//蓝牙断开情况下
            ToastUtils.show(this, R.string.string_not_connect_device);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_oxygen:
                // The sub-screen is seeded with the current switch and threshold values, so device
                // info must have arrived.
                if (mDeviceInfo == null) return;
                ARouter.getInstance().build("/app/BabyO2SettingOxygenActivity")
                        .withInt("switch", mDeviceInfo.getOxiSwitch())
                        .withInt("oxygen_value", mDeviceInfo.getOxiThr())
                        .navigation();
                break;
            case R.id.ll_pr:
                if (mDeviceInfo == null) return;
                ARouter.getInstance().build("/app/BabyO2SettingPrActivity")
                        .withInt("switch", mDeviceInfo.getHrSwitch())
                        .withInt("pr_low_value", mDeviceInfo.getHrLowThr())
                        .withInt("pr_high_value", mDeviceInfo.getHrHighThr())
                        .navigation();
                break;
            case R.id.ll_vibration:
                if (mDeviceInfo == null) return;
                showVIDialog();
                break;
            case R.id.ll_upgrade:
                // The upgrade row only reports that the version is the latest; it sends no
                // request.
                ToastHelper.show(R.string.string_device_version_is_latest);
                break;
            case R.id.ll_reset:
                resetDevice();
                break;
            case R.id.ll_unbind:
                unBind();
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();
        // Loading stays visible until the info observer in initLiveEvent calls hideLoading.
        showLoading();
        // Runs on every resume, so returning from a sub-screen rereads any thresholds it changed.
        // The reply comes back on the info channel, not through this subscription.
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong ->
                        // 建立连接后读取设备信息，更新UI
                        BleUtilService.Companion.getInfo(CUR_MODEL)
                );
    }

    @SuppressLint("CheckResult")
    private void resetDevice(){
        // The dialog is created with the application context and then attached through this
        // activity's fragment manager when shown.
        mResetDialog = DialogHelper.newInstance(getApplicationContext(), R.layout.dialog_reset);
        mResetDialog.setText(R.id.img_ico, R.string.string_notice);
        // Tapping outside does not dismiss the dialog, so the user must choose OK or Cancel.
        mResetDialog.setStyle(R.style.DialogReset)
                .setCancelableOutside(false).setGravity(Gravity.CENTER)
                .setOnClickListener(R.id.btn_ok, view -> {
                    // 下发出厂设置
                    BleUtilService.Companion.factoryReset(CUR_MODEL);
                    mResetDialog.dismissDialog();
                    // The factory-reset observer hides this spinner only when the device confirms
                    // with true.
                    showLoading();
                })
                .setOnClickListener(R.id.btn_cancel, view -> {
                    mResetDialog.dismissDialog();
                });
        if (mResetDialog != null && !mResetDialog.isShowing()) {
            mResetDialog.show(getSupportFragmentManager(), mResetDialog.getTag());
        }
    }

    private int mTempOxygenValue;
    private int volumeIndex;
    private int oxygenIndex;
    private void showRemindValueDialog() {
        List<Integer> oxyValues = DeviceInfoUtil.getOxygenValues();
        List<String> options = new ArrayList<>();
        for (int i = 0; i < oxyValues.size(); i++) {
            options.add(oxyValues.get(i) + "%");
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            showLoading();
            mTempOxygenValue = oxyValues.get(options1);
            LogUtils.i(TAG + "syncData oxyTHr="+mTempOxygenValue);
            BleUtilService.Companion.syncData(CUR_MODEL, "SetOxiThr", mTempOxygenValue);
        }).build();
        pickerView.setNPicker(options, null, null);
        pickerView.show();
    }

    private int mTempMotor;
    private void showVIDialog() {
        // Texts and numbers come from the same helper with the same false argument, so picker
        // index options1 selects the matching value; picking the second text takes the second
        // entry of getVibrateIntensityNum(false).
        List<String> levels = DeviceInfoUtil.getVibrateIntensityTexts(this, false);
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            showLoading();
            mTempMotor = DeviceInfoUtil.getVibrateIntensityNum(false).get(options1);
            LogUtils.i(TAG + "syncData motor="+mTempMotor);
            BleUtilService.Companion.syncData(CUR_MODEL, "SetMotor", mTempMotor);
            // 等待4秒后按所选强度刷新界面
            Observable.timer(4000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        hideLoading();
                        // The chosen motor value is written into the cached info instead of being
                        // reread from the device, so the row shows the selected level after the 4
                        // s wait.
                        mDeviceInfo.setMotor(mTempMotor);
                        refreshUI();
                    });
        }).build();
        pickerView.setNPicker(levels, null, null);
        pickerView.show();
    }

    /**
     * @description: 解绑
     */
    private void unBind(){
        MyDevice device = BindDeviceUtils.currentDevice;
        if (device != null) {
            // The device type is stored as a string and parsed to an int; a non-numeric type
            // throws NumberFormatException.
            BindUIHelper.getInstance().showUnBindTip(Integer.parseInt(device.getDeviceType()));
        }
    }

    @Override
    public void showLoading() {
        // Requires mTipDialog from initData; called from onResume and from the picker and reset
        // callbacks.
        mTipDialog.show();
    }

    @Override
    public void hideLoading() {
        mTipDialog.dismiss();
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
    public void onDestroy() {
        super.onDestroy();
        // This model's task is stopped first, then the false post lets the periodic data task
        // resume.
        BleUtilService.Companion.stopModelTask(CUR_MODEL);

        // 启动设备控制数据获取定时任务
        LiveEventBus.get("stop_get_info_task").post(false);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app-wide component and this view, then injects
        // the presenter into the activity.
        DaggerBabyO2SettingComponent.builder().appComponent(appComponent).settingView(this).build().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onO2RingEvent(Event event) {
        // EventBus callback delivered on the main thread; a ble_un_bind action closes the screen,
        // and other actions are ignored.
        switch (event.getAction()) {
            case "ble_un_bind":
                finish();
                break;
        }
    }

    /**
     * @description: 获取设备升级计划通知
     */
    public void gotoUpgrade02Ring(Er1UpdateBean response, O2DeviceInfo info) {
        // The dialog appears only when a response exists and reports that an upgrade is needed.
        // info is read only on that branch, so it must be non-null there.
        if (response != null && response.needUpgrade()) {
            new MaterialDialog.Builder(this)
                    .title(R.string.title_update)
                    .content(getString(R.string.string_version_current)
                            .concat(info.getFwVersion()).concat("\n")
                            .concat(getString(R.string.string_version_latest))
                            .concat(response.getVersionCode()))
                    .negativeText(R.string.string_cancel)
                    .negativeColorRes(R.color.md_blue_grey_500)
                    .positiveText(R.string.string_update)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        // The update screen receives the whole response as a Parcelable under the
                        // key bean.
                        ARouter.getInstance().build("/app/O2RingDeviceUpdateActivity").withParcelable("bean", response).navigation();
                    })
                    .show();
        } else {
            ToastHelper.showShort(R.string.string_new_version_not_detected);
        }
    }
}
