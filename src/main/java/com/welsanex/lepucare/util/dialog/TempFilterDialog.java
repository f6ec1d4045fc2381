/*
 * Builds and runs a bottom-aligned filter dialog for temperature records, with a time range, a
 * normal/abnormal choice, a three-way type choice and a list of devices. createDialog inflates the
 * layout, wires each click handler and builds the device list from bound devices that support one
 * data type, then adds a trailing "all devices" entry. Choices live only in the views' selected
 * states until confirmFilter writes them into the static TempDataFilterBean.Defaults and calls the
 * callback. resetFilter writes defaults into both the views and Defaults, and refreshViews reads
 * Defaults back into the views. Every method after createDialog uses the view fields it fills, so
 * createDialog must run first.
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.mvp.model.TempDataFilterBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.DeviceUtil;
import com.evvelor.lib.duoek.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.TimePickerViewUtil;

import org.jetbrains.annotations.NotNull;

public class TempFilterDialog extends BaseFilterDialog {

    /**
     * Owns the inflated layout; every view field below is looked up through it in createDialog,
     * and cancel and confirm both dismiss it.
     */
    public DialogHelper dialogHelper; //弹窗
    public TextView todayOption;
    public TextView weekOption;
    public TextView monthOption;
    public TextView yearOption;
    public TextView startDateText;
    public TextView endDateText;
    public TextView abnormalOption;
    public TextView normalOption;
    public TextView typeOneOption;
    public TextView typeTwoOption;
    public TextView typeThreeOption;
    public RecyclerView deviceRecycler;
    /**
     * Set in createDialog: true when no device types are saved or the first saved type is -99, and
     * used as the starting selected state of the "all devices" entry.
     */
    public boolean allDevicesSelected;
    /**
     * Filled by confirmFilter from the selected list entries and cleared by resetFilter; this same
     * list object is passed to Defaults.setScreenDeviceType.
     */
    public List<Integer> selectedDeviceTypes = new ArrayList<>();


    /**
     * The three type options act as a radio group that may also be empty: a click clears the other
     * two and flips this one, so a second click leaves none selected.
     */
    private void toggleTypeTwoOption(View view) {
        typeOneOption.setSelected(false);
        typeThreeOption.setSelected(false);
        if(!typeTwoOption.isSelected()){
            typeTwoOption.setSelected(true);
        }else{
            typeTwoOption.setSelected(false);
        }
    }

    private void toggleTypeThreeOption(View view) {
        typeOneOption.setSelected(false);
        typeTwoOption.setSelected(false);
        if(!typeThreeOption.isSelected()){
            typeThreeOption.setSelected(true);
        }else{
            typeThreeOption.setSelected(false);
        }
    }


    /**
     * The last entry is always the "all devices" entry appended in createDialog. Clicking it
     * selects it alone. Clicking an unselected device selects it and clears "all". Clicking a
     * selected device clears it only while more than one entry is selected. Example: A and B on,
     * click A, count is 2, so A goes off; then click B, count is 1, so B stays on. Only
     * deviceAdapter is refreshed; the adapter and view arguments are not read.
     */
    public static void onDeviceItemClick(List<MyDevice> deviceList, BaseQuickAdapter deviceAdapter, BaseQuickAdapter adapter, View view, int position) {

        // "All devices" chosen: turn it on and every other entry off.
        if (position == deviceList.size() - 1) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (i == position) {
                    deviceList.get(position).setFilterDevice(true);
                } else {
                    deviceList.get(i).setFilterDevice(false);
                }
            }
        } else {
            if (deviceList.get(position).isFilterDevice()) {
                // Counts every selected entry, including the "all" entry.
                int filterCount=0;
                for(MyDevice myDevice:deviceList){
                    if(myDevice.isFilterDevice){
                        filterCount=filterCount+1;
                    }
                }
                // Keeps at least one entry selected, so the filter never ends up empty.
                if(filterCount>1){
                    deviceList.get(position).setFilterDevice(false);
                    deviceList.get(deviceList.size() - 1).setFilterDevice(false);
                }

            } else {
                deviceList.get(position).setFilterDevice(true);
                deviceList.get(deviceList.size() - 1).setFilterDevice(false);
            }
        }
        // A full refresh is used because a single click can change several entries.
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Clears all three option groups, then saves the defaults: state 3 (one year), a start 365
     * days back, an end from tomorrowDateStr and device type -99. Only the "all" entry is left
     * selected. The clearing must come first because refreshViews only turns selections on and
     * never off.
     */
    private void resetFilter(List<MyDevice> deviceList, BaseQuickAdapter deviceAdapter, View view) {
        clearTimeSelection();
        clearSymptomSelection();
        clearResultSelection();
        TempDataFilterBean.Defaults.setTimeDefaultsState(3);
        TempDataFilterBean.Defaults.setTimeStartTime(TempDataFilterBean.Defaults.getDaysBetwwen(365));//设置默认开始时间
        TempDataFilterBean.Defaults.setTimeDefaults(TempDataFilterBean.Defaults.tomorrowDateStr());//设置默认结束时间
        TempDataFilterBean.Defaults.setDeviceType(-99);
        selectedDeviceTypes.clear();
        for (int i = 0; i < deviceList.size(); i++) {
            if (i == deviceList.size() - 1) {
                deviceList.get(deviceList.size() - 1).setFilterDevice(true);
            } else {
                deviceList.get(i).setFilterDevice(false);
            }
        }
        deviceAdapter.notifyDataSetChanged();
        // Saves an empty list, which createDialog reads back as "all devices".
        TempDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);
        refreshViews();
    }


    private void dismissDialog(View view) {
        dialogHelper.dismiss();
    }

    /**
     * timestate is the day count passed to getDaysBetwwen for the start date, while
     * timeDefaultsState is the code that is saved. A custom range is checked before anything is
     * written, so a bad range leaves Defaults untouched and the dialog open.
     */
    private void confirmFilter(Activity activity, List<MyDevice> deviceList, MainActivity.UpdateCheckFragment callback, View view) {
        int timestate;

        if (todayOption.isSelected()) {
            timestate = 0;
        } else if (weekOption.isSelected()) {
            timestate = 7;
        } else if (monthOption.isSelected()) {
            timestate = 30;
        } else if (yearOption.isSelected()) {
            timestate = 365;
        } else {
            // When none of the four presets is selected, timeDefaultsState is 4, so this value is
            // never read.
            timestate = 7;
        }
        // Stored state codes differ from the day counts above: 0 today, 1 seven days, 2 thirty
        // days, 3 one year, 4 custom range; refreshViews reads these codes back.
        int timeDefaultsState = todayOption.isSelected() ? 0 : weekOption.isSelected() ? 1 : monthOption.isSelected() ? 2 : yearOption.isSelected() ? 3 : 4;//0今天，1近7天，2近30天，3近一年，4自定义时间段
        if (timeDefaultsState != 4) {
            TempDataFilterBean.Defaults.setTimeStartTime(TempDataFilterBean.Defaults.getDaysBetwwen(timestate));
            TempDataFilterBean.Defaults.setTimeDefaults(TempDataFilterBean.Defaults.getDaysBetwwen(-1));//设置默认结束时间
        } else {
            String timeStart = startDateText.getText().toString();
            String timeEnd = endDateText.getText().toString();
            // The dates are compared as strings. When both use the yyyy-MM-dd form that
            // setStartDate and setEndDate write, string order matches date order. An end equal to
            // the start is also rejected, since the test is <= 0.
            if (timeEnd.compareTo(timeStart) <= 0) {
                Toast.makeText(activity, activity.getString(R.string.common_start_time_after_end), Toast.LENGTH_LONG).show();
                return;
            }
            TempDataFilterBean.Defaults.setTimeStartTime(startDateText.getText().toString());
            TempDataFilterBean.Defaults.setTimeDefaults(endDateText.getText().toString());
        }
        TempDataFilterBean.Defaults.setTimeDefaultsState(timeDefaultsState);

        // Each selected entry adds its parsed device type. Example: only "all" selected gives
        // [-99], which createDialog reads back as "all devices".
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).isFilterDevice) {
                selectedDeviceTypes.add(Integer.valueOf(deviceList.get(i).getDeviceType()));
            }
        }
        TempDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);

        LogUtils.i("TempDataFilterBean====" + TempDataFilterBean.Defaults.getTimeStartTime() + "=====" + TempDataFilterBean.Defaults.getTimeDefaults());
        // With no callback, Defaults are still saved and the dialog still closes.
        if (callback != null) {
            callback.checkUpdate();
        }
        dialogHelper.dismiss();
    }

    /**
     * Preset options are selected, not toggled: clearing first also turns off the date texts,
     * leaving custom-range mode, and a repeat click keeps the option on.
     */
    private void selectTimeMonthOption(View view) {
        clearTimeSelection();
        monthOption.setSelected(true);
    }

    private void selectTimeYearOption(View view) {
        clearTimeSelection();
        yearOption.setSelected(true);
    }

    /**
     * Uses the yyyy-MM-dd form that confirmFilter's string comparison relies on.
     */
    private void setStartDate(Date date) {
        String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        startDateText.setText(time);
    }

    /**
     * Selecting both date texts and clearing the presets switches to custom-range mode, which
     * confirmFilter reads as state 4. The picker opens on the saved start, or on getDaysBetwwen(0)
     * when none is saved.
     */
    private void pickStartDate(Activity activity, View view) {
        clearTimeSelection();
        startDateText.setSelected(true);
        endDateText.setSelected(true);
        String timeStart = TempDataFilterBean.Defaults.getTimeStartTime();
        if (TextUtils.isEmpty(timeStart))//设置默认开始时候为当天
            timeStart = TempDataFilterBean.Defaults.getDaysBetwwen(0);
        TimePickerViewUtil.showTimePicker(activity, timeStart, date -> setStartDate(date));
    }

    private void setEndDate(Date date) {
        String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        endDateText.setText(time);
    }

    /**
     * Mirrors pickStartDate, but the picker opens on the saved end date.
     */
    private void pickEndDate(Activity activity, View view) {
        clearTimeSelection();
        startDateText.setSelected(true);
        endDateText.setSelected(true);
        String timeEnd = TempDataFilterBean.Defaults.getTimeDefaults();
        if (TextUtils.isEmpty(timeEnd))//设置默认结束时候为当天
            timeEnd = TempDataFilterBean.Defaults.getDaysBetwwen(0);
        TimePickerViewUtil.showTimePicker(activity, timeEnd, date -> setEndDate(date));
    }

    /**
     * Flips abnormal and always clears normal, so at most one of the pair is selected.
     */
    private void toggleAbnormalOption(View view) {
        if (!abnormalOption.isSelected()) {
            abnormalOption.setSelected(true);
        } else {
            abnormalOption.setSelected(false);
        }
        normalOption.setSelected(false);
    }

    /**
     * Flips normal and always clears abnormal, keeping at most one of the pair selected.
     */
    private void toggleNormalOption(View view) {
        if (!normalOption.isSelected()) {
            normalOption.setSelected(true);
        } else {
            normalOption.setSelected(false);
        }
        abnormalOption.setSelected(false);
    }

    private void selectTimeTodayOption(View view) {
        clearTimeSelection();
        todayOption.setSelected(true);
    }

    private void selectTimeWeekOption(View view) {
        clearTimeSelection();
        weekOption.setSelected(true);
    }

    private void toggleTypeOneOption(View view) {
        typeTwoOption.setSelected(false);
        typeThreeOption.setSelected(false);
        if(!typeOneOption.isSelected()){
            typeOneOption.setSelected(true);
        }else{
            typeOneOption.setSelected(false);
        }
    }

    @Override
    public void clearResultSelection() {
        typeOneOption.setSelected(false);
        typeTwoOption.setSelected(false);
        typeThreeOption.setSelected(false);
    }

    /**
     * The date texts are cleared too, because their selected state is what marks custom-range
     * mode.
     */
    @Override
    public void clearTimeSelection() {
        todayOption.setSelected(false);
        weekOption.setSelected(false);
        monthOption.setSelected(false);
        yearOption.setSelected(false);
        startDateText.setSelected(false);
        endDateText.setSelected(false);
    }

    @Override
    public void clearSymptomSelection() {
        abnormalOption.setSelected(false);
        normalOption.setSelected(false);
    }

    @Override
    public DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment callback) {
        // Builds the temperature filter dialog; week is preselected here, and refreshViews
        // can later override it from the saved defaults.
        dialogHelper = DialogHelper.newInstance(activity, R.layout.dialog_ecgdata_page_filter_temp);
        // These lookups must happen before any other method runs, since all of them use these
        // fields.
        todayOption = (TextView) dialogHelper.getView(R.id.today_option);
        weekOption = (TextView) dialogHelper.getView(R.id.week_option);
        monthOption = (TextView) dialogHelper.getView(R.id.month_option);
        yearOption = (TextView) dialogHelper.getView(R.id.year_option);
        startDateText = (TextView) dialogHelper.getView(R.id.time_start_text);
        endDateText = (TextView) dialogHelper.getView(R.id.time_end_text);
        abnormalOption = (TextView) dialogHelper.getView(R.id.abnormal_option);
        normalOption = (TextView) dialogHelper.getView(R.id.normal_option);
        typeOneOption = (TextView) dialogHelper.getView(R.id.type_optiion_one);
        typeTwoOption = (TextView) dialogHelper.getView(R.id.type_optiion_two);
        typeThreeOption = (TextView) dialogHelper.getView(R.id.type_optiion_three);
        // Week is the starting choice; refreshViews may add another selection from saved state
        // without clearing this one.
        weekOption.setSelected(true);
        //点击切换选中状态
        todayOption.setOnClickListener(TempFilterDialog.this::selectTimeTodayOption);
        weekOption.setOnClickListener(TempFilterDialog.this::selectTimeWeekOption);
        monthOption.setOnClickListener(TempFilterDialog.this::selectTimeMonthOption);
        yearOption.setOnClickListener(TempFilterDialog.this::selectTimeYearOption);
        // The date handlers capture activity because the picker needs it.
        startDateText.setOnClickListener(view -> pickStartDate(activity, view));
        endDateText.setOnClickListener(view -> pickEndDate(activity, view));
        abnormalOption.setOnClickListener(TempFilterDialog.this::toggleAbnormalOption);
        normalOption.setOnClickListener(TempFilterDialog.this::toggleNormalOption);
        typeOneOption.setOnClickListener(TempFilterDialog.this::toggleTypeOneOption);
        typeTwoOption.setOnClickListener(TempFilterDialog.this::toggleTypeTwoOption);
        typeThreeOption.setOnClickListener(TempFilterDialog.this::toggleTypeThreeOption);

        /**
         * 获取支持该测试数据的设备
         */
        deviceRecycler = (RecyclerView) dialogHelper.getView(R.id.device_recycler);
        // Only bound devices whose supported data types include entry 8 of
        // DeviceDataType.labels are listed; a device type that is not numeric throws from
        // parseInt.
        List<MyDevice> deviceList=new ArrayList<>();
        // Entries are the same objects as in BindDeviceUtils.deviceList, so isFilterDevice flags
        // changed by clicks stay on those shared objects.
        for(int i = 0; i < BindDeviceUtils.deviceList.size(); i++) {
            int deviceType = Integer.parseInt(BindDeviceUtils.deviceList.get(i).getDeviceType());
            String[] dataTypes = Device.getInstance().getSupportDataTypeNames(deviceType);
            if (dataTypes != null && dataTypes.length > 0) {
                for (String typeName : dataTypes) {
                    if(typeName.equals(DeviceDataType.labels[8])) {
                        deviceList.add(BindDeviceUtils.deviceList.get(i));
                    }
                }
            }
        }
        if(TempDataFilterBean.Defaults.getScreenDeviceType().size() == 0){//默认选择所有设备
            allDevicesSelected = true;
        }else{
            if(TempDataFilterBean.Defaults.getScreenDeviceType().get(0) == -99){
                allDevicesSelected = true;
            }else{
                allDevicesSelected = false;
            }
        }
        // Added last, because onDeviceItemClick and resetFilter find it at index size - 1. Its
        // type -99 matches the "all devices" code saved in Defaults.
        deviceList.add(new MyDevice(activity.getString(R.string.all_device), String.valueOf(-99), "xxxxx","xxxxx", allDevicesSelected));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        // In the flexbox constants, 0 means row direction and no wrapping.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(0);
        deviceRecycler.setLayoutManager(flexboxLayoutManager);
        BaseQuickAdapter deviceAdapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.filter_device_type_item, deviceList) {
            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, MyDevice myDevice) {
                TextView deviceName = baseViewHolder.getView(R.id.device_type_name);
                // Each row's selected state comes from isFilterDevice, so notifyDataSetChanged
                // repaints the highlight after each click.
                deviceName.setText(DeviceUtil.getDeviceName(activity, myDevice.DeviceType, false));
                deviceName.setSelected(myDevice.isFilterDevice);
            }
        };

        // The handler gets the local deviceList and deviceAdapter, so clicks change this dialog's
        // list directly.
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> onDeviceItemClick(deviceList,deviceAdapter, adapter, view, position));
        deviceRecycler.setAdapter(deviceAdapter);
        //重置按钮
        TextView reset =(TextView)dialogHelper.getView(R.id.reset);
        // Reset works on the same list and adapter as the item clicks, so its changes show at
        // once.
        reset.setOnClickListener(view -> resetFilter(deviceList, deviceAdapter, view));

        // Cancel only closes the dialog, so selections made since opening are not saved.
        dialogHelper.setDialogCancelable(true)
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.cancel, TempFilterDialog.this::dismissDialog)
                .setOnClickListener(R.id.confirm, view -> confirmFilter(activity, deviceList, callback, view));

        return dialogHelper;

    }


    @Override
    public void refreshViews() {
        // Both dates start at getDaysBetwwen(0) and are replaced by saved values when those are
        // not empty.
        startDateText.setText(TempDataFilterBean.Defaults.getDaysBetwwen(0));
        endDateText.setText(TempDataFilterBean.Defaults.getDaysBetwwen(0));
        if (!TextUtils.isEmpty(TempDataFilterBean.Defaults.getTimeStartTime()))//有保存的开始时间则显示
            startDateText.setText(TempDataFilterBean.Defaults.getTimeStartTime());
        if (!TextUtils.isEmpty(TempDataFilterBean.Defaults.getTimeDefaults()))//有保存的结束时间则显示
            endDateText.setText(TempDataFilterBean.Defaults.getTimeDefaults());
        // Saved codes 0 to 3 select a preset; 4 or any other value marks custom-range mode.
        // Selections are only turned on here, never cleared.
        if (TempDataFilterBean.Defaults.getTimeDefaultsState() == 0) {
            todayOption.setSelected(true);
        } else if (TempDataFilterBean.Defaults.getTimeDefaultsState() == 1) {
            weekOption.setSelected(true);
        } else if (TempDataFilterBean.Defaults.getTimeDefaultsState() == 2) {
            monthOption.setSelected(true);
        } else if (TempDataFilterBean.Defaults.getTimeDefaultsState() == 3) {
            yearOption.setSelected(true);
        } else {
            startDateText.setSelected(true);
            endDateText.setSelected(true);
        }
        hideUnusedViews();
    }

    /**
     * Hides the type-filter title and options, the include4 block and both abnormal date rows,
     * then relabels the two result options with the blood-pressure result strings.
     */
    public void hideUnusedViews(){

        TextView filterType = (TextView) dialogHelper.getView(R.id.filter_type);//过滤条件:
        filterType.setVisibility(View.GONE);
        FlexboxLayout flexboxLayout1 = (FlexboxLayout) dialogHelper.getView(R.id.filter_type_option);

        flexboxLayout1.setVisibility(View.GONE);
        dialogHelper.getView(R.id.include4).setVisibility(View.GONE);
        dialogHelper.getView(R.id.abnormal_start_date).setVisibility(View.GONE);//异常开始
        dialogHelper.getView(R.id.abnormal_end_date).setVisibility(View.GONE);//异常结束
        dialogHelper.getView(R.id.filter_type_option).setVisibility(View.GONE);
        // These are the same views held in abnormalOption and normalOption, looked up again by id.
        TextView tvabnormal=(TextView)dialogHelper.getView(R.id.abnormal_option);
        tvabnormal.setText(R.string.nibp_result_abnormal);
        TextView tvnormal=(TextView)dialogHelper.getView(R.id.normal_option);
        tvnormal.setText(R.string.nibp_result_normal);
    }


}
