/*
 * Carries one RSSI reading; as an Integer it is null when unset.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** RSSI read from a connected device. */
public class ICBleUReadRSSIModel extends ICBleUBaseModel {
    public Integer rssi;
}
