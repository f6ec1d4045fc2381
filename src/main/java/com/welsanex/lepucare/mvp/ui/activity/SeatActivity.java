/*
 * Lets the user set a band's sedentary reminder: a time window, repeat weekdays, an on/off switch
 * and a rest switch, all held in the injected device info. initData reads the stored window and
 * weekday mask into the switches, labels and the hourStart/hourEnd fields. Every edit (either
 * switch, the weekday dialog or the time picker) ends in update. update checks the window, writes
 * the new values back into the device info and queues a clear command, plus a set command when the
 * reminder is on, for the band. It then posts the updated info on EventBus and reopens this screen
 * with it.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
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
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.di.component.DaggerSeatComponent;
import com.welsanex.lepucare.mvp.contract.SeatContract;
import com.welsanex.lepucare.mvp.presenter.SeatPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonservice.user.bean.BeanDeviceInfo;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/SeatActivity")
public class SeatActivity extends BaseActivity<SeatPresenter> implements SeatContract.View {

    /**
     * Filled by ARouter.inject in initData, so it is null before that call; update changes its
     * beanSeat in place and hands it on to the event and the reopened screen.
     */
    @Autowired(name = "device_info")
    BeanDeviceInfo mDeviceInfo;

    @BindView(R2.id.switch_seat)
    Switch mSwitchSeat;
    @BindView(R2.id.switch_rest)
    Switch mSwitchRest;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_repeat)
    TextView mTvRepeat;


    /**
     * Full weekday names for the dialog, index 0 Monday to 6 Sunday; itemsMini holds the short
     * forms at the same indexes for the repeat label.
     */
    String[] items;
    String[] itemsMini;

    /**
     * The start list runs 00:00 to 23:00 and the end list 01:00 to 24:00, so an end index is one
     * less than its hour.
     */
    List<String> mHourListStart, mHourListEnd;

    // 0-6
    private int[] mSelectedRepeat = new int[0];
    /**
     * -1 is every bit set, which getWeekString shows as every day; initData overwrites it with the
     * stored mask.
     */
    private byte mWeekRepeat = -1;


    /**
     * The start and end hours sent to the band (24:00 as 0). indexOf gives -1 when the stored start
     * is not in its list.
     */
    int hourStart, hourEnd;


    /**
     * Builds 24 labels "00:00" to "23:00", zero-padded below 10.
     */
    private List<String> getHourList() {
        List<String> targetList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            String minStr = i < 10 ? "0" + i + ":00" : i + ":00";
            targetList.add(minStr);
        }
        return targetList;
    }

    /**
     * Builds 24 labels "01:00" to "24:00", so "24:00" sits at index 23.
     */
    private List<String> getHourListEnd() {
        List<String> targetList = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            String minStr = i < 10 ? "0" + i + ":00" : i + ":00";
            targetList.add(minStr);
        }
        return targetList;
    }

    /**
     * With a mask of -1 this returns the every-day string; otherwise it joins the short names of
     * mSelectedRepeat in array order with commas, e.g. [1,0] gives the Tuesday then Monday short
     * names.
     */
    private String getWeekString() {

        if (mWeekRepeat == -1)
            return getString(R.string.week_ev_day);

        StringBuilder weekText = new StringBuilder();
        for (int i = 0; i < mSelectedRepeat.length; i++) {
            weekText.append(itemsMini[mSelectedRepeat[i]]);
            if (i != mSelectedRepeat.length - 1)
                weekText.append(",");
        }
        return weekText.toString();
    }

    /**
     * The switch is set before its listener is added, so the initial state does not call update;
     * each later toggle resends the current window, switch state and stored hours.
     */
    private void initRest() {
        mSwitchRest.setChecked(mDeviceInfo.beanSeat.restSwitch == 1);
        mSwitchRest.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mDeviceInfo.beanSeat.restSwitch = (byte) (isChecked ? 1 : 0);
            String time = mTvTime.getText().toString();
            boolean enable = mSwitchSeat.isChecked();
            update(time, enable, hourStart, hourEnd);
        });
    }


    /**
     * The inject call must come first, since everything below reads mDeviceInfo.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);
        setTitle(R.string.action_sedentariness);

        items = new String[]{getString(R.string.week_monday), getString(R.string.week_tuesday),
                getString(R.string.week_wednesday), getString(R.string.week_thursday),
                getString(R.string.week_friday), getString(R.string.week_saturday), getString(R.string.week_sunday)};

        itemsMini = new String[]{getString(R.string.mi_monday), getString(R.string.mi_tuesday),
                getString(R.string.mi_wednesday), getString(R.string.mi_thursday),
                getString(R.string.mi_friday), getString(R.string.mi_saturday), getString(R.string.mi_sunday)};


        mHourListStart = getHourList();

        mHourListEnd = getHourListEnd();

        boolean enable = mDeviceInfo.beanSeat.msgSwitch == 1;
        String time = mDeviceInfo.beanSeat.msgTime;
        // msgTime must hold a "-" separated pair such as "08:00-22:00"; without a "-" the tt[1]
        // read throws ArrayIndexOutOfBoundsException.
        String[] tt = time.split("-");
        String start = tt[0];
        String end = tt[1];

        hourStart = mHourListStart.indexOf(start);
        // 结束列表从 01:00 开始，下标加一即为小时数，24 点记为 0 (as the picker sends it)
        hourEnd = (mHourListEnd.indexOf(end) + 1) % 24;


        mTvTime.setText(time);
        mSwitchSeat.setChecked(enable);
        enableClick = enable;

        // Example of the end hour above: "22:00" is index 21, giving 22; "24:00" is index 23,
        // giving 24 % 24 = 0.
        mWeekRepeat = (byte) mDeviceInfo.beanSeat.week;
        setSelectedRepeat(mWeekRepeat);
        String mWeekRepeatStr = getWeekString();
        mTvRepeat.setText(mWeekRepeatStr);

        // The listener is attached only after setChecked above, so loading the stored state does
        // not trigger an update.
        mSwitchSeat.setOnCheckedChangeListener((buttonView, isChecked) -> update(mTvTime.getText().toString(), isChecked, hourStart, hourEnd));
        initRest();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_seat;
    }

    // 将星期位掩码转换为选项下标
    private void setSelectedRepeat(byte mWeekRepeat) {

        List<Integer> selectedRepeat = new ArrayList<>();
        // Bit 0 maps to index 0 (Monday), bits 6 down to 1 map to indexes 1 to 6, and bit 7 is
        // ignored, so -1 selects all seven days.
        if ((mWeekRepeat & 0b01000000) != 0) {
            selectedRepeat.add(1);
        }
        if ((mWeekRepeat & 0b00100000) != 0) {
            selectedRepeat.add(2);
        }
        if ((mWeekRepeat & 0b00010000) != 0) {
            selectedRepeat.add(3);
        }
        if ((mWeekRepeat & 0b00001000) != 0) {
            selectedRepeat.add(4);
        }
        if ((mWeekRepeat & 0b00000100) != 0) {
            selectedRepeat.add(5);
        }
        if ((mWeekRepeat & 0b00000010) != 0) {
            selectedRepeat.add(6);
        }
        if ((mWeekRepeat & 0b00000001) != 0) {
            selectedRepeat.add(0);
        }

        // Indexes 1 to 6 are added before 0, so the array lists Monday last when it is set.
        mSelectedRepeat = new int[selectedRepeat.size()];

        for (int i = 0; i < selectedRepeat.size(); i++) {
            mSelectedRepeat[i] = selectedRepeat.get(i);
        }
    }

    /**
     * Mirrors the reminder switch; while false, the repeat and time items show a toast instead of
     * opening.
     */
    private boolean enableClick;

    @OnClick(R2.id.item_repeat)
    public void onClickRepeat(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        if (!enableClick) {
            ToastHelper.showShortRes(R.string.toast_enable);
            return;
        }
        // Re-derives the checks from the stored mask, so choices from a cancelled dialog are not
        // carried over.
        setSelectedRepeat(mWeekRepeat);

        QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(this)
                .setCheckedItems(mSelectedRepeat);
        builder
                .addItems(items, (dialog, which) -> {
                        }
                );
        builder.addAction(R.string.action_cancel, (dialog, index) -> dialog.dismiss());
        builder.addAction(R.string.action_ok, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Checks are read only when OK is pressed; the empty item listener leaves the
                // dialog to toggle them.
                mSelectedRepeat = builder.getCheckedItemIndexes();

                // Bit 7 is always set, and the switch mirrors the mapping in setSelectedRepeat.
                // With all seven days checked the mask is 0xFF, which is -1 as a byte, so the
                // label reads every day. With none checked it stays 0x80.
                mWeekRepeat = (byte) 0x80;
                for (int i = 0; i < mSelectedRepeat.length; i++) {
                    switch (mSelectedRepeat[i]) {
                        case 0:
                            mWeekRepeat = (byte) (mWeekRepeat | 0b00000001);
                            break;
                        case 1:
                            mWeekRepeat = (byte) (mWeekRepeat | 0b01000000);
                            break;
                        case 2:
                            mWeekRepeat = (byte) (mWeekRepeat | 0b00100000);
                            break;
                        case 3:
                            mWeekRepeat = (byte) (mWeekRepeat | 0b00010000);
                            break;
                        case 4:
                            mWeekRepeat = (byte) (mWeekRepeat | 0b00001000);
                            break;
                        case 5:
                            mWeekRepeat = (byte) (mWeekRepeat | 0b00000100);
                            break;
                        case 6:
                            mWeekRepeat = (byte) (mWeekRepeat | 0b00000010);
                            break;
                    }
                }

                LogUtils.i("result repeat:" + mWeekRepeat);
                String mWeekRepeatStr = getWeekString();
                mTvRepeat.setText(mWeekRepeatStr);
                dialog.dismiss();

                String time = mTvTime.getText().toString();
                boolean enable = mSwitchSeat.isChecked();
                // Resends the unchanged window with the new mask, since update copies mWeekRepeat
                // into the device info.
                update(time, enable, hourStart, hourEnd);
            }
        });
        builder.create().show();
    }


    @OnClick(R2.id.item_seat)
    public void onClickSeat(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        if (!enableClick) {
            ToastHelper.showShortRes(R.string.toast_enable);
            return;
        }
        // The middle picker column has only the "-" separator, so the picked labels join into the
        // same "start-end" form that initData splits.
        List<String> seekTimes = new ArrayList<>();
        seekTimes.add("-");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(SeatActivity.this, (options1, option2, options3, v) -> {

            // options3 is an index into the end list, so the increment below turns it into an
            // hour. For example, index 21 ("22:00") becomes 22, and index 23 ("24:00") becomes 24,
            // which is stored as 0.
            int newStart = options1;
            int newEnd = options3;

            String time = mHourListStart.get(options1) + seekTimes.get(option2) + mHourListEnd.get(options3);
            // 结束列表从 01:00 开始，下标加一即为小时数，24 点记为 0
            newEnd++;
            if (newEnd == 24) {
                newEnd = 0;
            }
            // Choosing a window always turns the reminder on; the fields hourStart/hourEnd are not
            // changed here, so the picked hours only reach the band through update's parameters.
            update(time, true, newStart, newEnd);
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        pvOptions.setNPicker(mHourListStart, seekTimes, mHourListEnd);
        // Maps the end hour back to its list index: 22 becomes 21, and 0 (24:00) becomes 23.
        pvOptions.setSelectOptions(hourStart, 0, (hourEnd + 23) % 24);
        pvOptions.show();
    }

    /**
     * The parameters shadow the hourStart/hourEnd fields. The hours are 0 to 23, with an end of 0
     * meaning midnight.
     */
    private void update(String time, boolean enable, int hourStart, int hourEnd) {
        // This is set before the check below, so a rejected window still changes whether the items
        // open.
        this.enableClick = enable;
        // A window is rejected only when the start is later than a non-zero end. For example, 20
        // to 8 shows the error and nothing is saved or sent, while any start to 0 (24:00) passes.
        if (hourEnd != 0 && hourStart > hourEnd) {
            ToastHelper.showShortRes(R.string.seat_end_error);
            return;
        }
        mTvTime.setText(time);
        int enableInt;

        if (enable) {
            enableInt = 1;
            ToastHelper.showShortRes(R.string.alarm_msg_work_update);
        } else {
            enableInt = 0;
            ToastHelper.showShortRes(R.string.alarm_msg_no_work_update);
        }
        mDeviceInfo.beanSeat.msgSwitch = (byte) enableInt;
        mDeviceInfo.beanSeat.msgTime = time;
        mDeviceInfo.beanSeat.week = mWeekRepeat;

        // A clear command is always queued first; a set command with the new settings follows only
        // when the reminder is on.
        byte[] data = ((ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(SeatActivity.this)).clearSedentariness();
        BackgroundThreadManager.getInstance().addWriteData(SeatActivity.this, data);

        if (mDeviceInfo.beanSeat.msgSwitch == 1) {
            data = ((ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(SeatActivity.this))
                    .setSedentariness(mDeviceInfo.beanSeat.repeat, 1, mDeviceInfo.beanSeat.week, hourStart, hourEnd, 12, 100, mDeviceInfo.beanSeat.restSwitch == 1);
            BackgroundThreadManager.getInstance().addWriteData(SeatActivity.this, data);
        }

        // Listeners get the same changed device-info object under the "device_info" key.
        Map<String, Object> infoUpdated = new HashMap<>();
        infoUpdated.put("device_info", mDeviceInfo);
        EventBus.getDefault().post(new Event("device_info_update", infoUpdated));

        // Reopening this route with the updated info and finishing without a transition rebuilds
        // the screen, re-deriving hourStart/hourEnd from the new msgTime.
        ARouter.getInstance()
                .build("/app/SeatActivity")
                .withParcelable("device_info", mDeviceInfo)
                .navigation(this);
        finish();
        overridePendingTransition(0, 0);

    }

    /**
     * Dagger builds the component with this activity as the view and injects the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSeatComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(SeatActivity.this);
    }
}
