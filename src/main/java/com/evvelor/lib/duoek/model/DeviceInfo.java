/*
 * Realm model of one connected device, filled by parsing its raw device-info packet or built by
 * hand for a device in update mode. setData decodes fixed offsets of the packet into version
 * strings, numbers and text, using three small helpers for little-endian integers, three-byte
 * versions and zero-terminated ASCII. The BP2 and Lepu entry points parse exactly like setData.
 * Fields that setData does not fill, such as name, address, id and currentTime, come only from
 * their setters or from the updater factories.
 */
package com.evvelor.lib.duoek.model;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity of a connected device, read from its device-info packet: hardware, firmware and
 * bootloader versions, branch code, device type, protocol, device time and serial number.
 */
public class DeviceInfo extends RealmObject {

    /**
     * Realm primary key. Packet parsing never sets it, so callers must give each stored device its
     * own id.
     */
    @PrimaryKey
    private int id;
    private int deviceType;
    private String deviceName;
    private String protocolVersion;
    private int protocolDataMaxLen;
    private String deviceMacAddress;
    private String blVersion;
    private String fwVersion;
    private String hwVersion;
    private String serialNum;
    private String branchCode;
    private byte snLength;
    private String productTypeName;
    /**
     * The last packet given to setData, kept as received even when it was too short to parse.
     */
    private byte[] data;
    /**
     * setData does not fill this; only setCurrentTime does.
     */
    private DeviceTime currentTime;

    /**
     * A device in firmware-update mode answers no info packet; it is known by its address only.
     */
    public static DeviceInfo getUpdaterDeviceInfo(String address) {
        return updater(address, "ER1");
    }

    public static DeviceInfo getWareO2UpdaterDeviceInfo(String address) {
        return updater(address, "WearO2");
    }

    /**
     * Builds an unparsed device: address and names from the arguments, fixed version strings, and
     * empty hardware, branch and serial text. id and deviceType stay 0 and data stays null.
     */
    private static DeviceInfo updater(String address, String product) {
        DeviceInfo info = new DeviceInfo();
        info.deviceMacAddress = address;
        info.deviceName = product + " Updater";
        info.productTypeName = product;
        info.hwVersion = "";
        info.fwVersion = "0.0.0";
        info.blVersion = "0.0.0";
        info.branchCode = "";
        info.serialNum = "";
        return info;
    }

    /**
     * Little-endian unsigned 16-bit value: bytes 0x34, 0x12 give 0x1234 = 4660, always in
     * 0..65535.
     */
    private static int u16(byte[] b, int i) {
        return (b[i] & 0xff) | ((b[i + 1] & 0xff) << 8);
    }

    private static String version3(byte[] b, int i) {
        // stored low part first: bytes 1..3 = 4, 2, 1 give "1.2.4"
        return (b[i + 2] & 0xff) + "." + (b[i + 1] & 0xff) + "." + (b[i] & 0xff);
    }

    /**
     * ASCII text from 'from' up to the first zero byte, 'to' or the end of the array, whichever
     * comes first, trimmed. For example, bytes 'A', 'B', 0, 'C' give "AB", and a leading zero
     * gives "".
     */
    private static String text(byte[] b, int from, int to) {
        int end = Math.min(to, b.length);
        int n = from;
        while (n < end && b[n] != 0) {
            n++;
        }
        return n <= from ? "" : new String(Arrays.copyOfRange(b, from, n), StandardCharsets.US_ASCII).trim();
    }

    /**
     * Parses the device-info packet: hw (1), fw (4), bl (4), branch code (8), reserved (3),
     * device type (2), protocol version (2), time (7), max data length (2), reserved (4),
     * sn length (1), sn (up to 18).
     */
    public void setData(byte[] bytes) {
        // The raw packet is stored before the length check, so getData returns it even when
        // nothing could be parsed.
        this.data = bytes;
        // 38 bytes reach through the sn-length byte at offset 37. A shorter or null packet leaves
        // every parsed field as it was.
        if (bytes == null || bytes.length < 38) {
            return;
        }
        // The hardware version is a single character; byte 0x41 gives "A".
        hwVersion = String.valueOf((char) bytes[0]);
        fwVersion = version3(bytes, 1);
        blVersion = version3(bytes, 5);
        // Offsets 9..16 are the eight branch-code bytes; offsets 17..19 are not read.
        branchCode = text(bytes, 9, 17);
        deviceType = u16(bytes, 20);
        // High byte first: byte 22 = 1 and byte 23 = 2 give "2.1".
        protocolVersion = (bytes[23] & 0xff) + "." + (bytes[22] & 0xff);
        // Offsets 24..30, the time field, are skipped here.
        protocolDataMaxLen = u16(bytes, 31);
        snLength = bytes[37];
        // The length is read as unsigned and capped at 18. A length of 0 means reading up to 18
        // bytes until the first zero byte; a length of 12 reads offsets 38..49.
        int len = Math.min(snLength & 0xff, 18);
        serialNum = text(bytes, 38, 38 + (len == 0 ? 18 : len));
    }

    /** BP2 / BP2A devices send the same info packet. */
    public void setBp2Data(byte[] bytes, Object bp2DeviceInfo) {
        setData(bytes);
    }

    /** BP2W / BP2P and other Lepu devices send the same info packet. */
    public void setBp2PData(byte[] bytes, Object lepuDevice) {
        setData(bytes);
    }

    /** The first 10 characters of the serial number (the whole number when shorter). */
    public String getLongSn() {
        if (serialNum == null) {
            return "";
        }
        // For example, "ABCDE12345XY" gives "ABCDE12345", and "ABC" is returned as it is.
        return serialNum.length() > 10 ? serialNum.substring(0, 10) : serialNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getProtocolDataMaxLen() {
        return protocolDataMaxLen;
    }

    public void setProtocolDataMaxLen(int protocolDataMaxLen) {
        this.protocolDataMaxLen = protocolDataMaxLen;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }

    public void setDeviceMacAddress(String deviceMacAddress) {
        this.deviceMacAddress = deviceMacAddress;
    }

    public String getBlVersion() {
        return blVersion;
    }

    public void setBlVersion(String blVersion) {
        this.blVersion = blVersion;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public byte getSnLength() {
        return snLength;
    }

    public void setSnLength(byte snLength) {
        this.snLength = snLength;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public byte[] getData() {
        return data;
    }

    public DeviceTime getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(DeviceTime currentTime) {
        this.currentTime = currentTime;
    }
}
