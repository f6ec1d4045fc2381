/*
 * Collects what one advertisement reveals: address, name, signal strength, device and
 * communication type, flags, versions and raw manufacturer data.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/** A device found by a scan, with what its advertisement tells about it. */
public class ICBleUScanDeviceModel extends ICBleUBaseModel {
    public String macAddr;
    public String broadcastName;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    public int rssi;
    public ICConstant.ICDeviceType type;
    public ICConstant.ICDeviceCommunicationType communication_type;
    public int deviceSubType;
    public int deviceFlag;
    public int protocol_ver;
    /** The codec version of the scale's frames (an ICBleProtocolVer ordinal); -1 when it doesn't say. */
    public int protocolType = -1;
    public byte[] manfactureData;
}
