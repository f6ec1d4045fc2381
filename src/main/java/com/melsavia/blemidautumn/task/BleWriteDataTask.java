/*
 * A queued command write. doTask hands the bytes to the current AbsBle from BleFactory, while flag
 * and interval tell BackgroundThreadManager whether to wait for an acknowledgement or just pause
 * after the write.
 */
package com.melsavia.blemidautumn.task;

import android.content.Context;

import com.melsavia.blemidautumn.bluetooth.BleFactory;
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle;
import com.melsavia.blemidautumn.library.KLog;

/**
 * writes one command to the connected band
 */
public class BleWriteDataTask implements ITask {

    private final Context context;
    private final byte[] data;
    //the pause in milliseconds after the write when no acknowledgement is awaited
    private final int interval;
    //whether the next write waits for the band's acknowledgement of this one
    private boolean flag = true;

    public BleWriteDataTask(Context context, byte[] data) {
        // Interval 0 with flag left true means the manager waits for the band's acknowledgement,
        // up to its timeout.
        this(context, data, 0);
    }

    public BleWriteDataTask(Context context, byte[] data, int interval) {
        this.context = context;
        this.data = data;
        this.interval = interval;
    }

    /**
     * Must be set before the task is queued, since the manager reads isFlag right after doTask
     * returns.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getInterval() {
        return interval;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public void doTask() {
        AbsBle ble = (AbsBle) BleFactory.getBle();
        // With no connection or no data the write is skipped and logged; the manager still waits
        // after this task as it would after any other.
        if (ble == null || data == null) {
            KLog.e("write skipped, ble or data is null");
            return;
        }
        ble.sendCmd(data);
    }
}
