/*
 * Builds a bottom-aligned filter dialog for watch sport data and saves the user's choices into the
 * static WatchSportDataFilterBean.Defaults. createDialog inflates the layout, looks up every view,
 * builds the device list and wires all click handlers. While the dialog is open, choices exist
 * only as the views' selected state and the MyDevice filter flags. onConfirmClick turns them into
 * numeric codes and date strings, writes them to Defaults, calls the callback and dismisses the
 * dialog. createDialog must run before any handler, refreshViews or hideUnusedViews, because they
 * all use view fields that it assigns.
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
import com.welsanex.lepucare.mvp.model.WatchSportDataFilterBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DeviceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.TimePickerViewUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Bottom-sheet filter for watch sport data. Every choice is written into the static
 * WatchSportDataFilterBean.Defaults, so it outlives the dialog and is read back by
 * refreshViews the next time the dialog is built.
 */
public class WatchSportFilterDialog extends BaseFilterDialog {
    /**
     * Assigned in createDialog. Each option's current choice is held only in its isSelected flag
     * until confirm reads it.
     */
    public TextView todayOption, weekOption, monthOption, yearOption, startDateView, endDateView, symptomOneOption, symptomZeroOption, aiResultOneOption, aiResultTwoOption, aiResultZeroOption;
    /**
     * Owns the inflated layout. Every view lookup and the dismiss calls go through it.
     */
    public com.evvelor.lib.duoek.dialog.DialogHelper dialogHelper;

    public RecyclerView deviceRecyclerView;

    /**
     * True when the stored device filter is empty or starts with -99. It becomes the initial
     * selection of the "All" device item.
     */
    public boolean allDevicesSelected;
    /**
     * Cleared only by reset. onConfirmClick appends the device type of each selected item and
     * passes this same list object to setScreenDeviceType.
     */
    public List<Integer> selectedDeviceTypes = new ArrayList<>();
    /**
     * Set when the stored device filter contains 1, and used as the initial selection of the
     * single type-1 device item.
     */
    public boolean deviceTypeOneSelected = false;

    /**
     * The three AI result options act as a radio group that can be emptied. The other two are
     * cleared, and this one toggles. Tapping a selected option leaves none selected, and confirm
     * then stores -1.
     */
    private void onAiResultTwoClick(View view) {
        aiResultOneOption.setSelected(false);
        aiResultZeroOption.setSelected(false);
        if (!aiResultTwoOption.isSelected()) {
            aiResultTwoOption.setSelected(true);
        } else {
            aiResultTwoOption.setSelected(false);
        }
    }

    /**
     * Same scheme as the other AI result handlers. Tapping this option twice leaves all three
     * unselected.
     */
    private void onAiResultZeroClick(View view) {
        aiResultOneOption.setSelected(false);
        aiResultTwoOption.setSelected(false);
        if (!aiResultZeroOption.isSelected()) {
            aiResultZeroOption.setSelected(true);
        } else {
            aiResultZeroOption.setSelected(false);
        }
    }

