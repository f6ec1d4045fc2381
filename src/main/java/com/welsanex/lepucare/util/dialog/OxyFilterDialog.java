/*
 * Builds and drives a bottom-sheet filter dialog for oxygen records. Its choices live in view
 * selection states and in the static OxyDataFilterBean.Defaults store. createDialog must run
 * first: it inflates the layout, binds every view field, wires the click handlers and builds the
 * device list, which ends with an "all devices" entry. Most handlers only flip selection flags;
 * reset writes default values to the store at once, and confirm reads all views and device flags
 * into the store, calls checkUpdate on the given callback and dismisses. refreshViews works the
 * other way, copying stored values back into the views and hiding sections this dialog does not
 * use.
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
import com.welsanex.lepucare.mvp.model.OxyDataFilterBean;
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

/**
 * All view fields stay null until createDialog assigns them, so the clear, toggle and refresh
 * methods must not run before it.
 */
public class OxyFilterDialog extends BaseFilterDialog {
    public TextView timeAllView;
    public TextView timeSevenDaysView;
    public TextView timeThirtyDaysView;
    public TextView timeYearView;
    public TextView startDateView;
    public TextView endDateView;
    public TextView symptomOneView;
    public TextView symptomZeroView;
    public TextView aiResultOneView;
    public TextView aiResultTwoView;
    public TextView aiResultZeroView;
    public RecyclerView deviceListView;
    /**
     * True when the stored device filter is empty or starts with -99; it becomes the initial flag
     * of the trailing all-devices entry.
     */
    public boolean allDevicesSelected ;
    public DialogHelper dialogHelper;
    /**
     * Filled on confirm from the flagged device entries and handed to the store; reset empties it.
     */
    public List<Integer> selectedDeviceTypes = new ArrayList<>();

    /**
     * Keeps the three AI-result buttons mutually exclusive: the other two are cleared, and a
     * second click on this one unselects it, leaving no choice, which confirm stores as -1.
     */
    private void toggleAiResultTwo(View view) {
        aiResultOneView.setSelected(false);
        aiResultZeroView.setSelected(false);
        if (!aiResultTwoView.isSelected()) {
            aiResultTwoView.setSelected(true);
        } else {
            aiResultTwoView.setSelected(false);
        }
    }

    /**
     * Same exclusive toggle as the other AI-result handlers, for the button that confirm stores as
     * 0.
     */
    private void toggleAiResultZero(View view) {
        aiResultOneView.setSelected(false);
        aiResultTwoView.setSelected(false);
        if (!aiResultZeroView.isSelected()) {
            aiResultZeroView.setSelected(true);
        } else {
            aiResultZeroView.setSelected(false);
        }
    }

