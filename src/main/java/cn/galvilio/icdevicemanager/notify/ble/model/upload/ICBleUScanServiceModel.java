/*
 * Lists the service strings discovered on one device.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

import java.util.List;

/** Services discovered on a device. */
public class ICBleUScanServiceModel extends ICBleUBaseModel {
    public List<String> services;
}
