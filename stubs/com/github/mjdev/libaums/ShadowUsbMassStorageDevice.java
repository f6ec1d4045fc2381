// Stands in for the SCSI-over-USB setup of libaums' UsbMassStorageDevice (its private setupDevice), which needs a
// real device answering bulk transfers. Everything else is the library's own: discovery, the permission check in
// init(), close(), and Partition.createPartition with FileSystemFactory, which finds the volume of the USB storage
// stand-in plugged in at that device (com.welsanex.standin.device.UsbStorageStandIn).
package com.github.mjdev.libaums;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.github.mjdev.libaums.partition.Partition;
import com.welsanex.standin.device.UsbStorageStandIn;

import java.io.IOException;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = UsbMassStorageDevice.class, isInAndroidSdk = false)
public class ShadowUsbMassStorageDevice {
    @RealObject
    private UsbMassStorageDevice real;

    /** Opens the device, claims its interface and reads its one partition, as the library does over SCSI. */
    @Implementation
    protected void setupDevice() throws IOException {
        UsbManager usbManager = ReflectionHelpers.getField(real, "usbManager");
        UsbInterface usbInterface = ReflectionHelpers.getField(real, "usbInterface");
        UsbStorageStandIn storage = UsbStorageStandIn.at(real.getUsbDevice());
        UsbDeviceConnection connection = storage == null ? null : usbManager.openDevice(real.getUsbDevice());
        if (connection == null) throw new IOException("deviceConnection is null!");
        ReflectionHelpers.setField(real, "deviceConnection", connection);
        if (!connection.claimInterface(usbInterface, true)) throw new IOException("could not claim interface!");
        ReflectionHelpers.setField(real, "blockDevice", storage.volume());
        List<Partition> partitions = ReflectionHelpers.getField(real, "partitions");
        Partition partition = Partition.createPartition(storage.partition(), storage.volume());
        if (partition != null) partitions.add(partition);
    }
}
