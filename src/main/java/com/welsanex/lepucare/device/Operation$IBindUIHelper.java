package com.welsanex.lepucare.device;

public interface Operation$IBindUIHelper {

    /**
     * Implementations delegate to BleUtilService.unbindDevice with their own device type.
     */
    void unbind();

    String getDeviceTypeName();
}
