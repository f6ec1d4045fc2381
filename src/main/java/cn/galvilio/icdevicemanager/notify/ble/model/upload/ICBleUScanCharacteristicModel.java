/*
 * Lists the characteristic models found in one service; mtuSize is null unless set.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

import java.util.List;

/** Characteristics discovered in one service (also carries a negotiated MTU). */
public class ICBleUScanCharacteristicModel extends ICBleUBaseModel {
    public String service;
    public List<ICBleCharacteristicModel> characteristics;
    public Integer mtuSize;
}
