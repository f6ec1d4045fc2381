/*
 * Lets the user edit pulse-rate reminder settings for one device: a low threshold, a high
 * threshold and a reminder switch whose behaviour depends on the integer model passed in the
 * intent. Edits first go into the mTemp* copies. For most models they are then sent through
 * BleUtilService.syncData while a loading dialog is shown. The sync reply arrives on the
 * LiveEventBus channel observed in initLiveEvent, which either commits the temp values and saves
 * the thresholds to user-scoped preferences or rolls the temps back. For model 1, threshold edits
 * skip the device and are committed and saved at once; refreshUI always draws from the committed
 * values.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey;
import com.welsanex.lepucare.ble.util.DeviceInfoUtil;
import com.welsanex.lepucare.ble.util.SpKeyKt;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerO2RingSettingPrComponent;
import com.welsanex.lepucare.mvp.contract.O2RingSettingPrContract;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.O2RingSettingPrPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * ARouter can open this screen by this path; initData reads the EXTRA_* keys and an int "model"
 * from whatever intent launched it.
 */
@Route(path = "/app/O2RingSettingPrActivity")
public class O2RingSettingPrActivity extends BaseActivity<O2RingSettingPrPresenter>
        implements O2RingSettingPrContract.View, BleChangeObserver {

    /**
     * Missing int extras default to 0, which refreshUI treats as an unset threshold and shows as
     * an empty label.
     */
    public static final String EXTRA_SN = "device_sn";
    public static final String EXTRA_SWITCH = "switch";
    public static final String EXTRA_LOW_VALUE = "pr_low_value";
    public static final String EXTRA_HIGH_VALUE = "pr_high_value";
    private static final int LOW_VALUE_TYPE = 1;
    private static final int HIGH_VALUE_TYPE = 2;

    /**
     * Decides which switch rows are shown and how remindSwitch changes the state. It also decides
     * whether threshold edits go to the device (any value but 1) or only to preferences (1); the
     * default 0 matches none of the switch branches.
     */
    int model;
    private int mSwitchState; // 0:off 1:vibration 2:voice 3:vibration + voice
    /**
     * Committed thresholds in bpm; values of 0 or less give an empty label in refreshUI.
     */
    private int mPrLowValue;
    private int mPrHighValue;
    /**
     * Pending values awaiting the sync reply: copied into the committed fields on success and
     * reset from them on any other reply.
     */
    private int mTempSwitchState; // 0:off 1:vibration 2:voice 3:vibration + voice
    private int mTempPrLowValue;
    private int mTempPrHighValue;
    private String deviceSn;

    @BindView(R2.id.tv_pr_value_low)
    TextView mTvPrValueLow;
    @BindView(R2.id.tv_pr_value_high)
    TextView mTvPrValueHigh;
    @BindView(R2.id.rl_vibrate_remind)
    RelativeLayout rlVibrateRemind;
    @BindView(R2.id.rl_voice_remind)
    RelativeLayout rlVoiceRemind;
    @BindView(R2.id.rl_app_remind)
    RelativeLayout rlAppRemind;
    @BindView(R2.id.iv_vibrate_remind)
    ImageView ivVibrateRemind;
    @BindView(R2.id.iv_voice_remind)
    ImageView ivVoiceRemind;
    @BindView(R2.id.iv_app_remind)
    ImageView ivAppRemind;
    /**
     * Shown while a device write is pending; it is cancelable, so the user can dismiss it without
     * a reply.
     */
    private QMUITipDialog mTipDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_o2r_pr_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.core_pc80b_spo2r_pr_remind);
        mSwitchState = getIntent().getIntExtra(EXTRA_SWITCH, 0);
        mPrLowValue = getIntent().getIntExtra(EXTRA_LOW_VALUE, 0);
        mPrHighValue = getIntent().getIntExtra(EXTRA_HIGH_VALUE, 0);
        deviceSn = getIntent().getStringExtra(EXTRA_SN);
        model = getIntent().getIntExtra("model", 0);
        // Hands a lifecycle observer this activity, which is also a BleChangeObserver, together
        // with its model in a one-element array.
        getLifecycle().addObserver(new BIOL(this, new int[]{model}));

        // Temps start equal to the committed values, so the first toggle and a rollback both work
        // from the state on screen.
        mTempSwitchState = mSwitchState;
        mTempPrLowValue = mPrLowValue;
        mTempPrHighValue = mPrHighValue;

        // The dialog must exist before any click or sync reply, because showLoading and
        // hideLoading use it without a null check; the reply observer is registered before the
        // getInfo call for this model.
        initTipDialog();
        refreshUI();
        initLiveEvent();
        BleUtilService.Companion.getInfo(model);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Runs after the base onCreate and ARouter injection; the bound view fields that refreshUI
        // uses must already be set here.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerO2RingSettingPrComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Bound to this activity's lifecycle, so replies reach it only while it is active. Any reply
     * hides the loading dialog. A reply whose InterfaceEvent data is true commits all three temps
     * but persists only the two thresholds, not the switch. Anything else, including null,
     * restores the temps. Example: low edited from 50 to 60 and the reply is false, so
     * mTempPrLowValue returns to 50.
     */
    private void initLiveEvent() {
        LiveEventBus.get("com.welsanex.ble.oxy.sync").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object event) {
                hideLoading();
                if (event != null && (boolean) ((InterfaceEvent) event).getData()) {
                    mSwitchState = mTempSwitchState;
                    mPrLowValue = mTempPrLowValue;
                    mPrHighValue = mTempPrHighValue;
                    String removeHighKey = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_HIGH,
                            LoginUtil.getUserId());
                    SPUtils.getInstance(Const.configAppPrefsName).put(removeHighKey, mPrHighValue);
                    String removeLowKey = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_LOW,
                            LoginUtil.getUserId());
                    SPUtils.getInstance(Const.configAppPrefsName).put(removeLowKey, mPrLowValue);
                    refreshUI();
                } else {
                    mTempSwitchState = mSwitchState;
                    mTempPrLowValue = mPrLowValue;
                    mTempPrHighValue = mPrHighValue;
                }
            }
        });
    }

    private void initTipDialog() {
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(true);
    }

    @SuppressLint("SetTextI18n")
    private void refreshUI() {
        mTvPrValueLow.setText(
                mPrLowValue > 0 ? getString(R.string.core_o2ring_pr_low) + " " + mPrLowValue +
                        getString(R.string.core_bpm) : "");
        mTvPrValueHigh.setText(
                mPrHighValue > 0 ? getString(R.string.core_o2ring_pr_hight) + " " + mPrHighValue + getString(
                        R.string.core_bpm) : "");
        setSettingVisible(mSwitchState);
    }

    /**
     * Computes the next pending switch state from mTempSwitchState, and always sends it to the
     * device and shows the loading dialog, even when no model branch changed it.
     */
    private void remindSwitch(boolean isVoiceRemind) {
        LogUtils.i("remindSwitch", mTempSwitchState, isVoiceRemind);
        // For model 25 the state acts as a two-bit mask, with vibration in bit 0 and voice in bit
        // 1, and each button flips its own bit. Voice on state 1 gives 3, and vibration on state 3
        // gives 2. An out-of-range state becomes 1 from the voice button or 2 from the vibration
        // button.
        if (model == 25) {
            if (isVoiceRemind) {
                switch (mTempSwitchState) {
                    case 0:
                        mTempSwitchState = 2;
                        break;
                    case 1:
                        mTempSwitchState = 3;
                        break;
                    case 2:
                        mTempSwitchState = 0;
                        break;
                    case 3:
                        mTempSwitchState = 1;
                        break;
                    default:
                        mTempSwitchState = 1;
                        break;
                }
            } else {
                switch (mTempSwitchState) {
                    case 0:
                        mTempSwitchState = 1;
                        break;
                    case 1:
                        mTempSwitchState = 0;
                        break;
                    case 2:
                        mTempSwitchState = 3;
                        break;
                    case 3:
                        mTempSwitchState = 2;
                        break;
                    default:
                        mTempSwitchState = 2;
                        break;
                }
            }
        } else if (model == 4) {
            if (mTempSwitchState != 1) {
                mTempSwitchState = 1;
            } else {
                mTempSwitchState = 0;
            }
        } else if (model == 11 || model == 13 || 5 == model || model == 20) {
            if (mTempSwitchState < 1) {
                mTempSwitchState = 1;
            } else {
                mTempSwitchState = 0;
            }
        }
        // Nothing is committed here; the dialog stays up until a sync reply or a BLE state 2 for
        // this model hides it.
        showLoading();
        LogUtils.i(TAG + "syncData" + " prSwitch=" + mTempSwitchState);
        BleUtilService.Companion.syncData(model, "SetHRSwitch", mTempSwitchState);
    }

    /**
     * Row visibility by model: 25 shows both rows, 4 only vibration, and 5, 11, 13 and 20 only
     * voice; any other model shows neither. For the voice-only models, only state 1 selects the
     * voice icon. For every other model, state 1 selects vibration, 2 selects voice and 3 selects
     * both.
     */
    private void setSettingVisible(int state) {
        boolean isShowVibrateRemind = false;
        boolean isShowVoiceRemind = false;
        if (model == 25) {
            isShowVibrateRemind = true;
            isShowVoiceRemind = true;
        } else if (model == 4) {
            isShowVibrateRemind = true;
        } else if (model == 11 || model == 13 || model == 5 || model == 20) {
            isShowVoiceRemind = true;
        }

        rlVibrateRemind.setVisibility(isShowVibrateRemind ? View.VISIBLE : View.GONE);
        rlVoiceRemind.setVisibility(isShowVoiceRemind ? View.VISIBLE : View.GONE);
        if (model == 11 || model == 13 || model == 5 || model == 20) {
            switch (state) {
                case 0:
                    ivVoiceRemind.setSelected(false);
                    break;
                case 1:
                    ivVoiceRemind.setSelected(true);
                    break;
                default:
                    ivVoiceRemind.setSelected(false);
                    break;
            }
        } else {
            switch (state) {
                case 0:
                    ivVibrateRemind.setSelected(false);
                    ivVoiceRemind.setSelected(false);
                    break;
                case 1:
                    ivVibrateRemind.setSelected(true);
                    ivVoiceRemind.setSelected(false);
                    break;
                case 2:
                    ivVibrateRemind.setSelected(false);
                    ivVoiceRemind.setSelected(true);
                    break;
                case 3:
                    ivVibrateRemind.setSelected(true);
                    ivVoiceRemind.setSelected(true);
                    break;
                default:
                    ivVibrateRemind.setSelected(false);
                    ivVoiceRemind.setSelected(false);
                    break;
            }
        }

        // The app reminder flag lives only in user-scoped preferences. getBoolean gives false when
        // the key is absent, so the icon starts unselected.
        String key = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH, LoginUtil.getUserId());
        boolean current_model_set_ios_sound =
                SPUtils.getInstance(Const.configAppPrefsName).getBoolean(key);
        ivAppRemind.setSelected(current_model_set_ios_sound);
    }

    /**
     * Offers the model's allowed low or high values, copied into a new list and labelled with the
     * bpm suffix. The committed value is preselected, or index 0 when it is not in the list.
     * Example: values 40, 45, 50 with mPrLowValue 50 preselect index 2.
     */
    private void showPrDialog(int type) {
        List<Integer> list = type == LOW_VALUE_TYPE ? DeviceInfoUtil.getPrLowValues(model) :
                DeviceInfoUtil.getPrHighValues(model);
        List<Integer> data = new ArrayList<>(list);
        List<String> data2 = new ArrayList<>();
        int selectIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            int value = data.get(i);
            data2.add(value + getString(R.string.core_bpm));
            if (type == LOW_VALUE_TYPE && mPrLowValue == value) {
                selectIndex = i;
            } else if (type == HIGH_VALUE_TYPE && mPrHighValue == value) {
                selectIndex = i;
            }
        }
        // options1 indexes data, which keeps the same order as the labels. For every model but 1
        // the pick stays pending until the sync reply. For model 1 it is committed at once and
        // saved under the same preference key that initLiveEvent uses.
        OnOptionsSelectListener listener = (options1, option2, options3, v) -> {
            if (type == LOW_VALUE_TYPE) {
                mTempPrLowValue = data.get(options1);
                LogUtils.i(TAG + "syncData" + " prLowThr=" + mTempPrLowValue);
                if (model != 1) {
                    showLoading();
                    BleUtilService.Companion.syncData(model, "SetHRLowThr", mTempPrLowValue);
                } else {
                    mPrLowValue = mTempPrLowValue;
                    String removeLowKey = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_LOW,
                            LoginUtil.getUserId());
                    SPUtils.getInstance(Const.configAppPrefsName).put(removeLowKey, mPrLowValue);
                    refreshUI();
                }
            } else {
                mTempPrHighValue = data.get(options1);
                LogUtils.i(TAG + "syncData" + " prHighThr=" + mTempPrHighValue);
                if (model != 1) {
                    showLoading();
                    BleUtilService.Companion.syncData(model, "SetHRHighThr", mTempPrHighValue);
                } else {
                    mPrHighValue = mTempPrHighValue;
                    String removeHighKey = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_HIGH,
                            LoginUtil.getUserId());
                    SPUtils.getInstance(Const.configAppPrefsName).put(removeHighKey, mPrHighValue);
                    refreshUI();
                }
            }
        };
        OptionsPickerView pickerView = new OptionsPickerBuilder(O2RingSettingPrActivity.this, listener).build();
        pickerView.setNPicker(data2, null, null);
        pickerView.setSelectOptions(selectIndex);
        pickerView.show();
    }

    @OnClick({R2.id.rl_pr_low_remind, R2.id.rl_pr_high_remind, R2.id.iv_vibrate_remind, R2.id.iv_voice_remind,
            R2.id.iv_app_remind})
    public void click(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        MyDevice deviceInfo = BindDeviceUtils.findCurrentDevice();
        int deviceState = BleUtilService.Companion.getDeviceBoundState(deviceInfo);
        if (deviceState != 1) {
            ToastUtils.show(this, R.string.core_ecg_home_device_unbind_tips);
            return;
        }

        if (v.getId() == R.id.rl_pr_low_remind) {
            showPrDialog(LOW_VALUE_TYPE);
        } else if (v.getId() == R.id.rl_pr_high_remind) {
            showPrDialog(HIGH_VALUE_TYPE);
        } else if (v.getId() == R.id.iv_vibrate_remind) {
            remindSwitch(false);
        } else if (v.getId() == R.id.iv_voice_remind) {
            remindSwitch(true);
        } else if (v.getId() == R.id.iv_app_remind) {
            // Only for model 1 when the app reminder is being switched on and neither threshold is
            // set; the values are saved through BindDeviceUtils before the flag is stored, so
            // refreshUI then shows both labels.
            if (model == 1 && !ivAppRemind.isSelected() && mPrHighValue == 0 && mPrLowValue == 0) {
                // default thresholds when none are set yet
                mPrHighValue = 150;
                mPrLowValue = 50;
                BindDeviceUtils.savePrReminder(mPrHighValue, mPrLowValue, deviceSn);
            }
            String key = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH, LoginUtil.getUserId());
            // Both the stored flag and the new icon state negate the icon's state from before the
            // click. That is why the write must come before setSelected; refreshUI then rereads
            // the same key.
            SPUtils.getInstance(Const.configAppPrefsName).put(key, !ivAppRemind.isSelected());
            ivAppRemind.setSelected(!ivAppRemind.isSelected());
            refreshUI();
            // The toast appears only when the reminder has just been switched on.
            if (ivAppRemind.isSelected()) {
                ToastUtils.show(this, "\u8bbe\u7f6e\u6210\u529f");
            }
        }
    }

    @Override
    public void showLoading() {
        mTipDialog.show();
    }

    @Override
    public void hideLoading() {
        mTipDialog.dismiss();
    }

    /**
     * Only state 2 for this activity's own model hides the dialog; the values are left as they
     * are.
     */
    @Override
    public void onBleStateChanged(int model, int state) {
        if (model == this.model) {
            if (state == 2) {
                hideLoading();
            }
        }
    }
}
