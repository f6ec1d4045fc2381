/*
 * Runs a bottom-sheet filter whose choices are saved in the static state of
 * BloodGluDataFilterBean.Defaults. createDialog inflates the sheet, finds every view and wires the
 * click handlers. It also builds a row of device chips from BindDeviceUtils.deviceList, with an
 * "all" chip appended last. While the sheet is open, each choice exists only as a view's selected
 * flag or a chip's isFilterDevice flag. onConfirmClicked turns those flags into stored codes and
 * date strings, asks the fragment to update and dismisses the sheet. refreshViews does the
 * reverse, showing the stored values; it must run after createDialog, because it uses the view
 * fields that createDialog sets.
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
import com.welsanex.lepucare.mvp.model.BloodGluDataFilterBean;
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

public class BloodGluFilterDialog extends BaseFilterDialog {

    /**
     * Holds the sheet created in createDialog; the confirm, cancel and hideUnusedViews code all
     * reach their views through it.
     */
    public DialogHelper dialogHelper;

    public TextView timeTodayView;
    public TextView timeWeekView;
    public TextView timeMonthView;
    public TextView timeYearView;
    public TextView startTimeView;
    public TextView endTimeView;

    public TextView symptomYesView;
    public TextView symptomNoView;

    public TextView resultAllView;
    public TextView resultNormalView;
    public TextView resultAbnormalView;

    /**
     * Whether the "all" chip starts selected; computed in createDialog from the stored device
     * types.
     */
    public boolean allDeviceSelected;
    /**
     * Device types collected from the selected chips on confirm and passed to setScreenDeviceType;
     * reset empties it before storing it.
     */
    public List<Integer> selectedDeviceTypes = new ArrayList<>();
    public RecyclerView deviceListView;

    @Override
    public void clearResultSelection() {
        resultAllView.setSelected(false);
        resultNormalView.setSelected(false);
        resultAbnormalView.setSelected(false);
    }

    /**
     * The three result options are mutually exclusive. A click clears the other two and toggles
     * the clicked one, so clicking an option that is already selected leaves no result option
     * selected.
     */
    private void onResultAllClicked(View view) {
        resultNormalView.setSelected(false);
        resultAbnormalView.setSelected(false);
        resultAllView.setSelected(!resultAllView.isSelected());
    }

    private void onResultNormalClicked(View view) {
        resultAllView.setSelected(false);
        resultAbnormalView.setSelected(false);
        resultNormalView.setSelected(!resultNormalView.isSelected());
    }

    private void onResultAbnormalClicked(View view) {
        resultAllView.setSelected(false);
        resultNormalView.setSelected(false);
        resultAbnormalView.setSelected(!resultAbnormalView.isSelected());
    }

    /**
     * Both custom-range views are cleared as well, because selecting the pair together is how
     * custom-range mode is marked.
     */
    @Override
    public void clearTimeSelection() {
        timeTodayView.setSelected(false);
        timeWeekView.setSelected(false);
        timeMonthView.setSelected(false);
        timeYearView.setSelected(false);

        startTimeView.setSelected(false);
        endTimeView.setSelected(false);
    }

    @Override
    public void clearSymptomSelection() {
        symptomYesView.setSelected(false);
        symptomNoView.setSelected(false);
    }

    /**
     * Builds the sheet, wires the listeners and builds the device chip list. The week option
     * starts selected. Any saved state is applied later through refreshViews.
     */
    @Override
    public DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment fragment) {
        dialogHelper = DialogHelper.newInstance(activity, R.layout.dialog_filter_bp_ecg);
        timeTodayView = dialogHelper.getView(R.id.timeTodayView);
        timeWeekView = dialogHelper.getView(R.id.timeWeekView);
        timeMonthView = dialogHelper.getView(R.id.timeMonthView);
        timeYearView = dialogHelper.getView(R.id.timeYearView);
        startTimeView = dialogHelper.getView(R.id.startTimeView);
        endTimeView = dialogHelper.getView(R.id.endTimeView);

        symptomYesView = dialogHelper.getView(R.id.symptomYesView);
        symptomNoView = dialogHelper.getView(R.id.symptomNoView);

        resultAllView = dialogHelper.getView(R.id.resultAllView);
        resultNormalView = dialogHelper.getView(R.id.resultNormalView);
        resultAbnormalView = dialogHelper.getView(R.id.resultAbnormalView);

        // The week preset starts selected before any stored state is applied.
        timeWeekView.setSelected(true);

        timeTodayView.setOnClickListener(v -> onTimeTodayClicked(v));
        timeWeekView.setOnClickListener(v -> onTimeWeekClicked(v));
        timeMonthView.setOnClickListener(v -> onTimeMonthClicked(v));
        timeYearView.setOnClickListener(v -> onTimeYearClicked(v));

        startTimeView.setOnClickListener(v -> onStartTimeClicked(activity, v));
        endTimeView.setOnClickListener(v -> onEndTimeClicked(activity, v));

        symptomYesView.setOnClickListener(v -> onSymptomYesClicked(v));
        symptomNoView.setOnClickListener(v -> onSymptomNoClicked(v));

        resultAllView.setOnClickListener(v -> onResultAllClicked(v));
        resultNormalView.setOnClickListener(v -> onResultNormalClicked(v));
        resultAbnormalView.setOnClickListener(v -> onResultAbnormalClicked(v));

        deviceListView = dialogHelper.getView(R.id.deviceListView);
        final List<MyDevice> deviceList = new ArrayList<>();
        // The device type is stored as a string and parsed here, so a non-numeric type throws
        // NumberFormatException. A device is kept once for each supported data-type name equal to
        // DeviceDataType.labels[9], so a repeated name would add it twice.
        for (int i = 0; i < BindDeviceUtils.deviceList.size(); i++) {
            int deviceType = Integer.parseInt(BindDeviceUtils.deviceList.get(i).getDeviceType());
            String[] dataTypes = Device.getInstance().getSupportDataTypeNames(deviceType);
            if (dataTypes != null && dataTypes.length > 0) {
                for (String dataType : dataTypes) {
                    if (dataType.equals(DeviceDataType.labels[9])) {
                        deviceList.add(BindDeviceUtils.deviceList.get(i));
                    }
                }
            }
        }

        // The "all" chip starts selected when no device types are stored, or when the first stored
        // type is -99.
        if (BloodGluDataFilterBean.Defaults.getScreenDeviceType().size() == 0) {
            allDeviceSelected = true;
        } else {
            if (BloodGluDataFilterBean.Defaults.getScreenDeviceType().get(0) == -99) {
                allDeviceSelected = true;
            } else {
                allDeviceSelected = false;
            }
        }
        // The "all" chip goes last with type "-99". onDeviceItemClicked and reset find it by index
        // size - 1, so nothing may be appended after it.
        deviceList.add(new MyDevice(activity.getString(R.string.all), "-99", "xxxxx", "xxxxx", allDeviceSelected));

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(0);
        deviceListView.setLayoutManager(layoutManager);
        final BaseQuickAdapter<MyDevice, BaseViewHolder> deviceListAdapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.item_filter_device, deviceList) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, MyDevice item) {
                TextView v = helper.getView(R.id.deviceTypeView);
                // The chip's selected state mirrors isFilterDevice, so code that changes those
                // flags must call notifyDataSetChanged to redraw the chips.
                v.setText(DeviceUtil.getDeviceName(activity, item.DeviceType, false));
                v.setSelected(item.isFilterDevice);
            }
        };

        deviceListAdapter.setOnItemClickListener((adapter, view, position) ->
                onDeviceItemClicked(deviceList, deviceListAdapter, adapter, view, position));
        deviceListView.setAdapter(deviceListAdapter);

        TextView resetView = dialogHelper.getView(R.id.resetView);
        // Reset goes back to the year preset: state 3, start getDaysBetwwen(365), end
        // tomorrowDateStr(). It also sets the device type to -99, selects only the "all" chip and
        // stores an empty device-type list.
        resetView.setOnClickListener(v -> {
            clearTimeSelection();
            clearSymptomSelection();
            clearResultSelection();
            BloodGluDataFilterBean.Defaults.setTimeDefaultsState(3);
            BloodGluDataFilterBean.Defaults.setTimeStartTime(BloodGluDataFilterBean.Defaults.getDaysBetwwen(365));
            BloodGluDataFilterBean.Defaults.setTimeDefaults(BloodGluDataFilterBean.Defaults.tomorrowDateStr());

            BloodGluDataFilterBean.Defaults.setDeviceType(-99);
            selectedDeviceTypes.clear();

            // Only the last index, the "all" chip, ends up selected.
            for (int i = 0; i < deviceList.size(); i++) {
                if (i == deviceList.size() - 1) {
                    deviceList.get(deviceList.size() - 1).setFilterDevice(true);
                } else {
                    deviceList.get(i).setFilterDevice(false);
                }
            }
            deviceListAdapter.notifyDataSetChanged();
            BloodGluDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);

            // The views were cleared above, so refreshViews reselects from the values just stored.
            refreshViews();
        });
        // Cancelling, or touching outside the sheet, dismisses it without writing anything to
        // Defaults.
        dialogHelper.setDialogCancelable(true).setCancelableOutside(true).setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.tv_Cancle, this::onCancelClicked)
                .setOnClickListener(R.id.tv_Ok, v -> {
                    onConfirmClicked(activity, deviceList, fragment, v);
                });
        return dialogHelper;

    }

    private void onCancelClicked(View v) {
        dialogHelper.dismiss();
    }


    /**
     * For example, with the month preset selected, count is 30 and timeState is 2. The start
     * becomes getDaysBetwwen(30) and the end getDaysBetwwen(-1). With no preset selected, the code
     * uses the custom range from the two text views.
     */
    private void onConfirmClicked(Activity activity, List<MyDevice> deviceList, MainActivity.UpdateCheckFragment fragment, View v) {
        int count = 0;
        if (timeTodayView.isSelected()) {
            count = 0;
        } else if (timeWeekView.isSelected()) {
            count = 7;
        } else if (timeMonthView.isSelected()) {
            count = 30;
        } else if (timeYearView.isSelected()) {
            count = 365;
        }
        // State codes follow the order of the time views: 0 today, 1 week, 2 month, 3 year, 4
        // custom range. refreshViews maps them back the same way.
        int timeState = timeTodayView.isSelected() ? 0 :
                timeWeekView.isSelected() ? 1 :
                        timeMonthView.isSelected() ? 2 :
                                timeYearView.isSelected() ? 3 : 4;

        if (timeState != 4) {
            BloodGluDataFilterBean.Defaults.setTimeStartTime(BloodGluDataFilterBean.Defaults.getDaysBetwwen(count));
            BloodGluDataFilterBean.Defaults.setTimeDefaults(BloodGluDataFilterBean.Defaults.getDaysBetwwen(-1));

        } else {
            String startDate = startTimeView.getText().toString();
            String endDate = endTimeView.getText().toString();
            // The dates are compared as strings. With the picker's yyyy-MM-dd format, string order
            // matches date order. Equal start and end dates give 0 and are rejected, the same as a
            // reversed range.
            int s = endDate.compareTo(startDate);
            if (s > 0) {
                BloodGluDataFilterBean.Defaults.setTimeStartTime(startTimeView.getText().toString());
                BloodGluDataFilterBean.Defaults.setTimeDefaults(endTimeView.getText().toString());
            } else {
                Toast.makeText(activity, activity.getString(R.string.end_time_earlier_than_start_time), Toast.LENGTH_LONG).show();
                // Returning leaves the sheet open and every stored value unchanged.
                return;
            }
        }
        // Every selected chip's type is added, including -99 when the "all" chip is selected.
        // Integer.valueOf parses the stored string.
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).isFilterDevice == true) {
                selectedDeviceTypes.add(Integer.valueOf(deviceList.get(i).getDeviceType()));
            }
        }

        BloodGluDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);
        BloodGluDataFilterBean.Defaults.setTimeDefaultsState(timeState);
        // The symptom code is 0 for "no", 1 for "yes" and -1 for unset. refreshViews selects
        // nothing for -1.
        BloodGluDataFilterBean.Defaults.setSymptomDefaults(symptomNoView.isSelected() ? 0 :
                symptomYesView.isSelected() ? 1 : -1);
        LogUtils.i("TempDataFilterBean====" + BloodGluDataFilterBean.Defaults.getTimeStartTime() + "=====" +
                BloodGluDataFilterBean.Defaults.getTimeDefaults());
        // With a null fragment, the sheet just saves and closes.
        if (fragment != null) {
            fragment.checkUpdate();
        }
        dialogHelper.dismiss();
    }

    private void onTimeYearClicked(View v) {
        clearTimeSelection();
        timeYearView.setSelected(true);
    }

    private void onTimeMonthClicked(View v) {
        clearTimeSelection();
        timeMonthView.setSelected(true);
    }

    /**
     * Choosing a date switches to custom-range mode: the presets are cleared and both range views
     * are selected. The picker opens at the stored start, or at getDaysBetwwen(0) when none is
     * stored. The picked date only updates the view; it is stored on confirm.
     */
    private void onStartTimeClicked(Activity activity, View v) {
        clearTimeSelection();
        startTimeView.setSelected(true);
        endTimeView.setSelected(true);

        String defaultDate = TextUtils.isEmpty(BloodGluDataFilterBean.Defaults.getTimeStartTime()) ? BloodGluDataFilterBean.Defaults.getDaysBetwwen(0) : BloodGluDataFilterBean.Defaults.getTimeStartTime();
        TimePickerViewUtil.showTimePicker(activity, defaultDate, date -> {
            // 处理选中的日期时间
            String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
            startTimeView.setText(time);
        });
    }

    /**
     * Same as onStartTimeClicked, but seeded from and writing to the end date.
     */
    private void onEndTimeClicked(Activity activity, View v) {
        clearTimeSelection();
        startTimeView.setSelected(true);
        endTimeView.setSelected(true);

        String defaultDate = TextUtils.isEmpty(BloodGluDataFilterBean.Defaults.getTimeDefaults()) ? BloodGluDataFilterBean.Defaults.getDaysBetwwen(0) : BloodGluDataFilterBean.Defaults.getTimeDefaults();
        TimePickerViewUtil.showTimePicker(activity, defaultDate, date -> {
            // 处理选中的日期时间
            String time = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
            endTimeView.setText(time);
        });
    }

    /**
     * The yes and no symptom options toggle and exclude each other, so both can be off. Confirm
     * then stores -1.
     */
    private void onSymptomYesClicked(View v) {
        symptomYesView.setSelected(!symptomYesView.isSelected());
        symptomNoView.setSelected(false);

    }

    private void onSymptomNoClicked(View v) {
        symptomNoView.setSelected(!symptomNoView.isSelected());
        symptomYesView.setSelected(false);
    }


    private void onTimeTodayClicked(View v) {
        clearTimeSelection();
        timeTodayView.setSelected(true);
    }

    private void onTimeWeekClicked(View v) {
        clearTimeSelection();
        timeWeekView.setSelected(true);
    }

    /**
     * Tapping the "all" chip selects only it. Tapping a selected device clears it, and the "all"
     * chip, only when more than one chip is selected, so the last selected chip cannot be cleared.
     * Tapping an unselected device selects it and clears "all". Example with devices A and B plus
     * "all", where "all" is selected: tapping A selects A and clears "all"; tapping A again counts
     * one selected chip and changes nothing.
     */
    public static void onDeviceItemClicked(List<MyDevice> deviceList, BaseQuickAdapter<MyDevice, BaseViewHolder> deviceListAdapter, BaseQuickAdapter adapter, View view, int position) {
        if (position == deviceList.size() - 1) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (i == position) {
                    deviceList.get(position).setFilterDevice(true);
                } else {
                    deviceList.get(i).setFilterDevice(false);
                }
            }
        } else {
            // Counting includes every chip, the "all" chip among them.
            if (deviceList.get(position).isFilterDevice()) {
                int selectd = 0;
                for (MyDevice device : deviceList) {
                    if (device.isFilterDevice) {
                        selectd = selectd + 1;
                    }
                }
                if (selectd > 1) {
                    deviceList.get(position).setFilterDevice(false);
                    deviceList.get(deviceList.size() - 1).setFilterDevice(false);
                }
            } else {
                deviceList.get(position).setFilterDevice(true);
                deviceList.get(deviceList.size() - 1).setFilterDevice(false);
            }
        }

        deviceListAdapter.notifyDataSetChanged();
    }

    /**
     * Both range fields first show getDaysBetwwen(0), then the stored start and end where those
     * are not empty. Time states other than 0 to 3 select the custom range. This method only turns
     * selections on and never clears any, so a view selected earlier, such as the initial week
     * preset, stays selected.
     */
    @Override
    public void refreshViews() {
        startTimeView.setText(BloodGluDataFilterBean.Defaults.getDaysBetwwen(0));
        endTimeView.setText(BloodGluDataFilterBean.Defaults.getDaysBetwwen(0));

        if (!TextUtils.isEmpty(BloodGluDataFilterBean.Defaults.getTimeStartTime())) {
            startTimeView.setText(BloodGluDataFilterBean.Defaults.getTimeStartTime());
        }

        if (!TextUtils.isEmpty(BloodGluDataFilterBean.Defaults.getTimeDefaults())) {
            endTimeView.setText(BloodGluDataFilterBean.Defaults.getTimeDefaults());
        }

        if (BloodGluDataFilterBean.Defaults.getTimeDefaultsState() == 0) {
            timeTodayView.setSelected(true);
        } else if (BloodGluDataFilterBean.Defaults.getTimeDefaultsState() == 1) {
            timeWeekView.setSelected(true);
        } else if (BloodGluDataFilterBean.Defaults.getTimeDefaultsState() == 2) {
            timeMonthView.setSelected(true);
        } else if (BloodGluDataFilterBean.Defaults.getTimeDefaultsState() == 3) {
            timeYearView.setSelected(true);
        } else {
            startTimeView.setSelected(true);
            endTimeView.setSelected(true);
        }

        //设置症状默认值
        if (BloodGluDataFilterBean.Defaults.getSymptomDefaults() == 0) {
            symptomNoView.setSelected(true);
        } else if (BloodGluDataFilterBean.Defaults.getSymptomDefaults() == 1) {
            symptomYesView.setSelected(true);
        }
        // This runs on every refresh, so the hidden views and symptom labels are reapplied each
        // time.
        hideUnusedViews();
    }

    /**
     * Hides the title view and flexboxLayout3, and relabels the two symptom options with the
     * have_snore and without_snore strings.
     */
    public void hideUnusedViews() {
        ((TextView) dialogHelper.getView(R.id.titleView)).setVisibility(View.GONE);
        FlexboxLayout types = dialogHelper.getView(R.id.flexboxLayout3);
        types.setVisibility(View.GONE);
        dialogHelper.getView(R.id.flexboxLayout3).setVisibility(View.GONE);
        ((TextView) dialogHelper.getView(R.id.symptomYesView)).setText(R.string.have_snore);
        ((TextView) dialogHelper.getView(R.id.symptomNoView)).setText(R.string.without_snore);
    }
}
