/*
 * Decodes single fields of a real-time parameter packet into static state held in DataController
 * and Constant. Each item has one overload for Er2RTParam and one for Er1BleResponse.RtParam, and
 * the two decode it the same way. Every method updates one piece of state, returns nothing, and
 * leaves to the caller which updates to apply and in what order.
 */
package com.welsanex.lepucare.ble.util;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.blepro.ble.cmd.Er1BleResponse;
import com.welsanex.blepro.ble.cmd.Er2RTParam;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DataController;
import com.evvelor.v2.ble.item.BatteryInfo;

public class DashboardDataHelper {

    public static void updateHeartRate(Er2RTParam data) {
        // 0xffff marks a missing rate and is stored as 0; any other value, such as 72, is stored
        // as it is.
        if (data.getHr() == 0xffff) {
            DataController.heartRate = 0;
        } else {
            DataController.heartRate = data.getHr();
        }
        LogUtils.i("hr = " + DataController.heartRate);
    }

    public static void updateHeartRate(Er1BleResponse.RtParam data) {
        if (data.getHr() == 0xffff) {
            DataController.heartRate = 0;
        } else {
            DataController.heartRate = data.getHr();
        }
        LogUtils.i("hr = " + DataController.heartRate);
    }

    public static void updateBatteryInfo(Er2RTParam data) {
        BatteryInfo battery = new BatteryInfo();
        // The shift binds tighter than the mask, so the mode is bits 6 and 7: flags 0xC4 give mode
        // 3. The percent is narrowed to a byte.
        battery.setMode(data.getStatusFlags() >> 6 & 0x03);
        battery.setLevel((byte) data.getPercent());
        DataController.batteryInfo = battery;

        LogUtils.i("data.getPercent() = " + data.getPercent());
    }

    public static void updateBatteryInfo(Er1BleResponse.RtParam data) {
        BatteryInfo battery = new BatteryInfo();
        battery.setMode(data.getStatusFlags() >> 6 & 0x03);
        battery.setLevel((byte) data.getPercent());
        DataController.batteryInfo = battery;

        LogUtils.i("data.getPercent() = " + data.getPercent());
    }

    public static void updateChargeState(Er2RTParam data) {
        // Reads the same two bits as the battery mode but stores them in Constant.flagMode.
        Constant.flagMode = (data.getStatusFlags() >> 6 & 0x03);
    }

    public static void updateChargeState(Er1BleResponse.RtParam data) {
        Constant.flagMode = (data.getStatusFlags() >> 6 & 0x03);
    }

    public static void updateDeviceState(Er2RTParam data) {
        // The high nibble of the run state is the previous state and the low nibble the current
        // one: 0x21 gives last 2 and current 1.
        Constant.lastState = (data.getRunState() >> 4 & 0x0f);
        Constant.setCurrentState(data.getRunState() & 0x0f);

        LogUtils.i("lastState = " + Constant.lastState, "CurrentState = " + Constant.getCurrentState());
    }

    public static void updateDeviceState(Er1BleResponse.RtParam data) {
        Constant.lastState = (data.getRunState() >> 4 & 0x0f);
        Constant.setCurrentState(data.getRunState() & 0x0f);

        LogUtils.i("lastState = " + Constant.lastState, "CurrentState = " + Constant.getCurrentState());
    }

    public static void updateRecordingTime(Er2RTParam data) {
        Constant.setRecordTime(data.getRecordTime());

        LogUtils.i("VbRecordingTime = " + Constant.getRecordTime());
    }
    public static void updateRecordingTime(Er1BleResponse.RtParam data) {
        Constant.setRecordTime(data.getRecordTime());

        LogUtils.i("VbRecordingTime = " + Constant.getRecordTime());
    }

    public static void updateSignalPoor(Er2RTParam data) {
        // Bit 2 of the flags, so 0xC4 sets isSignalPoor to true and 0xC0 sets it to false.
        Constant.isSignalPoor = ((data.getStatusFlags() & 0x04) > 0);

        LogUtils.i("isSignalPoor = " + Constant.isSignalPoor);
    }

    public static void updateSignalPoor(Er1BleResponse.RtParam data) {
        Constant.isSignalPoor = ((data.getStatusFlags() & 0x04) > 0);

        LogUtils.i("isSignalPoor = " + Constant.isSignalPoor);
    }

}
