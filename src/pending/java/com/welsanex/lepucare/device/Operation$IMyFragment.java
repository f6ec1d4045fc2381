package com.welsanex.lepucare.device;

import android.app.Activity;

import com.welsanex.lepucare.device.params.ParamsMyFragment;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;

public interface Operation$IMyFragment {

    /**
     * Bluetooth model numbers for this device family, for example {13} for BabyO2 and {28} for
     * FHR.
     */
    int[] getBluetoothModel();

    /**
     * currentDevice must not be null, since implementations call getDeviceName on it.
     */
    ParamsMyFragment getCurrentUIParams(MyDevice currentDevice);

    /**
     * Opens the scan page for a result with request code 200.
     */
    void goBindPage(Activity build);

    /**
     * Both monitors shown return true for every model.
     */
    boolean goConnectAfterSwitch(int model);

}
