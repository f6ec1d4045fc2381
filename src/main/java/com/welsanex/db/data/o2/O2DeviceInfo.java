/*
 * Holds a device's identity as a Realm-persisted object, filled mostly by setData, which keeps the
 * raw info packet in data and decodes versions, branch code, device type, protocol fields and
 * serial number from fixed byte offsets. getDeviceTypeStr rereads that kept packet, so it needs
 * setData first. Plain setters can fill or override any field, and getUpdaterDeviceInfo builds a
 * bare instance holding only a MAC address.
 */
package com.welsanex.db.data.o2;

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.lib.duoek.model.DeviceTime;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Arrays;

import me.jessyan.armscomponent.commonsdk.utils.DataConvert;

public class O2DeviceInfo extends RealmObject  {
    /**
     * Realm primary key; setData never assigns it, so callers set it through setId.
     */
    @PrimaryKey
    private int id;

    private String hwVersion;//硬件版本
    private String fwVersion;//固件版本
    private String blVersion;//bootloader版本

    private byte snLength;//SN号长度
    private String serialNum;//sn

    @Index
    private String productTypeName;//产品类型名称
    /**
     * The raw packet last passed to setData; the plain setters leave it untouched.
     */
    private byte[] data;//数据

    /**
     * Realm refuses to store the object while this is null.
     */
    @Required
    private String deviceMacAddress; //设备mac地址

    @Required
    private String deviceName; //设备名字

    private int deviceType;

    /**
     * Hex of byte 21 then byte 20, high byte first, each followed by a space; throws if data was
     * never set.
     */
    public String getDeviceTypeStr() {
        return DataConvert.byteToHex(data[21]) +  " " + DataConvert.byteToHex(data[20])  + " ";
    }

    /**
     * Needs a serial of at least 10 characters, otherwise substring throws.
     */
    public String getLongSn() {
        LogUtils.i("sn", getSerialNum(),getSerialNum().length());
        return getSerialNum().substring(0, 10);
    }

    private String branchCode;

    private DeviceTime currentTime;

    private int protocolDataMaxLen;

    private String protocolVersion;

    public O2DeviceInfo() {
    }

    /**
     * Unmanaged instance with only the MAC address set; every other field keeps its Java default.
     */
    public static O2DeviceInfo getUpdaterDeviceInfo(String deviceId){
        O2DeviceInfo o2DeviceInfo = new O2DeviceInfo();
        o2DeviceInfo.setDeviceMacAddress(deviceId);
        return o2DeviceInfo;
    }

    public void setData(byte[] bytes) {
        LogUtils.i(O2DeviceInfo.class,"setData");
        data = bytes;
        // Indexes up to 37 are read directly, so a shorter packet throws; bytes past the end of a
        // copied range are zero-filled instead.
        hwVersion = String.valueOf((char) bytes[0]);
        // Bytes are read from index 3 down to 1, so values 5, 2, 1 at indexes 1, 2, 3 give
        // "1.2.5"; signed bytes above 127 print as negatives.
        fwVersion = "".concat(bytes[3] + "").concat(".").concat(bytes[2] + "").concat(".").concat(bytes[1] + "");
        LogUtils.i(O2DeviceInfo.class,"fwVersion == " + fwVersion);
        // Same reversed layout over indexes 7, 6, 5; byte 4 is skipped.
        blVersion = "".concat(bytes[7] + "").concat(".").concat(bytes[6] + "").concat(".").concat(bytes[5] + "");
        // The end index is exclusive, so this copies the 8 bytes 9 to 16; new String decodes them
        // with the platform default charset.
        byte[] realBranchCode = Arrays.copyOfRange(bytes, 9, 17);
        branchCode = new String(realBranchCode);
        // Bytes 20 and 21 hold a 16-bit value, low byte first like the version fields.
        deviceType = (bytes[20] & 0xff) + ((bytes[21] & 0xff) << 8);
        // High index first: 1 at index 23 and 3 at index 22 give "1.3".
        protocolVersion = "".concat(bytes[23] + "").concat(".").concat(bytes[22] + "");
        // Same layout as deviceType: byte 31 is the low byte and byte 32 the high byte.
        protocolDataMaxLen = (bytes[31] & 0xff) + ((bytes[32] & 0xff) << 8);
        // Stored only; the serial below is always cut at a fixed 18 bytes regardless of this
        // length.
        snLength = bytes[37];
        byte[] realSnLength = Arrays.copyOfRange(bytes, 38, 56);
        serialNum = new String(realSnLength);
    }

    public void setBlVersion(String blVersion) {
        this.blVersion = blVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCurrentTime(DeviceTime currentTime) {
        this.currentTime = currentTime;
    }

    public void setDeviceMacAddress(String deviceMacAddress) {
        this.deviceMacAddress = deviceMacAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setProtocolDataMaxLen(int protocolDataMaxLen) {
        this.protocolDataMaxLen = protocolDataMaxLen;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setSnLength(byte snLength) {
        this.snLength = snLength;
    }

    public String getBlVersion() {
        return blVersion;
    }

    public int getId() {
        return id;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public DeviceTime getCurrentTime() {
        return currentTime;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public int getProtocolDataMaxLen() {
        return protocolDataMaxLen;
    }

    public byte getSnLength() {
        return snLength;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }
}
