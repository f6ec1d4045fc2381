/*
 * Fills four text rows with the device's name, serial, firmware and hardware version and closes on
 * back.
 */
package com.evvelor.lib.duoek.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.utils.Constant;

/** Shows the connected recorder's name, serial number and versions as last reported by the device. */
public class DeviceInfoActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.duoek_activity_device_info;
    }

    @Override
    public void initView() {
        findViewById(R.id.lin_help_back).setOnClickListener(v -> finish());
        // When no DeviceInfo is stored, the values fall back to the loose fields in Constant. No
        // hardware version is kept there, so that row then shows "-".
        DeviceInfo info = Constant.getDeviceInfo();
        String name = info != null ? info.getDeviceName() : Constant.deviceName;
        String sn = info != null ? info.getSerialNum() : Constant.serialNumber;
        String fw = info != null ? info.getFwVersion() : Constant.versionStr;
        String hw = info != null ? info.getHwVersion() : null;
        setValue(R.id.duoek_tv_info_name, name);
        setValue(R.id.duoek_tv_info_sn, sn);
        setValue(R.id.duoek_tv_info_fw, fw);
        setValue(R.id.duoek_tv_info_hw, hw);
    }

    private void setValue(int id, String value) {
        TextView tv = findViewById(id);
        // Unknown values (never reported, or the "-1" placeholder) show as a dash.
        tv.setText(TextUtils.isEmpty(value) || "-1".equals(value) ? "-" : value);
    }
}
