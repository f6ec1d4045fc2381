/*
 * Builds a filter dialog with four groups of choices and keeps it in step with the static state in
 * EcgDataFilterBean.Defaults. The groups are a time range or custom dates, a symptom yes/no, one
 * of three AI result values, and devices. createDialog looks up the views, wires every click
 * handler and builds the device list from the bound devices, ending with an "All devices" entry
 * that the selection logic expects at the last index. The click handlers only change the views'
 * selected flags and date texts; onConfirmClick turns those flags into codes, writes them to
 * Defaults, runs the update callback and dismisses. onResetClick writes default values straight to
 * Defaults and calls refreshViews, which maps the stored codes back onto the views.
 */
package com.welsanex.lepucare.util.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.DeviceUtil;
import com.evvelor.lib.duoek.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.TimePickerViewUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the dialog's views in fields between createDialog and later handler calls, so createDialog
 * must run before any handler, clear method or refreshViews touches them.
 */
public class EcgFilterDialog extends BaseFilterDialog {

    /**
     * Created in createDialog; the cancel and confirm handlers dismiss through it.
     */
    public DialogHelper dialogHelper;
    public TextView tvRangeAll;
    public TextView tvRangeWeek;
    public TextView tvRangeMonth;
    public TextView tvRangeYear;
    public TextView tvStartDate;

    public TextView tvEndDate;
    public TextView tvSymptomYes;
    public TextView tvSymptomNo;
    public TextView tvAiOne;
    public TextView tvAiTwo;
    public TextView tvAiZero;
    public RecyclerView deviceList;
    /**
     * True when the saved device filter is empty or starts with -99; used only as the initial flag
     * of the trailing All entry.
     */
    public boolean allDevicesSelected;
    /**
     * Rebuilt from scratch on each confirm and emptied on reset before being handed to
     * setScreenDeviceType.
     */
    public List<Integer> selectedDeviceTypes = new ArrayList<>(); // Store multiple selected device types
    /**
     * Set when the saved device types contain 1; nothing in this class sets it back to false.
     */
    public boolean bpDeviceSelected = false;

    /**
     * The AI options form a radio group that can be emptied: the other two are cleared and this
     * one toggles, so at most one is selected, and none selected becomes -1 on confirm.
     */
    private void onAiOneClick(View view) {
        this.tvAiTwo.setSelected(false);
        this.tvAiZero.setSelected(false);
        if (!this.tvAiOne.isSelected()) {
            this.tvAiOne.setSelected(true);
        } else {
            this.tvAiOne.setSelected(false);
        }

    }

    /**
     * Same exclusive toggle as onAiOneClick; confirm stores this option as 2.
     */
    private void onAiTwoClick(View view) {
        this.tvAiOne.setSelected(false);
        this.tvAiZero.setSelected(false);
        if (!this.tvAiTwo.isSelected()) {
            this.tvAiTwo.setSelected(true);
        } else {
            this.tvAiTwo.setSelected(false);
        }

    }

    /**
     * Same exclusive toggle as onAiOneClick; confirm stores this option as 0.
     */
    private void onAiZeroClick(View view) {
        this.tvAiOne.setSelected(false);
        this.tvAiTwo.setSelected(false);
        if (!this.tvAiZero.isSelected()) {
            this.tvAiZero.setSelected(true);
        } else {
            this.tvAiZero.setSelected(false);
        }

    }

    /**
     * Range options are exclusive with each other and with the custom date pair:
     * clearTimeSelection drops every time flag first, and a click never deselects.
     */
    private void onRangeWeekClick(View view) {
        this.clearTimeSelection();
        this.tvRangeWeek.setSelected(true);
    }

    private void onRangeMonthClick(View view) {
        this.clearTimeSelection();
        this.tvRangeMonth.setSelected(true);
    }

    private void onRangeYearClick(View view) {
        this.clearTimeSelection();
        this.tvRangeYear.setSelected(true);
    }

    private void onRangeAllClick(View view) {
        this.clearTimeSelection();
        this.tvRangeAll.setSelected(true);
    }