    /**
     * Treats the trailing entry as single-select "all devices" and the rest as multi-select.
     * Tapping the last entry selects it alone. Tapping a selected device unselects it, and the
     * last entry, only if more than one entry is flagged, so the final choice cannot be removed:
     * with A and B flagged, tapping A leaves B, and tapping B then changes nothing. Tapping an
     * unselected device adds it and drops the all-devices flag.
     */
    public static void onDeviceItemClick(List<MyDevice> deviceList, BaseQuickAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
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
                //已经选中有几个了
                int selectNumber = 0;
                // Counts every flagged entry, the trailing all-devices entry included.
                for (MyDevice myDevice : deviceList) {
                    if (myDevice.isFilterDevice) {
                        selectNumber++;
                    }
                }
                if (selectNumber > 1) {
                    deviceList.get(position).setFilterDevice(false);
                    deviceList.get(deviceList.size() - 1).setFilterDevice(false);
                }
            } else {
                deviceList.get(position).setFilterDevice(true);
                deviceList.get(deviceList.size() - 1).setFilterDevice(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike the option handlers, reset writes the store immediately: a one-year range, no symptom
     * or AI filter, and an empty device-type list, which createDialog reads as all devices. The
     * dialog stays open and checkUpdate is not called.
     */
    private void onResetClick(List<MyDevice> deviceList, BaseQuickAdapter adapter, View view) {
        clearTimeSelection();
        clearSymptomSelection();
        clearResultSelection();
        OxyDataFilterBean.Defaults.setTimeDefaultsState(3);
        OxyDataFilterBean.Defaults.setTimeStartTime(OxyDataFilterBean.Defaults.getDaysBetwwen(365));
        OxyDataFilterBean.Defaults.setTimeDefaults(OxyDataFilterBean.Defaults.tomorrowDateStr());
        OxyDataFilterBean.Defaults.setSymptomDefaults(-1);
        OxyDataFilterBean.Defaults.setResultAi(-1);
        selectedDeviceTypes.clear();
        OxyDataFilterBean.Defaults.setDeviceType(-99);

        // Flags only the trailing all-devices entry and unflags every real device.
        for (int i = 0; i < deviceList.size(); i++) {
            if (i == deviceList.size() - 1) {
                deviceList.get(deviceList.size() - 1).setFilterDevice(true);
            } else {
                deviceList.get(i).setFilterDevice(false);
            }
        }
        adapter.notifyDataSetChanged();
        OxyDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);
        // The groups were just cleared, so this lights only what the reset store holds: the year
        // button, plus the matching date texts.
        refreshViews();
    }

    private void onCancelClick(View view) {
        dialogHelper.dismiss();
    }

    /**
     * Reads the view states into the store. A custom range is checked first; if it is bad, a toast
     * is shown, nothing is stored and the dialog stays open. Otherwise the time, AI-result,
     * symptom and device filters are stored, the callback (if any) is told to refresh, and the
     * dialog closes.
     */
    private void onConfirmClick(Activity activity, List<MyDevice> deviceList, MainActivity.UpdateCheckFragment updateCheckFragment, View view) {
        int timeState = 0;

        int days = 0;
        if (timeAllView.isSelected()) {
            //表示全部数据
        } else {
            // Picks the look-back span from the lit preset: for example, the thirty-day button
            // gives 30, while all-time and custom ranges keep 0.
            days = timeSevenDaysView.isSelected() ? 7 : timeThirtyDaysView.isSelected() ? 30 : timeYearView.isSelected() ? 365 : 0;
        }

        //判断该按钮属于哪一个点亮 给筛选状态值 1=七天  2= 1个月 3=一年
        timeState = timeAllView.isSelected() ? 0 : timeSevenDaysView.isSelected() ? 1 : timeThirtyDaysView.isSelected() ? 2 : timeYearView.isSelected() ? 3 : 4;

        // State 4 is reached when no preset is lit, which is how the date handlers mark a custom
        // range.
        if (timeState == 4) {  //自定义的时候
            String startTime = startDateView.getText().toString();
            String endTime = endDateView.getText().toString();
            // Both texts are yyyy-MM-dd, so string order matches date order: a later month in the
            // same year compares positive and passes, while an equal start and end compares 0 and
            // is rejected.
            if (endTime.compareTo(startTime) > 0) {
                OxyDataFilterBean.Defaults.setTimeStartTime(startDateView.getText().toString());
                OxyDataFilterBean.Defaults.setTimeDefaults(endDateView.getText().toString());
            } else {  //时间筛选报错
                Toast.makeText(activity, activity.getString(R.string.time_selected_error), Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            // The preset span goes to getDaysBetwwen to form the start text; all-time passes 0.
            OxyDataFilterBean.Defaults.setTimeStartTime(OxyDataFilterBean.Defaults.getDaysBetwwen(days));
            OxyDataFilterBean.Defaults.setTimeDefaults(OxyDataFilterBean.Defaults.getDaysBetwwen(-1));   //一天之后
        }
        OxyDataFilterBean.Defaults.setTimeDefaultsState(timeState);
        // At most one AI button can be lit; none lit gives -1, the same value reset stores.
        OxyDataFilterBean.Defaults.setResultAi(aiResultOneView.isSelected() ? 1 : aiResultTwoView.isSelected() ? 2 : aiResultZeroView.isSelected() ? 0 : -1);
        // Symptom code is 0 or 1 from the lit button, or -1 when neither is lit.
        OxyDataFilterBean.Defaults.setSymptomDefaults(symptomZeroView.isSelected() ? 0 : symptomOneView.isSelected() ? 1 : -1);

        // Collects the type of every flagged entry. The trailing entry was built with "-99", the
        // value createDialog checks as the first stored type to mean all devices.
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).isFilterDevice) {
                selectedDeviceTypes.add(Integer.valueOf(deviceList.get(i).getDeviceType()));
            }
        }
        OxyDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);
        LogUtils.i("OxyDataFilterBean===="+OxyDataFilterBean.Defaults.getTimeStartTime()+"====="+OxyDataFilterBean.Defaults.getTimeDefaults()  );
        // A null callback is allowed; the filter is then only stored.
        if (updateCheckFragment != null) {
            updateCheckFragment.checkUpdate();
        }
        dialogHelper.dismiss();
    }

    /**
     * Each preset handler clears the whole time group, custom date views included, before lighting
     * its own button.
     */
    private void onThirtyDaysClick(View view) {
        clearTimeSelection();
        timeThirtyDaysView.setSelected(true);
    }

    private void onYearClick(View view) {
        clearTimeSelection();
        timeYearView.setSelected(true);
    }

    /**
     * Only the shown text changes; the store picks it up when confirm runs.
     */
    private void onStartDatePicked(Date date) {
        java.text.DateFormat formatString = CustomUtils.getDateFormat("yyyy-MM-dd");
        String timeStampToStr = TimeUtils.date2String(date,formatString);
        startDateView.setText(timeStampToStr);
    }

    /**
     * Lighting both date views with no preset lit puts the dialog in custom mode, which confirm
     * reads as state 4. The picker opens at the stored start, or at getDaysBetwwen(0) when none is
     * stored.
     */
    private void onStartDateClick(Activity activity, View view) {
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);
        String currentStartTime = OxyDataFilterBean.Defaults.getTimeStartTime();
        if(TextUtils.isEmpty(currentStartTime)){
            currentStartTime = OxyDataFilterBean.Defaults.getDaysBetwwen(0);
        }
        TimePickerViewUtil.showTimePicker(activity, currentStartTime, this::onStartDatePicked);
    }

    private void onEndDatePicked(Date date) {
        java.text.DateFormat formatString = CustomUtils.getDateFormat("yyyy-MM-dd");
        String timeStampToStr = TimeUtils.date2String(date,formatString);
        endDateView.setText(timeStampToStr);
    }

    /**
     * Mirror of onStartDateClick for the end date, seeded from the stored end value.
     */
    private void onEndDateClick(Activity activity, View view) {
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);
        String currentEndTime = OxyDataFilterBean.Defaults.getTimeDefaults();
        if(TextUtils.isEmpty(currentEndTime)){
            currentEndTime = OxyDataFilterBean.Defaults.getDaysBetwwen(0);
        }
        TimePickerViewUtil.showTimePicker(activity, currentEndTime, this::onEndDatePicked);
    }

    /**
     * Symptom buttons are exclusive: clicking one toggles it and always clears the other, so at
     * most one is lit.
     */
    private void toggleSymptomOne(View view) {
        if (!symptomOneView.isSelected()) {
            symptomOneView.setSelected(true);
        } else {
            symptomOneView.setSelected(false);
        }
        symptomZeroView.setSelected(false);
    }

    private void toggleSymptomZero(View view) {
        if (!symptomZeroView.isSelected()) {
            symptomZeroView.setSelected(true);
        } else {
            symptomZeroView.setSelected(false);
        }
        symptomOneView.setSelected(false);
    }

    private void onAllTimeClick(View view) {
        clearTimeSelection();
        timeAllView.setSelected(true);
    }

    private void onSevenDaysClick(View view) {
        clearTimeSelection();
        timeSevenDaysView.setSelected(true);
    }

    private void toggleAiResultOne(View view) {
        aiResultTwoView.setSelected(false);
        aiResultZeroView.setSelected(false);
        if (!aiResultOneView.isSelected()) {
            aiResultOneView.setSelected(true);
        } else {
            aiResultOneView.setSelected(false);
        }

    }

    /**
     * Clears only selection flags; the store is untouched.
     */
    @Override
    public void clearResultSelection() {
        aiResultOneView.setSelected(false);
        aiResultTwoView.setSelected(false);
        aiResultZeroView.setSelected(false);
    }

    @Override
    public void clearTimeSelection() {
        timeAllView.setSelected(false);
        timeSevenDaysView.setSelected(false);
        timeThirtyDaysView.setSelected(false);
        timeYearView.setSelected(false);
        startDateView.setSelected(false);
        endDateView.setSelected(false);
    }

    @Override
    public void clearSymptomSelection() {
        symptomOneView.setSelected(false);
        symptomZeroView.setSelected(false);
    }

    /**
     * Builds and configures the dialog and returns the helper; showing it is left to the caller.
     */
    @Override
    public DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment updateCheckFragment) {
        this.dialogHelper = DialogHelper.newInstance(activity, R.layout.filter_dialog_layout);
        timeAllView = (TextView) dialogHelper.getView(R.id.tv_all_time);
        timeSevenDaysView = (TextView) dialogHelper.getView(R.id.tv_time_seven_days);
        timeThirtyDaysView = (TextView) dialogHelper.getView(R.id.tv_time_thirty_days);
        timeYearView = (TextView) dialogHelper.getView(R.id.tv_time_year);
        startDateView = (TextView) dialogHelper.getView(R.id.tv_start_date);
        endDateView = (TextView) dialogHelper.getView(R.id.tv_end_date);
        symptomOneView = (TextView) dialogHelper.getView(R.id.tv_symptom_one);
        symptomZeroView = (TextView) dialogHelper.getView(R.id.tv_symptom_zero);
        aiResultOneView = (TextView) dialogHelper.getView(R.id.tv_ai_result_one);
        aiResultTwoView = (TextView) dialogHelper.getView(R.id.tv_ai_result_two);
        aiResultZeroView = (TextView) dialogHelper.getView(R.id.tv_ai_result_zero);

        // Seven days is lit as the starting time choice.
        timeSevenDaysView.setSelected(true);
        timeAllView.setOnClickListener(this::onAllTimeClick);
        timeSevenDaysView.setOnClickListener(this::onSevenDaysClick);
        timeThirtyDaysView.setOnClickListener(this::onThirtyDaysClick);
        timeYearView.setOnClickListener(this::onYearClick);
        // The date handlers need the activity to open the picker, so they capture it in lambdas.
        startDateView.setOnClickListener(v -> onStartDateClick(activity, v));
        endDateView.setOnClickListener(v -> onEndDateClick(activity, v));
        symptomOneView.setOnClickListener(this::toggleSymptomOne);
        symptomZeroView.setOnClickListener(this::toggleSymptomZero);
        aiResultOneView.setOnClickListener(this::toggleAiResultOne);
        aiResultTwoView.setOnClickListener(this::toggleAiResultTwo);
        aiResultZeroView.setOnClickListener(this::toggleAiResultZero);
        deviceListView = (RecyclerView) dialogHelper.getView(R.id.rcv_filter_device_list);
        // Holds the same MyDevice objects as BindDeviceUtils.deviceList, so filter flags set here
        // stay on the bound entries after the dialog closes.
        List<MyDevice> deviceList = new ArrayList<>();

        // Only bound devices whose supported data types include DeviceDataType.labels[2] are
        // listed, plus types 9 and 15, which are always kept. The cast assumes every bound entry
        // is a MyDevice.
        for (int i = 0; i < BindDeviceUtils.deviceList.size(); i++) {
            int deviceType = Integer.valueOf(BindDeviceUtils.deviceList.get(i).getDeviceType());

            // 设备类型 9 和 15 直接保留
            if (deviceType == 9 || deviceType == 15) {
                deviceList.add(BindDeviceUtils.deviceList.get(i));
                continue;
            }

            // 判断设备是否支持该数据类型
            String[] typeArray = Device.getInstance().getSupportDataTypeNames(deviceType);
            // Device types that report no supported data types are skipped.
            if (typeArray != null && typeArray.length > 0){
                for(String type: typeArray){
                    if (type.equals(DeviceDataType.labels[2])) {
                        deviceList.add(BindDeviceUtils.deviceList.get(i));
                    }
                }
            }
        }

        // An empty stored list or a leading -99 means all devices; any other list leaves the
        // all-devices entry off and relies on each device's own flag.
        if(OxyDataFilterBean.Defaults.getScreenDeviceType().size() == 0){
            allDevicesSelected = true;
        } else if(OxyDataFilterBean.Defaults.getScreenDeviceType().get(0).equals( -99)){
            allDevicesSelected = true;
        } else {
            allDevicesSelected = false;
        }
        // Appended last, so the handlers treat index size - 1 as the all-devices entry; its flag
        // is rebuilt each time the dialog is created.
        deviceList.add(new MyDevice(activity.getString(R.string.all_device), "-99", "xxxxx", "xxxxx", allDevicesSelected));

        FlexboxLayoutManager flexboxLayout = new FlexboxLayoutManager(activity);
        // In the Flexbox constants, 0 is ROW direction and 0 is NOWRAP, so the device chips run in
        // one horizontal line.
        flexboxLayout.setFlexDirection(0);
        flexboxLayout.setFlexWrap(0);
        deviceListView.setLayoutManager(flexboxLayout);

        BaseQuickAdapter deviceAdapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.filter_item_device_layout, deviceList) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, MyDevice item) {
                TextView deviceNameView = helper.itemView.findViewById(R.id.tv_device);
                deviceNameView.setText(DeviceUtil.getDeviceName(activity, item.DeviceType,false));
                // Selected state mirrors the entry's flag, so every flag change needs
                // notifyDataSetChanged before it shows.
                deviceNameView.setSelected(item.isFilterDevice);
            }
        };
        // The handler changes deviceList in place; confirm and reset read the same list.
        deviceAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onDeviceItemClick(deviceList, deviceAdapter, baseQuickAdapter, view, position));
        deviceListView.setAdapter(deviceAdapter);

        TextView resetView = (TextView) dialogHelper.getView(R.id.tv_reset);
        resetView.setOnClickListener(v -> onResetClick(deviceList, deviceAdapter, v));
        // Cancel only dismisses and leaves the store as it was; tapping outside also dismisses,
        // since the dialog is cancelable.
        dialogHelper.setDialogCancelable(true)
                .setWidthMatchParent(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.tv_cancel_btn, this::onCancelClick)
                .setOnClickListener(R.id.tv_ok_btn, v -> onConfirmClick(activity, deviceList, updateCheckFragment, v));


        return dialogHelper;
    }

    /**
     * Copies the store into the views. Both date texts start at getDaysBetwwen(0) and are replaced
     * by any non-empty stored start and end. AI and symptom codes outside their known values light
     * nothing; for time, any state other than 0 to 3 lights both date views as a custom range. It
     * only sets selections and never clears them.
     */
    @Override
    public void refreshViews() {
        startDateView.setText(OxyDataFilterBean.Defaults.getDaysBetwwen(0));
        endDateView.setText(OxyDataFilterBean.Defaults.getDaysBetwwen(0));

        if (!TextUtils.isEmpty(OxyDataFilterBean.Defaults.getTimeStartTime())) {
            startDateView.setText(OxyDataFilterBean.Defaults.getTimeStartTime());
        }
        if (!TextUtils.isEmpty(OxyDataFilterBean.Defaults.getTimeDefaults())) {
            endDateView.setText(OxyDataFilterBean.Defaults.getTimeDefaults());
        }
        if (OxyDataFilterBean.Defaults.getResultAi() == 0) {
            aiResultZeroView.setSelected(true);
        } else if (OxyDataFilterBean.Defaults.getResultAi() == 1) {
            aiResultOneView.setSelected(true);
        } else if (OxyDataFilterBean.Defaults.getResultAi() == 2) {
            aiResultTwoView.setSelected(true);
        }

        if (OxyDataFilterBean.Defaults.getSymptomDefaults() == 0) {
            symptomZeroView.setSelected(true);
        } else if (OxyDataFilterBean.Defaults.getSymptomDefaults() == 1) {
            symptomOneView.setSelected(true);
        }

        if (OxyDataFilterBean.Defaults.getTimeDefaultsState() == 0) {
            timeAllView.setSelected(true);
        } else if (OxyDataFilterBean.Defaults.getTimeDefaultsState() == 1) {
            timeSevenDaysView.setSelected(true);
        } else if (OxyDataFilterBean.Defaults.getTimeDefaultsState() == 2) {
            timeThirtyDaysView.setSelected(true);
        } else if (OxyDataFilterBean.Defaults.getTimeDefaultsState() == 3) {
            timeYearView.setSelected(true);
        } else {
            startDateView.setSelected(true);
            endDateView.setSelected(true);
        }
        // Runs on every refresh, so the hidden sections and symptom labels are reapplied each
        // time.
        hideUnusedViews();
    }

    /**
     * Hides the ECG type label and the recognition-result section with its divider lines. It also
     * gives the symptom buttons the no and all string resources, while confirm still stores 1 and
     * 0 for them.
     */
    public void hideUnusedViews() {
        ((TextView) dialogHelper.getView(R.id.tv_ecg_type)).setVisibility(View.GONE);
        ((FlexboxLayout) dialogHelper.getView(R.id.layout_recognization_result)).setVisibility(View.GONE);
        dialogHelper.getView(R.id.view_recognization_line).setVisibility(View.GONE);
        dialogHelper.getView(R.id.view_line).setVisibility(View.GONE);
        dialogHelper.getView(R.id.layout_recognization_result).setVisibility(View.GONE);
        ((TextView) dialogHelper.getView(R.id.tv_symptom_one)).setText(R.string.no);
        ((TextView) dialogHelper.getView(R.id.tv_symptom_zero)).setText(R.string.all);
    }

}
