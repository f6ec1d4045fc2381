/*
 * Builds and runs a dialog, anchored to the bottom of the screen, for filtering records by time
 * range, symptom option, AI result option and device type. Choices live only as the views'
 * selected state and the device list flags until Confirm. Confirm checks a custom range, turns
 * each group into a code, writes it into the shared NumberStepDataFilterBean.Defaults, calls the
 * callback and dismisses. refreshViews reads those Defaults back into the views, and Reset writes
 * a one-year preset into them and then calls refreshViews. createDialog must run first, because
 * every other method uses the dialog helper and views it assigns.
 */
package com.welsanex.lepucare.util.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.NumberStepDataFilterBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DeviceUtil;
import com.evvelor.lib.duoek.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.TimePickerViewUtil;

import org.jetbrains.annotations.NotNull;

/**
 * The same Defaults object is the only link between separate openings of this dialog. Whatever
 * Confirm or Reset stores there is what createDialog and refreshViews show the next time.
 */
public class NumberStepFilterDialog extends BaseFilterDialog{
    public DialogHelper dialogHelper;
    public TextView allTimeView;
    public TextView sevenDaysView;
    public TextView thirtyDaysView;
    public TextView yearView;
    public TextView startDateView;
    public TextView endDateView;
    public TextView symptomOneView;
    public TextView symptomZeroView;
    public TextView resultOneView;
    public TextView resultTwoView;
    public TextView resultZeroView;
    public RecyclerView deviceRecyclerView;
    /**
     * Filled by onConfirmClick with the device type of every flagged list entry, and emptied by
     * onResetClick. The list is handed to Defaults in both cases.
     */
    public List<Integer> screenDeviceTypes = new ArrayList(); //保存选中设备列表类型
    /**
     * Computed in createDialog from the stored device types and used as the initial flag of the
     * trailing "All" entry.
     */
    public boolean allDevicesSelected; //是否选中全部设备

    /**
     * True when the stored device types already contain 1, so the baby entry starts out selected.
     */
    public boolean hasSuperKidDevice = false;//记录是否已选中兒寶

