package com.welsanex.lepucare.device;

/**
 * Combines the per-screen Operation interfaces into one contract that each device kind implements,
 * and adds whether a reconnect is made by MAC address.
 */
public interface DeviceOperation extends
        Operation.IMyFragment,
        Operation.IBindNewDeviceActivity,
        Operation.IMyDeviceAdapter,
        Operation.IScanDeviceAdapter,
        Operation.IBindUIHelper,
        Operation.IScanActivity,
        Operation.IBleUtilService,
        Operation.IMainDashboardInterface,
        Operation.IMainActivity,
        Operation.ITrendGraphicActivity,
        Operation.IMainBaseFragment,
        Operation.IBindDeviceUtils,
        Operation.IDeviceDataType,
        Operation.IDeviceEcgType {

    boolean isReconnectByMac();
}
