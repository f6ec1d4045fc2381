/*
 * Holds one device's name, type, MAC address, serial number and bonded, current and filter flags,
 * plus an optional live BluetoothDevice handle, and passes it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order: four
 * strings, then three flag bytes. toJson and toString give a JSON view of the same data. The two
 * static helpers split '#'-joined serials and names for type "8" devices.
 */
package com.welsanex.lepucare.mvp.model.entity;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import org.jetbrains.annotations.NotNull;

/**
 * device实体
 *
 */
public class MyDevice implements Parcelable {
    /**
     * 设备名字
     */
    public String DeviceName;
    /**
     * 设备类型
     */
    public String DeviceType;
    /**
     * 设备mac地址
     */
    public String MacAddress;
    /**
     * 设备序列号
     */
    public String SerialNumber;
    /**
     * 设备是否已绑定
     */
    public boolean isBonded = false;
    /**
     * 是否为当前设备
     */
    public boolean isCurrent = false;
    public boolean isFilterDevice;

    /**
     * Not written to the Parcel, so a copy rebuilt through CREATOR has device null and needs
     * setDevice again.
     */
    public BluetoothDevice device;

    public MyDevice() {
    }


    /**
     * Used where no Bluetooth handle exists; isBonded and isCurrent keep their default false.
     */
    public MyDevice(String deviceName, String deviceType, String macAddress, String serialNumber, boolean isFilterDevice) {
        this.DeviceName = deviceName;
        this.DeviceType = deviceType;
        this.MacAddress = macAddress;
        this.SerialNumber = serialNumber;
        this.isFilterDevice = isFilterDevice;
    }

    public MyDevice(String deviceName, String deviceType, String macAddress, String serialNumber,BluetoothDevice device) {
        this.DeviceName = deviceName;
        this.DeviceType = deviceType;
        this.MacAddress = macAddress;
        this.SerialNumber = serialNumber;
        this.device = device;
    }

    /**
     * Reads in the exact order writeToParcel writes, and each flag byte becomes true when nonzero.
     */
    public MyDevice(Parcel in) {
        DeviceName = in.readString();
        DeviceType = in.readString();
        MacAddress = in.readString();
        SerialNumber = in.readString();
        isBonded = in.readByte() != 0;
        isCurrent = in.readByte() != 0;
        isFilterDevice = in.readByte() != 0;
    }

    public static final Creator<MyDevice> CREATOR = new Creator<MyDevice>() {
        @Override
        public MyDevice createFromParcel(Parcel in) {
            return new MyDevice(in);
        }

        @Override
        public MyDevice[] newArray(int size) {
            return new MyDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field here needs the same change in the Parcel constructor, or
        // each later value lands in the wrong field.
        dest.writeString(DeviceName);
        dest.writeString(DeviceType);
        dest.writeString(MacAddress);
        dest.writeString(SerialNumber);
        dest.writeByte((byte) (isBonded ? 1 : 0));
        dest.writeByte((byte) (isCurrent ? 1 : 0));
        dest.writeByte((byte) (isFilterDevice ? 1 : 0));
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public static Creator<MyDevice> getCREATOR() {
        return CREATOR;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.DeviceName = deviceName;
    }

    public String getMacAddress() {
        return MacAddress;
    }

    public void setMacAddress(String macAddress) {
        this.MacAddress = macAddress;
    }

    public void setSerialNumber(String serialNumber) {
        this.SerialNumber = serialNumber;
    }

    public boolean isBonded() {
        return isBonded;
    }

    public void setBonded(boolean bonded) {
        isBonded = bonded;
    }

    public boolean isFilterDevice() {
        return isFilterDevice;
    }

    public void setFilterDevice(boolean filterDevice) {
        isFilterDevice = filterDevice;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    /**
     * Matches on DeviceName and DeviceType only, so entries with different MAC addresses or
     * serials still compare equal. This object's name and type and the argument itself must be
     * non-null.
     */
    public boolean equals(MyDevice device) {
        return this.DeviceName.equals(device.DeviceName) &&
                this.DeviceType.equals(device.DeviceType);
    }

    /**
     * Emits the four strings and the isBonded and isCurrent flags; isFilterDevice and device are
     * left out, so toString omits them too.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        object.put("DeviceName", DeviceName);
        object.put("DeviceType", DeviceType);
        object.put("MacAddress", MacAddress);
        object.put("SerialNumber", SerialNumber);
        object.put("isBonded", isBonded);
        object.put("isCurrent", isCurrent);
        return object;
    }

    @NotNull
    @Override
    public String toString() {
        return toJson().toString();
    }


    //获取血压计mac后缀
    public static String getBpmMacAddress(MyDevice device) {
        // Any type other than "8" returns "". The serial is split on '#' and the second part is
        // taken, so "AB#CD#EF" gives "CD". "AB" or "AB#" gives "" because String.split drops
        // trailing empty parts.
        if ("8".equals(device.getDeviceType())) {
            String serialNumber = device.getSerialNumber();
            String[] arr = serialNumber.split("#");

            if (arr.length >= 2) {
                return arr[1];
            }

        }
        return "";
    }

    public static String getEr2Name(MyDevice device) {
        // Same type "8" rule, but this splits DeviceName and keeps the first part, so "X#Y" gives
        // "X" while plain "X" gives "".
        if ("8".equals(device.getDeviceType())) {
            String deviceName = device.getDeviceName();
            String[] arr = deviceName.split("#");

            if (arr.length >= 2) {
                return arr[0];
            }
        }
        return "";
    }
}