    @Override
    public DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment callback) {
        dialogHelper = DialogHelper.newInstance(activity, R.layout.alert_number_step_data_filter);
        allTimeView = (TextView) dialogHelper.getView(R.id.all_time);
        sevenDaysView = (TextView) dialogHelper.getView(R.id.seven_days);
        thirtyDaysView = (TextView) dialogHelper.getView(R.id.thirty_days);
        yearView = (TextView) dialogHelper.getView(R.id.year);
        startDateView = (TextView) dialogHelper.getView(R.id.start_date);
        endDateView = (TextView) dialogHelper.getView(R.id.end_date);
        symptomOneView = (TextView) dialogHelper.getView(R.id.tv_symptom_one);
        symptomZeroView = (TextView) dialogHelper.getView(R.id.tv_symptom_zero);
        resultOneView = (TextView) dialogHelper.getView(R.id.tv_result_one);
        resultTwoView = (TextView) dialogHelper.getView(R.id.tv_result_two);
        resultZeroView = (TextView) dialogHelper.getView(R.id.tv_result_zero);

        // This is the initial highlight. refreshViews may select a different time option, so
        // callers are expected to clear the time selection before that.
        sevenDaysView.setSelected(true);

        allTimeView.setOnClickListener(this::onAllTimeClick);
        sevenDaysView.setOnClickListener(this::onSevenDaysClick);
        thirtyDaysView.setOnClickListener(this::onThirtyDaysClick);
        yearView.setOnClickListener(this::onYearClick);

        startDateView.setOnClickListener(v -> onStartDateClick(activity, v));
        endDateView.setOnClickListener(v -> onEndDateClick(activity, v));

        symptomOneView.setOnClickListener(this::onSymptomOneClick);
        symptomZeroView.setOnClickListener(this::onSymptomZeroClick);

        resultOneView.setOnClickListener(this::onResultOneClick);
        resultTwoView.setOnClickListener(this::onResultTwoClick);
        resultZeroView.setOnClickListener(this::onResultZeroClick);

        //设置设备类型分类
        deviceRecyclerView = (RecyclerView) dialogHelper.getView(R.id.recyclerView);
        List<MyDevice> deviceList = new ArrayList<>();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW); //水平排列
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP); //不换行
        deviceRecyclerView .setLayoutManager(flexboxLayoutManager);

        // Scans the previously stored types for 1. For example, a stored [1] or [-99, 1] both set
        // hasSuperKidDevice.
        for (int i = 0; i < NumberStepDataFilterBean.Defaults.getScreenDeviceType().size(); i++) {
            if(NumberStepDataFilterBean.Defaults.getScreenDeviceType().get(i)==1){ //已經選中兒寶
                hasSuperKidDevice = true;
            }
        }

        //绑定的设备里有类型1或2的设备时，在展示列表里面添加兒寶
        for (int i = 0; i < BindDeviceUtils.deviceList.size(); i++) {
            // The break below adds the baby entry at most once, however many bound devices
            // qualify. A device type string that is not an integer makes parseInt throw here.
            int type = Integer.parseInt(BindDeviceUtils.deviceList.get(i).getDeviceType());
            if (type == 1 || type == 2) {
                deviceList.add(new MyDevice(activity.getString(R.string.TXT_BABY), "1", "xxxxx", "xxxxx" , hasSuperKidDevice));
                break;
            }
        }
        // An empty stored list and a list whose first element is -99 are both read as "all
        // devices". After a reset, the emptied list makes the next dialog start with "All"
        // selected.
        if (NumberStepDataFilterBean.Defaults.getScreenDeviceType().size() == 0) { //本身是空說明要全部選中,默認選中全部選項
            allDevicesSelected = true;
        } else if (NumberStepDataFilterBean.Defaults.getScreenDeviceType().get(0) == -99) {
            allDevicesSelected = true;
        } else {
            allDevicesSelected = false;
        }
        // "All" is always added last, after the optional baby entry. The list is therefore either
        // [baby, All] or [All], and the click, reset and confirm handlers rely on "All" being at
        // index size-1.
        deviceList.add(new MyDevice(activity.getString(R.string.TXT_ALL), "-99", "xxxxx", "xxxxx" , allDevicesSelected));

        // Each row shows a name derived from the entry's device type and is highlighted exactly
        // when the entry's isFilterDevice flag is true. Handlers change the flags and then call
        // notifyDataSetChanged so the rows redraw.
        BaseQuickAdapter deviceListAdapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.item_device_other_device, deviceList) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, MyDevice item) {
                TextView nameView = (TextView) helper.itemView.findViewById(R.id.name);
                nameView.setText(DeviceUtil.getDeviceName(activity, item.DeviceType, true));
                nameView.setSelected(item.isFilterDevice);
            }
        };
        deviceListAdapter.setOnItemClickListener((adapter, view, position) -> onDeviceItemClick(deviceList, deviceListAdapter, adapter, view, position));
        deviceRecyclerView.setAdapter(deviceListAdapter);

        //设置重置按钮
        TextView resetView = (TextView) dialogHelper.getView(R.id.btn_reset);
        // Reset and Confirm both receive the same deviceList instance as the adapter, so flag
        // changes made by one are visible to the other.
        resetView.setOnClickListener(v -> onResetClick(deviceList, deviceListAdapter, v));

        // Both cancel paths (back key and touch outside) close the dialog without writing anything
        // to Defaults. Only the confirm button stores the selections.
        dialogHelper
                .setDialogCancelable(true)
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.btn_cancel, this::onCancelClick)
                .setOnClickListener(R.id.btn_confirm, v -> onConfirmClick(activity, deviceList, callback, v));


        return dialogHelper;
    }

    @Override
    public void refreshViews() {
        // Both date fields first get getDaysBetwwen(0) as a fallback. A non-empty stored start or
        // end text then replaces the matching field.
        startDateView.setText(NumberStepDataFilterBean.Defaults.getDaysBetwwen(0));
        endDateView.setText(NumberStepDataFilterBean.Defaults.getDaysBetwwen(0));

        if (!TextUtils.isEmpty(NumberStepDataFilterBean.Defaults.getTimeStartTime())) {
            startDateView.setText(NumberStepDataFilterBean.Defaults.getTimeStartTime());
        }
        if (!TextUtils.isEmpty(NumberStepDataFilterBean.Defaults.getTimeDefaults())) {
            endDateView.setText(NumberStepDataFilterBean.Defaults.getTimeDefaults());
        }

        //AI诊断分类
        if(NumberStepDataFilterBean.Defaults.getResultAi() == 0){
            resultZeroView.setSelected(true);
        }else if(NumberStepDataFilterBean.Defaults.getResultAi() == 1){
            resultOneView.setSelected(true);
        }else if(NumberStepDataFilterBean.Defaults.getResultAi() == 2){
            resultTwoView.setSelected(true);
        }

        //症狀分類
        if(NumberStepDataFilterBean.Defaults.getSymptomDefaults() == 0){
            symptomZeroView.setSelected(true);
        }else if(NumberStepDataFilterBean.Defaults.getSymptomDefaults() == 1){
            symptomOneView.setSelected(true);
        }

        //时间分类
        if(NumberStepDataFilterBean.Defaults.getTimeDefaultsState() == 0){
            allTimeView.setSelected(true);
        }else if(NumberStepDataFilterBean.Defaults.getTimeDefaultsState() == 1){
            sevenDaysView.setSelected(true);
        }else if(NumberStepDataFilterBean.Defaults.getTimeDefaultsState() == 2){
            thirtyDaysView.setSelected(true);
        }else if(NumberStepDataFilterBean.Defaults.getTimeDefaultsState() == 3){
            yearView.setSelected(true);
        }else{
            startDateView.setSelected(true);
            endDateView.setSelected(true);
        }
        // Runs on every refresh, so the device-type section stays hidden and the symptom labels
        // are overwritten with these two strings each time.
        hideExtraViews();
    }

    public void hideExtraViews() { //隐藏对应页面需要隐藏的控件
        TextView filterDeviceTypeView = (TextView) dialogHelper.getView(R.id.filter_device_type);
        filterDeviceTypeView.setVisibility(View.GONE);//隐藏设备类型筛选
        FlexboxLayout deviceFlexboxLayout = (FlexboxLayout) dialogHelper.getView(R.id.rl_device_type);
        deviceFlexboxLayout.setVisibility(View.GONE);
        dialogHelper.getView(R.id.tv_battery).setVisibility(View.GONE);
        dialogHelper.getView(R.id.split_width).setVisibility(View.GONE);
        dialogHelper.getView(R.id.rl_device_type).setVisibility(View.GONE);
        TextView symptomView = (TextView) dialogHelper.getView(R.id.tv_symptom_one);
        symptomView.setText(R.string.TXT_REPORT_1_1_11);
        TextView symptomNoneView = (TextView) dialogHelper.getView(R.id.tv_symptom_zero);
        symptomNoneView.setText(R.string.TXT_RECYCLERVIEW_ITEM_NOSYMPTOMS);
    }

    @Override
    public void clearTimeSelection() {
        allTimeView.setSelected(false);
        sevenDaysView.setSelected(false);
        thirtyDaysView.setSelected(false);
        yearView.setSelected(false);
        startDateView.setSelected(false);
        endDateView.setSelected(false);
    }

    @Override
    public void clearSymptomSelection() {
        symptomOneView.setSelected(false);
        symptomZeroView.setSelected(false);
    }

    @Override
    public void clearResultSelection() {
        resultOneView.setSelected(false);
        resultTwoView.setSelected(false);
        resultZeroView.setSelected(false);
    }

    /**
     * Each preset handler clears the whole time group, dates included, before highlighting its own
     * chip. This keeps exactly one time option active, which onConfirmClick depends on to choose a
     * state code.
     */
    private void onAllTimeClick(View view) {
        clearTimeSelection();
        allTimeView.setSelected(true);
    }

    private void onSevenDaysClick(View view) {
        clearTimeSelection();
        sevenDaysView.setSelected(true);
    }

    private void onThirtyDaysClick(View view) {
        clearTimeSelection();
        thirtyDaysView.setSelected(true);
    }

    private void onYearClick(View view) {
        clearTimeSelection();
        yearView.setSelected(true);
    }

    /**
     * Choosing a date switches the dialog to a custom range by highlighting both date fields
     * together. The picker opens on the stored start date, or on getDaysBetwwen(0) when none is
     * stored.
     */
    private void onStartDateClick(Activity activity, View view) {//设置开始日期
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);
        String time  = "";
        if (!TextUtils.isEmpty(NumberStepDataFilterBean.Defaults.getTimeStartTime())){
            time = NumberStepDataFilterBean.Defaults.getTimeStartTime();
        }else{
            time = NumberStepDataFilterBean.Defaults.getDaysBetwwen(0);
        }
        TimePickerViewUtil.showTimePicker(activity,time, this::setStartDate);
    }

    /**
     * Only the visible text changes here. Defaults get the new date on Confirm, and only when no
     * preset chip is selected.
     */
    private void setStartDate(Date date) {
        String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        startDateView.setText(time);
    }

    /**
     * Mirrors onStartDateClick but seeds the picker from the stored end date.
     */
    private void onEndDateClick(Activity activity, View view) {
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);
        String time  = "";
        if (!TextUtils.isEmpty(NumberStepDataFilterBean.Defaults.getTimeDefaults())){
            time = NumberStepDataFilterBean.Defaults.getTimeDefaults();
        }else{
            time = NumberStepDataFilterBean.Defaults.getDaysBetwwen(0);
        }
        TimePickerViewUtil.showTimePicker(activity,time, this::setEndDate);
    }

    private void setEndDate(Date date) {
        String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        endDateView.setText(time);
    }

    /**
     * Toggles this option and always clears the other one. At most one symptom option is selected,
     * and none is allowed.
     */
    private void onSymptomOneClick(View view) {
        if (!symptomOneView.isSelected()) {
            symptomOneView.setSelected(true);
        } else {
            symptomOneView.setSelected(false);
        }
        symptomZeroView.setSelected(false);
    }

    private void onSymptomZeroClick(View view) {
        if (!symptomZeroView.isSelected()) {
            symptomZeroView.setSelected(true);
        } else {
            symptomZeroView.setSelected(false);
        }
        symptomOneView.setSelected(false);
    }

    /**
     * Clears the two other result options first, then toggles this one. A second tap therefore
     * leaves the whole result group unselected.
     */
    private void onResultOneClick(View view) {
        resultTwoView.setSelected(false);
        resultZeroView.setSelected(false);
        if (!resultOneView.isSelected()) {
            resultOneView.setSelected(true);
        } else {
            resultOneView.setSelected(false);
        }
    }

    private void onResultTwoClick(View view) {
        resultOneView.setSelected(false);
        resultZeroView.setSelected(false);
        if (!resultTwoView.isSelected()) {
            resultTwoView.setSelected(true);
        } else {
            resultTwoView.setSelected(false);
        }
    }

    private void onResultZeroClick(View view) {
        resultOneView.setSelected(false);
        resultTwoView.setSelected(false);
        if (!resultZeroView.isSelected()) {
            resultZeroView.setSelected(true);
        } else {
            resultZeroView.setSelected(false);
        }
    }

    public static void onDeviceItemClick(List<MyDevice> deviceList, BaseQuickAdapter deviceListAdapter, BaseQuickAdapter adapter1, View view, int position) {
        // Tapping "All" flags only that last entry. For example, with [baby, All], tapping All
        // gives [false, true].
        if (position == deviceList.size() - 1) { // 全部设备
            for (int i = 0; i < deviceList.size(); i++) {
                if (i == position) {
                    deviceList.get(position).setFilterDevice(true);
                } else {
                    deviceList.get(i).setFilterDevice(false);
                }
            }
        } else { // 处理+事件 其他设备
            // Removing a device is allowed only while more than one entry is flagged, so the last
            // remaining selection cannot be turned off. With [baby=true, All=false], tapping baby
            // leaves it selected because the count is 1.
            if (deviceList.get(position).isFilterDevice()) { //移除
                int count = 0;
                for (MyDevice myDevice : deviceList) {
                    if (myDevice.isFilterDevice) {
                        count++;
                    }
                }
                if (count > 1) {
                    deviceList.get(position).setFilterDevice(false);
                    deviceList.get(deviceList.size() - 1).setFilterDevice(false);
                }
            } else { //加上
                // Adding a specific device always unflags "All". With [false, true], tapping baby
                // gives [true, false].
                deviceList.get(position).setFilterDevice(true);
                deviceList.get(deviceList.size() - 1).setFilterDevice(false);
            }
        }
        deviceListAdapter.notifyDataSetChanged();
    }

    private void onResetClick(List<MyDevice> deviceList, BaseQuickAdapter deviceListAdapter, View view) {
        // Clears the highlights first because refreshViews only turns highlights on. Without this
        // step the old choices would stay lit beside the reset ones.
        clearTimeSelection();
        clearSymptomSelection();
        clearResultSelection();

        // State 3 matches the year chip, so the refreshViews call below highlights it.
        NumberStepDataFilterBean.Defaults.setTimeDefaultsState(3);
        // The start uses the 365-day offset, matching the one-year day count that onConfirmClick
        // uses for the year chip.
        NumberStepDataFilterBean.Defaults.setTimeStartTime(NumberStepDataFilterBean.Defaults.getDaysBetwwen(365));
        NumberStepDataFilterBean.Defaults.setTimeDefaults(NumberStepDataFilterBean.Defaults.tomorrowDateStr());
        // -1 is the same "nothing selected" code that onConfirmClick writes for empty symptom and
        // result groups.
        NumberStepDataFilterBean.Defaults.setSymptomDefaults(-1);
        NumberStepDataFilterBean.Defaults.setResultAi(-1);
        NumberStepDataFilterBean.Defaults.setDeviceType(-99);

        // The emptied list is stored below. createDialog reads an empty list as "all devices", so
        // the reset survives reopening even without Confirm.
        screenDeviceTypes.clear();
        for (int i = 0; i < deviceList.size(); i++) {
            if (i == deviceList.size() - 1) { //重置全部设备
                deviceList.get(deviceList.size() - 1).setFilterDevice(true);
            } else {
                deviceList.get(i).setFilterDevice(false);
            }
        }
        deviceListAdapter.notifyDataSetChanged();

        NumberStepDataFilterBean.Defaults.setScreenDeviceType(screenDeviceTypes);
        refreshViews();
    }

    private void onCancelClick(View view) {
        dialogHelper.dismiss();
    }

    private void onConfirmClick(Activity activity, List<MyDevice> deviceList, MainActivity.UpdateCheckFragment callback, View view) {
        // A custom range (no preset selected) whose end is not after its start is refused before
        // anything is stored; the dialog stays open. The dates are "yyyy-MM-dd" strings, so a plain
        // string comparison orders them by date.
        if (!allTimeView.isSelected() && !sevenDaysView.isSelected() && !thirtyDaysView.isSelected() && !yearView.isSelected()
                && endDateView.getText().toString().compareTo(startDateView.getText().toString()) <= 0) {
            // Returning here leaves every Defaults value and the dialog untouched, so the user can
            // correct the dates and press Confirm again.
            Toast.makeText(activity, activity.getString(R.string.MSG_INCORRECT_PERIOD), Toast.LENGTH_LONG).show();
            return;
        }
        // Result codes are 1, 2 and 0 for the three options and -1 when none is selected. These
        // are the values refreshViews maps back to highlights.
        if (resultOneView.isSelected()) {
            NumberStepDataFilterBean.Defaults.setResultAi(1);
        } else if (resultTwoView.isSelected()) {
            NumberStepDataFilterBean.Defaults.setResultAi(2);
        } else if (resultZeroView.isSelected()) {
            NumberStepDataFilterBean.Defaults.setResultAi(0);
        } else {
            NumberStepDataFilterBean.Defaults.setResultAi(-1);
        }

        //症狀
        if (symptomZeroView.isSelected()) {
            NumberStepDataFilterBean.Defaults.setSymptomDefaults(0);
        } else if (symptomOneView.isSelected()) {
            NumberStepDataFilterBean.Defaults.setSymptomDefaults(1);
        } else {
            NumberStepDataFilterBean.Defaults.setSymptomDefaults(-1);
        }

        // Number of days back for the preset start: 0 for all time, 7, 30 or 365. It stays 0 for a
        // custom range, which does not use it.
        int days = 0;
        if (allTimeView.isSelected()) {
            days = 0;
        } else if (sevenDaysView.isSelected()) {
            days = 7;
        } else if (thirtyDaysView.isSelected()) {
            days = 30;
        } else if (yearView.isSelected()) {
            days = 365;
        }
        //时间分类
        if (allTimeView.isSelected()) {
            NumberStepDataFilterBean.Defaults.setTimeDefaultsState(0);
        } else if (sevenDaysView.isSelected()) {
            NumberStepDataFilterBean.Defaults.setTimeDefaultsState(1);
        } else if (thirtyDaysView.isSelected()) {
            NumberStepDataFilterBean.Defaults.setTimeDefaultsState(2);
        } else if (yearView.isSelected()) {
            NumberStepDataFilterBean.Defaults.setTimeDefaultsState(3);
        } else {
            NumberStepDataFilterBean.Defaults.setTimeDefaultsState(4);
        }

        // Presets compute both ends from day offsets; for example, thirty days stores
        // getDaysBetwwen(30) as the start and getDaysBetwwen(-1) as the end. A custom range stores
        // the "yyyy-MM-dd" texts exactly as shown.
        if (NumberStepDataFilterBean.Defaults.getTimeDefaultsState() != 4) {
            NumberStepDataFilterBean.Defaults.setTimeStartTime(NumberStepDataFilterBean.Defaults.getDaysBetwwen(days));
            NumberStepDataFilterBean.Defaults.setTimeDefaults(NumberStepDataFilterBean.Defaults.getDaysBetwwen(-1));
        } else {
            NumberStepDataFilterBean.Defaults.setTimeStartTime(startDateView.getText().toString());
            NumberStepDataFilterBean.Defaults.setTimeDefaults(endDateView.getText().toString());
        }

        // Collects the parsed type of every flagged entry in list order. For example, only "All"
        // flagged gives [-99], and only the baby entry flagged gives [1].
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).isFilterDevice) {
                screenDeviceTypes.add(Integer.valueOf(deviceList.get(i).getDeviceType()));
            }
        }

        NumberStepDataFilterBean.Defaults.setScreenDeviceType(screenDeviceTypes);

        LogUtils.i("NumberStepDataFilterBean====" + NumberStepDataFilterBean.Defaults.getTimeStartTime() + "=====" + NumberStepDataFilterBean.Defaults.getTimeDefaults());
        // The callback is optional. With null, the filters are still stored and the dialog still
        // closes.
        if (null != callback) {
            callback.checkUpdate();
        }

        dialogHelper.dismiss();
    }
}
