/*
 * Binds the reminder card: an optional title, and a switch whose saved state is kept in shared
 * preferences under "alarm_switch". While no Bluetooth device is connected, touches on the switch
 * are blocked and a toast is shown. Otherwise, toggling the switch resets or removes all alarms
 * and saves the new state.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.ToastHelper;

public class ProviderHealthRemind extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 400;
    }

    @Override
    public int layout() {
        return R.layout.adapter_health_remind;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        String title = item.get("titles");
        // An empty or null title leaves the text view unchanged.
        if (!TextUtils.isEmpty(title))
            helper.setText(R.id.title_tv, title);
        helper.setOnTouchListener(R.id.switch_remind, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the switch can't toggle while
                // disconnected; returning false lets the switch handle the touch normally.
                if (!BluetoothUtil.isConnected()) {
                    ToastHelper.showToast(R.string.connect_device);
                    return true;
                }
                return false;
            }
        });

        Switch switch_alarm = helper.getView(R.id.switch_remind);
        SPUtils spUtils = SPUtils.getInstance(Const.SP_NAME);
        // The saved state defaults to on. setChecked runs before this bind's listener is attached,
        // so on a first bind, restoring the state does not reset or remove alarms.
        switch_alarm.setChecked(spUtils.getBoolean("alarm_switch", true));
        switch_alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on rebuilds alarms through resetAlarm, and turning it off
                // removes them all; either way, the new state is saved for the next bind.
                if (isChecked) {
                    BeanAlarm.resetAlarm(mContext);
                    SPUtils.getInstance(Const.SP_NAME).put("alarm_switch", true);

                } else {
                    BeanAlarm.removeAllAlarm(mContext);
                    SPUtils.getInstance(Const.SP_NAME).put("alarm_switch", false);
                }
            }
        });

    }
}
