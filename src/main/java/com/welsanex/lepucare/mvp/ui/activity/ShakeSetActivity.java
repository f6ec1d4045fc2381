/*
 * Lets the user set, per alert kind, the band's vibration mode and number of rounds. The rows are
 * the KIND_ values; a tap opens a two-column picker, and its choice goes through update. update
 * writes the pair into mDeviceInfo.beanShake, builds a motor-setting command with that kind's
 * stored type and queues it for writing, then posts a device_info_update event carrying
 * mDeviceInfo. getMode and getRound read the same BeanShake that update writes, so rows and the
 * picker's start position show the last choice. Missing extras are replaced by empty defaults.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.di.component.DaggerShakeSetComponent;
import com.welsanex.lepucare.mvp.contract.ShakeSetContract;
import com.welsanex.lepucare.mvp.presenter.ShakeSetPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonservice.user.bean.BeanDeviceInfo;
import me.jessyan.armscomponent.commonservice.user.bean.BeanShake;

import org.greenrobot.eventbus.EventBus;

/**
 * Vibration settings of the band: for each kind of alert (call, alarm, sedentary, message, heart
 * rate) a vibration mode and a number of rounds are picked from mDeviceInfo.beanShake and sent to
 * the band with the alert's type.
 */
@Route(path = "/app/ShakeSetActivity")
public class ShakeSetActivity extends BaseActivity<ShakeSetPresenter> implements ShakeSetContract.View {

    /**
     * Alert kinds in list order.
     */
    static final int KIND_CALL = 0, KIND_ALARM = 1, KIND_SEAT = 2, KIND_SMS = 3, KIND_HR = 4;

    /**
     * Modes and rounds offered by the picker: modes 1..15, rounds 1..10.
     */
    static final int MAX_MODE = 15, MAX_ROUND = 10;

    /**
     * Filled by ARouter from the "device_info" extra; replaced by an empty one in initData when
     * absent, so later code never sees it null.
     */
    @Autowired(name = "device_info")
    BeanDeviceInfo mDeviceInfo;

    @Autowired(name = "title")
    String mTitle;

    @BindView(R.id.rv_shake)
    RecyclerView mRvShake;

    ShakeAdapter mAdapter;

    /**
     * Picker labels: entry i stands for the value i + 1.
     */
    List<String> mModes, mRounds;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShakeSetComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shake_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills mDeviceInfo and mTitle from the extras, so it runs before either is read.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        // Ensures update, getMode and getRound can read beanShake without null checks.
        if (mDeviceInfo == null) {
            mDeviceInfo = new BeanDeviceInfo();
        }
        if (mDeviceInfo.beanShake == null) {
            mDeviceInfo.beanShake = new BeanShake();
        }

        mModes = new ArrayList<>();
        for (int i = 1; i <= MAX_MODE; i++) {
            // Each label is shake_mode formatted with its number, 1 through MAX_MODE.
            mModes.add(getString(R.string.shake_mode, i));
        }
        mRounds = new ArrayList<>();
        for (int i = 1; i <= MAX_ROUND; i++) {
            mRounds.add(getString(R.string.shake_round, i));
        }