    // The last entry is the "all devices" option: choosing it clears the others,
    // and a selected device is only cleared while another one stays selected.
    public static void onDeviceItemClick(List<MyDevice> watchSportDeviceList, BaseQuickAdapter deviceAdapter, BaseQuickAdapter adapter, View view, int position) {

        // The tapped item is the last one, "All". For example, with [type-1 device, All], position
        // 1 selects All and clears the type-1 device.
        if (position == watchSportDeviceList.size() - 1) {
            for (int i = 0; i < watchSportDeviceList.size(); i++) {
                if (i == position) {
                    watchSportDeviceList.get(position).setFilterDevice(true);
                } else {
                    watchSportDeviceList.get(i).setFilterDevice(false);
                }
            }
        } else {
            // Deselect path: the selected items are counted first, so a tap never leaves the list
            // with nothing selected.
            if (watchSportDeviceList.get(position).isFilterDevice()) {
                int selectCount = 0;
                for (MyDevice myDevice : watchSportDeviceList) {
                    if (myDevice.isFilterDevice) {
                        selectCount++;
                    }
                }
                // Example: if only the type-1 device is selected, the count is 1 and the tap
                // changes nothing. With two or more selected, the item is cleared and "All" is
                // forced off.
                if (selectCount > 1) {
                    watchSportDeviceList.get(position).setFilterDevice(false);
                    watchSportDeviceList.get(watchSportDeviceList.size() - 1).setFilterDevice(false);
                }

            } else {
                // Picking a specific device always turns "All" off, so "All" and specific devices
                // are never selected together by a tap.
                watchSportDeviceList.get(position).setFilterDevice(true);
                watchSportDeviceList.get(watchSportDeviceList.size() - 1).setFilterDevice(false);
            }
        }
        // Re-runs convert for every row, so each label's selected state is redrawn from its
        // isFilterDevice flag.
        deviceAdapter.notifyDataSetChanged();

    }

    /**
     * Writes the default filter straight into Defaults without waiting for confirm, so a later
     * cancel does not undo the reset.
     */
    private void onResetClick(List<MyDevice> watchSportDeviceList, BaseQuickAdapter deviceAdapter, View view) {
        clearTimeSelection();
        clearSymptomSelection();
        clearResultSelection();
        // 3 is the year code used by onConfirmClick and refreshViews. It pairs with a start date
        // 365 days back and an end date from tomorrowDateStr.
        WatchSportDataFilterBean.Defaults.setTimeDefaultsState(3);
        WatchSportDataFilterBean.Defaults.setTimeStartTime(WatchSportDataFilterBean.Defaults.getDaysBetwwen(365));
        WatchSportDataFilterBean.Defaults.setTimeDefaults(WatchSportDataFilterBean.Defaults.tomorrowDateStr());
        WatchSportDataFilterBean.Defaults.setSymptomDefaults(-1);
        WatchSportDataFilterBean.Defaults.setResultAi(-1);

        WatchSportDataFilterBean.Defaults.setDeviceType(-99);

        // Stores an empty device list, which createDialog reads as "all devices" the next time the
        // dialog is built.
        selectedDeviceTypes.clear();
        // Leaves only the last item, "All", selected.
        for (int i = 0; i < watchSportDeviceList.size(); i++) {
            if (i == watchSportDeviceList.size() - 1) {
                watchSportDeviceList.get(watchSportDeviceList.size() - 1).setFilterDevice(true);
            } else {
                watchSportDeviceList.get(i).setFilterDevice(false);
            }
        }
        deviceAdapter.notifyDataSetChanged();
        WatchSportDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);

