/*
 * Edits one hour window of the band, screen or do-not-disturb, chosen by the type extra, from a
 * BeanDeviceInfo route extra. initData builds two hour-label lists, reads the matching switch and
 * "HH:00-HH:00" window into hourStart/hourEnd, and shows them. The switch listener and the picker
 * both call update, which checks the window, writes it into the bean, queues the matching command
 * for the band and posts the bean on EventBus.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonservice.user.bean.BeanDeviceInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * A switch with an hour window for one of two band settings, chosen by the "type" extra:
 * 1 = raise-to-wake screen (rollSwitch/rollTime), 2 = do-not-disturb (msgSwitch/msgTime).
 * Every change is sent to the band and posted as "device_info_update".
 */
@Route(path = "/app/DeviceInfoScreenActivity")
public class DeviceInfoScreenActivity extends BaseActivity {

    public static final int TYPE_SCREEN = 1;
    public static final int TYPE_DISTURB = 2;

    @Autowired(name = "device_info")
    BeanDeviceInfo mDeviceInfo;

    /**
     * Keeps TYPE_SCREEN when no type extra is passed; any value other than TYPE_DISTURB is handled
     * as the screen.
     */
    @Autowired(name = "type")
    int mType = TYPE_SCREEN;

    @Autowired(name = "title")
    String mTitle;

    @BindView(R.id.switch_screen)
    Switch mSwitch;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Start labels run "00:00".."23:00" and end labels "01:00".."24:00", so an end hour h sits at
     * index h - 1.
     */
    List<String> mHourListStart, mHourListEnd;

    /**
     * Chosen hours; the end hour counts 1..24.
     */
    int hourStart, hourEnd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_info_screen;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills the three fields from the extras, so it runs before they are read.
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        if (mDeviceInfo == null) {
            mDeviceInfo = new BeanDeviceInfo();
        }
        mHourListStart = new ArrayList<>();
        mHourListEnd = new ArrayList<>();
        // Both lists get 24 entries, so a picker index always maps back to a valid hour.
        for (int i = 0; i <= 23; i++) {
            mHourListStart.add(hourText(i));
            mHourListEnd.add(hourText(i + 1));
        }

        String time = mType == TYPE_DISTURB ? mDeviceInfo.msgTime : mDeviceInfo.rollTime;
        boolean enable = (mType == TYPE_DISTURB ? mDeviceInfo.msgSwitch : mDeviceInfo.rollSwitch) == 1;
        // "HH:00-HH:00"; anything else falls back to the whole day.
        hourStart = 0;
        hourEnd = 24;
        if (time != null && time.contains("-")) {
            String[] tt = time.split("-");
            // For "08:00-22:00", "08:00" is start index 8 and "22:00" is end index 21, giving
            // hours 8 and 22. A label missing from its list, such as an end of "00:00", keeps the
            // whole day.
            int start = mHourListStart.indexOf(tt[0]);
            int end = mHourListEnd.indexOf(tt[1]);
            if (start >= 0 && end >= 0) {
                hourStart = start;
                hourEnd = end + 1;
            }
        }
        mTvTime.setText(hourText(hourStart) + "-" + hourText(hourEnd));
        mSwitch.setChecked(enable);
        // Attached after setChecked so restoring the state sends nothing.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> update(isChecked, hourStart, hourEnd));
    }

    /**
     * Zero-pads single digits: 7 gives "07:00" and 24 gives "24:00".
     */
    private static String hourText(int hour) {
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":00";
    }

    @OnClick(R.id.item_time)
    public void onClickTime(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        // Only an enabled setting can have its window changed; otherwise a toast asks to enable it
        // first.
        if (!mSwitch.isChecked()) {
            ToastHelper.showShortRes(R.string.toast_enable);
            return;
        }
        List<String> separator = new ArrayList<>();
        separator.add("-");
        // options1 is the start hour itself, and options3 + 1 turns the end index back into an
        // hour; column 2 is the dash.
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this,
                (options1, options2, options3, v) -> update(true, options1, options3 + 1)).build();
        pvOptions.setNPicker(mHourListStart, separator, mHourListEnd);
        // hourEnd - 1 turns the end hour into its index, the reverse of the callback's + 1.
        pvOptions.setSelectOptions(hourStart, 0, hourEnd - 1);
        pvOptions.show();
    }

    /**
     * A window whose start is not before its end is refused. Otherwise the setting is stored and
     * sent: the screen as raise-to-wake hours, do-not-disturb as the quiet hours of the
     * notifications (sent switched off while enabled, the way the band's defaults are sent).
     */
    private void update(boolean enable, int start, int end) {
        // Start must come before end, so a window that wraps midnight, such as 22-06, or an empty
        // one such as 8-8, is refused with nothing stored or sent.
        if (start >= end) {
            ToastHelper.showShortRes(R.string.seat_end_error);
            return;
        }
        hourStart = start;
        hourEnd = end;
        // Uses the same "HH:00-HH:00" form that initData parses, so the stored text reads back to
        // these hours.
        String time = hourText(start) + "-" + hourText(end);
        mTvTime.setText(time);
        ToastHelper.showShortRes(enable ? R.string.alarm_msg_work_update : R.string.alarm_msg_no_work_update);

        byte[] data;
        if (mType == TYPE_DISTURB) {
            mDeviceInfo.msgSwitch = enable ? 1 : 0;
            mDeviceInfo.msgTime = time;
            data = ProtoBufSendBluetoothCmdImpl.getInstance().setMsgNotificationTime(!enable, start, end, 0, 0);
        } else {
            mDeviceInfo.rollSwitch = enable ? 1 : 0;
            mDeviceInfo.rollTime = time;
            data = ProtoBufSendBluetoothCmdImpl.getInstance().setLcdGsTime(enable, start, end);
        }
        // Queued for writing by the background thread manager; then the whole bean is posted under
        // "device_info_update".
        BackgroundThreadManager.getInstance().addWriteData(this, data);

        Map<String, Object> infoUpdated = new HashMap<>();
        infoUpdated.put("device_info", mDeviceInfo);
        EventBus.getDefault().post(new Event("device_info_update", infoUpdated));
    }
}
