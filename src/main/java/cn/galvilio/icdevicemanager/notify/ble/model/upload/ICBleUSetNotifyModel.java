/*
 * Names the service and characteristic whose notification setting changed.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** Result of turning notifications on or off. */
public class ICBleUSetNotifyModel extends ICBleUBaseModel {
    public String service;
    public ICBleCharacteristicModel characteristic;
}
