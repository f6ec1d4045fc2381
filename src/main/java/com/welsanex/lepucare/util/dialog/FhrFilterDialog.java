/*
 * Builds a filter dialog for FHR records, shown at the bottom of the screen, and keeps its choices
 * in the shared static Defaults holder. createDialog inflates the layout, caches the option views
 * in fields, wires each click handler, and builds a device list from bound devices plus a final
 * "all devices" entry. The click handlers only change the selected state of views and device
 * entries. onConfirmClick turns those states into numeric codes, writes them to Defaults and asks
 * the fragment to refresh; onResetClick instead writes defaults straight away. refreshViews does
 * the reverse, turning stored codes back into selections, and it, the clear methods and
 * hideExtraViews all need the view fields that only createDialog assigns.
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
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DeviceDataType;
import com.welsanex.lepucare.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.dialog.TimePickerViewUtil;

import org.jetbrains.annotations.NotNull;

import static com.welsanex.lepucare.mvp.model.FhrDataFilterBean.Defaults;

public class FhrFilterDialog extends BaseFilterDialog {
    /**
     * Assigned in createDialog; the cancel and confirm handlers use it to close the dialog.
     */
    public com.evvelor.lib.duoek.dialog.DialogHelper dialogHelper;
    public TextView timeTodayOption;
    public TextView time7DaysOption;
    public TextView time30DaysOption;
    public TextView time365DaysOption;
    public TextView startDateText;
    public TextView endDateText;
    public TextView symptomPositiveOption;
    public TextView symptomNegativeOption;
    public TextView aiPositiveOption;
    public TextView aiNegativeOption;
    public TextView aiUndeterminedOption;
    public RecyclerView deviceList;
    /**
     * Derived in createDialog from the stored device types and used only as the starting flag of
     * the "all devices" entry.
     */
    public boolean allDevicesSelected;
    /**
     * Device types gathered on confirm and handed to Defaults.setScreenDeviceType; onResetClick
     * empties it.
     */
    public List<Integer> selectedDeviceTypes = new ArrayList<>();


    /**
     * The three AI options form one group with at most one selected: the other two are cleared and
     * this one toggles, so tapping the selected option leaves none selected, which confirm stores
     * as -1.
     */
    private void onAiNegativeClick(View v) {
        aiPositiveOption.setSelected(false);
        aiUndeterminedOption.setSelected(false);
        if (!aiNegativeOption.isSelected()) {
            aiNegativeOption.setSelected(true);
        } else {
            aiNegativeOption.setSelected(false);
        }
    }

    /**
     * Same group rule as the negative option: clears the other two, then toggles this one.
     */
    private void onAiUndeterminedClick(View v) {
        aiPositiveOption.setSelected(false);
        aiNegativeOption.setSelected(false);
        if (!aiUndeterminedOption.isSelected()) {
            aiUndeterminedOption.setSelected(true);
        } else {
            aiUndeterminedOption.setSelected(false);
        }
    }
    /**
     * Keeps the device selection consistent by changing the filter flags inside myDevices, then
     * redraws the list through adapter.
     */
    public static void onDeviceItemClick(List<MyDevice> myDevices, BaseQuickAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        // The list always ends with the synthetic "all devices" entry (type -99) appended in
        // createDialog, so the last index means "all". Choosing it clears every specific
        // device; choosing a specific device clears it.
        if (position == myDevices.size() - 1) { // 最后一个是全设备
            //设置所有其他的为false 最后一个为true
            for (int i = 0; i < myDevices.size(); i++) {
                if (i == position) {
                    myDevices.get(position).setFilterDevice(true);
                } else {
                    myDevices.get(i).setFilterDevice(false);
                }
            }
        } else { //点击的是具体的设备
            if (myDevices.get(position).isFilterDevice()) { //当前是选中状态的话则取消选中
                // Counts every selected entry. Example: devices A and B with the "all" entry at
                // index 2 and only A selected; tapping A counts 1, so A stays selected and the
                // list is never left with no selection.
                int filterDeviceCount = 0;
                for (MyDevice u : myDevices) {
                    if (u.isFilterDevice()) {
                        filterDeviceCount++;
                    }
                }
                if (filterDeviceCount > 1) { // 至少保留当前可以取消的一个
                    //设置这个设备为false，last为false
                    myDevices.get(position).setFilterDevice(false);
                    // The "all" entry is cleared too, so it is never selected together with a
                    // specific device after this tap.
                    myDevices.get(myDevices.size() - 1).setFilterDevice(false);
                }
            } else {
                //当前位置为true,最后一个为false
                myDevices.get(position).setFilterDevice(true);
                myDevices.get(myDevices.size() - 1).setFilterDevice(false);
            }
        }
        // A full refresh is used because one tap can change several rows, e.g. choosing "all"
        // deselects every specific device.
        adapter.notifyDataSetChanged();
    }


    /**
     * Restores the preset filter. It writes to Defaults immediately rather than on confirm, so a
     * reset followed by cancel keeps the reset values, and the fragment is not asked to refresh.
     */
    private void onResetClick(List<MyDevice> myDevices, BaseQuickAdapter adapter, View view) {
        clearTimeSelection();
        clearSymptomSelection();
        clearResultSelection();
        // State 3 is the 365-day option, the same code onConfirmClick gives that option.
        Defaults.setTimeDefaultsState(3);
        Defaults.setTimeStartTime(Defaults.getDaysBetwwen(365));
        Defaults.setTimeDefaults(Defaults.tomorrowDateStr());
        Defaults.setSymptomDefaults(-1);
        Defaults.setResultAi(-1);
        // -99 is the type of the synthetic "all devices" entry.
        Defaults.setDeviceType(-99);
        // An empty stored list is read by createDialog as "all devices", the same as a list
        // starting with -99.
        selectedDeviceTypes.clear();
        for (int i = 0; i < myDevices.size(); i++) {
            if (i == (myDevices.size() - 1)) {
                myDevices.get(myDevices.size() - 1).setFilterDevice(true);
            } else {
                myDevices.get(i).setFilterDevice(false);
            }
        }
        adapter.notifyDataSetChanged();
        Defaults.setScreenDeviceType(selectedDeviceTypes);
        // refreshViews only selects options and never clears them; the three clear calls above
        // run first so stale selections do not survive.
        refreshViews();
    }



    /**
     * Closes without writing to Defaults, so choices made since opening, apart from a reset, are
     * not stored there.
     */
    private void onCancelClick(View v) {
        dialogHelper.dismiss();
    }

    /**
     * Reads the selected views into codes, stores them in Defaults, notifies the fragment and
     * closes; an invalid custom range returns early and leaves the dialog open.
     */
    private void onConfirmClick(Activity activity,List<MyDevice> myDevices, MainActivity.UpdateCheckFragment updateCheckFragment, View v) {
        int resultAi, symptom, time, timeState;

        // AI result codes are 1 positive, 2 negative, 0 undetermined and -1 for no filter;
        // refreshViews reads the same codes back.
        if (aiPositiveOption.isSelected()) {
            resultAi = 1;
        } else if (aiNegativeOption.isSelected()) {
            resultAi = 2;
        }
        else if (aiUndeterminedOption.isSelected()) {
            resultAi = 0;
        }
        else{
            resultAi = -1;
        }
        if (symptomNegativeOption.isSelected()) {
            symptom = 0;
        } else if (symptomPositiveOption.isSelected()) {
            symptom = 1;
        } else {
            symptom = -1;
        }


        // Day count for the preset ranges. The fallback 7 comes with timeState 4, whose branch
        // below does not use it.
        if (timeTodayOption.isSelected()) {
            time = 0;
        } else if (time7DaysOption.isSelected()) {
            time = 7;
        } else if (time30DaysOption.isSelected()) {
            time = 30;
        } else if (time365DaysOption.isSelected()) {
            time = 365;
        } else {
            time = 7;
        }

        // Codes 0 to 3 name the presets and 4 means none is selected, which is the case after a
        // date text was tapped, because that clears every preset.
        if (timeTodayOption.isSelected()) {
            timeState = 0;
        } else if (time7DaysOption.isSelected()) {
            timeState = 1;
        } else if (time30DaysOption.isSelected()) {
            timeState = 2;
        } else if (time365DaysOption.isSelected()) {
            timeState = 3;
        } else {
            timeState = 4;
        }
        //选择时间
        if (timeState != 4) {
            // Preset range: the start comes from the helper given the day count (30 for the 30-day
            // option), the end from the same helper given -1.
            Defaults.setTimeStartTime(Defaults.getDaysBetwwen(time));
            Defaults.setTimeDefaults(Defaults.getDaysBetwwen(-1));
        } else {
            String startTimeStr = startDateText.getText().toString();
            String endTimeStr = endDateText.getText().toString();
            // Dates are "yyyy-MM-dd" strings, so lexicographic order matches date order. The end
            // must be strictly later; equal dates are rejected, and the dialog stays open with
            // nothing saved.
            if (endTimeStr.compareTo(startTimeStr) > 0) {
                Defaults.setTimeStartTime(startDateText.getText().toString());
                Defaults.setTimeDefaults(endDateText.getText().toString());
            } else {
                Toast.makeText(activity, activity.getString(R.string.str_0b25), Toast.LENGTH_LONG).show();
                return;
            }

        }
        // These writes happen only after the custom range check has passed, so a rejected range
        // leaves every stored value unchanged.
        Defaults.setTimeDefaultsState(timeState);
        Defaults.setResultAi(resultAi);
        Defaults.setSymptomDefaults(symptom);

        // Each selected entry's device type is appended, including -99 when "all devices" is
        // selected, so a stored list starting with -99 means "all" to createDialog.
        // selectedDeviceTypes is not cleared here, so types from earlier confirms in the same
        // dialog are kept alongside the new ones.
        for (int i = 0; i < myDevices.size(); i++) {
            if (myDevices.get(i).isFilterDevice()) {
                selectedDeviceTypes.add(Integer.valueOf(myDevices.get(i).getDeviceType()));
            }
        }

        // The list comes from the loop above, so it holds -99 alone when only the "all" entry is
        // selected.
        Defaults.setScreenDeviceType(selectedDeviceTypes);

        LogUtils.i("FhrDataFilterBean====" + Defaults.getTimeStartTime() + "=====" + Defaults.getTimeDefaults());
        // A null fragment is allowed: the filter is still stored and the dialog closed, and only
        // the refresh call is skipped.
        if (updateCheckFragment != null) {
            updateCheckFragment.checkUpdate();
        }
        dialogHelper.dismiss();
    }

    /**
     * Time options act like radio buttons. Clearing the group, date texts included, leaves exactly
     * this one selected, and tapping it again keeps it selected.
     */
    private void onTime30DaysClick(View v) {
        clearTimeSelection();
        time30DaysOption.setSelected(true);
    }

    private void onTime365DaysClick(View v) {
        clearTimeSelection();
        time365DaysOption.setSelected(true);
    }

    /**
     * Switches to a custom range: clearing the presets and selecting both date texts makes confirm
     * compute timeState 4. The picked date goes only into the text view and is read back on
     * confirm.
     */
    private void onStartDateClick(Activity activity,View v) {
        clearTimeSelection();
        startDateText.setSelected(true);
        endDateText.setSelected(true);
        String startTime;

        // The picker opens on the stored start date, or on the helper's value for 0 when none is
        // stored.
        startTime = !TextUtils.isEmpty(Defaults.getTimeStartTime()) ? Defaults.getTimeStartTime() : Defaults.getDaysBetwwen(0);
        // The callback formats the date as yyyy-MM-dd, the format the string comparison in
        // onConfirmClick relies on.
        TimePickerViewUtil.showTimePicker(activity, startTime, date -> {
            String timeStr = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
            startDateText.setText(timeStr);
        });
    }
    /**
     * Mirrors onStartDateClick for the end date, but seeds the picker from the stored end date.
     */
    private void onEndDateClick(Activity activity,  View v) {
        clearTimeSelection();
        startDateText.setSelected(true);
        endDateText.setSelected(true);
        String startTime;

        startTime = !TextUtils.isEmpty(Defaults.getTimeDefaults()) ? Defaults.getTimeDefaults() : Defaults.getDaysBetwwen(0);
        TimePickerViewUtil.showTimePicker(activity, startTime, date -> {
            String timeStr = TimeUtils.date2String(date, CustomUtils.getDateFormat("yyyy-MM-dd"));
            endDateText.setText(timeStr);
        });
    }
    /**
     * Toggles this symptom option and always clears the other, so at most one is selected; if
     * neither is selected, confirm stores -1.
     */
    private void onSymptomPositiveClick(View v) {
        if (!symptomPositiveOption.isSelected()) {
            symptomPositiveOption.setSelected(true);
        } else {
            symptomPositiveOption.setSelected(false);
        }
        symptomNegativeOption.setSelected(false);
    }

    private void onSymptomNegativeClick(View v) {
        if (!symptomNegativeOption.isSelected()) {
            symptomNegativeOption.setSelected(true);
        } else {
            symptomNegativeOption.setSelected(false);
        }
        symptomPositiveOption.setSelected(false);
    }

    private void onTimeTodayClick(View v) {
        clearTimeSelection();
        timeTodayOption.setSelected(true);
    }

    private void onTime7DaysClick(View v) {
        clearTimeSelection();
        time7DaysOption.setSelected(true);
    }

    /**
     * Same group rule as the other AI options: clears the other two, then toggles this one.
     */
    private void onAiPositiveClick(View v) {

        aiNegativeOption.setSelected(false);
        aiUndeterminedOption.setSelected(false);
        if (!aiPositiveOption.isSelected()) {
            aiPositiveOption.setSelected(true);
        } else {
            aiPositiveOption.setSelected(false);
        }
    }

    /**
     * onResetClick calls this before refreshViews, because refreshViews only ever selects.
     */
    @Override
    public void clearResultSelection() {
        aiPositiveOption.setSelected(false);
        aiNegativeOption.setSelected(false);
        aiUndeterminedOption.setSelected(false);
    }

    /**
     * Presets and both date texts are cleared together, so after any time tap a preset and the
     * custom range are never shown as selected together.
     */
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
        symptomPositiveOption.setSelected(false);
        symptomNegativeOption.setSelected(false);
    }

    /**
     * Builds the dialog and returns its helper; it must run before any other method here, since it
     * assigns every view field. The device list and adapter built here are captured by the reset,
     * confirm and item-click lambdas, so all three act on this one list.
     */
    @Override
    public com.evvelor.lib.duoek.dialog.DialogHelper createDialog(Activity activity, MainActivity.UpdateCheckFragment updateCheckFragment) {
        dialogHelper = com.evvelor.lib.duoek.dialog.DialogHelper.newInstance(activity, R.layout.dialog_fhr_filter);

        timeTodayOption = (TextView) dialogHelper.getView(R.id.tv_btn_day);
        time7DaysOption = (TextView) dialogHelper.getView(R.id.tv_btn_week);
        time30DaysOption = (TextView) dialogHelper.getView(R.id.tv_btn_month);
        time365DaysOption = (TextView) dialogHelper.getView(R.id.tv_btn_year);
        startDateText = (TextView) dialogHelper.getView(R.id.tv_btn_date_start);
        endDateText = (TextView) dialogHelper.getView(R.id.tv_btn_date_end);
        symptomPositiveOption = (TextView) dialogHelper.getView(R.id.tv_btn_symptom);
        symptomNegativeOption = (TextView) dialogHelper.getView(R.id.tv_btn_asymptomatic);
        aiPositiveOption = (TextView) dialogHelper.getView(R.id.tv_btn_ai_analysis);
        aiNegativeOption = (TextView) dialogHelper.getView(R.id.tv_btn_analysis);
        aiUndeterminedOption = (TextView) dialogHelper.getView(R.id.tv_btn_unanalyzed);

        // Seven days is preselected before any stored filter is applied; refreshViews adds its
        // selection without clearing this one.
        time7DaysOption.setSelected(true);

        // Handlers that need the activity for date pickers or toasts capture it in lambdas; the
        // rest use method references.
        timeTodayOption.setOnClickListener(this::onTimeTodayClick);
        time7DaysOption.setOnClickListener(this::onTime7DaysClick);
        time30DaysOption.setOnClickListener(this::onTime30DaysClick);
        time365DaysOption.setOnClickListener(this::onTime365DaysClick);
        startDateText.setOnClickListener(view -> onStartDateClick(activity,view));
        endDateText.setOnClickListener(view -> onEndDateClick(activity,view));
        symptomPositiveOption.setOnClickListener(this::onSymptomPositiveClick);
        symptomNegativeOption.setOnClickListener(this::onSymptomNegativeClick);

        aiPositiveOption.setOnClickListener(this::onAiPositiveClick);
        aiNegativeOption.setOnClickListener(this::onAiNegativeClick);
        aiUndeterminedOption.setOnClickListener(this::onAiUndeterminedClick);



        deviceList = (RecyclerView) dialogHelper.getView(R.id.device_list_rv);
        List<MyDevice> myDevices = new ArrayList<>();
        // Only bound devices that support the data type at DeviceDataType.labels[7] are listed. A
        // device listing that type more than once would be added once per match.
        for (int i = 0; i < BindDeviceUtils.deviceList.size(); i++) {
            // The device type is held as a string; Integer.parseInt throws NumberFormatException
            // if it is not numeric, which stops the dialog build.
            int deviceType = Integer.parseInt(BindDeviceUtils.deviceList.get(i).getDeviceType());
            String[] dataTypes = Device.getInstance().getSupportDataTypeNames(deviceType);//根据设备类型获取设备的数据类型支持
            if (dataTypes != null && dataTypes.length > 0) {
                for (String type : dataTypes) {
                    if (type.equals(DeviceDataType.labels[7])) { //如果设备的数据类型包含该类型，则表明这个设备需要出现在列表里面
                        // Adds the same object held in BindDeviceUtils.deviceList, so filter flags
                        // set in this dialog are set on those shared entries and are still there
                        // when the dialog is built again.
                        myDevices.add(BindDeviceUtils.deviceList.get(i));
                    }
                }
            }
        }

        // Decides only the starting flag of the "all" entry; specific entries keep whatever flag
        // their shared objects already carry.
        if (Defaults.getScreenDeviceType().size() == 0) { //没有任何一个设备被选中 表名是全选状态
            allDevicesSelected = true;
        }else if(Defaults.getScreenDeviceType().get(0)==-99){ //选中了全部设备 存储了一个 -99
            allDevicesSelected = true;
        } else {
            allDevicesSelected = false; // 选中了有特定设备
        }
        // Appended last so onDeviceItemClick and onResetClick find it at size minus one; its type
        // -99 is what confirm stores for "all".
        myDevices.add(new MyDevice(activity.getString(R.string.str_009c), String.valueOf(-99), "xxxxx", "xxxxx", allDevicesSelected));


        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        // In the Flexbox library, 0 is FlexDirection.ROW here and FlexWrap.NOWRAP on the next
        // line, so the entries sit on one horizontal line.
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(0);
        deviceList.setLayoutManager(layoutManager);

        BaseQuickAdapter adapter = new BaseQuickAdapter<MyDevice, BaseViewHolder>(R.layout.layout_01ac, myDevices) {
            @Override
            public void convert(@NotNull BaseViewHolder helper, MyDevice item) {
                TextView deviceName = helper.getView(R.id.device_name_tv);
                deviceName.setText(DeviceUtil.getDeviceName(activity, item.DeviceType, true));
                // Both branches set the state because rows are recycled, and a reused view could
                // otherwise keep an old selection.
                if(item.isFilterDevice()){
                    deviceName.setSelected(true);
                }else{
                    deviceName.setSelected(false);
                }
            }
        };
        // Item clicks go to the static handler with the same list the adapter shows, so flag
        // changes appear once it calls notifyDataSetChanged.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onDeviceItemClick(myDevices, adapter, baseQuickAdapter, view, i));
        deviceList.setAdapter(adapter);

        ((TextView) dialogHelper.getView(R.id.id_1309)).setOnClickListener(view -> onResetClick(myDevices, adapter, view));


        // The close button only dismisses; the confirm button stores the filter through
        // onConfirmClick.
        dialogHelper.setDialogCancelable(true).setCancelableOutside(true).setGravity(Gravity.BOTTOM).setOnClickListener(R.id.tv_btn_back_close, this::onCancelClick)
                .setOnClickListener(R.id.id_11b3, view -> onConfirmClick(activity, myDevices, updateCheckFragment, view));
        return dialogHelper;
    }

    /**
     * Copies the stored codes into the views. Example: resultAi 2, symptom -1 and time state 4
     * select only the AI negative option and both date texts.
     */
    @Override
    public void refreshViews() {
        // The date texts start from the helper's value for 0 and are replaced by any stored date,
        // so they are never left blank.
        startDateText.setText(Defaults.getDaysBetwwen(0));
        endDateText.setText(Defaults.getDaysBetwwen(0));
        if (!TextUtils.isEmpty(Defaults.getTimeStartTime())) {
            startDateText.setText(Defaults.getTimeStartTime());
        }

        if (!TextUtils.isEmpty(Defaults.getTimeDefaults())) {
            endDateText.setText(Defaults.getTimeDefaults());
        }


        // Code -1, or any value other than 0, 1 or 2, selects no AI option.
        if (Defaults.getResultAi() == 0) {
            aiUndeterminedOption.setSelected(true);
        } else if (Defaults.getResultAi() == 1) {
            aiPositiveOption.setSelected(true);
        } else if (Defaults.getResultAi() == 2) {
            aiNegativeOption.setSelected(true);
        }
        if (Defaults.getSymptomDefaults() == 0) {
            symptomNegativeOption.setSelected(true);
        } else if (Defaults.getSymptomDefaults() == 1) {
            symptomPositiveOption.setSelected(true);
        }

        // Any state outside 0 to 3, including 4, highlights the two date texts as a custom range.
        if (Defaults.getTimeDefaultsState() == 0) {
            timeTodayOption.setSelected(true);
        } else if (Defaults.getTimeDefaultsState() == 1) {
            time7DaysOption.setSelected(true);
        } else if (Defaults.getTimeDefaultsState() == 2) {
            time30DaysOption.setSelected(true);
        } else if (Defaults.getTimeDefaultsState() == 3) {
            time365DaysOption.setSelected(true);
        } else {
            startDateText.setSelected(true);
            endDateText.setSelected(true);
        }
        // Runs on every refresh so the hidden sections stay hidden.
        hideExtraViews();
    }

    /**
     * Hides the symptom section and two other views, and gives the two symptom buttons other
     * strings. The buttons' selected state is still read by confirm while they are hidden.
     */
    public void hideExtraViews(){
        ((TextView) dialogHelper.getView(R.id.id_00ca)).setVisibility(View.GONE);
        ((FlexboxLayout) dialogHelper.getView(R.id.id_00c6)).setVisibility(View.GONE);
        dialogHelper.getView(R.id.symptom_tv).setVisibility(View.GONE);
        dialogHelper.getView(R.id.symptom_ll).setVisibility(View.GONE);
        dialogHelper.getView(R.id.id_00c6).setVisibility(View.GONE);
        ((TextView) dialogHelper.getView(R.id.tv_btn_symptom)).setText(R.string.str_048a);
        ((TextView) dialogHelper.getView(R.id.tv_btn_asymptomatic)).setText(R.string.str_0779);
    }

}
