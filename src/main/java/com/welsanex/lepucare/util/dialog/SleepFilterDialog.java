/*
 * Drives a bottom-sheet filter dialog for sleep records, whose saved filter lives in the static
 * SleepDataFilterBean.Defaults. createDialog inflates the layout, stores the option views in
 * fields and wires their click handlers. It also builds a row of device chips from the bound
 * devices, with an "All" chip added last. refreshViews copies the saved filter into the selected
 * state of those views. Confirm reads the selected states back into Defaults, asks the fragment
 * callback to reload and dismisses. Reset writes fixed values and then calls refreshViews.
 * createDialog must run first, since every other method uses the view fields it assigns.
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
import com.welsanex.lepucare.mvp.model.SleepDataFilterBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.TimePickerViewUtil;

import org.jetbrains.annotations.NotNull;

/**
 * The current filter choice is held only in each TextView's selected flag until confirm writes it
 * to Defaults.
 */
public class SleepFilterDialog extends BaseFilterDialog {
    /**
     * Time presets; every time handler clears all four and the custom date pair before selecting
     * its own, so one time choice is shown after a click.
     */
    public TextView timeAllOption;
    public TextView time7DaysOption;
    public TextView time30DaysOption;
    public TextView time365DaysOption;
    public TextView startDate;
    public TextView endDate;
    public TextView symptomPositive;
    public TextView symptomNegative;
    /**
     * AI result toggles; each handler clears the other two, so at most one is selected and
     * clicking a selected one turns it off.
     */
    public TextView aiResultOne;
    public TextView aiResultTwo;
    public TextView aiResultZero;
    public com.evvelor.lib.duoek.dialog.DialogHelper dialogHelper;

    public RecyclerView deviceList;
    /**
     * Device type codes that confirm collects from the selected chips and saves to Defaults; reset
     * empties it.
     */
    public List<Integer> screenDeviceTypes = new ArrayList<>();
    /**
     * Set in createDialog when the saved screen types contain 1, and used as the initial selection
     * of the merged chip for device types 1 and 2.
     */
    public boolean hasDeviceTypeOne = false;
    /**
     * True when the saved screen types are empty or start with -99, which makes the "All" chip
     * start selected.
     */
    public boolean allDevicesSelected;

    @Override
    public void clearResultSelection() {
        // Used by reset, which clears these before refreshViews sets the saved choice again.
        aiResultOne.setSelected(false);
        aiResultTwo.setSelected(false);
        aiResultZero.setSelected(false);
    }

    @Override
    public void clearTimeSelection() {
        // Also clears the custom start and end date views, so choosing a preset turns off the
        // custom range.
        timeAllOption.setSelected(false);
        time7DaysOption.setSelected(false);
        time30DaysOption.setSelected(false);
        time365DaysOption.setSelected(false);
        startDate.setSelected(false);
        endDate.setSelected(false);
    }

    @Override
    public void clearSymptomSelection() {
        symptomPositive.setSelected(false);
        symptomNegative.setSelected(false);
    }

