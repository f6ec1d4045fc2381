/*
 * Lets the user pick a low and a high heart-rate target on two wheels and switch vibration on or
 * off, and pushes each change to a device through a bound DuoekBleService. initView reads both
 * targets from the preference keys HR_TARGET_1 and HR_TARGET_2 and fills the wheels so the low
 * wheel stays below the high one. Every wheel pick or switch toggle builds a
 * VbVibrationSwitcherConfig and sends it after a one-second delay. onCmdSuccess commits the result
 * to preferences, Constant.vibrationEnabled and an EventBus event, while failures and a missing
 * connection restore the stored values.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsanex.lepucare.R;
import com.evvelor.lib.duoek.activity.BaseActivity;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataConvert;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.duoek.widget.SwitchButton;
import com.evvelor.lib.vbeat.activity.HRDetailActivity;
import com.evvelor.lib.vbeat.activity.HomeActivity;
import com.evvelor.lib.vbeat.event.VibrationConfigEvent;
import com.evvelor.lib.vbeat.widget.HRTargetIndicator;
import com.evvelor.lib.vbeat.widget.VbWheelPicker;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.VbVibrationSwitcherConfig;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/HrTargetActivity")
public class HRTargetActivity extends BaseActivity implements OnCmdCallback {
    /**
     * Fixed outer bounds: the low wheel's list is built starting at minimum and the high wheel's
     * list ending at maximum.
     */
    private int minimum = 80;
    private int maximum = 200;
    /**
     * Inner bounds that keep the targets apart: the low wheel ends at the high target minus one
     * and the high wheel starts at the low target plus one; initView and the wheel listeners
     * overwrite these starting values.
     */
    private int mLeftMaxValue = 169;
    private int mRightMinValue = 121;
    private Handler handler;
    /**
     * Currently picked low and high targets, read by dialogUpdateLTarget and dialogUpdateRTarget
     * when they send the value of the wheel that did not move.
     */
    private int left;
    private int right;
    @BindView(R.id.indicator_hrt)
    HRTargetIndicator indicator_hrt;
    @BindView(R.id.btn_switch_vibration)
    SwitchButton btn_switch_vibration;
    @BindView(R.id.tv_hr_target_01_value)
    TextView tv_hr_target_01_value;
    @BindView(R.id.tv_hr_target_02_value)
    TextView tv_hr_target_02_value;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.leftWheelPicker)
    VbWheelPicker leftWheelPicker;
    private List leftData;
    @BindView(R.id.rightWheelPicker)
    VbWheelPicker rightWheelPicker;
    private List rightData;
    /**
     * Latest scroll state of each wheel and, in the pre fields, the other wheel's state captured
     * when this wheel's state became 2; the selection listeners skip a pick when the other wheel
     * was at 2 then and is at 0 now.
     */
    private int preLeftScrollState = 0;
    private int leftScrollState = 0;
    private int preRightScrollState = 0;
    private int rightScrollState = 0;
    /**
     * Stored targets, defaulting to 120 and 170 like the preference reads below.
     */
    private int hr1=120;
    private int hr2=170;
    /**
     * Config built by the last send or parsed from the last command-0 reply; a command-4 success
     * commits whatever this field holds at that moment.
     */
    VbVibrationSwitcherConfig config;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, which is why each
     * send path checks it first.
     */
    DuoekBleService mBleService;
    /**
     * Non-null only while the loading dialog is showing; loadingDialogShow returns early when it
     * is set.
     */
    private Dialog loadingDialog;
    private TextView tv_indicator;
    private ImageView iv_indicator;

    @OnClick({R.id.imageButton, R.id.iv_back})
    public void back() {
        onBackPressed();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_hr_target;
    }

    @Override
    public void initParam() {
        // Delayed device commands are posted to this main-thread handler, so they run on the same
        // thread as the view updates.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initView() {
        // Both targets come from preferences, which onCmdSuccess writes after a reply from the
        // device.
        hr1 = sharedPrefHelper.getInt("HR_TARGET_1",120);
        hr2 = sharedPrefHelper.getInt("HR_TARGET_2",170);
        Logger.info(HRDetailActivity.class, "initView");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar_title.setText(R.string.customize_heart_rate_target);

        indicator_hrt.setValues(hr1, hr2);
        tv_hr_target_01_value.setText(String.valueOf(hr1));
        tv_hr_target_02_value.setText(String.valueOf(hr2));
        // The switch starts from the shared flag that onCmdSuccess updates, not from a device
        // query.
        if (Constant.vibrationEnabled) {

            btn_switch_vibration.setChecked(true);

        } else {

            btn_switch_vibration.setChecked(false);

        }
        // Each toggle disables the switch and sends its new checked state; it stays disabled until
        // updateSwitcherState re-enables it from a reply, a failure or the disconnected branch, so
        // no second toggle can be made meanwhile.
        btn_switch_vibration.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (btn_switch_vibration != null) {
                    if (btn_switch_vibration.isChecked()) {

                        btn_switch_vibration.setClickable(false);
                        btn_switch_vibration.setEnabled(false);
                        onVbSwitcherClick(true);


                    } else {

                        btn_switch_vibration.setClickable(false);
                        btn_switch_vibration.setEnabled(false);
                        onVbSwitcherClick(false);
                    }
                }
            }
        });

        left = hr1;
        right = hr2;

        // Each wheel's range depends on the other target: with the defaults 120 and 170 the low
        // list is built from 80 and 169 and the high list from 121 and 200.
        mLeftMaxValue = right - 1;
        mRightMinValue = left + 1;

        leftData = DataConvert.createRange(minimum, mLeftMaxValue);
        rightData = DataConvert.createRange(mRightMinValue, maximum);

        leftWheelPicker.setData(leftData);
        rightWheelPicker.setData(rightData);

        leftWheelPicker.setOnWheelChangeListener(mLeftListener);
        rightWheelPicker.setOnWheelChangeListener(mRightListener);

        // A position is the value minus the list's first value: 120 - 80 = 40 on the low wheel and
        // 170 - 121 = 49 on the high wheel.
        leftWheelPicker.setSelectedItemPosition(left - minimum, false);
        rightWheelPicker.setSelectedItemPosition(right - mRightMinValue, false);

    }
    /**
     * Sends the switch state together with the values under both wheels' current positions, or,
     * without a connected service and a ready data service, shows a toast and puts the switch and
     * targets back to their stored values.
     */
    private void onVbSwitcherClick(boolean vsEnabled) {
        if (mBleService != null && mBleService.isBleConnected2() && Constant.dataServiceReady) {
            config = new VbVibrationSwitcherConfig();
            config.setEnabled(vsEnabled);
            int isValue=0;
            int ieValue=0;
            // A missing wheel leaves its value at 0, and a 0 value is not written to the config,
            // so that field is left unset.
            if (leftWheelPicker!=null){
                isValue=leftWheelPicker.getCurrentItemPosition();
                isValue= (int) leftWheelPicker.getData().get(isValue);
            }
            if (rightWheelPicker!=null){
                ieValue=rightWheelPicker.getCurrentItemPosition();
                ieValue= (int) rightWheelPicker.getData().get(ieValue);
            }
            // The low target goes into the strength field and the high target into the duration
            // field; onCmdSuccess reads them back from the same fields into HR_TARGET_1 and
            // HR_TARGET_2.
            if(isValue!=0)config.setStrength(isValue);
            if(ieValue!=0)config.setDuration(ieValue);
            // The task reads the config field when it runs a second later, so if another call
            // replaces the field in between, both posted tasks send the newer config.
            handler.postDelayed(() -> {
                mBleService.sendVibrationConfig(config,
                        HRTargetActivity.this);
            }, 1000);
        } else {
            Toast.makeText(getApplicationContext(), R.string.ble_device_disconnected_text, Toast.LENGTH_LONG).show();
            updateSwitcherState();

            if (btn_switch_vibration != null) {
                btn_switch_vibration.setClickable(true);
                btn_switch_vibration.setEnabled(true);
            }
        }
    }

    /**
     * Same as the one-argument form but with both targets given by the caller; its disconnected
     * branch relies on updateSwitcherState alone to re-enable the switch and reset the shown
     * targets.
     */
    private void onVbSwitcherClick(boolean vsEnabled,int lv,int rv) {
        if (mBleService != null && mBleService.isBleConnected2() && Constant.dataServiceReady) {
            config = new VbVibrationSwitcherConfig();
            config.setEnabled(vsEnabled);
            config.setStrength(lv);
            config.setDuration(rv);
            handler.postDelayed(() -> {
                mBleService.sendVibrationConfig(config,
                        HRTargetActivity.this);
            }, 1000);
        } else {
            Toast.makeText(getApplicationContext(), R.string.ble_device_disconnected_text, Toast.LENGTH_LONG).show();
            updateSwitcherState();
        }
    }

    /**
     * The other target comes from the value currently chosen on the other wheel.
     */
    private void dialogUpdateLTarget(int lv){
        onVbSwitcherClick(btn_switch_vibration.isChecked(),lv,right);
    }
    /**
     * Mirror of dialogUpdateLTarget: sends the new high target with the current low one and the
     * switch's checked state.
     */
    private void dialogUpdateRTarget(int rv){
        onVbSwitcherClick(btn_switch_vibration.isChecked(),left,rv);
    }

    /**
     * When connected, asks the device for its config after a one-second delay, with the reply
     * going to onCmdSuccess or onFailed; otherwise the stored state is shown.
     */
    private void retrieveSwitcherState() {
        if (mBleService != null && mBleService.isBleConnected2() && Constant.dataServiceReady) {
            handler.postDelayed(() -> {
                mBleService.sendCmdWithCallback(HRTargetActivity.this);
            }, 1000);
        } else {
            updateSwitcherState();
        }
    }

    private void loadingDialogShow() {

        loadingDialogShow(View.VISIBLE);
    }

    /**
     * Shows a non-cancelable loading dialog with its frame animation running; visiable sets only
     * the text label's visibility.
     */
    private void loadingDialogShow(int visiable) {

        // One dialog at a time: loadingDialogDismiss clears the field so a later call builds a
        // fresh one.
        if (loadingDialog != null) {
            return;
        }
        loadingDialog = new Dialog(this, R.style.progress_dialog);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_loading);
        iv_indicator = loadingDialog.findViewById(R.id.iv_loading);
        tv_indicator = loadingDialog.findViewById(R.id.tv_loading);
        tv_indicator.setVisibility(visiable);
        if (iv_indicator != null) {
            AnimationDrawable animDrawable = (AnimationDrawable) iv_indicator.getBackground();
            animDrawable.start();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    private void loadingDialogDismiss() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Changes only the indicator's low end and its label; the wheels are not moved.
     */
    private void updateLTarget(int lv) {
        if (indicator_hrt != null) {
            indicator_hrt.setLowValue(lv);
        }
        if (tv_hr_target_01_value != null) {

            tv_hr_target_01_value.setText(String.valueOf(lv));

        }
    }

    private void updateRTarget(int rv) {
        if (indicator_hrt != null) {
            indicator_hrt.setHighValue(rv);
        }
        if (tv_hr_target_02_value != null) {

            tv_hr_target_02_value.setText(String.valueOf(rv));

        }
    }

    /**
     * Resyncs the screen with stored state: the switch from Constant.vibrationEnabled and
     * re-enabled, the targets from preferences into the indicator and labels. Both handled
     * replies, both failures and the disconnected paths end here.
     */
    private void updateSwitcherState() {
        if (btn_switch_vibration != null) {
            btn_switch_vibration.setChecked(Constant.vibrationEnabled);
            btn_switch_vibration.setClickable(true);
            btn_switch_vibration.setEnabled(true);
        }
        hr1 = sharedPrefHelper.getInt("HR_TARGET_1",120);
        hr2= sharedPrefHelper.getInt("HR_TARGET_2",170);
        updateLTarget(hr1);
        updateRTarget(hr2);
    }

    /**
     * Low-wheel listener: a pick raises the high wheel's floor to the new low value plus one and
     * resends the config.
     */
    WheelPicker.OnWheelChangeListener mLeftListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int offset) {

        }

        @Override
        public void onWheelSelected(int position) {
            if (leftWheelPicker == null || rightWheelPicker == null)
                return;
            // Skips the pick when the high wheel was at state 2 as this wheel reached state 2 and
            // is back at 0 now.
            if (preRightScrollState == 2 && rightScrollState == 0)
                return;

            // The high wheel is rebuilt and repositioned so it keeps showing the same high value:
            // picking 130 with a high target of 170 gives a list starting at 131 and position 170
            // - 131 = 39.
            rightWheelPicker.clearSelection();
            left = (int) leftWheelPicker.getData().get(position);
            mRightMinValue = left + 1;
            rightData = DataConvert.createRange(mRightMinValue, maximum);
            rightWheelPicker.setData(rightData);
            int rightlast = right - mRightMinValue;
            rightWheelPicker.setSelectedItemPosition(rightlast, false);
            dialogUpdateLTarget(left);
        }

        @Override
        public void onWheelScrollStateChanged(int state) {
            // Records this wheel's state for the high-wheel check and, on state 2, snapshots the
            // high wheel's state for the check above.
            leftScrollState = state;
            if (state == 2)
                preRightScrollState = rightScrollState;
        }
    };

    /**
     * High-wheel listener: a pick caps the low wheel at the new high value minus one, so picking
     * 150 builds the low list from 80 and 149, then resends the config.
     */
    WheelPicker.OnWheelChangeListener mRightListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int offset) {

        }

        @Override
        public void onWheelSelected(int position) {
            if (leftWheelPicker == null || rightWheelPicker == null)
                return;
            if (preLeftScrollState == 2 && leftScrollState == 0)
                return;

            leftWheelPicker.clearSelection();
            right = (int) rightWheelPicker.getData().get(position);
            mLeftMaxValue = right - 1;
            leftData = DataConvert.createRange(minimum, mLeftMaxValue);
            leftWheelPicker.setData(leftData);
            dialogUpdateRTarget(right);
        }

        @Override
        public void onWheelScrollStateChanged(int state) {
            rightScrollState = state;
            if (state == 2)
                preLeftScrollState = leftScrollState;
        }
    };

    /**
     * Command 4 confirms a config this screen sent, so values come from the config field; command
     * 0 carries a config in its payload, which is parsed into that field. Either way preferences
     * are written before updateSwitcherState, because it reads them back, and a
     * VibrationConfigEvent then tells EventBus subscribers.
     */
    @Override
    public void onCmdSuccess(RespPkg pkg) {
        // 4: set switcher state
        if (pkg.getCommand() == 4) {
            Logger.info(HRTargetActivity.class, "onCmdSuccess CMD_SET_SWITCHER_STATE");
            Constant.vibrationEnabled = config.isEnabled();
            sharedPrefHelper.putInt("HR_TARGET_1", config.getStrength());
            sharedPrefHelper.putInt("HR_TARGET_2", config.getDuration());
            boolean vibrationSwitcherState = config.isEnabled();
            Logger.info(HRTargetActivity.class, "vibrationSwitcherState == " + vibrationSwitcherState);
            int h1 = config.getStrength();
            Logger.info(HRTargetActivity.class, "h1 == " + h1);
            int h2 = config.getDuration();
            Logger.info(HRTargetActivity.class, "h2 == " + h2);

            updateSwitcherState();

            VibrationConfigEvent vibrationConfigEvent = new VibrationConfigEvent();
            vibrationConfigEvent.setSwitcherConfig(config);
            EventBus.getDefault().post(vibrationConfigEvent);
        } else if (pkg.getCommand() == 0) {
            config   = VbVibrationSwitcherConfig.parse(pkg.getPayload());
            Constant.vibrationEnabled = config.isEnabled();
            sharedPrefHelper.putInt("HR_TARGET_1", config.getStrength());
            sharedPrefHelper.putInt("HR_TARGET_2", config.getDuration());
            updateSwitcherState();

            VibrationConfigEvent vibrationConfigEvent = new VibrationConfigEvent();
            vibrationConfigEvent.setSwitcherConfig(config);
            EventBus.getDefault().post(vibrationConfigEvent);
        }
    }

    /**
     * For either command the user gets a toast and the screen returns to stored values; for
     * command 0 the error code is also logged in hex.
     */
    @Override
    public void onFailed(byte command, Throwable t, byte errorCode) {
        if (command == 4) {
            ToastUtils.show(getApplicationContext(), getString(R.string.setting_failed));
            updateSwitcherState();
        } else if (command == 0) {
            String error = com.evvelor.v2.utils.DataConvert.toHex(errorCode);
            Logger.debug(HomeActivity.class, "onFailed errCode == " + error);
            ToastUtils.show(getApplicationContext(), getString(R.string.getting_setting));
            updateSwitcherState();
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; mBleService stays null until the connection
     * callback, so sends made before it take the disconnected branch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // start ble service
        Intent bindService = new Intent(getApplicationContext(),
                DuoekBleService.class);
        bindService(bindService, mBleServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only once a connection has delivered the service.
        if (mBleService != null) unbindService(mBleServiceConnection);
    }


    /**
     * Besides keeping the binder's service, onServiceConnected also starts it, so it keeps running
     * after this screen unbinds until something stops it.
     */
    ServiceConnection mBleServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            DuoekBleService.LocalBinder binder = (DuoekBleService.LocalBinder) service;
            mBleService = binder.getService();
            Intent stopIntent = new Intent(getApplicationContext(),
                    DuoekBleService.class);
            startService(stopIntent);


        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBleService = null;
        }
    };
}
