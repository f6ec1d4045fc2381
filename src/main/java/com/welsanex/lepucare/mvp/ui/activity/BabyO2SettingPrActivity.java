/*
 * Lets the user turn a monitor's pulse-rate alarm on or off, pick its lower and upper limits from
 * two pickers, and toggle a per-user in-app reminder flag. Views are looked up in initData, and
 * taps reach click through ButterKnife. Each device edit shows the loading dialog, changes only a
 * pending copy and sends a sync command for the current model. Any event on the oxygen sync
 * channel hides the dialog. A true Boolean commits all pending values, saves them under the device
 * serial and redraws; a false one rolls them back.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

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

@Route(path = "/app/BabyO2SettingPrActivity")
public class BabyO2SettingPrActivity extends BaseActivity implements BleChangeObserver {
    /**
     * Intent extra keys; the switch extra is an int where only 1 counts as on, and missing limits
     * show as 0.
     */
    public static final String EXTRA_SWITCH = "switch";
    public static final String EXTRA_LOW_VALUE = "pr_low_value";
    public static final String EXTRA_HIGH_VALUE = "pr_high_value";
    public static final String EXTRA_SN = "sn";
    /**
     * Picker modes passed to showPrDialog.
     */
    private static final int LOW_VALUE_TYPE = 1;
    private static final int HIGH_VALUE_TYPE = 2;
    ImageView mIvSwitch;
    ImageView ivAppRemind;
    TextView mTvPrValueLow;
    TextView mTvPrValueHigh;
    private boolean mSwitchState;
    private int mPrLowValue;
    private int mPrHighValue;

    /**
     * Pending switch and limits, sent to the device but not yet confirmed; the sync event copies
     * them into the fields above or resets them from those fields.
     */
    private boolean mTempSwitchState;
    private int mTempPrLowValue;
    private int mTempPrHighValue;

    private QMUITipDialog mTipDialog;

    private String deviceSn;

    /**
     * Model code, replaced by the "model" intent extra when present; it is used for every sync and
     * info request and to filter BLE state changes.
     */
    private int CUR_MODEL = 13;
    /**
     * Values the pickers open on when the lists contain them; they are never applied as limits.
     */
    private final int DEFAULT_LOW = 80;
    private final int DEFAULT_HIGH = 150;

    private void initLiveEvent() {
        LiveEventBus.get("com.welsanex.ble.oxy.sync")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object t) {

                        // Runs before the null check, so even an event without a payload ends the
                        // loading state.
                        hideLoading();
                        if (t != null) {
                            if ((Boolean) ((InterfaceEvent) t).getData()) {
                                // All three pending values are committed at once, whichever one
                                // was edited.
                                mSwitchState = mTempSwitchState;
                                mPrLowValue = mTempPrLowValue;
                                mPrHighValue = mTempPrHighValue;
                                // Argument order is upper limit first, then lower.
                                BindDeviceUtils.savePrReminder(mPrHighValue, mPrLowValue, deviceSn);
                                refreshUI();
                            } else {
                                // Rollback, e.g. a lower limit picked as 90 while 80 is confirmed
                                // returns to 80, and the label keeps showing 80.
                                mTempSwitchState = mSwitchState;
                                mTempPrLowValue = mPrLowValue;
                                mTempPrHighValue = mPrHighValue;
                            }
                        }

                    }
                });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_baby_o2_setting_pr;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.text_pr_remind);
        // These views are found here rather than bound to fields, so the lookup must come before
        // refreshUI reads them below.
        mIvSwitch = findViewById(R.id.iv_switch_pr);
        ivAppRemind = findViewById(R.id.iv_app_pr_remind);
        mTvPrValueLow = findViewById(R.id.tv_pr_value_low);
        mTvPrValueHigh = findViewById(R.id.tv_pr_value_high);

        mSwitchState = getIntent().getIntExtra(EXTRA_SWITCH, 0) == 1;
        mPrLowValue = getIntent().getIntExtra(EXTRA_LOW_VALUE, 0);
        mPrHighValue = getIntent().getIntExtra(EXTRA_HIGH_VALUE, 0);
        deviceSn = getIntent().getStringExtra(EXTRA_SN);
        CUR_MODEL = getIntent().getIntExtra("model", CUR_MODEL);

        getLifecycle().addObserver(new BIOL(this, new int[]{CUR_MODEL}));

        // Pending copies start equal to the confirmed values so the first edit builds on them.
        mTempSwitchState = mSwitchState;
        mTempPrLowValue = mPrLowValue;
        mTempPrHighValue = mPrHighValue;
        initTipDialog();
        refreshUI();
        initLiveEvent();

        // Requests device info for this model once setup is complete.
        BleUtilService.Companion.getInfo(CUR_MODEL);
    }

    private void initTipDialog() {
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(1)
                .create();
        mTipDialog.setCancelable(true);
    }

    @SuppressLint("SetTextI18n")
    private void refreshUI() {
        mIvSwitch.setSelected(mSwitchState);
        // Each label joins the lower or upper prefix, a space, the number and the per-minute unit,
        // e.g. the prefix, " 80", then the unit string.
        mTvPrValueLow.setText(getString(R.string.text_lower)+" "+mPrLowValue+getString(R.string.text_times_per_min));
        mTvPrValueHigh.setText(getString(R.string.text_upper)+" "+mPrHighValue+getString(R.string.text_times_per_min));

        // Per-user in-app reminder key; a missing entry reads as false.
        String key = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH, LoginUtil.getUserId());
        ivAppRemind.setSelected(SPUtils.getInstance(Const.MODEL_SP_NAME).getBoolean(key));
    }

    @OnClick({R.id.iv_switch_pr, R.id.rl_pr_value_low, R.id.rl_pr_value_high, R.id.iv_app_pr_remind})
    public void click(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }

        // Even the local in-app reminder toggle needs the current device in bound state 1;
        // otherwise a toast is shown and nothing changes.
        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        int deviceStatus = BleUtilService.Companion.getDeviceBoundState(myDevice);
        if (deviceStatus != 1) {
            ToastUtils.show(this, R.string.text_please_connect_device);
            return;
        }

        switch (view.getId()) {
            case R.id.iv_switch_pr:
                remindSwitch();
                break;
            case R.id.rl_pr_value_low:
                showPrDialog(LOW_VALUE_TYPE);
                break;
            case R.id.rl_pr_value_high:
                showPrDialog(HIGH_VALUE_TYPE);
                break;
            case R.id.iv_app_pr_remind:
                String key = SpKeyKt.buildUserKey(AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH, LoginUtil.getUserId());
                // The flag is stored inverted before the view flips, so both match; only switching
                // it on shows the success toast.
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
        // The dialog stays up until a sync event or a BLE state 2 for this model hides it.
        showLoading();
        mTempSwitchState = !mTempSwitchState;
        LogUtils.i(TAG + "syncData prSwitch=" + mTempSwitchState);
        BleUtilService.Companion.syncData(CUR_MODEL, "SetHRSwitch", mTempSwitchState ? 1 : 0);
    }

    private void showPrDialog(final int type) {
        // Type 1 equals LOW_VALUE_TYPE and selects the lower-limit list; any other type gets the
        // upper list. Wrapping it in a new ArrayList gives the callback its own list to index
        // into.
        List<Integer> remindValues = new ArrayList<>(type == 1 ? DeviceInfoUtil.getPrLowValues() : DeviceInfoUtil.getPrHighValues());
        List<String> remindStringValues = new ArrayList<>();
        for (int i = 0; i < remindValues.size(); i++) {
            remindStringValues.add(remindValues.get(i) + getString(R.string.text_times_per_min));
        }
        // options1 is the picked row; labels and values share order, so it indexes remindValues
        // directly.
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Loading shows before the send; the chosen limit stays pending until the sync event.
            showLoading();
            if (type == LOW_VALUE_TYPE) {
                mTempPrLowValue = remindValues.get(options1);
                LogUtils.i(TAG + "syncData prLowThr=" + mTempPrLowValue);
                BleUtilService.Companion.syncData(CUR_MODEL, "SetHRLowThr", mTempPrLowValue);
            } else {
                mTempPrHighValue = remindValues.get(options1);
                LogUtils.i(TAG + "syncData prHighThr=" + mTempPrHighValue);
                BleUtilService.Companion.syncData(CUR_MODEL, "SetHRHighThr", mTempPrHighValue);
            }
        }).build();

        // Each loop ends with index set to the list position of the matched value (80 for the low
        // list, 150 for the high list), or 0 when the list lacks it. That position is then passed
        // to the picker as the initial selection.
        int index = 0;
        if (type == LOW_VALUE_TYPE) {
            for (int i = 30; i <= 110; i+=5) {
                if (DEFAULT_LOW == i){
                    index = Math.max(0, remindValues.indexOf(i));
                    break;
                }
            }
        } else {
            for (int i = 110; i <= 220; i+=5) {
                if (DEFAULT_HIGH == i){
                    index = Math.max(0, remindValues.indexOf(i));
                    break;
                }
            }
        }

        pickerView.setNPicker(remindStringValues, null, null);
        // The picker opens on the default value's row, not the current limit, e.g. a confirmed
        // lower limit of 90 still opens on 80 when the list holds 80.
        pickerView.setSelectOptions(index);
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
        // Only state 2 for this model hides the dialog; other models are ignored.
        if (CUR_MODEL == model && state == 2) {
            hideLoading();
        }
    }

}
