/*
 * Carries the bytes to write to one characteristic and whether the write waits for a response.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.publish;

/** Write request for one characteristic. */
public class ICBlePWriteDataModel extends ICBlePBaseModel {

    public enum ICBlePWriteDataType {
        ICBlePWriteDataTypeWriteWithResponse,
        ICBlePWriteDataTypeWriteWithoutResponse
    }

    public String service;
    public String characteristic;
    public byte[] data;
    public ICBlePWriteDataType type;
}