        // The clear calls above ran first, so refreshViews selects only what Defaults now holds:
        // year, with no symptom or AI result option.
        refreshViews();
    }

    private void onCancelClick(View view) {
        dialogHelper.dismiss();
    }

    private void onConfirmClick(Activity activity, List<MyDevice> watchSportDeviceList, final MainActivity.UpdateCheckFragment callback, View view) {
        // Days back for each preset: today 0, week 7, month 30, year 365. The fallback 7 applies
        // only when no preset is selected, and then timeState is 4 and startDay is not used.
        int startDay = todayOption.isSelected() ? 0 :
                weekOption.isSelected() ? 7 :
                        monthOption.isSelected() ? 30 :
                                yearOption.isSelected() ? 365 : 7;
        // State codes are 0 today, 1 week, 2 month, 3 year, 4 custom. refreshViews maps them
        // back in the same order.
        int timeState = todayOption.isSelected() ? 0 :
                weekOption.isSelected() ? 1 :
                        monthOption.isSelected() ? 2 :
                                yearOption.isSelected() ? 3 : 4;

        // Preset range: the start comes from getDaysBetwwen(startDay) and the end from
        // getDaysBetwwen(-1). The date views are not read.
        if (timeState != 4) {
            WatchSportDataFilterBean.Defaults.setTimeStartTime(WatchSportDataFilterBean.Defaults.getDaysBetwwen(startDay));
            WatchSportDataFilterBean.Defaults.setTimeDefaults(WatchSportDataFilterBean.Defaults.getDaysBetwwen(-1));
        } else {
            // Custom range: the dates come from the text that the pickers or refreshViews placed
            // in the date views.
            String startTime = startDateView.getText().toString();
            String endTime = endDateView.getText().toString();
            // The comparison is on the text strings. It matches date order only because both views
            // hold "yyyy-MM-dd" text. Equal dates are rejected, and the dialog stays open with
            // nothing saved.
            if (endTime.compareTo(startTime) > 0) {
                WatchSportDataFilterBean.Defaults.setTimeStartTime(startDateView.getText().toString());
                WatchSportDataFilterBean.Defaults.setTimeDefaults(endDateView.getText().toString());
            } else {
                // Returns before any Defaults write, so the AI, symptom and device choices are not
                // saved either.
                Toast.makeText(activity, activity.getString(R.string.DataManager_End_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Written only after the date range has passed validation.
        WatchSportDataFilterBean.Defaults.setTimeDefaultsState(timeState);
        // Codes match the ones refreshViews reads: 1, 2 and 0 for the three options, and -1 when
        // none is selected.
        WatchSportDataFilterBean.Defaults.setResultAi(
                aiResultOneOption.isSelected() ? 1 :
                        aiResultTwoOption.isSelected() ? 2 :
                                aiResultZeroOption.isSelected() ? 0 : -1);
        WatchSportDataFilterBean.Defaults.setSymptomDefaults(
                symptomZeroOption.isSelected() ? 0 : symptomOneOption.isSelected() ? 1 : -1);
        // Each selected item adds its device type. Example: with only "All" selected, the list
        // holds [-99], and createDialog's check of index 0 treats it as all devices. With the
        // type-1 device selected, it holds [1].
        for (int i = 0; i < watchSportDeviceList.size(); i++) {
            if (watchSportDeviceList.get(i).isFilterDevice) {
                selectedDeviceTypes.add(Integer.valueOf(watchSportDeviceList.get(i).getDeviceType()));
            }
        }
        WatchSportDataFilterBean.Defaults.setScreenDeviceType(selectedDeviceTypes);

        LogUtils.i("WatchSportDataFilterBean====" + WatchSportDataFilterBean.Defaults.getTimeStartTime() + "=====" + WatchSportDataFilterBean.Defaults.getTimeDefaults());

        // The callback is optional. Without it, the filter is still saved and the dialog still
        // closes.
        if (callback != null) {
            callback.checkUpdate();
        }
        dialogHelper.dismiss();
    }

    private void onMonthClick(View view) {
        clearTimeSelection();
        monthOption.setSelected(true);
    }

    private void onYearClick(View view) {
        clearTimeSelection();
        yearOption.setSelected(true);
    }

    private void updateStartDateText(Date date) {
        // Formats the date as "yyyy-MM-dd", the format the string comparison in onConfirmClick
        // relies on.
        String dateTime = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        startDateView.setText(dateTime);
    }

    /**
     * Tapping either date field clears the presets and marks both date views selected, which makes
     * onConfirmClick take the custom path with state 4.
     */
    private void onStartDateClick(Activity activity, View view) {
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);

        // The picker opens on the stored start date, or on getDaysBetwwen(0) when nothing is
        // stored.
        String timeStart = TextUtils.isEmpty(WatchSportDataFilterBean.Defaults.getTimeStartTime()) ?
                WatchSportDataFilterBean.Defaults.getDaysBetwwen(0) : WatchSportDataFilterBean.Defaults.getTimeStartTime();
        TimePickerViewUtil
                .showTimePicker(activity, timeStart, this::updateStartDateText);
    }

    private void updateEndDateText(Date date) {
        String dateTime = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
        endDateView.setText(dateTime);
    }

    private void onEndDateClick(Activity activity, View view) {
        clearTimeSelection();
        startDateView.setSelected(true);
        endDateView.setSelected(true);

        // The picker opens on the stored end date, or on getDaysBetwwen(0) when none is stored.
        String timeEnd = TextUtils.isEmpty(WatchSportDataFilterBean.Defaults.getTimeDefaults()) ?
                WatchSportDataFilterBean.Defaults.getDaysBetwwen(0) : WatchSportDataFilterBean.Defaults.getTimeDefaults();
        TimePickerViewUtil
                .showTimePicker(activity, timeEnd, this::updateEndDateText);
    }

    private void onSymptomOneClick(View view) {
        // Toggles this option and always clears the other symptom option. Symptom 0 and symptom 1
        // are never both selected by a tap.
        if (!symptomOneOption.isSelected()) symptomOneOption.setSelected(true);
        else symptomOneOption.setSelected(false);
        symptomZeroOption.setSelected(false);
    }

    private void onSymptomZeroClick(View view) {
        if (!symptomZeroOption.isSelected()) symptomZeroOption.setSelected(true);
        else symptomZeroOption.setSelected(false);
        symptomOneOption.setSelected(false);
    }

    private void onTodayClick(View view) {
        // Presets are exclusive through clearTimeSelection, which also leaves custom mode. Tapping
        // a selected preset keeps it selected.
        clearTimeSelection();
        todayOption.setSelected(true);
    }

    private void onWeekClick(View view) {
        clearTimeSelection();
        weekOption.setSelected(true);
    }

    private void onAiResultOneClick(View view) {
        aiResultTwoOption.setSelected(false);
        aiResultZeroOption.setSelected(false);
        if (!aiResultOneOption.isSelected()) {
            aiResultOneOption.setSelected(true);
        } else {
            aiResultOneOption.setSelected(false);
        }

    }

    @Override
    public void clearResultSelection() {
        aiResultOneOption.setSelected(false);
        aiResultTwoOption.setSelected(false);
        aiResultZeroOption.setSelected(false);
    }

    @Override
    public void clearTimeSelection() {
        todayOption.setSelected(false);
        weekOption.setSelected(false);
        monthOption.setSelected(false);
        yearOption.setSelected(false);
        startDateView.setSelected(false);
        endDateView.setSelected(false);
    }

    @Override
    public void clearSymptomSelection() {
        symptomOneOption.setSelected(false);
        symptomZeroOption.setSelected(false);
    }

    @Override
    public com.evvelor.lib.duoek.dialog.DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment callback) {

        // Inflates the layout. Every getView call below depends on this instance.
        dialogHelper = com.evvelor.lib.duoek.dialog.DialogHelper.newInstance(activity, R.layout.layout_filter_watch_sport_data);

        todayOption = dialogHelper.getView(R.id.option_today);
        weekOption = dialogHelper.getView(R.id.option_7days);
        monthOption = dialogHelper.getView(R.id.option_30days);
        yearOption = dialogHelper.getView(R.id.option_year);
        startDateView = dialogHelper.getView(R.id.start_time);
        endDateView = dialogHelper.getView(R.id.end_time);
        symptomOneOption = dialogHelper.getView(R.id.tv_symptom1);
        symptomZeroOption = dialogHelper.getView(R.id.tv_symptom0);
        aiResultOneOption = dialogHelper.getView(R.id.tv_aiResult1);
        aiResultTwoOption = dialogHelper.getView(R.id.tv_aiResult2);
        aiResultZeroOption = dialogHelper.getView(R.id.tv_aiResult0);

        // Week is preselected by default. refreshViews does not clear selections, so a
        // restored state sets its own option while week stays selected as well. On confirm,
        // whichever preset comes first in the check order wins.
        weekOption.setSelected(true);

        todayOption.setOnClickListener(this::onTodayClick);
        weekOption.setOnClickListener(this::onWeekClick);
        monthOption.setOnClickListener(this::onMonthClick);
        yearOption.setOnClickListener(this::onYearClick);

        startDateView.setOnClickListener(view -> onStartDateClick(activity, view));
        endDateView.setOnClickListener(view -> onEndDateClick(activity, view));

        symptomOneOption.setOnClickListener(this::onSymptomOneClick);
        symptomZeroOption.setOnClickListener(this::onSymptomZeroClick);

        aiResultOneOption.setOnClickListener(this::onAiResultOneClick);
        aiResultTwoOption.setOnClickListener(this::onAiResultTwoClick);
        aiResultZeroOption.setOnClickListener(this::onAiResultZeroClick);

        deviceRecyclerView = dialogHelper.getView(R.id.recyclerView);
        List<MyDevice> watchSportDeviceList = new ArrayList<>();
        // Scans the stored device filter for type 1 to decide the initial selection of the type-1
        // item.
        for (Integer screenDeviceId : WatchSportDataFilterBean.Defaults.getScreenDeviceType()) {
            if (screenDeviceId == 1) {
                deviceTypeOneSelected = true;
            }
        }
        // Adds at most one item, because of the break. It is labelled with the C100 name and given
        // type "1" when any bound device has type 1 or 2, so both types are filtered as 1.
        // parseInt throws NumberFormatException for a non-numeric device type.
        for (int j = 0; j < BindDeviceUtils.deviceList.size(); j++) {
            int deviceType = Integer.parseInt(BindDeviceUtils.deviceList.get(j).getDeviceType());
            if (deviceType == 1 || deviceType == 2) {
                watchSportDeviceList.add(new MyDevice(activity.getString(R.string.C100_C100_name), "1", "xxxxx", "xxxxx", deviceTypeOneSelected));
                break;
            }
        }
        // Only the first stored entry is examined for the -99 "all" marker.
        if (WatchSportDataFilterBean.Defaults.getScreenDeviceType().size() == 0) {
            allDevicesSelected = true;
        } else if (WatchSportDataFilterBean.Defaults.getScreenDeviceType().get(0) == -99) {
            allDevicesSelected = true;
        } else {
            allDevicesSelected = false;
        }
        // "All" is always added last. onDeviceItemClick and onResetClick rely on it being at index
        // size - 1.
        watchSportDeviceList.add(new MyDevice(activity.getString(R.string.All), "-99", "xxxxx", "xxxxx", allDevicesSelected));


        FlexboxLayoutManager testLayoutManager = new FlexboxLayoutManager(activity);
        testLayoutManager.setFlexDirection(0);
        testLayoutManager.setFlexWrap(0);
        deviceRecyclerView.setLayoutManager(testLayoutManager);
        BaseQuickAdapter<MyDevice, BaseViewHolder> adapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.item_single_filter_devce, watchSportDeviceList) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, MyDevice item) {
                TextView textView = helper.itemView.findViewById(R.id.tv_item);
                textView.setText(DeviceUtil.getDeviceName(activity, item.DeviceType, true));
                textView.setSelected(item.isFilterDevice);
            }
        };
        // The same adapter is passed as the deviceAdapter argument, so notifyDataSetChanged
        // refreshes this list.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onDeviceItemClick(watchSportDeviceList, adapter, baseQuickAdapter, view, position));
        deviceRecyclerView.setAdapter(adapter);
        // reset
        TextView defaultBtn = dialogHelper.getView(R.id.default_btn);
        // Reset shares the list and adapter with the device click handler, so its flag changes
        // show up in the same rows.
        defaultBtn.setOnClickListener(view -> onResetClick(watchSportDeviceList, adapter, view));

        // Back press and outside touch close the dialog without saving, the same as the cancel
        // button.
        dialogHelper.setDialogCancelable(true)
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.btn_cancel, this::onCancelClick)
                .setOnClickListener(R.id.btn_confirm, view -> onConfirmClick(activity, watchSportDeviceList, callback, view));

        return dialogHelper;
    }

    @Override
    public void refreshViews() {
        // Both date views start from getDaysBetwwen(0) and are overwritten by the stored dates
        // when those are non-empty.
        startDateView.setText(WatchSportDataFilterBean.Defaults.getDaysBetwwen(0));
        endDateView.setText(WatchSportDataFilterBean.Defaults.getDaysBetwwen(0));
        if (!TextUtils.isEmpty(WatchSportDataFilterBean.Defaults.getTimeStartTime())) {
            startDateView.setText(WatchSportDataFilterBean.Defaults.getTimeStartTime());
        }
        if (!TextUtils.isEmpty(WatchSportDataFilterBean.Defaults.getTimeDefaults())) {
            endDateView.setText(WatchSportDataFilterBean.Defaults.getTimeDefaults());
        }

        // Options are only ever set here, never cleared. Anything already selected stays selected
        // alongside the restored choice.
        if (WatchSportDataFilterBean.Defaults.getResultAi() == 0) {
            aiResultZeroOption.setSelected(true);
        } else if (WatchSportDataFilterBean.Defaults.getResultAi() == 1) {
            aiResultOneOption.setSelected(true);
        } else if (WatchSportDataFilterBean.Defaults.getResultAi() == 2) {
            aiResultTwoOption.setSelected(true);

        }

        if (WatchSportDataFilterBean.Defaults.getSymptomDefaults() == 0) {
            symptomZeroOption.setSelected(true);
        } else if (WatchSportDataFilterBean.Defaults.getSymptomDefaults() == 1) {
            symptomOneOption.setSelected(true);
        }

        // Any state other than 0 to 3, including the custom code 4, selects both date views.
        if (WatchSportDataFilterBean.Defaults.getTimeDefaultsState() == 0) {
            todayOption.setSelected(true);
        } else if (WatchSportDataFilterBean.Defaults.getTimeDefaultsState() == 1) {
            weekOption.setSelected(true);
        } else if (WatchSportDataFilterBean.Defaults.getTimeDefaultsState() == 2) {
            monthOption.setSelected(true);
        } else if (WatchSportDataFilterBean.Defaults.getTimeDefaultsState() == 3) {
            yearOption.setSelected(true);
        } else {
            startDateView.setSelected(true);
            endDateView.setSelected(true);

        }

        // Runs at the end of every refresh, so the hidden views and relabelled options are applied
        // again each time.
        hideUnusedViews();
    }

    public void hideUnusedViews() {
        // Hides the temperature title, range container and min/max fields, which this sport filter
        // does not use.
        TextView txtDataSize = dialogHelper.getView(R.id.title_temperature);
        txtDataSize.setVisibility(View.GONE);
        FlexboxLayout txtDataSize1 = dialogHelper.getView(R.id.temperature_range);
        txtDataSize1.setVisibility(View.GONE);

        View txtDataSize2 = dialogHelper.getView(R.id.tv_range_min);
        txtDataSize2.setVisibility(View.GONE);
        View txtDataSize3 = dialogHelper.getView(R.id.tv_range_max);
        txtDataSize3.setVisibility(View.GONE);
        View txtDataSize4 = dialogHelper.getView(R.id.temperature_range);
        txtDataSize4.setVisibility(View.GONE);

        // Relabels the two symptom options with the "exists" and "none" strings.
        TextView txtDataSize6 = dialogHelper.getView(R.id.tv_symptom1);
        txtDataSize6.setText(R.string.PoupWindow_Symptom_Exists);
        txtDataSize6 = dialogHelper.getView(R.id.tv_symptom0);
        txtDataSize6.setText(R.string.PoupWindow_Symptom_Null);

    }
}
