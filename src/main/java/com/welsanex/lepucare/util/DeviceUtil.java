/*
 * Translates between numeric device-type codes and localized device names. getDeviceName resolves
 * a code to a string resource, or asks the Device singleton for codes it does not list.
 * getDeviceTypeCode reverses this by comparing a name against the same resources, again falling
 * back to Device. The two boolean helpers test fixed code strings.
 */
package com.welsanex.lepucare.util;

import android.content.Context;
import com.welsanex.lepucare.R;

import com.welsanex.lepucare.device.Device;

public class DeviceUtil {
    /**
     * 获取设备名称
     * @param isSimpleDeviceType 是否是简化设备类型名称
     */
    public static String getDeviceName(Context context, String deviceType, boolean isSimpleDeviceType) {
        // deviceType must parse as an integer, or NumberFormatException is thrown. When
        // isSimpleDeviceType is true, codes 1 and 2 share one short name; otherwise they get
        // distinct full names. The flag has no effect on other codes.
        String deviceName;
        switch (Integer.parseInt(deviceType)) {
            case -99:
                deviceName = context.getString(R.string.str_009c);
                break;
            case 1:
                if(isSimpleDeviceType){
                    deviceName = context.getString(R.string.str_0be8);
                }else{
                    deviceName =  context.getString(R.string.str_0c68);
                }
                break;
            case 2:
                if(isSimpleDeviceType){
                    deviceName =  context.getString(R.string.str_0be8);
                }else{
                    deviceName =  context.getString(R.string.str_0c8b);
                }
                break;
            case 3:
                deviceName =context.getString(R.string.str_03b8);
                break;
            case 4:
                deviceName =  context.getString(R.string.str_0415);
                break;
            case 6:
                deviceName =  context.getString(R.string.str_03d8);
                break;
            case 7:
                deviceName =   context.getString(R.string.str_0236);
                break;
            case 8:
                deviceName =  context.getString(R.string.str_0279);
                break;
            case 9:
                deviceName =    context.getString(R.string.str_07a0);
                break;
            case 10:
                deviceName =   context.getString(R.string.str_014d);
                break;
            case 12:
                deviceName =   context.getString(R.string.str_017e);
                break;
            case 13:
                deviceName =  context.getString(R.string.str_017f);
                break;
            case 14:
                deviceName =  context.getString(R.string.str_07ff);
                break;
            case 15:
                deviceName =   context.getString(R.string.str_028d);
                break;

            default:
                // Unlisted codes, such as 5 or 11, are resolved by Device.getDeviceTypeName2, and
                // its result is returned as is.
                deviceName = Device.getInstance().getDeviceTypeName2(Integer.parseInt(deviceType));
                break;
        }
        return deviceName;

    }
    /**
     * Checks names in order, so the first resource whose current-locale text equals name wins. The
     * short name shared by codes 1 and 2 maps back to 1, so a round trip from code 2 with
     * isSimpleDeviceType true returns 1. The name for code -99 is not checked here and goes to
     * findTypeByDeviceTypeName. A null name throws NullPointerException.
     */
    public static int getDeviceTypeCode(Context context, String name) {
        int deviceTypeCode;

        if (name.equals(context.getString(R.string.str_0c68))) {
            deviceTypeCode = 1;
        } else if (name.equals(context.getString(R.string.str_0c8b))) {
            deviceTypeCode = 2;
        } else if (name.equals(context.getString(R.string.str_0be8))) {
            deviceTypeCode = 1;
        } else if (name.equals(context.getString(R.string.str_03b8))) {
            deviceTypeCode = 3;
        } else if (name.equals(context.getString(R.string.str_0415))) {
            deviceTypeCode = 4;
        } else if (name.equals(context.getString(R.string.str_014d))) {
            deviceTypeCode = 10;
        } else if (name.equals(context.getString(R.string.str_03d8))) {
            deviceTypeCode = 6;
        } else if (name.equals(context.getString(R.string.str_0236))) {
            deviceTypeCode = 7;
        } else if (name.equals(context.getString(R.string.str_07a0))) {
            deviceTypeCode = 9;
        } else if (name.equals(context.getString(R.string.str_0279))) {
            deviceTypeCode = 8;
        } else if (name.equals(context.getString(R.string.str_017e))) {
            deviceTypeCode = 12;
        } else if (name.equals(context.getString(R.string.str_017f))) {
            deviceTypeCode = 13;
        } else if (name.equals(context.getString(R.string.str_07ff))) {
            deviceTypeCode = 14;
        } else if (name.equals(context.getString(R.string.str_028d))) {
            deviceTypeCode = 15;
        } else {
            deviceTypeCode = Device.getInstance().findTypeByDeviceTypeName(name);
        }

        return deviceTypeCode;
    }
    /**
     * True only for the five listed code strings; a null argument gives false because equals is
     * called on the literals. Every code accepted by isSevenDayVersion is also in this list.
     */
    public static boolean isFatScaleCode(String macAddress){
        return "40013101".equals(macAddress) || "40013201".equals(macAddress)
                || "40013301".equals(macAddress) || "40014201".equals(macAddress)
                || "40014301".equals(macAddress);
    }
    /**
     * True for the two seven-day (168h recording) ER1 branch codes, the same codes that
     * Er1InfoActivity labels "168h"; a null argument gives false.
     */
    public static boolean isSevenDayVersion(String branchCode){
        return "40013301".equals(branchCode) || "40014301".equals(branchCode);
    }
}