    /**
     * Only the visible text changes; the date reaches Defaults when onConfirmClick reads
     * tvStartDate's text.
     */
    private void onStartDateSelected(Date date) {
        String text = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        this.tvStartDate.setText(text);
    }

    /**
     * Tapping either date field switches to the custom range by marking both date views, which
     * makes onConfirmClick pick selectType 4.
     */
    private void onStartDateClick(Activity activity, View view) {
        this.clearTimeSelection();
        this.tvStartDate.setSelected(true);
        this.tvEndDate.setSelected(true);
        String initialDate = "";
        // TextUtils.isEmpty is true for null as well as "", so a missing stored start also falls
        // back to getDaysBetwwen(0).
        if (!TextUtils.isEmpty(EcgDataFilterBean.Defaults.getTimeStartTime())) {
            initialDate = EcgDataFilterBean.Defaults.getTimeStartTime();
        } else {
            initialDate = EcgDataFilterBean.Defaults.getDaysBetwwen(0);
        }

        TimePickerViewUtil.showTimePicker(activity, initialDate, (date) -> {
            this.onStartDateSelected(date);
        });
    }

    private void onEndDateSelected(Date date) {
        String text = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        this.tvEndDate.setText(text);
    }

    /**
     * Same as onStartDateClick, but the picker opens at the stored end value from getTimeDefaults.
     */
    private void onEndDateClick(Activity activity, View view) {
        this.clearTimeSelection();
        this.tvStartDate.setSelected(true);
        this.tvEndDate.setSelected(true);
        String initialDate = "";
        if (!TextUtils.isEmpty(EcgDataFilterBean.Defaults.getTimeDefaults())) {
            initialDate = EcgDataFilterBean.Defaults.getTimeDefaults();
        } else {
            initialDate = EcgDataFilterBean.Defaults.getDaysBetwwen(0);
        }

        TimePickerViewUtil.showTimePicker(activity, initialDate, (date) -> {
            this.onEndDateSelected(date);
        });
    }

    /**
     * Works like the AI group with two options; tapping the selected one empties the group, which
     * confirm stores as -1.
     */
    private void onSymptomYesClick(View view) {
        if (!this.tvSymptomYes.isSelected()) {
            this.tvSymptomYes.setSelected(true);
        } else {
            this.tvSymptomYes.setSelected(false);
        }

        this.tvSymptomNo.setSelected(false);
    }

    private void onSymptomNoClick(View view) {
        if (!this.tvSymptomNo.isSelected()) {
            this.tvSymptomNo.setSelected(true);
        } else {
            this.tvSymptomNo.setSelected(false);
        }

        this.tvSymptomYes.setSelected(false);
    }

    @Override
    public void clearResultSelection() {
        this.tvAiOne.setSelected(false);
        this.tvAiTwo.setSelected(false);
        this.tvAiZero.setSelected(false);
    }

    /**
     * Clears the four ranges and both date views; the range and date handlers select one view
     * right after, and onResetClick leaves that to refreshViews.
     */
    @Override
    public void clearTimeSelection() {
        this.tvRangeAll.setSelected(false);
        this.tvRangeWeek.setSelected(false);
        this.tvRangeMonth.setSelected(false);
        this.tvRangeYear.setSelected(false);
        this.tvStartDate.setSelected(false);
        this.tvEndDate.setSelected(false);
    }

    @Override
    public void clearSymptomSelection() {
        this.tvSymptomYes.setSelected(false);
        this.tvSymptomNo.setSelected(false);
    }

