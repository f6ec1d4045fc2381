/*
 * Lists scanned BLE devices, one row per RxBleDevice. A row shows the device's advertised name, or
 * the same customName in every row once useCustomName is true. The two setters only change fields
 * and don't refresh the list, so rows already shown change only when they are bound again.
 */
package com.welsanex.lepucare.mvp.ui.adapter.bpm;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.polidea.rxandroidble2.RxBleDevice;

public class BpmDeviceAdapter extends BaseQuickAdapter<RxBleDevice, BaseViewHolder> {
    public boolean useCustomName;
    public String customName;


    public BpmDeviceAdapter(int layoutResId) {
        super(layoutResId);
        this.useCustomName = false;
        this.customName = "";
    }

    @Override
    public void convert(BaseViewHolder helper, RxBleDevice item) {
        if (useCustomName) {
            // With the flag on, every row shows this one name, which starts as an empty string.
            helper.setText(R.id.bpm_device_name_Txv, customName);
        } else {
            helper.setText(R.id.bpm_device_name_Txv, item.getName());
        }
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    public void setUseCustomName(boolean use) {
        this.useCustomName = use;
    }
}
