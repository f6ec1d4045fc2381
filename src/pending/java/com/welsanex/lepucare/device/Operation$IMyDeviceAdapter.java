package com.welsanex.lepucare.device;

import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter;

public interface Operation$IMyDeviceAdapter {

    /**
     * Neither monitor shown reads the unbind argument.
     */
    ParamsMyDeviceAdapter getMyDeviceAdapterUI(int unbind);
}
