/*
 * Names the service and characteristic that a completed write went to.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** Result of a characteristic write. */
public class ICBleUWriteDataResultModel extends ICBleUBaseModel {
    public String service;
    public ICBleCharacteristicModel characteristic;
}
