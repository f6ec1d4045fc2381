package com.welsanex.lepucare.device;

import com.welsanex.lepucare.device.params.ParamsScanDeviceAdapter;

public interface Operation$IScanDeviceAdapter {

    /**
     * @param item sdk中具体类型
     * @return {@link ParamsScanDeviceAdapter}  Device list item UI need to show
     */
    ParamsScanDeviceAdapter getScanDeviceAdapterUI(Object item);
}
