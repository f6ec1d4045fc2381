/*
 * Builds and runs a bottom filter dialog for blood pressure records, with time range, symptom, AI
 * result and device options. createDialog inflates the layout, wires every click handler and
 * builds the device chips from the bound devices plus a trailing "all" chip. The working choice
 * lives in each view's selected flag and in each MyDevice's isFilterDevice, while the saved filter
 * lives in the static Defaults. refreshViews copies Defaults into the views, onConfirmClick copies
 * the views back and calls update.checkUpdate, and onResetClick rewrites Defaults to a fixed
 * default. createDialog must run first, because every view field stays null until it does.
 */
package com.welsanex.lepucare.util.dialog;

import static com.welsanex.lepucare.mvp.model.BpDataFilterBean.Defaults;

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
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.device.Device;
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
 * @Description 血压过滤Dialog
 */
public class BpFilterDialog extends BaseFilterDialog {
    /**
     * Created in createDialog; every view lookup and both dismiss paths go through it.
     */
    public DialogHelper dialogHelper;
    public RecyclerView deviceRecycler;
    /**
     * Initial selection of the trailing "all" chip, worked out in createDialog from the saved
     * device type list.
     */
    public boolean allDevicesSelected;
    /**
     * Set to true in createDialog when the saved device types contain 1; it seeds the selection of
     * the single chip shared by types 1 and 2.
     */
    public boolean isDeviceTypeOneSelected = false;
    public TextView todayButton;
    public TextView weekButton;
    public TextView monthButton;
    public TextView yearButton;
    public TextView startDateView;
    public TextView endDateView;
    public TextView symptomYesView;
    public TextView symptomNoView;
    public TextView aiPositiveView;
    public TextView aiAbnormalView;
    public TextView aiNormalView;


    /**
     * Reused list that onConfirmClick and onResetClick clear, refill and then pass to
     * Defaults.setScreenDeviceType.
     */
    public List<Integer> selectedDeviceTypes = new ArrayList<>();


    /**
     * With none of the three chips selected, onConfirmClick stores -1 as the AI result.
     */
    @Override
    public void clearResultSelection() {
        aiPositiveView.setSelected(false);
        aiAbnormalView.setSelected(false);
        aiNormalView.setSelected(false);
    }

    /**
     * Also clears both date fields, because onConfirmClick treats a range as custom (state 4) only
     * when no preset button is selected.
     */
    @Override
    public void clearTimeSelection() {
        todayButton.setSelected(false);
        weekButton.setSelected(false);
        monthButton.setSelected(false);
        yearButton.setSelected(false);
        startDateView.setSelected(false);
        endDateView.setSelected(false);
    }

    /**
     * With neither chip selected, onConfirmClick stores -1 for symptoms.
     */
    @Override
    public void clearSymptomSelection() {
        symptomYesView.setSelected(false);
        symptomNoView.setSelected(false);
    }

