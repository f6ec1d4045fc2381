/*
 * Shared base for device kinds. It stores the type code given at construction, supplies a default
 * disconnectAll, and resolves string resources through the app-wide context, so subclasses can
 * build labels without holding their own Context.
 */
package com.welsanex.lepucare.device.machine;

import androidx.annotation.StringRes;

import com.welsanex.lepucare.app.BaseContext;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.device.DeviceOperation;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;

public abstract class BaseDevice implements DeviceOperation {

    protected int mDeviceType;

    public BaseDevice(int mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    @Override
    public void disconnectAll(MyDevice currentDevice) {
        BleUtilService.Companion.disconnectDevice(currentDevice,false);
    }

    public String getString(@StringRes int resId){
        return BaseContext.getContext().getString(resId);
    }
}
