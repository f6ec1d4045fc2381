package com.welsanex.lepucare.device;

import com.welsanex.lepucare.mvp.model.entity.MyDevice;

public interface Operation$IBindDeviceUtils {
    /**
     * BaseDevice provides a default that disconnects the given device without the second flag set.
     */
    void disconnectAll(MyDevice device);

    /**
     * Returns the fixed name fragment for the device family, for example "BabyO2" or "FHR".
     */
    String getNameCommonString();
}
