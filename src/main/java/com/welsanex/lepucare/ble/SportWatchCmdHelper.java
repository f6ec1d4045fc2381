/*
 * Queues four device commands that the SDK builds for the given context: battery, firmware
 * information and set-time are handed over as raw bytes through addWriteData, then the device
 * state command is wrapped in a BleWriteDataTask and added with addTask.
 */
package com.welsanex.lepucare.ble;

import android.content.Context;

import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;

public class SportWatchCmdHelper {
    public static void sendDeviceStatusCommands(Context context) {
        byte[] command = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).getBattery();
        BackgroundThreadManager.getInstance().addWriteData(context, command);
        byte[] command2 = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).getFirmwareInformation();
        BackgroundThreadManager.getInstance().addWriteData(context, command2);
        byte[] command3 = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).setTime();
        BackgroundThreadManager.getInstance().addWriteData(context, command3);
        // This last command goes in as a task object rather than as raw bytes like the three
        // before it.
        byte[] command4 = SuperBleSDK.getSDKSendBluetoothCmdImpl(context).getDeviceStateDate();
        BleWriteDataTask task = new BleWriteDataTask(context, command4);
        BackgroundThreadManager.getInstance().addTask(task);
    }
}
