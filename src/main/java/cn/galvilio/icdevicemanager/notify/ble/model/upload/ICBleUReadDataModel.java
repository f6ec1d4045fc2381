/*
 * Pairs the received bytes with the service and characteristic model they came from.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** Data read from, or notified by, a characteristic. */
public class ICBleUReadDataModel extends ICBleUBaseModel {
    public String service;
    public ICBleCharacteristicModel characteristic;
    public byte[] data;
}