    @Override
    public com.evvelor.lib.duoek.dialog.DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment fragCallback) {
        dialogHelper = com.evvelor.lib.duoek.dialog.DialogHelper.newInstance(activity, R.layout.view_filter_dialog);

        timeAllOption = (TextView) dialogHelper.getView(R.id.time_all_option);
        time7DaysOption = (TextView) dialogHelper.getView(R.id.time_7days_option);
        time30DaysOption = (TextView) dialogHelper.getView(R.id.time_30days_option);
        time365DaysOption = (TextView) dialogHelper.getView(R.id.time_365days_option);
        startDate = (TextView) dialogHelper.getView(R.id.start_date);
        endDate = (TextView) dialogHelper.getView(R.id.end_date);
        symptomPositive = (TextView) dialogHelper.getView(R.id.symptom_positive);
        symptomNegative = (TextView) dialogHelper.getView(R.id.symptom_negative);
        aiResultOne = (TextView) dialogHelper.getView(R.id.ai_result_one);
        aiResultTwo = (TextView) dialogHelper.getView(R.id.ai_result_tow);
        aiResultZero = (TextView) dialogHelper.getView(R.id.ai_result_zero);

        // The 7-day preset is selected when the dialog is built, before refreshViews may
        // add the saved selections.
        time7DaysOption.setSelected(true);
        timeAllOption.setOnClickListener(this::onTimeAllClick);
        time7DaysOption.setOnClickListener(this::onTime7DaysClick);
        time30DaysOption.setOnClickListener(this::onTime30DaysClick);
        time365DaysOption.setOnClickListener(this::onTime365DaysClick);
        // The date handlers capture the activity because the picker needs it to open.
        startDate.setOnClickListener(view -> onStartDateClick(activity, view));
        endDate.setOnClickListener(view -> onEndDateClick(activity, view));
        symptomPositive.setOnClickListener(this::onSymptomPositiveClick);
        symptomNegative.setOnClickListener(this::onSymptomNegativeClick);
        aiResultOne.setOnClickListener(this::onAiResultOneClick);
        aiResultTwo.setOnClickListener(this::onAiResultTwoClick);
        aiResultZero.setOnClickListener(this::onAiResultZeroClick);

        deviceList = (RecyclerView) dialogHelper.getView(R.id.deviceList);
        // This local list of chips shadows the RecyclerView field, which is why the adapter is
        // attached through this.deviceList.
        List<MyDevice> deviceList = new ArrayList<>();
        for (int type : SleepDataFilterBean.Defaults.getScreenDeviceType()) {
            if (type == 1) {
                hasDeviceTypeOne = true;
            }
        }
        boolean lepuDeviceAdded = false;
        // parseInt throws NumberFormatException when a bound device's type string is not numeric.
        // Types 1 and 2 become a single chip with type "1", added the first time either is seen.
        // Type 9 devices are added as they are. Any other device is added once for each of its
        // supported data type names equal to DeviceDataType.labels[4].
        for (int i = 0; i < BindDeviceUtils.deviceList.size(); i++) {
            int type = Integer.parseInt(BindDeviceUtils.deviceList.get(i).getDeviceType());
            if (type == 1 || type == 2) {
                if (lepuDeviceAdded == false) {
                    deviceList.add(new MyDevice(activity.getString(R.string.lepu_device),
                            "1", "xxxxx", "xxxxx", hasDeviceTypeOne));
                    lepuDeviceAdded = true;
                }
            } else if (type == 9) {
                // The bound MyDevice object itself goes into the list, so selection changes made
                // in the dialog are stored on that same object.
                deviceList.add(BindDeviceUtils.deviceList.get(i));
            } else {
                String[] typeNames = com.welsanex.lepucare.device.Device.getInstance().getSupportDataTypeNames(type);
                if (typeNames != null && typeNames.length > 0) {
                    for (String name : typeNames) {
                        if (name.equals(DeviceDataType.labels[4])) {
                            deviceList.add(BindDeviceUtils.deviceList.get(i));
                        }
                    }
                }
            }
        }
        // For example, saved types [] or [-99, 1] select "All", while [1, 9] does not.
        if (SleepDataFilterBean.Defaults.getScreenDeviceType().size() == 0) {
            allDevicesSelected =  true;
        } else {
            if (SleepDataFilterBean.Defaults.getScreenDeviceType().get(0) == -99) {
                allDevicesSelected = true;
            } else {
                allDevicesSelected = false;
            }
        }
        // The "All" chip must stay last, because onDeviceItemClick and onResetClick find it at
        // index size - 1.
        deviceList.add(new MyDevice(activity.getString(R.string.All), "-99", "xxxxx", "xxxxx", allDevicesSelected));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(0);
        this.deviceList.setLayoutManager(flexboxLayoutManager);
        BaseQuickAdapter<MyDevice, BaseViewHolder> adapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.view_filter_device_item, deviceList) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, MyDevice item) {
                TextView deviceItem = holder.itemView.findViewById(R.id.device_item);
                // Each chip shows the name DeviceUtil gives for its type, and its selected look
                // follows isFilterDevice.
                deviceItem.setText(DeviceUtil.getDeviceName(activity, item.DeviceType, true));
                deviceItem.setSelected(item.isFilterDevice);
            }
        };
        // The click handler gets both the local list and the typed adapter, so it can change flags
        // and refresh the chips.
        adapter.setOnItemClickListener((adapter1, view, position) -> onDeviceItemClick(deviceList, adapter, adapter1, view, position));
        this.deviceList.setAdapter(adapter);

        TextView reset = (TextView) dialogHelper.getView(R.id.reset);
        reset.setOnClickListener(view -> onResetClick(deviceList, adapter, view));
        // The dialog can be dismissed by back or an outside touch without saving; only confirm
        // writes to Defaults.
        dialogHelper
                .setDialogCancelable(true)
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.cancel, this::onCancelClick)
                .setOnClickListener(R.id.confirm, view -> onConfirmClick(activity, deviceList, fragCallback, view));

        return dialogHelper;
    }

    /**
     * Clears the other two AI options first, then toggles this one.
     */
    private void onAiResultTwoClick(View view) {
        aiResultOne.setSelected(false);
        aiResultZero.setSelected(false);
        if (!aiResultTwo.isSelected()) {
            aiResultTwo.setSelected(true);
        } else {
            aiResultTwo.setSelected(false);
        }
    }

    private void onAiResultZeroClick(View view) {
        aiResultOne.setSelected(false);
        aiResultTwo.setSelected(false);
        if (!aiResultZero.isSelected()) {
            aiResultZero.setSelected(true);
        } else {
            aiResultZero.setSelected(false);
        }
    }

    /**
     * Clicking "All" leaves only "All" selected. Clicking an unselected device selects it and
     * turns "All" off. Clicking a selected device turns it off only if another chip is also
     * selected. For example, with [Lepu, Dev9, All] and only All selected: clicking Lepu gives
     * Lepu on and All off, and clicking Lepu again does nothing, since the count is 1.
     */
    private static void onDeviceItemClick(List<MyDevice> list, BaseQuickAdapter<MyDevice, BaseViewHolder> adapter, BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        if (position == list.size() -1) {
            //选择的是ALL
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(position).setFilterDevice(true);
                } else {
                    list.get(i).setFilterDevice(false);
                }
            }
        } else {
            //选择的Device
            if (list.get(position).isFilterDevice()) {
                //已选中该设备item时，仅在仍有其他item被选中时取消选择当前item
                int count = 0;
                for (MyDevice filterBean : list) {
                    if (filterBean.isFilterDevice) {
                        count++;
                    }
                }
                // The count includes the clicked chip, so a value above 1 means some other chip
                // stays selected.
                if (count > 1) {
                    list.get(position).setFilterDevice(false);
                    list.get(list.size() - 1).setFilterDevice(false);
                }
            } else {
                list.get(position).setFilterDevice(true);
                list.get(list.size() - 1).setFilterDevice(false);
            }
        }
        // Rebinds every chip, because one click can change several flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets the saved filter to the 365-day preset, no symptom filter, no AI filter and all
     * devices, then shows that state in the dialog.
     */
    private void onResetClick(List<MyDevice> deviceList, BaseQuickAdapter<MyDevice, BaseViewHolder> adapter, View view1) {
        clearTimeSelection();
        clearSymptomSelection();
        clearResultSelection();
        // State 3 is the code that refreshViews and confirm use for the 365-day option.
        SleepDataFilterBean.Defaults.setTimeDefaultsState(3);
        SleepDataFilterBean.Defaults.setTimeStartTime(SleepDataFilterBean.Defaults.getDaysBetween(365));
        SleepDataFilterBean.Defaults.setTimeDefaults(SleepDataFilterBean.Defaults.tomorrowDateStr());
        // -1 is the "none selected" value that confirm also writes for symptom and AI result.
        SleepDataFilterBean.Defaults.setSymptomDefaults(-1);
        SleepDataFilterBean.Defaults.setResultAi(-1);
        SleepDataFilterBean.Defaults.setDeviceType(-99);

        // An empty screen type list is what createDialog later treats as "All" selected.
        screenDeviceTypes.clear();
        for (int i = 0; i < deviceList.size(); i++) {
            if (i == deviceList.size() - 1) {
                deviceList.get(deviceList.size() - 1).setFilterDevice(true);
            } else {
                deviceList.get(i).setFilterDevice(false);
            }
        }
        adapter.notifyDataSetChanged();
        SleepDataFilterBean.Defaults.setScreenDeviceType(screenDeviceTypes);
        // refreshViews only sets selections to true, so the reset calls above must run
        // first to clear the earlier ones.
        refreshViews();
    }

    private void onCancelClick(View view) {
        dialogHelper.dismiss();
    }

    private void onConfirmClick(Activity activity, List<MyDevice> deviceList, MainActivity.UpdateCheckFragment fragCallback, View view) {
        // Both chains test the options in the same order. With 30 days selected, days is 30 and
        // timeStatus is 2. With no preset selected, timeStatus is 4 (custom range) and days falls
        // back to the unused value 7.
        int days = timeAllOption.isSelected() ?0 : time7DaysOption.isSelected() ?7 : time30DaysOption.isSelected() ?30
                : time365DaysOption.isSelected() ?365 :7;
        int timeStatus = timeAllOption.isSelected() ?0 : time7DaysOption.isSelected() ?1 :time30DaysOption.isSelected() ?2
                : time365DaysOption.isSelected() ?3 :4;
        if (timeStatus == 4) {//自定义时间段
            String start = startDate.getText().toString();
            String end = endDate.getText().toString();
            // Compares the text as strings; the pickers write yyyy-MM-dd, whose text order matches
            // date order. An end date equal to the start gives 0 and is rejected too.
            boolean endDateError = end.compareTo(start) <= 0;
            if (endDateError) {
                Toast.makeText(activity, activity.getString(R.string.end_date_error), Toast.LENGTH_LONG).show();
                // Returning here keeps the dialog open, and nothing is saved.
                return;
            }
            SleepDataFilterBean.Defaults.setTimeStartTime(startDate.getText().toString());
            SleepDataFilterBean.Defaults.setTimeDefaults(endDate.getText().toString());
        } else {
            // Preset ranges are computed again from the day count each time, rather than taken
            // from the date text views.
            SleepDataFilterBean.Defaults.setTimeStartTime(SleepDataFilterBean.Defaults.getDaysBetween(days));
            SleepDataFilterBean.Defaults.setTimeDefaults(SleepDataFilterBean.Defaults.getDaysBetween(-1));
        }
        SleepDataFilterBean.Defaults.setTimeDefaultsState(timeStatus);
        // AI result codes are 1, 2 or 0 for the three options, and -1 when none is selected.
        SleepDataFilterBean.Defaults.setResultAi( aiResultOne.isSelected() ?1 : aiResultTwo.isSelected() ?2 : aiResultZero.isSelected() ?0 :-1);
        // Symptom codes are 0 for negative and 1 for positive, and -1 when neither is selected.
        SleepDataFilterBean.Defaults.setSymptomDefaults(symptomNegative.isSelected() ?0 : symptomPositive.isSelected() ?1 :-1);
        // Each selected chip adds its type code, so the merged chip adds 1 and "All" adds -99; -99
        // first in the saved list is what createDialog reads as all devices.
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).isFilterDevice) {
                screenDeviceTypes.add(Integer.valueOf(deviceList.get(i).getDeviceType()));
            }
        }
        SleepDataFilterBean.Defaults.setScreenDeviceType(screenDeviceTypes);
        LogUtils.i("SleepDataFilterBean====" + SleepDataFilterBean.Defaults.getTimeStartTime()
                + "====="+ SleepDataFilterBean.Defaults.getTimeDefaults());
        // Without a callback the filter is still saved and the dialog still closes, but no reload
        // is started.
        if (fragCallback != null) {
            fragCallback.checkUpdate();
        }
        dialogHelper.dismiss();
    }

    private void onTime30DaysClick(View view1) {
        clearTimeSelection();
        time30DaysOption.setSelected(true);
    }

    private void onTime365DaysClick(View view1) {
        clearTimeSelection();
        time365DaysOption.setSelected(true);
    }

    private void onStartDatePicked(Date date) {
        // Stores the picked date as yyyy-MM-dd text, which confirm later compares and saves.
        String start = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        startDate.setText(start);
    }

    /**
     * Choosing either date marks both date views selected and clears the presets, which confirm
     * reads as timeStatus 4. The picker opens on the saved start date, or on getDaysBetween(0)
     * when none is saved.
     */
    private void onStartDateClick(Activity activity, View view1) {
        clearTimeSelection();
        startDate.setSelected(true);
        endDate.setSelected(true);

        String start = !TextUtils.isEmpty(SleepDataFilterBean.Defaults.getTimeStartTime()) ? SleepDataFilterBean.Defaults.getTimeStartTime()
                : SleepDataFilterBean.Defaults.getDaysBetween(0);
        TimePickerViewUtil.showTimePicker(activity, start, this::onStartDatePicked);
    }

    private void onEndDatePicked(Date date) {
        String end = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        endDate.setText(end);
    }

    /**
     * Same as the start date handler, but the picker opens on the saved end date.
     */
    private void onEndDateClick(Activity activity, View view1) {
        clearTimeSelection();
        startDate.setSelected(true);
        endDate.setSelected(true);

        String end = !TextUtils.isEmpty(SleepDataFilterBean.Defaults.getTimeDefaults()) ? SleepDataFilterBean.Defaults.getTimeDefaults()
                : SleepDataFilterBean.Defaults.getDaysBetween(0);
        TimePickerViewUtil.showTimePicker(activity, end, this::onEndDatePicked);
    }

    /**
     * Toggles positive and always clears negative, so the two symptom options never both stay
     * selected.
     */
    private void onSymptomPositiveClick(View view) {
        if (!symptomPositive.isSelected()) {
            symptomPositive.setSelected(true);
        } else {
            symptomPositive.setSelected(false);
        }
        symptomNegative.setSelected(false);
    }

    private void onSymptomNegativeClick(View view1) {
        if (!symptomNegative.isSelected()) {
            symptomNegative.setSelected(true);
        } else {
            symptomNegative.setSelected(false);
        }
        symptomPositive.setSelected(false);
    }

    private void onTimeAllClick(View view1) {
        clearTimeSelection();
        timeAllOption.setSelected(true);
    }

    private void onTime7DaysClick(View view1) {
        clearTimeSelection();
        time7DaysOption.setSelected(true);
    }

    private void onAiResultOneClick(View view) {
        aiResultTwo.setSelected(false);
        aiResultZero.setSelected(false);
        if (!aiResultOne.isSelected()) {
            aiResultOne.setSelected(true);
        } else {
            aiResultOne.setSelected(false);
        }
    }

    /**
     * Fills both date texts with getDaysBetween(0), then replaces each with its saved value when
     * that is non-empty. This method only sets selections and never clears them, so earlier
     * selections stay unless the caller clears them first.
     */
    @Override
    public void refreshViews() {
        // Set default text for date
        startDate.setText(SleepDataFilterBean.Defaults.getDaysBetween(0));
        endDate.setText(SleepDataFilterBean.Defaults.getDaysBetween(0));
        if (!TextUtils.isEmpty(SleepDataFilterBean.Defaults.getTimeStartTime())) {
            startDate.setText(SleepDataFilterBean.Defaults.getTimeStartTime());
        }
        if (!TextUtils.isEmpty(SleepDataFilterBean.Defaults.getTimeDefaults())) {
            endDate.setText(SleepDataFilterBean.Defaults.getTimeDefaults());
        }
        // Set the default state of the AI result
        if (SleepDataFilterBean.Defaults.getResultAi() == 0) {
            aiResultZero.setSelected(true);
        } else if (SleepDataFilterBean.Defaults.getResultAi() == 1) {
            aiResultOne.setSelected(true);
        } else if (SleepDataFilterBean.Defaults.getResultAi() == 2) {
            aiResultTwo.setSelected(true);
        }
        // Set the default state of the symptom
        if (SleepDataFilterBean.Defaults.getSymptomDefaults() == 0) {
            symptomNegative.setSelected(true);
        } else if (SleepDataFilterBean.Defaults.getSymptomDefaults() == 1) {
            symptomPositive.setSelected(true);
        }
        // Set the default state of the option
        if (SleepDataFilterBean.Defaults.getTimeDefaultsState() == 0) {
            timeAllOption.setSelected(true);
        } else if (SleepDataFilterBean.Defaults.getTimeDefaultsState() == 1) {
            time7DaysOption.setSelected(true);
        } else if (SleepDataFilterBean.Defaults.getTimeDefaultsState() == 2) {
            time30DaysOption.setSelected(true);
        } else if (SleepDataFilterBean.Defaults.getTimeDefaultsState() == 3) {
            time365DaysOption.setSelected(true);
        } else {
            //自定义选择了时间段
            startDate.setSelected(true);
            endDate.setSelected(true);
        }
        // Runs on every refresh, so the hidden views and changed labels hold after each reset.
        hideUnusedViews();
    }

    /**
     * Hides the ECG-related views of the shared filter layout and gives the two symptom options
     * other string resources for this dialog.
     */
    public void hideUnusedViews() {
        ((TextView) dialogHelper.getView(R.id.tv_ECG)).setVisibility(View.GONE);
        ((FlexboxLayout) dialogHelper.getView(R.id.ecg)).setVisibility(View.GONE);
        dialogHelper.getView(R.id.ll_ecg).setVisibility(View.GONE);
        dialogHelper.getView(R.id.line_ecg).setVisibility(View.GONE);
        dialogHelper.getView(R.id.ecg).setVisibility(View.GONE);
        ((TextView)dialogHelper.getView(R.id.symptom_positive)).setText(R.string.PositivePresencePreventDevices);
        ((TextView)dialogHelper.getView(R.id.symptom_negative)).setText(R.string.NegativeAbsencePreventDevices);
    }
}