    @Override
    public DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment update) {
        dialogHelper = DialogHelper.newInstance(activity, R.layout.dialog_bp_filter);
        todayButton = (TextView) dialogHelper.getView(R.id.today);
        weekButton = (TextView) dialogHelper.getView(R.id.week);
        monthButton = (TextView) dialogHelper.getView(R.id.month_range);
        yearButton = (TextView) dialogHelper.getView(R.id.year_range);
        startDateView = (TextView) dialogHelper.getView(R.id.start_date);
        endDateView = (TextView) dialogHelper.getView(R.id.end_date);
        symptomYesView = (TextView) dialogHelper.getView(R.id.symptom_yes);
        symptomNoView = (TextView) dialogHelper.getView(R.id.symptom_no);
        aiPositiveView = (TextView) dialogHelper.getView(R.id.ai_positive);
        aiAbnormalView = (TextView) dialogHelper.getView(R.id.ai_abnormal);
        aiNormalView = (TextView) dialogHelper.getView(R.id.ai_normal);

        // Week is preselected on every build. refreshViews may then select a second time button
        // without clearing it first.
        weekButton.setSelected(true);

        todayButton.setOnClickListener(v -> onTodayClick(v));
        weekButton.setOnClickListener(v -> onWeekClick(v));
        monthButton.setOnClickListener(v -> onMonthRangeClick(v));
        yearButton.setOnClickListener(v -> onYearRangeClick(v));

        startDateView.setOnClickListener(v -> onStartDateClick(activity, v));
        endDateView.setOnClickListener(v -> onEndDateClick(activity, v));

        symptomYesView.setOnClickListener(v -> toggleSymptomYes(v));
        symptomNoView.setOnClickListener(v -> toggleSymptomNo(v));

        aiPositiveView.setOnClickListener(v -> toggleAiPositive(v));
        aiAbnormalView.setOnClickListener(v -> toggleAiAbnormal(v));
        aiNormalView.setOnClickListener(v -> toggleAiNormal(v));

        deviceRecycler = (RecyclerView) dialogHelper.getView(R.id.device_list);

        // Looks for type 1 in the saved list so that the merged chip for types 1 and 2 starts
        // selected.
        for (Integer i : Defaults.getScreenDeviceType()) {
            if (i == 1) {
                isDeviceTypeOneSelected = true;
            }
        }

        // Types 12, 13 and 8 each get their own chip. Any bound device of type 1 or 2 maps to the
        // one shared chip, which is added once. Other types are listed only when their supported
        // data type names include DeviceDataType.labels[1]. For example, bound types 1, 2 and 12
        // give [shared chip, type 12 device, all].
        List<MyDevice> deviceList = new ArrayList<>();
        MyDevice deviceType_one = new MyDevice(activity.getString(R.string.main_user_sample_device), "1", "xxxxx", "xxxxx", isDeviceTypeOneSelected);
        for (int j = 0; j < BindDeviceUtils.deviceList.size(); j++) {
            // Integer.valueOf throws NumberFormatException if a bound device's type string is not
            // a plain integer.
            int deviceType = Integer.valueOf(BindDeviceUtils.deviceList.get(j).getDeviceType());
            if (deviceType == 12 || deviceType == 13 || deviceType == 8) {
                deviceList.add(BindDeviceUtils.deviceList.get(j));
            } else if (deviceType == 1 || deviceType == 2) {
                if (!deviceList.contains(deviceType_one)) {
                    deviceList.add(deviceType_one);
                }
            } else {
                String[] dataType = Device.getInstance().getSupportDataTypeNames(deviceType);
                if (dataType != null && dataType.length > 0) {
                    for (String type : dataType) {
                        if (type.equals(DeviceDataType.labels[1])) {
                            deviceList.add(BindDeviceUtils.deviceList.get(j));
                        }
                    }
                }
            }
        }

        // An empty saved list, as left by onResetClick, and a list that starts with -99, as saved
        // when only "all" is confirmed, both start with the "all" chip selected.
        if (Defaults.getScreenDeviceType().size() == 0) {
            allDevicesSelected = true;
        } else {
            if (Defaults.getScreenDeviceType().get(0) == -99) {
                allDevicesSelected = true;
            } else {
                allDevicesSelected = false;
            }
        }
        // Must stay last: onDeviceItemClick and onResetClick find the "all" chip by its position
        // at size - 1.
        deviceList.add(new MyDevice(activity.getString(R.string.report_record_all), "-99", "xxxxx", "xxxxx", allDevicesSelected));

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(0);
        deviceRecycler.setLayoutManager(flexboxLayoutManager);
        // Each chip's label comes from its DeviceType string, and its selected look mirrors
        // isFilterDevice, so handlers change the flags and then call notifyDataSetChanged to
        // redraw.
        BaseQuickAdapter deviceAdapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.item_record_report_device_label, deviceList) {
            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, MyDevice myDevice) {
                TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.device_label);
                textView.setText(DeviceUtil.getDeviceName(activity, myDevice.DeviceType, false));
                textView.setSelected(myDevice.isFilterDevice);
            }
        };
        // Both adapter arguments are passed, but onDeviceItemClick redraws only through
        // deviceAdapter.
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> onDeviceItemClick(deviceList, deviceAdapter, adapter, view, position));

        deviceRecycler.setAdapter(deviceAdapter);

        dialogHelper.getView(R.id.dialog_more_filter_reset).setOnClickListener(v -> onResetClick(deviceList, deviceAdapter, v));

        // Closing by back press, by an outside tap or with the dismiss button saves nothing; only
        // confirm writes the dialog's choices to Defaults.
        dialogHelper.setDialogCancelable(true)
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.dismiss,v -> onDismissClick(v))
                .setOnClickListener(R.id.confirm, v -> onConfirmClick(activity, deviceList, update, v));

        return dialogHelper;
    }

    /**
     * Tapping the last chip ("all") selects it and clears every other chip. Tapping a selected
     * device chip clears it and "all" only if more than one chip is selected, so the last selected
     * chip cannot be turned off. For example, with [A on, B off, all off], tapping A counts 1 and
     * nothing changes. Tapping an unselected chip selects it and clears "all".
     */
    public static void onDeviceItemClick(List<MyDevice> deviceList, BaseQuickAdapter deviceAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (position == (deviceList.size() - 1)) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (i == position) {
                    deviceList.get(position).setFilterDevice(true);
                } else {
                    deviceList.get(i).setFilterDevice(false);
                }
            }
        } else {
            if (deviceList.get(position).isFilterDevice()) {
                int num = 0;
                for (MyDevice device : deviceList) {
                    if (device.isFilterDevice()) {
                        num++;
                    }
                }
                if (num > 1) {
                    deviceList.get(position).setFilterDevice(false);
                    deviceList.get(deviceList.size() - 1).setFilterDevice(false);
                }
            } else {
                deviceList.get(position).setFilterDevice(true);
                deviceList.get(deviceList.size() - 1).setFilterDevice(false);
            }
        }
        deviceAdapter.notifyDataSetChanged();
    }


    /**
     * Writes straight to Defaults, so the reset stays in effect even if the dialog is then
     * dismissed rather than confirmed; update.checkUpdate is not called here.
     */
    private void onResetClick(List<MyDevice> deviceList, BaseQuickAdapter deviceAdapter, View v) {
        clearTimeSelection();
        clearSymptomSelection();
        clearResultSelection();
        // State 3 is the year preset in refreshViews' mapping. The start is set from
        // getDaysBetwwen(365) and the end from tomorrowDateStr.
        Defaults.setTimeDefaultsState(3);
        Defaults.setTimeStartTime(Defaults.getDaysBetwwen(365));
        Defaults.setTimeDefaults(Defaults.tomorrowDateStr());

        // -1 is the same "no filter" code that onConfirmClick stores when no chip is selected.
        int i = -1;
        Defaults.setSymptomDefaults(i);
        Defaults.setResultAi(i);
        Defaults.setDeviceType(-99);
        // Leaves the saved device list empty, which the next createDialog reads as "all" selected.
        selectedDeviceTypes.clear();
        for (int position = 0; position < deviceList.size(); position++) {
            if (position == (deviceList.size() - 1)) {
                deviceList.get(deviceList.size() - 1).setFilterDevice(true);
            } else {
                deviceList.get(position).setFilterDevice(false);
            }
        }
        deviceAdapter.notifyDataSetChanged();
        Defaults.setScreenDeviceType(selectedDeviceTypes);
        // The clears above run first because refreshViews only adds selections; here it selects
        // the year button and shows the reset dates.
        refreshViews();
    }

    private void onDismissClick(View v) {
        dialogHelper.dismiss();
    }

    /**
     * Maps the view state to stored codes: AI positive 1, abnormal 2, normal 0, none -1; symptom
     * no 0, yes 1, none -1. In each group the first selected view in the order checked wins.
     */
    private void onConfirmClick(Activity activity, List<MyDevice> deviceList, MainActivity.UpdateCheckFragment update, View v) {
        int resultAi = -1;
        if (aiPositiveView.isSelected()) {
            resultAi = 1;
        } else if (aiAbnormalView.isSelected()) {
            resultAi = 2;
        } else if (aiNormalView.isSelected()) {
            resultAi = 0;
        }

        int symptomsDefault = -1;
        if (symptomNoView.isSelected()) {
            symptomsDefault = 0;
        } else if (symptomYesView.isSelected()) {
            symptomsDefault = 1;
        }

        // Presets map to today 0, week 7, month 30 and year 365 days, with states 0 to 3. If week
        // and month are both selected, as the week preselect plus a saved month state can leave
        // them, week wins, giving 7 days and state 1.
        int timeDays = 0;
        if (todayButton.isSelected()) {
            timeDays = 0;
        } else if (weekButton.isSelected()) {
            timeDays = 7;
        } else if (monthButton.isSelected()) {
            timeDays = 30;
        } else if (yearButton.isSelected()) {
            timeDays = 365;
        }
        int timaDefaultsState = 4;
        if (todayButton.isSelected()) {
            timaDefaultsState = 0;
        } else if (weekButton.isSelected()) {
            timaDefaultsState = 1;
        } else if (monthButton.isSelected()) {
            timaDefaultsState = 2;
        } else if (yearButton.isSelected()) {
            timaDefaultsState = 3;
        } else {
            timaDefaultsState = 4;
        }
        // Preset ranges are computed through Defaults.getDaysBetwwen. A custom range takes the
        // date texts as they are shown.
        if (timaDefaultsState != 4) {
            Defaults.setTimeStartTime(Defaults.getDaysBetwwen(timeDays));
            Defaults.setTimeDefaults(Defaults.getDaysBetwwen(-1));
        } else {
            String startTime = startDateView.getText().toString();
            String endTime = endDateView.getText().toString();
            // Dates are compared as "yyyy-MM-dd" strings, which sort the same as the dates they
            // hold. An end equal to the start is also rejected, so the dialog stays open with a
            // toast and nothing is saved.
            if (endTime.compareTo(startTime) <= 0) {
                Toast.makeText(activity, activity.getString(R.string.wrong_date), 1).show();
                return;
            }
            Defaults.setTimeStartTime(startDateView.getText().toString());
            Defaults.setTimeDefaults(endDateView.getText().toString());
        }
        Defaults.setTimeDefaultsState(timaDefaultsState);
        Defaults.setResultAi(resultAi);
        Defaults.setSymptomDefaults(symptomsDefault);

        // Codes are gathered in list order, so confirming "all" alone saves [-99], which
        // createDialog checks at index 0. The shared chip adds 1, so a type 2 device is saved as
        // 1.
        selectedDeviceTypes.clear();
        for (MyDevice device : deviceList) {
            if (device.isFilterDevice()) {
                selectedDeviceTypes.add(Integer.valueOf(device.DeviceType));
            }
        }
        Defaults.setScreenDeviceType(selectedDeviceTypes);
        LogUtils.i("BpDataFilterBean====" + Defaults.getTimeStartTime() + "=====" + Defaults.getTimeDefaults());
        // When update is null, only Defaults changes and the dialog still closes.
        if (update != null) {
            update.checkUpdate();
        }
        dialogHelper.dismiss();
    }

    /**
     * Clearing the date fields too makes onConfirmClick use this preset rather than a custom
     * range.
     */
    private void onTodayClick(View v) {
        clearTimeSelection();
        todayButton.setSelected(true);
    }

    private void onWeekClick(View v) {
        clearTimeSelection();
        weekButton.setSelected(true);
    }

    private void onMonthRangeClick(View v) {
        clearTimeSelection();
        monthButton.setSelected(true);
    }

    private void onYearRangeClick(View v) {
        clearTimeSelection();
        yearButton.setSelected(true);
    }

    /**
     * The yyyy-MM-dd pattern keeps the text comparable as a string in onConfirmClick.
     */
    private void setStartDate(Date date) {
        String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        startDateView.setText(time);
    }

    /**
     * Selecting both date fields marks a custom range, which is state 4 at confirm. The picker
     * opens at the saved start, or at getDaysBetwwen(0) when none is saved. A picked date changes
     * only the view text until confirm.
     */
    private void onStartDateClick(Activity activity, View v) {
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);
        String startDate;
        if (!TextUtils.isEmpty(Defaults.getTimeStartTime())) {
            startDate = Defaults.getTimeStartTime();
        } else {
            startDate = Defaults.getDaysBetwwen(0);
        }
        TimePickerViewUtil.showTimePicker(activity, startDate, date -> setStartDate(date));
    }

    private void setEndDate(Date date) {
        String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        endDateView.setText(time);
    }

    /**
     * Same as onStartDateClick, but for the end date; the picker opens at the saved end or at
     * getDaysBetwwen(0).
     */
    private void onEndDateClick(Activity activity, View v) {
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);
        String endDate;
        if (!TextUtils.isEmpty(Defaults.getTimeDefaults())) {
            endDate = Defaults.getTimeDefaults();
        } else {
            endDate = Defaults.getDaysBetwwen(0);
        }
        TimePickerViewUtil.showTimePicker(activity, endDate, date -> setEndDate(date));
    }

    /**
     * Yes and no exclude each other, and tapping the selected one clears it, so the saved code can
     * return to -1.
     */
    private void toggleSymptomYes(View v) {
        if (!symptomYesView.isSelected()) {
            symptomYesView.setSelected(true);
        } else {
            symptomYesView.setSelected(false);
        }
        symptomNoView.setSelected(false);
    }

    private void toggleSymptomNo(View v) {
        if (!symptomNoView.isSelected()) {
            symptomNoView.setSelected(true);
        } else {
            symptomNoView.setSelected(false);
        }
        symptomYesView.setSelected(false);
    }


    /**
     * The three AI chips exclude each other, with at most one selected; tapping the selected chip
     * clears it.
     */
    private void toggleAiPositive(View v) {
        aiAbnormalView.setSelected(false);
        aiNormalView.setSelected(false);
        if (!aiPositiveView.isSelected()) {
            aiPositiveView.setSelected(true);
        } else {
            aiPositiveView.setSelected(false);
        }
    }

    private void toggleAiAbnormal(View v) {
        aiPositiveView.setSelected(false);
        aiNormalView.setSelected(false);
        if (!aiAbnormalView.isSelected()) {
            aiAbnormalView.setSelected(true);
        } else {
            aiAbnormalView.setSelected(false);
        }
    }

    private void toggleAiNormal(View v) {
        aiPositiveView.setSelected(false);
        aiAbnormalView.setSelected(false);
        if (!aiNormalView.isSelected()) {
            aiNormalView.setSelected(true);
        } else {
            aiNormalView.setSelected(false);
        }
    }

    /**
     * Shows getDaysBetwwen(0) in both date fields first, then replaces either with the saved value
     * when that is non-empty. It only selects views and never clears them, so callers clear first,
     * as onResetClick does.
     */
    @Override
    public void refreshViews() {
        startDateView.setText(Defaults.getDaysBetwwen(0));
        endDateView.setText(Defaults.getDaysBetwwen(0));
        if (!TextUtils.isEmpty(Defaults.getTimeStartTime())) {
            startDateView.setText(Defaults.getTimeStartTime());
        }
        if (!TextUtils.isEmpty(Defaults.getTimeDefaults())) {
            endDateView.setText(Defaults.getTimeDefaults());
        }


        // The reverse of the mapping in onConfirmClick; -1 or any other code leaves the chips
        // unselected.
        if (Defaults.getResultAi() == 0) {
            aiNormalView.setSelected(true);
        } else if (Defaults.getResultAi() == 1) {
            aiPositiveView.setSelected(true);
        } else if (Defaults.getResultAi() == 2) {
            aiAbnormalView.setSelected(true);
        }

        if (Defaults.getSymptomDefaults() == 0) {
            symptomNoView.setSelected(true);
        } else if (Defaults.getSymptomDefaults() == 1) {
            symptomYesView.setSelected(true);
        }

        // State 4, or any value other than 0 to 3, selects both date fields as a custom range.
        if (Defaults.getTimeDefaultsState() == 0) {
            todayButton.setSelected(true);
        } else if (Defaults.getTimeDefaultsState() == 1) {
            weekButton.setSelected(true);
        } else if (Defaults.getTimeDefaultsState() == 2) {
            monthButton.setSelected(true);
        } else if (Defaults.getTimeDefaultsState() == 3) {
            yearButton.setSelected(true);
        } else {
            startDateView.setSelected(true);
            endDateView.setSelected(true);
        }
        hideUnusedViews();
    }

    /**
     * Runs at the end of every refreshViews. It hides the heart and bp groups and relabels the two
     * symptom chips.
     */
    public void hideUnusedViews() {
        dialogHelper.getView(R.id.heart_group).setVisibility(View.GONE);
        dialogHelper.getView(R.id.bp_group).setVisibility(View.GONE);
        ((TextView) dialogHelper.getView(R.id.symptom_yes)).setText(R.string.happened);
        ((TextView) dialogHelper.getView(R.id.symptom_no)).setText(R.string.not_happen);
    }
}
