/*
 * Lets the user turn a monitor's blood-oxygen alarm on or off, pick its threshold, and toggle a
 * per-user in-app reminder flag. Launch extras give the confirmed switch state, threshold, serial
 * and model code. Each device edit changes only a pending copy and sends a sync command through
 * BleUtilService. A Boolean result on the oxygen sync event then either commits the pending copy,
 * saves it and redraws, or rolls it back, so the screen shows only values reported as synced. A
 * BLE state of 2 for this model hides the loading dialog.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.brimevia.lib.utils.ToastUtils;
import com.welsanex.blepro.event.InterfaceEvent;
import com.welsanex.blepro.observer.BIOL;
import com.welsanex.blepro.observer.BleChangeObserver;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey;
import com.welsanex.lepucare.ble.util.DeviceInfoUtil;
import com.welsanex.lepucare.ble.util.SpKeyKt;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/BabyO2SettingOxygenActivity")
public class BabyO2SettingOxygenActivity extends BaseActivity implements BleChangeObserver {
    /**
     * Intent extra keys read in initData; the switch extra is an int where only 1 means on.
     */
    public static final String EXTRA_SWITCH = "switch";
    public static final String EXTRA_VALUE = "oxygen_value";
    public static final String EXTRA_SN = "sn";
    private static final String TAG = "BabyO2SettingOxygenActivity";
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_oxygen_value)
    TextView mTvOxygenValue;
    @BindView(R.id.iv_app_remind)
    ImageView ivAppRemind;
    @BindView(R.id.rl_oxy_remind)
    RelativeLayout rlOxyRemind;

    private boolean mSwitchState;      //氧饱和度报警开关
    private int mOxygenValue;          //血氧饱和度数值

    /**
     * Pending copies that edits change: a true sync event copies them into the confirmed fields
     * above, a false one resets them from those fields.
     */
    private boolean mTempSwitchState;   //氧饱和度报警开关缓存值
    private int mTempOxygenValue;       //氧饱和度阈值缓存值

    private QMUITipDialog mTipDialog;
    private String deviceSn;

    /**
     * Model code, 13 unless the launching intent has a "model" extra; it routes every sync and
     * info request and filters BLE state callbacks.
     */
    private int CUR_MODEL = 13;

    /**
     * The sync event carries a Boolean; anything else would throw on the cast. A false result
     * puts the pending values back to the confirmed ones, and the loading dialog is not
     * dismissed here.
     */
    private void initLiveEvent() {
        LiveEventBus.get("com.welsanex.ble.oxy.sync")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object t) {
                        if (t != null) {
                            if ((Boolean) ((InterfaceEvent) t).getData()) {
                                LogUtils.i("EventOxySyncDeviceInfo");
                                mSwitchState = mTempSwitchState;
                                mOxygenValue = mTempOxygenValue;
                                // The threshold is persisted under this device's serial only after
                                // a successful sync; the switch state is not passed to this call.
                                BindDeviceUtils.saveSpo2Reminder(mOxygenValue, deviceSn);
                                refreshUI();
                            } else {
                                // Undo the pending edit, e.g. a switch toggled from off to on
                                // reverts to off, so the next tap again asks for on.
                                mTempSwitchState = mSwitchState;
                                mTempOxygenValue = mOxygenValue;
                            }
                        }

                    }
                });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_baby_o2_setting_oxygen;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.text_setting_oxygen);
        // A missing switch extra defaults to 0 and reads as off; a missing value is shown as 0%.
        mSwitchState = getIntent().getIntExtra(EXTRA_SWITCH, 0) == 1;
        mOxygenValue = getIntent().getIntExtra(EXTRA_VALUE, 0);
        deviceSn = getIntent().getStringExtra(EXTRA_SN);
        CUR_MODEL = getIntent().getIntExtra("model", CUR_MODEL);

        // Hands this activity and the single model code to a lifecycle observer; onBleStateChanged
        // below filters on the same code.
        getLifecycle().addObserver(new BIOL(this, new int[]{CUR_MODEL}));

        // Pending copies must start equal to the confirmed values, otherwise the first switch tap
        // would flip a default false and send on even when the alarm is already on.
        mTempSwitchState = mSwitchState;
        mTempOxygenValue = mOxygenValue;
        // The dialog must exist before anything calls showLoading or hideLoading.
        initTipDialog();
        refreshUI();
        initLiveEvent();

        // Requests device info for the current model once views, dialog and event observer are set
        // up.
        BleUtilService.Companion.getInfo(CUR_MODEL);

    }

    private void initTipDialog() {
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(1)
                .create();
        // The tip dialog can be dismissed with the back key.
        mTipDialog.setCancelable(true);
    }

    @SuppressLint("SetTextI18n")
    private void refreshUI() {
        LogUtils.i("mSwitchState ", mSwitchState);
        // Models 29 and 65 get no oxygen-reminder row; it is hidden and nothing here shows it
        // again.
        if (29 == CUR_MODEL || CUR_MODEL == 65) {
            rlOxyRemind.setVisibility(View.GONE);
        }
        mIvSwitch.setSelected(mSwitchState);
        mTvOxygenValue.setText(mOxygenValue + "%");

        // The in-app flag is stored per user, keyed by the SpO2 reminder key plus the logged-in
        // user id; a missing entry reads as false.
        String key = SpKeyKt.buildUserKey(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH, LoginUtil.getUserId());
        ivAppRemind.setSelected(SPUtils.getInstance(Const.MODEL_SP_NAME).getBoolean(key));
    }

    @OnClick({R.id.iv_switch, R.id.rl_oxygen_value, R.id.iv_app_remind})
    public void onClick(View view) {
        // Repeated taps on the same view are dropped before any other check.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }

        // Every action, even the local in-app reminder toggle, needs the current device in bound
        // state 1; otherwise only a toast is shown.
        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        int deviceStatus = BleUtilService.Companion.getDeviceBoundState(myDevice);
        if (deviceStatus != 1) {
            ToastUtils.show(this, R.string.text_please_connect_device);
            return;
        }

        switch (view.getId()) {
            case R.id.iv_switch:
                remindSwitch();
                break;
            case R.id.rl_oxygen_value:
                showRemindValueDialog();
                break;
            case R.id.iv_app_remind:
                String key = SpKeyKt.buildUserKey(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH, LoginUtil.getUserId());
                // Stores the inverted flag, then flips the view so both match; e.g. off becomes
                // stored true with a success toast, while on becomes stored false and returns
                // silently.
                SPUtils.getInstance(Const.MODEL_SP_NAME).put(key, !ivAppRemind.isSelected());
                ivAppRemind.setSelected(!ivAppRemind.isSelected());
                if (!ivAppRemind.isSelected()) {
                    return;
                }
                ToastUtils.show(this, "设置成功");
                break;
            default:
                break;
        }
    }

    private void remindSwitch() {
        // Only the pending state flips; the confirmed state and the icon change when the sync
        // event reports success.
        mTempSwitchState = !mTempSwitchState;
        LogUtils.i(TAG + "syncData oxySwitch=" + mTempSwitchState);
        BleUtilService.Companion.syncData(CUR_MODEL, "SetOxiSwitch", mTempSwitchState ? 1 : 0);
    }

    private void showRemindValueDialog() {
        // Labels are built in the same order as the values, so the picker's first-column index
        // maps straight back into remindValues.
        List<Integer> remindValues = DeviceInfoUtil.getOxygenValues();
        List<String> remindStringValues = new ArrayList<>();
        for (int i = 0; i < remindValues.size(); i++) {
            remindStringValues.add(remindValues.get(i) + "%");
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            mTempOxygenValue = remindValues.get(options1);
            LogUtils.i(TAG + "syncData oxyTHr=" + mTempOxygenValue);
            // The chosen threshold stays pending until the sync event commits or resets it.
            BleUtilService.Companion.syncData(CUR_MODEL, "SetOxiThr", mTempOxygenValue);
        }).build();

        // Only the first column is used, and no initial selection is set here.
        pickerView.setNPicker(remindStringValues, null, null);
        pickerView.show();
    }


    @Override
    public void showLoading() {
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
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onBleStateChanged(int model, int state) {
        // State 2 for this model closes the loading dialog; other models' updates are ignored.
        if (CUR_MODEL == model && state == 2) {
            hideLoading();
        }
    }
}
