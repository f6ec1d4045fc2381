package com.welsanex.lepucare.device;

public interface Operation$IDeviceEcgType {

    /**
     * Both monitors shown return false.
     */
    boolean isEcgType();
}
