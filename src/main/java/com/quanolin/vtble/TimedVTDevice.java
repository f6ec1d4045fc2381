/*
 * VTDevice with public fields for an MTU size defaulting to 20 and separate scan and connect
 * Timer/TimerTask pairs, all null until assigned.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class TimedVTDevice extends VTDevice {

    public int mtuSize = 20;

    public Timer scanTimer = null;
    public TimerTask scanTimerTask = null;


    public Timer connectTimer = null;
    public TimerTask connectTimerTask = null;


    public TimedVTDevice(BluetoothDevice device, Context context) {
        super(device, context);

    }



}
