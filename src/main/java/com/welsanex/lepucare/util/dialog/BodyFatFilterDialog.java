/*
 * Builds a bottom-anchored filter dialog for body-fat records, where the user picks a time range,
 * an overweight/underweight category, an AI result value and a device, and saves the choices into
 * the shared static HrDataFilterBean.Defaults. createDialog must run before anything else, because
 * it inflates the layout and stores the views that every other method reads. While the dialog is
 * open, the views' selected flags are its only working state. refreshViews paints those flags from
 * Defaults, and the click handlers flip them. Confirm reads the flags back, checks a custom date
 * range, writes Defaults, calls the fragment's checkUpdate and dismisses. Reset writes its
 * defaults at once.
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
import com.welsanex.lepucare.mvp.model.HrDataFilterBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.DeviceUtil;
import com.evvelor.lib.duoek.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.TimePickerViewUtil;

import org.jetbrains.annotations.NotNull;

public class BodyFatFilterDialog extends BaseFilterDialog {
    /**
     * Set by createDialog; hideUnusedViews, the cancel handler and the confirm handler read views
     * through it or dismiss it.
     */
    public DialogHelper dialogHelper;

    public TextView timeAllButton;
    public TextView timeSevenDaysButton;
    public TextView timeThirtyDaysButton;
    public TextView timeYearButton;
    public TextView startDateView;
    public TextView endDateView;
    public TextView symptomYesButton;
    public TextView symptomNoButton;
    public TextView resultAiOneButton;
    public TextView resultAiTwoButton;
    public TextView resultAiZeroButton;
    public RecyclerView deviceListView;

    /**
     * Deselects all three AI-result buttons, so that "no result filter" becomes the state and
     * confirm stores -1 for it.
     */
    @Override
    public void clearResultSelection() {
        resultAiOneButton.setSelected(false);
        resultAiTwoButton.setSelected(false);
        resultAiZeroButton.setSelected(false);
    }
    @Override
    public void clearTimeSelection() {
        timeAllButton.setSelected(false);
        timeSevenDaysButton.setSelected(false);
        timeThirtyDaysButton.setSelected(false);
        timeYearButton.setSelected(false);
        startDateView.setSelected(false);
        endDateView.setSelected(false);

    }
    @Override
    public void clearSymptomSelection() {
        symptomYesButton.setSelected(false);
        symptomNoButton.setSelected(false);
    }

    @Override
    public DialogHelper createDialog(Activity mActivity, MainActivity.UpdateCheckFragment updateCheckFragment) {
        dialogHelper = DialogHelper.newInstance(mActivity, R.layout.activity_bodyfat_hr_filter);
        timeAllButton = (TextView) dialogHelper.getView(R.id.tv_all);
        timeSevenDaysButton = (TextView) dialogHelper.getView(R.id.tv_seven_days);
        timeThirtyDaysButton = (TextView) dialogHelper.getView(R.id.tv_thirty_days);
        timeYearButton = (TextView) dialogHelper.getView(R.id.tv_year);
        startDateView = (TextView) dialogHelper.getView(R.id.time_start_textview);
        endDateView = (TextView) dialogHelper.getView(R.id.time_end_textview);
        symptomYesButton = (TextView) dialogHelper.getView(R.id.tv_symptom_yes);
        symptomNoButton = (TextView) dialogHelper.getView(R.id.tv_symptom_no);
        resultAiOneButton = (TextView) dialogHelper.getView(R.id.tv_result_ai_one);
        resultAiTwoButton = (TextView) dialogHelper.getView(R.id.tv_result_ai_two);
        resultAiZeroButton = (TextView) dialogHelper.getView(R.id.tv_result_ai_zero);

        // Seven days is preselected here; refreshViews only adds selections and never clears them,
        // so this flag can stay set next to the one it marks.
        timeSevenDaysButton.setSelected(true);

        timeAllButton.setOnClickListener(this::onTimeAllClick);
        timeSevenDaysButton.setOnClickListener(this::onTimeSevenDaysClick);
        timeThirtyDaysButton.setOnClickListener(this::onThirtyDaysClick);
        timeYearButton.setOnClickListener(this::onYearClick);
        startDateView.setOnClickListener(v -> onStartDateClick(mActivity, v));
        endDateView.setOnClickListener(v -> onEndDateClick(mActivity, v));
        symptomYesButton.setOnClickListener(this::onSymptomYesClick);
        symptomNoButton.setOnClickListener(this::onSymptomNoClick);
        resultAiOneButton.setOnClickListener(this::onResultAiOneClick);
        resultAiTwoButton.setOnClickListener(this::onResultAiTwoClick);
        resultAiZeroButton.setOnClickListener(this::onResultAiZeroClick);

        deviceListView = (RecyclerView) dialogHelper.getView(R.id.list);
        List<MyDevice> items = new ArrayList<>();
        // A bound device is listed when its type is 4 or 10 or when it supports the data type at
        // DeviceDataType.labels[6]; getDeviceType() has to be a numeric string, or parseInt throws.
        for (int i = 0; i < BindDeviceUtils.deviceList.size(); i++) {
            //过滤类型
            int deviceType = Integer.parseInt(BindDeviceUtils.deviceList.get(i).getDeviceType());
            String[] dataTypes = Device.getInstance().getSupportDataTypeNames(deviceType);
            int isBsData = 0;
            if (dataTypes != null && dataTypes.length > 0) {
                for (String type : dataTypes) {
                    if (type.equals(DeviceDataType.labels[6])) {
                        isBsData = 1;
                    }
                }
            }
            // A device passes the filter when any one of the three tests matches. It is added once
            // per bound entry, in the order of BindDeviceUtils.deviceList.
            if (deviceType == 4 || deviceType == 10 || isBsData ==1) {
                items.add(BindDeviceUtils.deviceList.get(i));
            }
        }
        // The synthetic "all" entry, with type "-99", is always appended last, after the bound
        // devices; reset and the adapter both treat -99 as "any device".
        items.add(new MyDevice(mActivity.getString(R.string.string_all), "-99","xxxxx","xxxxx",true));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        // 0 and 0 are FlexDirection.ROW and FlexWrap.NOWRAP, so the device chips are laid out left
        // to right on one line.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(0);
        deviceListView.setLayoutManager(flexboxLayoutManager);
        BaseQuickAdapter deviceAdapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout
                .recycler_item_select_device_type, items) {
            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, MyDevice myDevice) {
                View item = baseViewHolder.itemView;
                TextView textView = item.findViewById(R.id.deviceTypeNameText);
                textView.setText(DeviceUtil.getDeviceName(mActivity, myDevice.DeviceType, false));
                // Integer.valueOf throws NumberFormatException if DeviceType is not numeric; the
                // "all" entry's "-99" parses to -99.
                if (Integer.valueOf(myDevice.DeviceType).equals(HrDataFilterBean.Defaults.getDeviceType())) {
                    textView.setSelected(true);
                } else if (HrDataFilterBean.Defaults.getDeviceType()==-99 && textView.getText().toString().equals(mActivity.getString(R.string.string_all))) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }
        };
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> onDeviceItemClick(adapter, view, position));
        deviceListView.setAdapter(deviceAdapter);

        TextView resetTextView = (TextView) dialogHelper.getView(R.id.tvResetText);
        resetTextView.setOnClickListener(this::onResetClick);

        // Tapping outside the dialog or pressing back closes it without saving, like the cancel
        // button; only tv_sure writes to Defaults.
        dialogHelper.setDialogCancelable(true).setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.tv_cancel, this::onCancelClick)
                .setOnClickListener(R.id.tv_sure, v -> onConfirmClick(mActivity, updateCheckFragment, v));

        return dialogHelper;
    }

    @Override
    public void refreshViews() {

        // Both date fields start with getDaysBetwwen(0), and a saved non-empty start or end
        // replaces it.
        startDateView.setText(HrDataFilterBean.Defaults.getDaysBetwwen(0));
        endDateView.setText(HrDataFilterBean.Defaults.getDaysBetwwen(0));
        if (!TextUtils.isEmpty(HrDataFilterBean.Defaults.getTimeStartTime())) {
            startDateView.setText(HrDataFilterBean.Defaults.getTimeStartTime());
        }
        if (!TextUtils.isEmpty(HrDataFilterBean.Defaults.getTimeDefaults())) {
            endDateView.setText(HrDataFilterBean.Defaults.getTimeDefaults());
        }
        // A result value other than 0, 1 or 2 (reset stores -1) selects no AI button.
        if (HrDataFilterBean.Defaults.getResultAi() == 0) {
            resultAiZeroButton.setSelected(true);
        } else if (HrDataFilterBean.Defaults.getResultAi() == 1) {
            resultAiOneButton.setSelected(true);
        } else if (HrDataFilterBean.Defaults.getResultAi() == 2) {
            resultAiTwoButton.setSelected(true);
        }

        if (HrDataFilterBean.Defaults.getSymptomDefaults() == 0) {
            symptomNoButton.setSelected(true);
        } else if (HrDataFilterBean.Defaults.getSymptomDefaults() == 1) {
            symptomYesButton.setSelected(true);
        }

        // States 0 to 3 map to the presets. Any other value, such as 4 for a custom range, lights
        // both date fields instead.
        if (HrDataFilterBean.Defaults.getTimeDefaultsState() == 0) {
            timeAllButton.setSelected(true);
        } else if (HrDataFilterBean.Defaults.getTimeDefaultsState() == 1) {
            timeSevenDaysButton.setSelected(true);
        } else if (HrDataFilterBean.Defaults.getTimeDefaultsState() == 2) {
            timeThirtyDaysButton.setSelected(true);
        } else if (HrDataFilterBean.Defaults.getTimeDefaultsState() == 3) {
            timeYearButton.setSelected(true);
        } else {
            startDateView.setSelected(true);
            endDateView.setSelected(true);
        }

        hideUnusedViews();
    }

    /**
     * Reuses the heart-rate filter layout for body fat: it hides the heart-rate and reminder views
     * and relabels the two symptom buttons as overweight and underweight.
     */
    public void hideUnusedViews() {
        TextView heartRateText = (TextView) dialogHelper.getView(R.id.tv_heart_rate);
        heartRateText.setVisibility(View.GONE);
        FlexboxLayout heartRateFlexbox = (FlexboxLayout) dialogHelper.getView(R.id.flexbox1);
        heartRateFlexbox.setVisibility(View.GONE);
        View normalRemindText = dialogHelper.getView(R.id.tv_normal_remind);
        normalRemindText.setVisibility(View.GONE);
        View irregularPulseText = dialogHelper.getView(R.id.tv_irregular_pulse);
        irregularPulseText.setVisibility(View.GONE);
        View symptomFlexbox = dialogHelper.getView(R.id.flexbox1);
        symptomFlexbox.setVisibility(View.GONE);

        // These are the same views as symptomYesButton and symptomNoButton, so only the labels
        // change, while the 1/0 values saved on confirm stay the same.
        TextView symptomYes = (TextView) dialogHelper.getView(R.id.tv_symptom_yes);
        symptomYes.setText(R.string.overweight);
        TextView symptomNo = (TextView) dialogHelper.getView(R.id.tv_symptom_no);
        symptomNo.setText(R.string.underweight);
    }

    private void onTimeAllClick(View view) {
        clearTimeSelection();
        timeAllButton.setSelected(true);
    }

    private void onTimeSevenDaysClick(View view) {
        clearTimeSelection();
        timeSevenDaysButton.setSelected(true);
    }

    private void onThirtyDaysClick(View view) {
        clearTimeSelection();
        timeThirtyDaysButton.setSelected(true);
    }

    private void onYearClick(View view) {
        clearTimeSelection();
        timeYearButton.setSelected(true);
    }

    /**
     * Selecting either date field puts the dialog in custom-range mode. Confirm then finds no
     * preset selected and stores the range as state 4.
     */
    private void onStartDateClick(Activity mActivity, View view) {
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);
        // The picker opens on the saved start date, or on getDaysBetwwen(0) when none is saved,
        // not on the text currently shown.
        String start_time = TextUtils.isEmpty(HrDataFilterBean.Defaults.getTimeStartTime()) ?
                HrDataFilterBean.Defaults.getDaysBetwwen(0) : HrDataFilterBean.Defaults.getTimeStartTime();
        // The picked date only changes the field text, in yyyy-MM-dd form; nothing is stored until
        // confirm reads the text back.
        TimePickerViewUtil.showTimePicker(mActivity, start_time, date -> {
            String startDateStr = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
            startDateView.setText(startDateStr);

        });
    }

    private void onEndDateClick(Activity mActivity, View view) {
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);
        // Mirrors the start-date handler, but it seeds the picker from the saved end date and
        // writes into the end field.
        String end_time = TextUtils.isEmpty(HrDataFilterBean.Defaults.getTimeDefaults()) ?
                HrDataFilterBean.Defaults.getDaysBetwwen(0) : HrDataFilterBean.Defaults.getTimeDefaults();
        TimePickerViewUtil.showTimePicker(mActivity, end_time, date -> {
            String endDateStr = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
            endDateView.setText(endDateStr);
        });
    }

    /**
     * The yes/no pair acts like a radio pair that can also be emptied: tapping the selected button
     * deselects it, and the other is always cleared. None selected is saved as -1.
     */
    private void onSymptomYesClick(View view) {
        if (!symptomYesButton.isSelected()) {
            symptomYesButton.setSelected(true);
        } else {
            symptomYesButton.setSelected(false);
        }
        symptomNoButton.setSelected(false);
    }

    private void onSymptomNoClick(View view) {
        if (!symptomNoButton.isSelected()) {
            symptomNoButton.setSelected(true);
        } else {
            symptomNoButton.setSelected(false);
        }
        symptomYesButton.setSelected(false);
    }

    /**
     * The three AI buttons are mutually exclusive. Tapping the selected one clears it, which
     * leaves no result filter.
     */
    private void onResultAiOneClick(View view) {
        resultAiZeroButton.setSelected(false);
        resultAiTwoButton.setSelected(false);
        if (!resultAiOneButton.isSelected()) {
            resultAiOneButton.setSelected(true);
        } else {
            resultAiOneButton.setSelected(false);
        }
    }

    private void onResultAiTwoClick(View view) {
        resultAiOneButton.setSelected(false);
        resultAiZeroButton.setSelected(false);
        if (!resultAiTwoButton.isSelected()) {
            resultAiTwoButton.setSelected(true);
        } else {
            resultAiTwoButton.setSelected(false);
        }
    }

    private void onResultAiZeroClick(View view) {
        resultAiOneButton.setSelected(false);
        resultAiTwoButton.setSelected(false);
        if (!resultAiZeroButton.isSelected()) {
            resultAiZeroButton.setSelected(true);
        } else {
            resultAiZeroButton.setSelected(false);
        }
    }

    /**
     * Clears every attached chip and then marks the tapped one. The choice lives only in the
     * chips' selected flags until confirm reads it.
     */
    private void onDeviceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getChildCount covers only the rows currently attached to the RecyclerView, so the
        // deselection reaches only those chips.
        for (int i = 0; i < deviceListView.getChildCount(); i++) {
            View itemView = deviceListView.getChildAt(i);
            TextView view1 = itemView.findViewById(R.id.deviceTypeNameText);
            view1.setSelected(false);
        }
        View deviceView = view.findViewById(R.id.deviceTypeNameText);
        deviceView.setSelected(true);
    }

    /**
     * Resets the filter straight into Defaults, without a confirm: a one-year preset (state 3), a
     * start from getDaysBetwwen(365), an end from tomorrowDateStr, no category, no AI result and
     * all devices (-99).
     */
    private void onResetClick(View v) {
        clearTimeSelection();
        clearSymptomSelection();
        clearResultSelection();
        HrDataFilterBean.Defaults.setTimeDefaultsState(3);
        HrDataFilterBean.Defaults.setTimeStartTime(HrDataFilterBean.Defaults.getDaysBetwwen(365));
        HrDataFilterBean.Defaults.setTimeDefaults(HrDataFilterBean.Defaults.tomorrowDateStr());
        HrDataFilterBean.Defaults.setSymptomDefaults(-1);
        HrDataFilterBean.Defaults.setResultAi(-1);
        HrDataFilterBean.Defaults.setDeviceType(-99);
        // The last attached child is marked as the "all" chip. That holds when every row is
        // attached, because the "all" entry is the last item in the list.
        for (int i = 0; i < deviceListView.getChildCount(); i++) {
            View view = deviceListView.getChildAt(i);
            TextView view1 = view.findViewById(R.id.deviceTypeNameText);
            if (i == deviceListView.getChildCount() - 1) {
                view1.setSelected(true);
            } else {
                view1.setSelected(false);
            }
        }
        // The flags were cleared above, so refreshViews leaves exactly the reset selections lit,
        // in this case the year button.
        refreshViews();
    }

    private void onCancelClick(View v) {
        dialogHelper.dismiss();
    }

    /**
     * Turns the current selections into Defaults. The time range is checked first, and a bad
     * custom range returns before any setter runs, leaving Defaults as they were.
     */
    private void onConfirmClick(Activity activity, MainActivity.UpdateCheckFragment updateCheckFragment, View v) {
        int deviceType=0;

        // The starting value of 7 is used only if no preset is selected, and that case goes down
        // the custom branch, which ignores defaultDays.
        int defaultDays = 7;
        if (timeAllButton.isSelected()) {
            defaultDays = 0;
        } else if (timeSevenDaysButton.isSelected()) {
            defaultDays = 7;
        } else if (timeThirtyDaysButton.isSelected()) {
            defaultDays = 30;
        } else if (timeYearButton.isSelected()) {
            defaultDays = 365;
        }

        // Encodes the time choice as 0 for all, 1 for seven days, 2 for thirty days, 3 for a year
        // and 4 for a custom range. These are the values refreshViews decodes.
        int dateTimeState = 2;
        if (timeAllButton.isSelected()) {
            dateTimeState = 0;
        } else if (timeSevenDaysButton.isSelected()) {
            dateTimeState = 1;
        } else if (timeThirtyDaysButton.isSelected()) {
            dateTimeState = 2;
        } else if (timeYearButton.isSelected()) {
            dateTimeState = 3;
        } else {
            dateTimeState = 4;
        }
        if (dateTimeState != 4) {
            // For a preset, the start is getDaysBetwwen of the preset's day count (0 for all, 7,
            // 30 or 365), and the end is getDaysBetwwen(-1).
            HrDataFilterBean.Defaults.setTimeStartTime(HrDataFilterBean.Defaults.getDaysBetwwen(defaultDays));
            HrDataFilterBean.Defaults.setTimeDefaults(HrDataFilterBean.Defaults.getDaysBetwwen(-1));
        } else {
            String startDateStr = startDateView.getText().toString();
            String endDateStr = endDateView.getText().toString();
            // The fields hold fixed-width yyyy-MM-dd text, so string order matches date order. An
            // end equal to or before the start shows the toast and keeps the dialog open.
            if (endDateStr.compareTo(startDateStr) <= 0) {
                Toast.makeText(activity, activity.getString(R.string.string_end_date_greate_start_date), Toast.LENGTH_LONG).show();
                return;
            } else {
                HrDataFilterBean.Defaults.setTimeStartTime(startDateView.getText().toString());
                HrDataFilterBean.Defaults.setTimeDefaults(endDateView.getText().toString());
            }
        }
        HrDataFilterBean.Defaults.setTimeDefaultsState(dateTimeState);
        // The AI value is checked in the order one, two, zero. Because the buttons are exclusive
        // at most one is set, and none gives -1.
        HrDataFilterBean.Defaults.setResultAi(resultAiOneButton.isSelected() ? 1 : resultAiTwoButton.isSelected() ? 2 : resultAiZeroButton.isSelected() ? 0 : -1);
        // Category is saved as 0 for the underweight-labelled button, 1 for the overweight one and
        // -1 for neither.
        HrDataFilterBean.Defaults.setSymptomDefaults(symptomNoButton.isSelected() ? 0 : symptomYesButton.isSelected() ? 1 : -1);

        // The first selected attached chip wins. Its label is mapped back to a type code through
        // getDeviceTypeCode, and if no attached chip is selected the saved device type is left
        // unchanged.
        for (int i = 0; i < deviceListView.getChildCount(); i++) {
            View view = deviceListView.getChildAt(i);
            TextView view1 = (TextView) view.findViewById(R.id.deviceTypeNameText);
            if (view1.isSelected()) {
                deviceType = DeviceUtil.getDeviceTypeCode(activity, view1.getText().toString());
                HrDataFilterBean.Defaults.setDeviceType(deviceType);
                // NowDeviceType is updated only for a concrete device, so choosing "all" (-99)
                // keeps the previous concrete device there.
                if (deviceType != -99) {
                    HrDataFilterBean.Defaults.setNowDeviceType(deviceType);
                }
                break;
            }
        }

        LogUtils.i("HrDataFilterBean====" + HrDataFilterBean.Defaults.getTimeStartTime() + "=====" + HrDataFilterBean.Defaults.getTimeDefaults());
        // checkUpdate runs only after Defaults hold the new filter, so the fragment sees the
        // confirmed values; a null fragment just skips the refresh.
        if (updateCheckFragment != null)
            updateCheckFragment.checkUpdate();
        dialogHelper.dismiss();
    }
}
