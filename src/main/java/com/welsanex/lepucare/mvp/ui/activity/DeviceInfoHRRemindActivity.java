/*
 * Edits the band's heart-rate alarm from a BeanDeviceInfo route extra. initData builds the 30..220
 * step-5 value list, parses the stored range into mMin/mMax and shows it with the switch. Both the
 * switch and the range picker lead to update, which checks the range, stores it in the bean,
 * queues the alarm command for writing and posts the bean on EventBus. mMin and mMax are shared
 * state, read by the switch listener and by the picker's preselection.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonservice.user.bean.BeanDeviceInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Heart-rate alarm of the band: a switch and a "min-max" range (hrRemindSwitch/hrRemindScope).
 * Changes are sent with the same duration and interval as the defaults sent on connect (30, 2)
 * and posted as "device_info_update".
 */
@Route(path = "/app/DeviceInfoHRRemindActivity")
public class DeviceInfoHRRemindActivity extends BaseActivity {

    /**
     * The picker offers 39 values, 30, 35, ... 220, that is (220 - 30) / 5 + 1.
     */
    static final int HR_MIN = 30, HR_MAX = 220, HR_STEP = 5;
    static final int ALARM_DURATION = 30, ALARM_INTERVAL = 2;

    @Autowired(name = "device_info")
    BeanDeviceInfo mDeviceInfo;

    @Autowired(name = "title")
    String mTitle;

    @BindView(R.id.switch_hr_remind)
    Switch mSwitch;
    @BindView(R.id.tv_hr_scope)
    TextView mTvScope;

    List<String> mValues;

    /**
     * Current range. It stays at 40-160 until a stored range parses, and changes only when update
     * accepts a new one.
     */
    int mMin = 40, mMax = 160;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_info_hr_remind;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        // With no extra passed, a blank bean is edited and broadcast instead, so update never
        // meets a null bean.
        if (mDeviceInfo == null) {
            mDeviceInfo = new BeanDeviceInfo();
        }
        mValues = new ArrayList<>();
        for (int v = HR_MIN; v <= HR_MAX; v += HR_STEP) {
            mValues.add(String.valueOf(v));
        }
        String scope = mDeviceInfo.hrRemindScope;
        // A stored "50-150" becomes mMin 50 and mMax 150; a range without a dash is ignored and
        // the defaults stay.
        if (scope != null && scope.contains("-")) {
            String[] mm = scope.split("-");
            try {
                mMin = Integer.parseInt(mm[0].trim());
                mMax = Integer.parseInt(mm[1].trim());
            } catch (NumberFormatException e) {
                // keeps the defaults 40-160
            }
        }
        mTvScope.setText(mMin + "-" + mMax);
        mSwitch.setChecked(mDeviceInfo.hrRemindSwitch == 1);
        // Hooked up only after setChecked, so showing the stored state sends nothing. Toggling
        // resends the current range with the new switch state.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> update(isChecked, mMin, mMax));
    }

    @OnClick(R.id.item_hr_scope)
    public void onClickScope(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // The range can only be picked while the alarm is on; otherwise a toast asks to enable it
        // first.
        if (!mSwitch.isChecked()) {
            ToastHelper.showShortRes(R.string.toast_enable);
            return;
        }
        List<String> separator = new ArrayList<>();
        separator.add("-");
        // Columns 1 and 3 both use mValues and column 2 is the dash, so options1 and options3 are
        // list indexes. Picking 60 and 180 gives update(true, 60, 180).
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                update(true, Integer.parseInt(mValues.get(options1)), Integer.parseInt(mValues.get(options3)))).build();
        pvOptions.setNPicker(mValues, separator, mValues);
        // A current value not in the list, such as 42, has index -1; it is clamped to 0, which
        // preselects 30.
        pvOptions.setSelectOptions(Math.max(0, mValues.indexOf(String.valueOf(mMin))), 0, Math.max(0, mValues.indexOf(String.valueOf(mMax))));
        pvOptions.show();
    }

    /**
     * A range whose lower limit is not below the upper one is refused; otherwise it is stored,
     * sent to the band and broadcast.
     */
    private void update(boolean enable, int min, int max) {
        // Equal or reversed limits, such as 120-120 or 150-60, are refused, with nothing stored,
        // sent or posted.
        if (min >= max) {
            ToastHelper.showShortRes(R.string.hr_remind_scope_error);
            return;
        }
        mMin = min;
        mMax = max;
        mDeviceInfo.hrRemindSwitch = enable ? 1 : 0;
        mDeviceInfo.hrRemindScope = min + "-" + max;
        mTvScope.setText(mDeviceInfo.hrRemindScope);
        ToastHelper.showShortRes(enable ? R.string.alarm_msg_work_update : R.string.alarm_msg_no_work_update);

        // The enable flag and the limits go to the band with the fixed duration and interval; the
        // bytes are queued for writing by the background thread manager.
        byte[] data = ProtoBufSendBluetoothCmdImpl.getInstance().setHeartAlarm(enable, min, max, ALARM_DURATION, ALARM_INTERVAL);
        BackgroundThreadManager.getInstance().addWriteData(this, data);

        Map<String, Object> infoUpdated = new HashMap<>();
        infoUpdated.put("device_info", mDeviceInfo);
        EventBus.getDefault().post(new Event("device_info_update", infoUpdated));
    }
}
