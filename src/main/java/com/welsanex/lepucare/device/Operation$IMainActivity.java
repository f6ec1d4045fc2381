package com.welsanex.lepucare.device;

public interface Operation$IMainActivity {

    /**
     * 是不是ble device
     *
     * @return boolean
     */
    boolean isBleDevice();

    /**
     * 设备调整
     */
    void goDeviceSetting();

    /**
     * Returns a drawable resource id.
     */
    int getAppBarDeviceIcon();
}
