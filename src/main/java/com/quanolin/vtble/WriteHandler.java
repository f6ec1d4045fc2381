/*
 * Performs characteristic writes for one device through its manager, reading the target service,
 * characteristic, mode and data from the device's state. Message 100 writes the current single
 * value. Message 101 walks the device's write queue one entry per message and reschedules itself
 * on the device's handler at the write interval. When it reaches the last entry, it clears the
 * queue.
 */
package com.quanolin.vtble;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class WriteHandler extends Handler {

    /**
     * Supplies all write state, and its manager and handler must be non-null for messages to be
     * handled.
     */
    public final VTDevice device;


    public WriteHandler(VTDevice device) {
        this.device = device;

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100: // single write of the current value
                Logger2.error(VTDevice.getTag(), "write value: " + HexUtils.toHex(VTDevice.getWriteValue(device)) + ",writeSID:" + VTDevice.getWriteServiceId(device) + ",writeCid:" + VTDevice.getWriteCharacteristicId(device));
                device.manager.writeCharacteristic(device, VTDevice.getWriteServiceId(device), VTDevice.getWriteCharacteristicId(device), VTDevice.getWriteValue(device), VTDevice.getWriteMode(device));
                break;
            case 101: // writes the queued values one per message
                if (VTDevice.getWriteQueue(device) == null) return;
                if (VTDevice.getWriteQueue(device).size() == 0) return;
                // For example, with a queue of 3 starting at index 0, entries 0 and 1 each post
                // another 101 after the interval, and entry 2 ends the run by clearing the queue
                // and resetting the index.
                if (VTDevice.getWriteIndex(device) < VTDevice.getWriteQueue(device).size()) {
                    byte[] data = (byte[]) VTDevice.getWriteQueue(device).get(VTDevice.getWriteIndex(device));
                    Logger2.debug(VTDevice.getTag(), "write value: " + HexUtils.toHex(data));
                    device.manager.writeCharacteristic(device, VTDevice.getWriteServiceId(device), VTDevice.getWriteCharacteristicId(device), data, VTDevice.getWriteMode(device));
                }
                if (VTDevice.getWriteIndex(device) < (VTDevice.getWriteQueue(device).size() - 1)) {
                    device.handler.sendEmptyMessageDelayed(101, VTDevice.getWriteInterval());
                } else {
                    VTDevice.getWriteQueue(device).clear();
                    VTDevice.setWriteIndex(device, 0);
                }
                // The increment happens after the delayed message is posted, so when that message
                // is handled the index already points at the next entry.
                VTDevice.incrementWriteIndex(device);
                break;

        }
    }
}
