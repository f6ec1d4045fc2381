package com.welsanex.lepucare.device;

import com.welsanex.lepucare.device.params.ParamsBindNewDeviceActivity;

public interface Operation$IBindNewDeviceActivity {

    /**
     * Both monitors shown return true.
     */
    boolean isAddEachOneToList();

    /**
     * The int passed first differs per device: 2 for BabyO2Monitor, 1 for FHRMonitor. Each passes
     * only its own device type in the array.
     */
    ParamsBindNewDeviceActivity getParamsNewDeviceBindClick();
}