        // The five kinds in display order; since they are 0..4, a row's position equals its kind.
        mAdapter = new ShakeAdapter(R.layout.item_shake_set, Arrays.asList(KIND_CALL, KIND_ALARM, KIND_SEAT, KIND_SMS, KIND_HR));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AntiShakeUtil.isRepeatedClick(view)) return;
            Integer kind = mAdapter.getItem(position);
            if (kind != null) {
                showPicker(kind);
            }
        });
        ArmsUtils.configRecyclerView(mRvShake, new LinearLayoutManager(this));
        mRvShake.setAdapter(mAdapter);
    }

    /**
     * Picker with the mode in the first column and the rounds in the second, opened at the
     * current values (clamped into the offered range).
     */
    private void showPicker(int kind) {
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Picker indexes are zero-based, so the second mode row (index 1) with the fourth
            // rounds row (index 3) gives mode 2 and 4 rounds; the third column is unused.
            update(kind, (byte) (options1 + 1), (byte) (options2 + 1));
        }).build();
        pvOptions.setNPicker(mModes, mRounds, null);
        // A stored 0 clamps to 1 and opens at index 0; a stored 20 clamps to 15 and opens at index
        // 14.
        pvOptions.setSelectOptions(clamp(getMode(kind), MAX_MODE) - 1, clamp(getRound(kind), MAX_ROUND) - 1);
        pvOptions.show();
    }

    /**
     * Limits value to 1..max.
     */
    private static int clamp(int value, int max) {
        return Math.max(1, Math.min(max, value));
    }

    /**
     * Stores the choice, sends the motor setting for that alert type and tells the other screens
     * through "device_info_update".
     */
    private void update(int kind, byte mode, byte round) {
        BeanShake shake = mDeviceInfo.beanShake;
        byte type;
        // The default branch takes KIND_HR and any other value.
        switch (kind) {
            case KIND_CALL:
                shake.callMode = mode;
                shake.callRound = round;
                // The type is read from the stored BeanShake and never changed here.
                type = shake.callType;
                break;
            case KIND_ALARM:
                shake.alarmMode = mode;
                shake.alarmRound = round;
                type = shake.alarmType;
                break;
            case KIND_SEAT:
                shake.sedentarinessMode = mode;
                shake.sedentarinessRound = round;
                type = shake.sedentarinessType;
                break;
            case KIND_SMS:
                shake.smsMode = mode;
                shake.smsRound = round;
                type = shake.smsType;
                break;
            default:
                shake.hrMode = mode;
                shake.hrRound = round;
                type = shake.hrType;
                break;
        }
        // The command carries the chosen mode and rounds with the kind's type and is queued on
        // BackgroundThreadManager for this activity.
        byte[] data = ProtoBufSendBluetoothCmdImpl.getInstance().setMototConf(mode, round, type);
        BackgroundThreadManager.getInstance().addWriteData(this, data);
        // Redraws the rows so the new mode and rounds show.
        mAdapter.notifyDataSetChanged();

        // The event carries the same edited mDeviceInfo object under "device_info".
        Map<String, Object> infoUpdated = new HashMap<>();
        infoUpdated.put("device_info", mDeviceInfo);
        EventBus.getDefault().post(new Event("device_info_update", infoUpdated));
    }

    /**
     * Stored mode for a kind; the default branch returns the heart-rate mode.
     */
    int getMode(int kind) {
        BeanShake shake = mDeviceInfo.beanShake;
        switch (kind) {
            case KIND_CALL: return shake.callMode;
            case KIND_ALARM: return shake.alarmMode;
            case KIND_SEAT: return shake.sedentarinessMode;
            case KIND_SMS: return shake.smsMode;
            default: return shake.hrMode;
        }
    }

    /**
     * Stored rounds for a kind, with the same default as getMode.
     */
    int getRound(int kind) {
        BeanShake shake = mDeviceInfo.beanShake;
        switch (kind) {
            case KIND_CALL: return shake.callRound;
            case KIND_ALARM: return shake.alarmRound;
            case KIND_SEAT: return shake.sedentarinessRound;
            case KIND_SMS: return shake.smsRound;
            default: return shake.hrRound;
        }
    }

    /**
     * Returns the string resource id of a kind's name.
     */
    static int kindName(int kind) {
        switch (kind) {
            case KIND_CALL: return R.string.shake_call;
            case KIND_ALARM: return R.string.shake_alarm;
            case KIND_SEAT: return R.string.shake_sedentariness;
            case KIND_SMS: return R.string.shake_sms;
            default: return R.string.shake_hr;
        }
    }

    /**
     * One alert kind: its name and its current mode and rounds.
     */
    class ShakeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        ShakeAdapter(int layoutResId, List<Integer> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer kind) {
            helper.setText(R.id.tv_name, kindName(kind));
            // shake_mode_round is formatted with the stored mode and rounds, unclamped.
            helper.setText(R.id.tv_value, getString(R.string.shake_mode_round, getMode(kind), getRound(kind)));
        }
    }
}
