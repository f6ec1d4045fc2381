/*
 * Pairs a characteristic string with its property bit mask, read against
 * ICBleCharacteristicProperty.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** One discovered characteristic: its UUID and its property bits. */
public class ICBleCharacteristicModel extends ICBleUBaseModel {
    public String characteristic;
    public Integer property;
}
