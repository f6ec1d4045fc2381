// Stand-in for the scale SDK's BLE protocol codec library (cn.galvilio.icbleprotocol): one reassembled packet.
package cn.galvilio.icbleprotocol;

public class ICBleProtocolPacketData {

    public enum ICBlePacketStatus {
        ICBlePacketStatusPerfect,
        ICBlePacketStatusImperfect,
        ICBlePacketStatusVerifyError,
        ICBlePacketStatusError
    }

    public ICBlePacketStatus status;
    /** The whole message once status is perfect: package type, then the encoded fields. */
    public byte[] data;
}