    /**
     * Keeps the device selection consistent with the trailing All entry. Picking All clears every
     * other entry, and picking an unselected device selects it and clears All. Tapping a selected
     * device clears it, and All, only when more than one entry is selected, so the last selection
     * cannot be removed. Example: with A and B selected, tapping B leaves only A, and tapping A
     * then changes nothing.
     */
    private static void onDeviceItemClick(List list, BaseQuickAdapter adapter, BaseQuickAdapter clickedAdapter, View view, int position) {
        if (position == list.size() - 1) {
            // 用户点击了“全部”选项
            for(int index = 0; index < list.size(); ++index) {
                // 更新 MyDevice 的 isFilterDevice 属性
                if (index == position) {
                    ((MyDevice)list.get(position)).setFilterDevice(true);  // 更新选中状态
                } else {
                    ((MyDevice)list.get(index)).setFilterDevice(false); // 取消其他设备的选中状态
                }
            }
        } else if (((MyDevice)list.get(position)).isFilterDevice()) {
            // Counts every selected entry, the All entry included, to decide whether a deselect is
            // allowed.
            int selectedCount = 0;
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                MyDevice device = (MyDevice)iterator.next();
                if (device.isFilterDevice) {
                    ++selectedCount;
                }
            }

            if (selectedCount > 1) {
                ((MyDevice)list.get(position)).setFilterDevice(false);
                ((MyDevice)list.get(list.size() - 1)).setFilterDevice(false);
            }
        } else {
            ((MyDevice)list.get(position)).setFilterDevice(true);
            ((MyDevice)list.get(list.size() - 1)).setFilterDevice(false);  // 取消 "全部" 选中
        }

