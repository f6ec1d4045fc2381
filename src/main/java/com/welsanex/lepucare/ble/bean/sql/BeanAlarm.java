/*
 * Stores alarms in the local database through LitePal and turns them into Bluetooth commands for
 * the device. addAllAlarm reads every stored alarm and queues one add command for each, and
 * removeAllAlarm queues a single clear command. resetAlarm runs the clear before the adds, so the
 * device ends up holding the stored list.
 */
package com.welsanex.lepucare.ble.bean.sql;

import android.content.Context;

import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class BeanAlarm extends LitePalSupport {
    public long id;
    public String UserID;
    public String title;
    public boolean isOpen;
    //是不是重复闹钟
    public boolean repeat;

    public String hour;
    public String min;
    public String week;
    //repeat关联字段1二进制的 十进制与此对应
    public int weekByte;//前七位代表每天闹钟
    //    用于修改的时候判断是否已经编辑过
    public boolean isEdit;

    //    增加闹钟命令
    public static void addAllAlarm(Context context) {
        // Every row is sent, including ones with isOpen false, because isOpen is not passed to
        // addAlarm.
        List<BeanAlarm> findAll = LitePal.findAll(BeanAlarm.class);

        for (int i = 0; i < findAll.size(); i++) {
            BeanAlarm alarm = findAll.get(i);
            BaseSendBluetoothCmdImpl sdkSendBluetoothCmdImpl = SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
            // Slot numbers follow list position starting at 1, so three alarms go out as slots 1,
            // 2 and 3. hour and min must hold decimal digits, or parseInt throws
            // NumberFormatException and the remaining alarms are not queued.
            byte[] alarms = sdkSendBluetoothCmdImpl.addAlarm((i + 1), alarm.repeat, alarm.weekByte, Integer.parseInt(alarm.hour), Integer.parseInt(alarm.min), alarm.title);
            BackgroundThreadManager.getInstance().addWriteData(context, alarms);
        }
    }

    //    清空闹钟命令
    public static void removeAllAlarm(Context context) {
        // The cast needs the SDK to return its ProtoBuf implementation; any other implementation
        // makes it throw ClassCastException.
        ProtoBufSendBluetoothCmdImpl protoBufSendBluetoothCmdImpl = (ProtoBufSendBluetoothCmdImpl) SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        byte[] alarms = protoBufSendBluetoothCmdImpl.clearAlarm();
        BackgroundThreadManager.getInstance().addWriteData(context, alarms);
    }

    //    先清空所有闹钟,然后重新添加闹钟
    public static void resetAlarm(Context context) {
        removeAllAlarm(context);
        addAllAlarm(context);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public String toString() {
        return "BeanAlarm{" +
                "id=" + id +
                ", UserID='" + UserID + '\'' +
                ", title='" + title + '\'' +
                ", isOpen=" + isOpen +
                ", repeat=" + repeat +
                ", hour=" + hour +
                ", min=" + min +
                ", week=" + week +
                ", weekByte=" + weekByte +
                '}';
    }
}
