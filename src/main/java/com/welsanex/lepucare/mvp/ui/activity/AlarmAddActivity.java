/*
 * Collects an alarm's title, hour, minute and repeat days in fields, keeping the days as a
 * seven-bit mask in mWeekByte that both pickers and the repeat label read. initData seeds the time
 * from the clock and the mask with zero. The time and repeat dialogs only change those fields and
 * refresh their labels. onClickSave checks the title, writes one BeanAlarm row and pushes all
 * alarms to the band before closing the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;
import com.welsanex.lepucare.di.component.DaggerAlarmAddComponent;
import com.welsanex.lepucare.mvp.contract.AlarmAddContract;
import com.welsanex.lepucare.mvp.presenter.AlarmAddPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Calendar;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 添加闹钟: a named alarm with a time and the week days it repeats on. It is stored as a BeanAlarm of
 * the logged-in user and all alarms are then sent to the band again (BeanAlarm.resetAlarm).
 */
@Route(path = "/app/AlarmAddActivity")
public class AlarmAddActivity extends BaseActivity<AlarmAddPresenter> implements AlarmAddContract.View {

    @BindView(R.id.et_alarm_title) EditText mEtTitle;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_repeat) TextView mTvRepeat;

    /**
     * Day names, index 0 is Monday and index 6 Sunday; index i is bit i of weekByte (bit 0 = Monday,
     * as the band's alarm command takes it).
     */
    String[] items;
    /**
     * Short day names in the same order as items, used only to build the repeat label.
     */
    String[] itemsMini;

    /**
     * 24-hour clock values, 0-23 for the hour and 0-59 for the minute, as the TimePickerDialog
     * returns them.
     */
    int mHour;
    int mMinute;
    /**
     * Bit mask of repeat days; 0 means a one-off alarm and 0x7F means every day.
     */
    int mWeekByte;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAlarmAddComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_alarm_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.alarm_add_title);
        items = new String[]{getString(R.string.week_monday), getString(R.string.week_tuesday),
                getString(R.string.week_wednesday), getString(R.string.week_thursday),
                getString(R.string.week_friday), getString(R.string.week_saturday), getString(R.string.week_sunday)};
        itemsMini = new String[]{getString(R.string.mi_monday), getString(R.string.mi_tuesday),
                getString(R.string.mi_wednesday), getString(R.string.mi_thursday),
                getString(R.string.mi_friday), getString(R.string.mi_saturday), getString(R.string.mi_sunday)};

        // A new alarm starts at the current hour and minute with no repeat days.
        Calendar now = Calendar.getInstance();
        mHour = now.get(Calendar.HOUR_OF_DAY);
        mMinute = now.get(Calendar.MINUTE);
        mWeekByte = 0;
        mTvTime.setText(getTimeString());
        mTvRepeat.setText(getWeekString());
    }

    private String getTimeString() {
        // Zero-padded, so 7:05 shows as 07:05.
        return String.format("%02d:%02d", mHour, mMinute);
    }

    /**
     * No day set means a one-off alarm; all seven days give the every-day text.
     */
    private String getWeekString() {
        if (mWeekByte == 0) {
            return getString(R.string.alarm_add_once);
        }
        if (mWeekByte == 0x7F) {
            return getString(R.string.week_ev_day);
        }
        // Days are joined Monday first. Example: mWeekByte 21 (binary 0010101) has bits 0, 2 and 4
        // set, which gives the short Monday, Wednesday and Friday names separated by commas.
        StringBuilder weekText = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if ((mWeekByte & (1 << i)) != 0) {
                if (weekText.length() > 0) {
                    weekText.append(",");
                }
                weekText.append(itemsMini[i]);
            }
        }
        return weekText.toString();
    }

    @OnClick(R.id.tv_time)
    public void onClickTime(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // The final true makes the picker use the 24-hour clock, matching the range of mHour.
        new TimePickerDialog(this, (picker, hourOfDay, minute) -> {
            mHour = hourOfDay;
            mMinute = minute;
            mTvTime.setText(getTimeString());
        }, mHour, mMinute, true).show();
    }

    @OnClick(R.id.tv_repeat)
    public void onClickRepeat(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Turns the mask back into item indexes for setCheckedItems. For example, mask 0x41 has
        // bits 0 and 6 set and gives [0, 6], which is Monday and Sunday.
        int count = Integer.bitCount(mWeekByte);
        int[] checked = new int[count];
        for (int i = 0, n = 0; i < 7; i++) {
            if ((mWeekByte & (1 << i)) != 0) {
                checked[n++] = i;
            }
        }
        QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(this)
                .setCheckedItems(checked);
        // Ticking an item does nothing by itself. The mask is rebuilt only when OK is pressed, so
        // Cancel keeps the previous days.
        builder.addItems(items, (dialog, which) -> {
        });
        builder.addAction(R.string.action_cancel, (dialog, index) -> dialog.dismiss());
        builder.addAction(R.string.action_ok, (dialog, index) -> {
            // The mask is rebuilt from zero using only the ticked indexes, so days that were
            // unticked are cleared.
            int week = 0;
            for (int i : builder.getCheckedItemIndexes()) {
                week |= 1 << i;
            }
            mWeekByte = week;
            mTvRepeat.setText(getWeekString());
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Stores the alarm switched on for the current user, then clears and re-adds every alarm on
     * the band so its slots follow the stored rows.
     */
    @OnClick(R.id.btn_save)
    public void onClickSave(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        String title = mEtTitle.getText().toString().trim();
        // A blank or whitespace-only title stops the save with a toast, and the screen stays open.
        if (TextUtils.isEmpty(title)) {
            ToastHelper.showToast(R.string.alarm_add_name_empty);
            return;
        }
        BeanAlarm alarm = new BeanAlarm();
        alarm.UserID = LoginUtil.getUserId();
        alarm.title = title;
        alarm.isOpen = true;
        // repeat is derived from the mask. week keeps the label text exactly as shown at save
        // time, in the current language.
        alarm.repeat = mWeekByte != 0;
        // Hour and minute are stored as unpadded strings, so 7:05 is saved as 7 and 5.
        alarm.hour = String.valueOf(mHour);
        alarm.min = String.valueOf(mMinute);
        alarm.week = getWeekString();
        alarm.weekByte = mWeekByte;
        // The row is saved before resetAlarm runs so that the new alarm is among the alarms sent
        // to the band.
        alarm.save();
        BeanAlarm.resetAlarm(this);
        ToastHelper.showToast(R.string.alarm_add_saved);
        killMyself();
    }
}
