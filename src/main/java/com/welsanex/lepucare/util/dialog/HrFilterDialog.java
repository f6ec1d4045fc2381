/*
 * Builds and runs a bottom-sheet filter dialog for heart-rate records, with choices for time
 * range, result, symptom and device. The stored choices live in HrDataFilterBean.Defaults, which
 * all methods here read or write. createDialog inflates the layout, binds views and wires every
 * click handler, and refreshViews copies the stored Defaults onto the views. The option views only
 * change their own selected state until confirm. onConfirmClick then turns that state into codes,
 * saves them to Defaults and asks the caller to refresh through UpdateCheckFragment. Reset writes
 * fixed default codes straight to Defaults and redraws the views.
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
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.HrDataFilterBean;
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

public class HrFilterDialog extends BaseFilterDialog {

    /**
     * Created in createDialog, so any handler that uses it needs createDialog to have run first.
     */
    public DialogHelper dialogHelper;

    public TextView timeTodayOption;
    public TextView time7DaysOption;
    public TextView time30DaysOption;
    public TextView time365DaysOption;

    public TextView startDateText;
    public TextView endDateText;

    public TextView symptomOption1;
    public TextView symptomOption0;

    public TextView resultOption1;
    public TextView resultOption2;
    public TextView resultOption0;

    public RecyclerView deviceRecyclerView;
    /**
     * Device type codes collected on confirm and passed to Defaults.setScreenDeviceType; reset
     * empties it.
     */
    public List<Integer> selectedDeviceTypes = new ArrayList<>();
    /**
     * True when the saved device filter is empty or starts with -99, which makes the "all devices"
     * entry start selected.
     */
    public boolean allDevicesSelected;
    /**
     * Set to true in createDialog when the saved device types contain 1, so the single device
     * entry starts selected.
     */
    public boolean hasHrDeviceSelected = false;

    /**
     * Each result toggle clears the other two first, so at most one result option is selected and
     * a second tap on the same option leaves none selected.
     */
    private void toggleResultOption2(View view) {
        resultOption1.setSelected(false);
        resultOption0.setSelected(false);
        if (!resultOption2.isSelected()) {
            resultOption2.setSelected(true);
        } else {
            resultOption2.setSelected(false);
        }
    }

    private void toggleResultOption0(View view) {
        resultOption1.setSelected(false);
        resultOption2.setSelected(false);
        if (!resultOption0.isSelected()) {
            resultOption0.setSelected(true);
        } else {
            resultOption0.setSelected(false);
        }
    }

    // The last item of the list is the "all devices" entry.
    public static void onDeviceItemClick(List<MyDevice> list, BaseQuickAdapter baseQuickAdapter
            , BaseQuickAdapter baseQuickAdapter1, View view, int position) {
        // Tapping "all devices" selects it and clears every other entry.
        if (position == list.size() - 1) {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(position).setFilterDevice(true);
                } else {
                    list.get(i).setFilterDevice(false);
                }
            }
        } else {
            // A selected entry is cleared only when another entry is also selected, so a tap can
            // never leave the list with nothing chosen. For example, with [device selected, all
            // cleared], tapping the device counts 1 selection and changes nothing.
            if (list.get(position).isFilterDevice()) {
                int chooseCount = 0;
                for (MyDevice bean : list) {
                    if (bean.isFilterDevice()) {
                        chooseCount++;
                    }
                }
                if (chooseCount > 1) {
                    list.get(position).setFilterDevice(false);
                    list.get(list.size() - 1).setFilterDevice(false);
                }
            } else {
                // Choosing a specific device always clears "all devices", so "all" and specific
                // devices are never selected together.
                list.get(position).setFilterDevice(true);
                list.get(list.size() - 1).setFilterDevice(false);
            }
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the default filter to Defaults at once, without waiting for confirm: time state 3
     * (the 365-day option), a start from getDaysBetwwen(365), an end from tomorrowDateStr, -1 for
     * symptom and result, and device type -99.
     */
    private void onResetClick(List<MyDevice> list, BaseQuickAdapter baseQuickAdapter, View view) {
        clearTimeSelection();
        clearSymptomSelection();
        clearResultSelection();
        HrDataFilterBean.Defaults.setTimeDefaultsState(3);
        HrDataFilterBean.Defaults.setTimeStartTime(HrDataFilterBean.Defaults.getDaysBetwwen(365));
        HrDataFilterBean.Defaults.setTimeDefaults(HrDataFilterBean.Defaults.tomorrowDateStr());
        HrDataFilterBean.Defaults.setSymptomDefaults(-1);
        HrDataFilterBean.Defaults.setResultAi(-1);
        HrDataFilterBean.Defaults.setDeviceType(-99);
        selectedDeviceTypes.clear();
        // Leaves only the last entry, "all devices", selected. This matches the empty device list
        // saved below.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                list.get(list.size() - 1).setFilterDevice(true);
            } else {
                list.get(i).setFilterDevice(false);
            }
        }
        baseQuickAdapter.notifyDataSetChanged();
        HrDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);
        // The options were cleared above, so refreshViews selects exactly the options that match
        // the reset Defaults, with state 3 selecting the 365-day option.
        refreshViews();
    }

    /**
     * Closes without writing to Defaults, so the unconfirmed choices in the views are not saved.
     */
    private void onCancelClick(View view) {
        dialogHelper.dismiss();
    }

    private void onConfirmClick(Activity activity, List<MyDevice> list, MainActivity.UpdateCheckFragment updateCheckFragment, View view) {

        // Turns the chosen quick-range option into a day count for getDaysBetwwen. The 7 stays
        // only when no quick option is selected, and in that case the custom-date branch below is
        // taken and the count is not used.
        int days = 7;
        if (timeTodayOption.isSelected()) {
            days = 0;
        } else if (time7DaysOption.isSelected()) {
            days = 7;
        } else if (time30DaysOption.isSelected()) {
            days = 30;
        } else if (time365DaysOption.isSelected()) {
            days = 365;
        }

        // Position 4 means that none of the four quick options is selected, which is the state the
        // date pickers leave behind. The position is saved as the time state that refreshViews
        // reads back.
        int checkPosition = 0;
        if (timeTodayOption.isSelected()) {
            checkPosition = 0;
        } else if (time7DaysOption.isSelected()) {
            checkPosition = 1;
        } else if (time30DaysOption.isSelected()) {
            checkPosition = 2;
        } else if (time365DaysOption.isSelected()) {
            checkPosition = 3;
        } else {
            checkPosition = 4;
        }
        if (checkPosition == 4) {
            String startTime = startDateText.getText().toString();
            String endTime = endDateText.getText().toString();
            // Dates are "yyyy-MM-dd" strings, so string order equals date order; an end equal to
            // or before the start shows an error and keeps the dialog open with nothing
            // saved.
            if (endTime.compareTo(startTime) <= 0) {
                Toast.makeText(activity, activity.getString(R.string.Report_05), Toast.LENGTH_LONG).show();
                return;
            } else {
                HrDataFilterBean.Defaults.setTimeStartTime(startDateText.getText().toString());
                HrDataFilterBean.Defaults.setTimeDefaults(endDateText.getText().toString());
            }
        } else {
            // For example, with the 30-day option selected, days is 30, so the start becomes
            // getDaysBetwwen(30), the end becomes getDaysBetwwen(-1), and state 2 is saved below.
            HrDataFilterBean.Defaults.setTimeStartTime(HrDataFilterBean.Defaults.getDaysBetwwen(days));
            HrDataFilterBean.Defaults.setTimeDefaults(HrDataFilterBean.Defaults.getDaysBetwwen(-1));
        }
        HrDataFilterBean.Defaults.setTimeDefaultsState(checkPosition);
        // Codes are 1, 2 or 0 for the matching result option, or -1 when none is selected. The
        // toggles keep this to at most one option.
        HrDataFilterBean.Defaults.setResultAi((resultOption1.isSelected() ? 1 : (resultOption2.isSelected() ? 2
                : (resultOption0.isSelected() ? 0 : -1))));
        // Symptom codes are 0 or 1 for the selected option, or -1 when neither is selected.
        HrDataFilterBean.Defaults.setSymptomDefaults((symptomOption0.isSelected() ? 0 : (symptomOption1.isSelected() ? 1 : -1)));
        // Collects the type code of every selected entry. When "all devices" is selected this adds
        // -99, which createDialog reads back as "all".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isFilterDevice()) {
                selectedDeviceTypes.add(Integer.valueOf(list.get(i).getDeviceType()));
            }
        }
        HrDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);
        LogUtils.i("HrDataFilterBean====" + HrDataFilterBean.Defaults.getTimeStartTime()
                + "=====" + HrDataFilterBean.Defaults.getTimeDefaults());
        // The caller may pass null. In that case the filter is still saved, but no refresh is
        // triggered.
        if (updateCheckFragment != null) {
            updateCheckFragment.checkUpdate();
        }
        dialogHelper.dismiss();
    }

    private void onTime30DaysClick(View view) {
        clearTimeSelection();
        time30DaysOption.setSelected(true);
    }

    private void onTime365DaysClick(View view) {
        clearTimeSelection();
        time365DaysOption.setSelected(true);
    }

    /**
     * Formats the picked date as "yyyy-MM-dd", the same form that the string compare in
     * onConfirmClick relies on.
     */
    private void setStartDate(Date date) {
        String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        startDateText.setText(time);
    }

    /**
     * Both date texts are marked selected together, and every quick option is cleared, so confirm
     * sees position 4 and uses the custom range.
     */
    private void showStartDatePicker(Activity activity, View view) {
        clearTimeSelection();
        startDateText.setSelected(true);
        endDateText.setSelected(true);
        // The picker opens on the saved start date, or on getDaysBetwwen(0) when none is saved.
        String defaultTime = !TextUtils.isEmpty(HrDataFilterBean.Defaults.getTimeStartTime()) ? HrDataFilterBean.Defaults.getTimeStartTime() : HrDataFilterBean.Defaults.getDaysBetwwen(0);
        TimePickerViewUtil.showTimePicker(activity, defaultTime, date -> setStartDate(date));
    }

    private void setEndDate(Date date) {
        String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        endDateText.setText(time);
    }

    private void showEndDatePicker(Activity activity, View view) {
        clearTimeSelection();
        startDateText.setSelected(true);
        endDateText.setSelected(true);
        // The picker opens on the saved end date, or on getDaysBetwwen(0) when none is saved.
        String defaultTime = !TextUtils.isEmpty(HrDataFilterBean.Defaults.getTimeDefaults()) ? HrDataFilterBean.Defaults.getTimeDefaults() : HrDataFilterBean.Defaults.getDaysBetwwen(0);
        TimePickerViewUtil.showTimePicker(activity, defaultTime,date -> setEndDate(date));
    }

    /**
     * Each symptom toggle flips its own option and clears the other one, so the two never end up
     * selected together.
     */
    private void toggleSymptomOption1(View view) {
        if (!symptomOption1.isSelected()) {
            symptomOption1.setSelected(true);
        } else {
            symptomOption1.setSelected(false);
        }
        symptomOption0.setSelected(false);
    }

    private void toggleSymptomOption0(View view) {
        if (!symptomOption0.isSelected()) {
            symptomOption0.setSelected(true);
        } else {
            symptomOption0.setSelected(false);
        }
        symptomOption1.setSelected(false);
    }

    /**
     * Each quick-range handler clears every time selection, including the custom date texts,
     * before selecting itself. This keeps exactly one time choice active.
     */
    private void onTimeTodayClick(View view) {
        clearTimeSelection();
        timeTodayOption.setSelected(true);
    }

    private void onTime7DaysClick(View view) {
        clearTimeSelection();
        time7DaysOption.setSelected(true);
    }

    private void toggleResultOption1(View view) {
        resultOption2.setSelected(false);
        resultOption0.setSelected(false);
        if (!resultOption1.isSelected()) {
            resultOption1.setSelected(true);
        } else {
            resultOption1.setSelected(false);
        }
    }

    @Override
    public void clearResultSelection() {
        resultOption1.setSelected(false);
        resultOption2.setSelected(false);
        resultOption0.setSelected(false);
    }

    @Override
    public void clearTimeSelection() {
        timeTodayOption.setSelected(false);
        time7DaysOption.setSelected(false);
        time30DaysOption.setSelected(false);
        time365DaysOption.setSelected(false);
        startDateText.setSelected(false);
        endDateText.setSelected(false);
    }

    @Override
    public void clearSymptomSelection() {
        symptomOption1.setSelected(false);
        symptomOption0.setSelected(false);
    }

    @Override
    public DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment updateCheckFragment) {
        // Looks up every view by ID from this layout. Each handler below uses these fields, so
        // this lookup has to come before any click.
        dialogHelper = DialogHelper.newInstance(activity, R.layout.dialog_blue_screen_filter_alert);
        timeTodayOption = dialogHelper.getView(R.id.time_choose_today);
        time7DaysOption = dialogHelper.getView(R.id.time_choose_7days);
        time30DaysOption = dialogHelper.getView(R.id.time_choose_30days);
        time365DaysOption = dialogHelper.getView(R.id.time_choose_365days);
        startDateText = dialogHelper.getView(R.id.screen_time_start_time);
        endDateText = dialogHelper.getView(R.id.screen_time_end_time);
        symptomOption1 = dialogHelper.getView(R.id.btn_symptom_yes);
        symptomOption0 = dialogHelper.getView(R.id.btn_symptom_not);
        resultOption1 = dialogHelper.getView(R.id.btn_ai_result_AFib);
        resultOption2 = dialogHelper.getView(R.id.btn_add_another_device);
        resultOption0 = dialogHelper.getView(R.id.btn_ai_result_no_res);
        // Starts with the 7-day option selected.
        time7DaysOption.setSelected(true);
        timeTodayOption.setOnClickListener(view -> onTimeTodayClick(view));
        time7DaysOption.setOnClickListener(view -> onTime7DaysClick(view));
        time30DaysOption.setOnClickListener(view -> onTime30DaysClick(view));
        time365DaysOption.setOnClickListener(view -> onTime365DaysClick(view));
        startDateText.setOnClickListener(view -> showStartDatePicker(activity, view));
        endDateText.setOnClickListener(view -> showEndDatePicker(activity, view));
        symptomOption1.setOnClickListener(view -> toggleSymptomOption1(view));
        symptomOption0.setOnClickListener(view -> toggleSymptomOption0(view));
        resultOption1.setOnClickListener(view -> toggleResultOption1(view));
        resultOption2.setOnClickListener(view -> toggleResultOption2(view));
        resultOption0.setOnClickListener(view -> toggleResultOption0(view));

        deviceRecyclerView = dialogHelper.getView(R.id.screen_device_recycler_view);
        List<MyDevice> list = new ArrayList<>();
        // A saved type of 1 marks the single device entry built below as selected.
        for (int type : HrDataFilterBean.Defaults.getScreenDeviceType()) {
            if (type == 1)
                hasHrDeviceSelected = true;
        }
        // Adds at most one device entry, with type "1", and only when some bound device has type 1
        // or 2. Integer.parseInt throws on a device type that is not numeric.
        for (int i = 0; i < BindDeviceUtils.deviceList.size(); i++) {
            int value = Integer.parseInt(BindDeviceUtils.deviceList.get(i).getDeviceType());
            if (value == 1 || value == 2) {
                list.add(new MyDevice(activity.getString(R.string.HRMonitor_Alerts_EZD_Device_004), "1", "xxxxx", "xxxxx", hasHrDeviceSelected));
                break;
            }
        }
        if (HrDataFilterBean.Defaults.getScreenDeviceType().size() == 0)
            allDevicesSelected = true;
        else if (HrDataFilterBean.Defaults.getScreenDeviceType().get(0) == -99)
            allDevicesSelected = true;
        else allDevicesSelected = false;
        // This entry must stay last, because onDeviceItemClick and onResetClick treat index size-1
        // as "all devices".
        list.add(new MyDevice(activity.getString(R.string.HRMonitor_Alerts_Btn_All_Device), "-99", "xxxxx", "xxxxx", allDevicesSelected));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(0);
        deviceRecyclerView.setLayoutManager(flexboxLayoutManager);
        // Each row shows the name of the device type and reflects the entry's filter flag as its
        // selected state. A change to the flags only shows up after notifyDataSetChanged.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.blue_screen_filter_device_list_item, list) {
            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, MyDevice bean) {
                TextView textView = baseViewHolder.itemView.findViewById(R.id.screen_filter_device_item);
                textView.setText(DeviceUtil.getDeviceName(activity, bean.DeviceType, true));
                textView.setSelected(bean.isFilterDevice());
            }
        };
        // All three handlers share the same list instance as the adapter, so changing a flag in
        // one handler is what confirm reads later.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> onDeviceItemClick(list, baseQuickAdapter, adapter, view, position));
        deviceRecyclerView.setAdapter(baseQuickAdapter);
        TextView reset = dialogHelper.getView(R.id.filter_dialog_blue_reset);
        reset.setOnClickListener(view -> onResetClick(list, baseQuickAdapter, view));
        // The dialog can be closed by a tap outside it as well as by the cancel button, and in
        // both cases nothing is saved.
        dialogHelper.setDialogCancelable(true).setCancelableOutside(true).setGravity(Gravity.BOTTOM).setOnClickListener(R.id.filter_dialog_blue_cancel, view -> onCancelClick(view)).setOnClickListener(R.id.filter_dialog_blue_ok, view -> onConfirmClick(activity, list, updateCheckFragment, view));
        return dialogHelper;
    }

    @Override
    public void refreshViews() {
        // Both date texts first get getDaysBetwwen(0), then are overwritten by any saved start and
        // end that are not empty.
        startDateText.setText(HrDataFilterBean.Defaults.getDaysBetwwen(0));
        endDateText.setText(HrDataFilterBean.Defaults.getDaysBetwwen(0));
        if (!TextUtils.isEmpty(HrDataFilterBean.Defaults.getTimeStartTime()))
            startDateText.setText(HrDataFilterBean.Defaults.getTimeStartTime());
        if (!TextUtils.isEmpty(HrDataFilterBean.Defaults.getTimeDefaults()))
            endDateText.setText(HrDataFilterBean.Defaults.getTimeDefaults());
        // Only selects views and never clears them, so callers that want exactly the saved state
        // must clear the options first, as onResetClick does.
        if (HrDataFilterBean.Defaults.getResultAi() == 0)
            resultOption0.setSelected(true);
        else if (HrDataFilterBean.Defaults.getResultAi() == 1)
            resultOption1.setSelected(true);
        else if (HrDataFilterBean.Defaults.getResultAi() == 2)
            resultOption2.setSelected(true);

        if (HrDataFilterBean.Defaults.getSymptomDefaults() == 0)
            symptomOption0.setSelected(true);
        else if (HrDataFilterBean.Defaults.getSymptomDefaults() == 1)
            symptomOption1.setSelected(true);

        // A saved time state outside 0 to 3, such as the 4 that confirm stores for a custom range,
        // marks both date texts as the active choice.
        if (HrDataFilterBean.Defaults.getTimeDefaultsState() == 0)
            timeTodayOption.setSelected(true);
        else if (HrDataFilterBean.Defaults.getTimeDefaultsState() == 1)
            time7DaysOption.setSelected(true);
        else if (HrDataFilterBean.Defaults.getTimeDefaultsState() == 2)
            time30DaysOption.setSelected(true);
        else if (HrDataFilterBean.Defaults.getTimeDefaultsState() == 3)
            time365DaysOption.setSelected(true);
        else {
            startDateText.setSelected(true);
            endDateText.setSelected(true);
        }
        hideExtraViews();
    }

    /**
     * Hides the symptom section and two more views, and relabels the two symptom buttons.
     * onConfirmClick still reads their selected state, so a hidden option that is still selected
     * would still be saved.
     */
    public void hideExtraViews() {
        dialogHelper.getView(R.id.id_00ca).setVisibility(View.GONE);
        dialogHelper.getView(R.id.id_00c6).setVisibility(View.GONE);
        dialogHelper.getView(R.id.symptom_tv).setVisibility(View.GONE);
        dialogHelper.getView(R.id.symptom_ll).setVisibility(View.GONE);
        dialogHelper.getView(R.id.id_00c6).setVisibility(View.GONE);
        ((TextView) dialogHelper.getView(R.id.btn_symptom_yes)).setText(R.string.Report_046);
        ((TextView) dialogHelper.getView(R.id.btn_symptom_not)).setText(R.string.Report_060);
    }
}