        // The whole list is redrawn because one click can change the flags of every entry.
        adapter.notifyDataSetChanged();  // 刷新列表，更新 UI
    }


    /**
     * Applies defaults at once, without waiting for confirm. They are the year range (state 3)
     * from getDaysBetwwen(365) to tomorrowDateStr(), no symptom or AI filter (-1), device type
     * -99, and an empty screen device list, which createDialog later reads as all devices.
     */
    private void onResetClick(List list, BaseQuickAdapter adapter, View v) {
        // Clears the selections and restores the default filters
        this.clearTimeSelection();
        this.clearSymptomSelection();
        this.clearResultSelection();

        // Reset Defaults
        EcgDataFilterBean.Defaults.setTimeDefaultsState(3);
        EcgDataFilterBean.Defaults.setTimeStartTime(EcgDataFilterBean.Defaults.getDaysBetwwen(365));
        EcgDataFilterBean.Defaults.setTimeDefaults(EcgDataFilterBean.Defaults.tomorrowDateStr());
        EcgDataFilterBean.Defaults.setSymptomDefaults(-1);
        EcgDataFilterBean.Defaults.setResultAi(-1);
        EcgDataFilterBean.Defaults.setDeviceType(-99); // Reset to "All device"

        // Reset device selection
        selectedDeviceTypes.clear();
        // Leaves only the trailing All entry selected; the MyDevice objects change in place, so
        // the adapter is told to redraw.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                ((MyDevice) list.get(list.size() - 1)).setFilterDevice(true);
            } else {
                ((MyDevice) list.get(i)).setFilterDevice(false);
            }
        }
        adapter.notifyDataSetChanged();
        // Stores the now empty list; refreshViews then marks the year range and fills the date
        // texts from the defaults just written.
        EcgDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);
        this.refreshViews();
    }

    /**
     * Writes nothing to Defaults, though a reset done earlier in the same dialog has already
     * changed them.
     */
    private void onCancelClick(View view) {
        this.dialogHelper.dismiss();
    }

    /**
     * Time codes are selectType 0 to 3 for all, week, month and year, with day counts 0, 7, 30 and
     * 365, and 4 when none is selected, meaning custom dates. Example: month gives days 30 and
     * selectType 2, so the start becomes getDaysBetwwen(30) and the end getDaysBetwwen(-1).
     */
    private void onConfirmClick(Activity activity, List list, MainActivity.UpdateCheckFragment checkUpdate, View v) {
        // Handle date range filtering
        int days = 7;
        if (tvRangeAll.isSelected()) {
            days = 0;
        } else if (tvRangeWeek.isSelected()) {
            days = 7;
        } else if (tvRangeMonth.isSelected()) {
            days = 30;
        } else if (tvRangeYear.isSelected()) {
            days = 365;
        }

        int selectType = tvRangeAll.isSelected() ? 0 : tvRangeWeek.isSelected() ? 1 : tvRangeMonth.isSelected() ? 2 : tvRangeYear.isSelected() ? 3 : 4;

        // Handle custom date range
        if (selectType != 4) {
            EcgDataFilterBean.Defaults.setTimeStartTime(EcgDataFilterBean.Defaults.getDaysBetwwen(days)); // Set default start date
            EcgDataFilterBean.Defaults.setTimeDefaults(EcgDataFilterBean.Defaults.getDaysBetwwen(-1));    // Set default end date
        } else {
            // Custom date range selected
            String startDate = tvStartDate.getText().toString();
            // The picker writes yyyy-MM-dd text, whose zero-padded fields make string order match
            // date order. So an end date equal to or before the start shows a toast and returns
            // before anything is saved, leaving the dialog open.
            if (tvEndDate.getText().toString().compareTo(startDate) <= 0) {
                Toast.makeText(activity, activity.getString(R.string.starttime_endtime), Toast.LENGTH_LONG).show();
                return;
            }
            EcgDataFilterBean.Defaults.setTimeStartTime(tvStartDate.getText().toString());
            EcgDataFilterBean.Defaults.setTimeDefaults(tvEndDate.getText().toString());
        }
        // Saved after the dates so refreshViews can choose between a range option and the custom
        // date pair.
        EcgDataFilterBean.Defaults.setTimeDefaultsState(selectType);

        // Handle AI filtering
        EcgDataFilterBean.Defaults.setResultAi(tvAiOne.isSelected() ? 1 : tvAiTwo.isSelected() ? 2 : tvAiZero.isSelected() ? 0 : -1);

        // Handle symptom filtering
        EcgDataFilterBean.Defaults.setSymptomDefaults(tvSymptomNo.isSelected() ? 0 : tvSymptomYes.isSelected() ? 1 : -1);

        // Handle device type filtering
        selectedDeviceTypes.clear();
        // Collects the DeviceType of every selected entry; with only All selected this yields
        // [-99], and the shared entry stands for both type 1 and type 2 devices with the single
        // value 1.
        for (int i = 0; i < list.size(); i++) {
            if (((MyDevice) list.get(i)).isFilterDevice) {
                Log.e("EcgFilterDialog", "确定筛选设备：" + (((MyDevice) list.get(i)).DeviceType));
                // Integer.valueOf parses the string, so a non-numeric DeviceType would throw
                // NumberFormatException here.
                selectedDeviceTypes.add(Integer.valueOf(((MyDevice) list.get(i)).DeviceType));
            }
        }
        EcgDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);
        LogUtils.i("EcgDataFilterBean===="+EcgDataFilterBean.Defaults.getTimeStartTime()+"====="+EcgDataFilterBean.Defaults.getTimeDefaults());

        // If a callback is provided, execute it (for fragment update)
        if (checkUpdate != null) {
            // Called only after all filters are saved, so the caller reloads with the new values;
            // with a null callback the filters are still saved.
            checkUpdate.checkUpdate();
        }

        // Close the dialog
        this.dialogHelper.dismiss();
    }


    @Override
    public DialogHelper createDialog(final Activity activity, final MainActivity.UpdateCheckFragment fragment){
        // The device list is built once from the Defaults stored when this runs; refreshViews does
        // not touch it.
        this.dialogHelper = DialogHelper.newInstance(activity, R.layout.dialog_ecg_filter);

        // Initialize views and set up listeners
        tvRangeAll = (TextView) this.dialogHelper.getView(R.id.tv_range_all);
        tvRangeWeek = (TextView) this.dialogHelper.getView(R.id.tv_range_week);
        tvRangeMonth = (TextView) this.dialogHelper.getView(R.id.tv_range_month);
        tvRangeYear = (TextView) this.dialogHelper.getView(R.id.tv_range_year);
        tvStartDate = (TextView) this.dialogHelper.getView(R.id.tv_start_date);
        tvEndDate = (TextView) this.dialogHelper.getView(R.id.tv_end_date);
        tvSymptomYes = (TextView) this.dialogHelper.getView(R.id.tv_symptom_yes);
        tvSymptomNo = (TextView) this.dialogHelper.getView(R.id.tv_symptom_no);
        tvAiOne = (TextView) this.dialogHelper.getView(R.id.tv_ai_one);
        tvAiTwo = (TextView) this.dialogHelper.getView(R.id.tv_ai_two);
        tvAiZero = (TextView) this.dialogHelper.getView(R.id.tv_ai_zero);
        // Set default selection for week
        tvRangeWeek.setSelected(true);
        tvRangeAll.setOnClickListener(this::onRangeAllClick);
        tvRangeWeek.setOnClickListener(this::onRangeWeekClick);
        tvRangeMonth.setOnClickListener(this::onRangeMonthClick);
        tvRangeYear.setOnClickListener(this::onRangeYearClick);
        tvStartDate.setOnClickListener((view) -> onStartDateClick(activity, view));
        tvEndDate.setOnClickListener((view) -> onEndDateClick(activity, view));
        tvSymptomYes.setOnClickListener(this::onSymptomYesClick);
        tvSymptomNo.setOnClickListener(this::onSymptomNoClick);
        tvAiOne.setOnClickListener(this::onAiOneClick);
        tvAiTwo.setOnClickListener(this::onAiTwoClick);
        tvAiZero.setOnClickListener(this::onAiZeroClick);

        // Set up the RecyclerView for device selection
        deviceList = (RecyclerView) this.dialogHelper.getView(R.id.device_list);
        // Entries for the device picker; the All entry is appended after the loop so it ends up
        // last.
        List<MyDevice> deviceList1 = new ArrayList<>();
        // Check if device type 1 (BP2/BP3) is among the saved filter device types
        for (Integer deviceType : EcgDataFilterBean.Defaults.getScreenDeviceType()) {

            // deviceType is an Integer; comparing it with an int literal unboxes it, so this is a
            // value check.
            if(deviceType == 1 ){
                bpDeviceSelected = true;
            }
        }
        // Shared "BP2/BP3" entry, added once for any bound device of type 1 or 2
        MyDevice device = new MyDevice(activity.getString(R.string.BP2_3), "1", "xxxxx", "xxxxx", bpDeviceSelected);
        for (int i = 0; i < BindDeviceUtils.deviceList.size(); i++) {
            int deviceType = Integer.valueOf(BindDeviceUtils.deviceList.get(i).getDeviceType());
            // Device types 9, 10, 13 and 15 are not offered in the ECG filter
            if (deviceType != 9 && deviceType != 10 && deviceType != 13 && deviceType != 15) {
                if ((deviceType == 1 || deviceType == 2)) {
                    // contains finds the same instance, so one shared entry is listed however many
                    // type 1 or 2 devices are bound.
                    if (!deviceList1.contains(device)) {
                        deviceList1.add(device);
                    }
                }else{
                    // Other device types are listed only when their supported data types include
                    // DeviceDataType.labels[0]; a type with no reported data names is listed
                    // anyway.
                    String[] dataName = Device.getInstance().getSupportDataTypeNames(deviceType);
                    if(dataName!=null && dataName.length>0){
                        for (String name : dataName) {
                            if (name.equals(DeviceDataType.labels[0])) {
                                // The bound MyDevice object itself is listed, so the flags set by
                                // clicks and reset are written onto the objects in
                                // BindDeviceUtils.deviceList.
                                deviceList1.add(
                                        BindDeviceUtils.deviceList.get(i));
                            }
                        }
                    }else{
                        deviceList1.add(BindDeviceUtils.deviceList.get(i));
                    }


                }
            }
        }
        // An empty saved list, or one whose first value is -99, means no device restriction, so
        // All starts selected. Example: a saved [1] gives false here and marks the shared type 1
        // entry instead.
        if(EcgDataFilterBean.Defaults.getScreenDeviceType().size() == 0){
            allDevicesSelected = true;
        }else{
            if(EcgDataFilterBean.Defaults.getScreenDeviceType().get(0) == -99){
                allDevicesSelected = true;
            }else{
                allDevicesSelected = false;
            }
        }
        // Must stay last: onDeviceItemClick and onResetClick find All at list.size() - 1.
        deviceList1.add(new MyDevice(activity.getString(R.string.AllDevices), "-99", "xxxxx", "xxxxx", allDevicesSelected));
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        // 0 is FlexDirection.ROW, and 0 for setFlexWrap is FlexWrap.NOWRAP, so the entries sit in
        // one row without wrapping.
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(0);
        this.deviceList.setLayoutManager(layoutManager);
        BaseQuickAdapter adapt = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.item_device_filter, deviceList1){
            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, MyDevice deviceResponse) {
                TextView device = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_device);
                // The selected state mirrors isFilterDevice, so notifyDataSetChanged after a flag
                // change redraws the highlight.
                device.setText(DeviceUtil.getDeviceName(activity, deviceResponse.DeviceType, true));
                device.setSelected(deviceResponse.isFilterDevice);
            }
        };
        // position indexes deviceList1, the list the adapter was built from, which is why the
        // handler receives that list.
        adapt.setOnItemClickListener((clickedAdapter, view, position) -> {
            onDeviceItemClick(deviceList1, adapt, clickedAdapter, view, position);
        });
        LogUtils.e(deviceList1.size());
        this.deviceList.setAdapter(adapt);
        ((TextView) this.dialogHelper.getView(R.id.tvReset)).setOnClickListener((view) ->
                onResetClick(deviceList1, adapt, view)
        );
        // 80 is the value of Android's Gravity.BOTTOM.
        DialogHelper helper = this.dialogHelper.setDialogCancelable(true).setCancelableOutside(true).setGravity(80)
                .setOnClickListener(R.id.tv_cancel, (view) -> onCancelClick(view));
        // Confirm reads the same deviceList1 instance whose flags the item clicks and reset
        // change.
        helper.setOnClickListener(R.id.tv_sure, (v) -> onConfirmClick(activity, deviceList1, fragment, v));
        return this.dialogHelper;
    }

    /**
     * Never clears a flag, so any selection already set in a group stays set; onResetClick clears
     * every group before calling it. Date texts start at getDaysBetwwen(0) and are replaced by the
     * stored values when those are non-empty. Codes map back as confirm wrote them: AI 0, 1 or 2;
     * symptom 0 for no and 1 for yes; time state 0 to 3 for the ranges. Any other time state marks
     * both custom dates, while -1 for AI or symptom selects nothing.
     */
    @Override
    public void refreshViews() {

        tvStartDate.setText(EcgDataFilterBean.Defaults.getDaysBetwwen(0));
        tvEndDate.setText(EcgDataFilterBean.Defaults.getDaysBetwwen(0));

        if (!TextUtils.isEmpty(EcgDataFilterBean.Defaults.getTimeStartTime())) {
            tvStartDate.setText(EcgDataFilterBean.Defaults.getTimeStartTime());
        }

        if (!TextUtils.isEmpty(EcgDataFilterBean.Defaults.getTimeDefaults())) {
            tvEndDate.setText(EcgDataFilterBean.Defaults.getTimeDefaults());
        }
        if(EcgDataFilterBean.Defaults.getResultAi() == 0){
            tvAiZero.setSelected(true);
        } else if (EcgDataFilterBean.Defaults.getResultAi() == 1) {
            tvAiOne.setSelected(true);
        } else if (EcgDataFilterBean.Defaults.getResultAi() == 2) {
            tvAiTwo.setSelected(true);
        }
        if(EcgDataFilterBean.Defaults.getSymptomDefaults() == 0){
            tvSymptomNo.setSelected(true);
        } else if (EcgDataFilterBean.Defaults.getSymptomDefaults() == 1) {
            tvSymptomYes.setSelected(true);
        }

        if(EcgDataFilterBean.Defaults.getTimeDefaultsState() == 0){
            tvRangeAll.setSelected(true);
        } else if (EcgDataFilterBean.Defaults.getTimeDefaultsState() == 1) {
            tvRangeWeek.setSelected(true);
        } else  if (EcgDataFilterBean.Defaults.getTimeDefaultsState() == 2) {
            tvRangeMonth.setSelected(true);
        } else if (EcgDataFilterBean.Defaults.getTimeDefaultsState() == 3) {
            tvRangeYear.setSelected(true);
        } else{
            tvStartDate.setSelected(true);
            tvEndDate.setSelected(true);
        }

    }

}
