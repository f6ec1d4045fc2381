/*
 * Base class for a vtble device: it wraps the BluetoothDevice and its address, tracks connection
 * status and the matched model, and stages characteristic writes for a WriteHandler. write and
 * writeQueued only store the target and the value or values in fields, then post message 100 or
 * 101 to the handler. The staged fields are reached through package-level static accessors, and
 * writeIndex can be set or advanced through them. Subclasses override onServiceDiscovered and
 * onDataReceived, which do nothing here.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A vtble device: its Bluetooth device, connection status, model and queued characteristic writes. */
public class VTDevice {

    public enum VTDeviceStatus {
        STATUS_DISCONNECTED,
        STATUS_CONNECTING,
        STATUS_CONNECTED,
        STATUS_SERVICE_DISCOVERED
    }

    private static final String TAG = "VTDevice";
    private static final long WRITE_INTERVAL = 50;

    public final BluetoothDevice btDevice;
    public final String address;
    public final Context context;
    public VTDeviceManager manager;
    public final WriteHandler handler;
    /**
     * Kept in step with status by setStatus; true for connected and service-discovered.
     */
    public boolean connected;
    private VTDeviceStatus status = VTDeviceStatus.STATUS_DISCONNECTED;
    private VTModelIdentifier modelIdentifier;
    /** The GATT services the device serves, once discovered. */
    public List<BluetoothGattService> services = new ArrayList<>();

    private String writeServiceId;
    private String writeCharacteristicId;
    private byte[] writeValue;
    private int writeMode;
    private final List<byte[]> writeQueue = new ArrayList<>();
    private int writeIndex;

    public VTDevice(BluetoothDevice device, Context context) {
        this.btDevice = device;
        this.address = device.getAddress();
        this.context = context;
        // Every device takes the VTDeviceManager singleton at construction; the field is public
        // and can be replaced.
        this.manager = VTDeviceManager.getInstance();
        // Each device gets its own WriteHandler, built with this device so it can reach the staged
        // write fields.
        this.handler = new WriteHandler(this);
    }

    public BluetoothDevice getBluetoothDevice() {
        return btDevice;
    }

    public BluetoothDevice getDevice() {
        return btDevice;
    }

    public VTDeviceStatus getStatus() {
        return status;
    }

    public void setStatus(VTDeviceStatus status) {
        this.status = status;
        // Example: STATUS_CONNECTING leaves connected false; STATUS_SERVICE_DISCOVERED sets it
        // true.
        connected = status == VTDeviceStatus.STATUS_CONNECTED || status == VTDeviceStatus.STATUS_SERVICE_DISCOVERED;
    }

    /** The model the device was found as (from the scan's model filter). */
    public VTModelIdentifier getDeviceTime() {
        return modelIdentifier;
    }

    void setModelIdentifier(VTModelIdentifier modelIdentifier) {
        this.modelIdentifier = modelIdentifier;
    }

    /** Called once the GATT services are known; devices that talk over GATT start here. */
    public void onServiceDiscovered() {
    }

    /** Data notified by one of the device's characteristics. */
    public void onDataReceived(String characteristicId, byte[] data) {
    }

    /** Writes one value now. */
    public void write(String serviceId, String characteristicId, byte[] value, int mode) {
        // These fields hold only the latest request; a second call before the handler runs
        // replaces them.
        writeServiceId = serviceId;
        writeCharacteristicId = characteristicId;
        writeValue = value;
        writeMode = mode;
        handler.sendEmptyMessage(100);
    }

    /** Writes the values one after another, WRITE_INTERVAL ms apart. */
    public void writeQueued(String serviceId, String characteristicId, List<byte[]> values, int mode) {
        writeServiceId = serviceId;
        writeCharacteristicId = characteristicId;
        writeMode = mode;
        // The values are copied into writeQueue, so later changes to the caller's list do not
        // affect it; writeIndex restarts at 0 and writeValue is left unchanged.
        writeQueue.clear();
        writeQueue.addAll(values);
        writeIndex = 0;
        handler.sendEmptyMessage(101);
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Returns the live list, not a copy.
     */
    static List<byte[]> getWriteQueue(VTDevice d) {
        return d.writeQueue;
    }

    static String getWriteServiceId(VTDevice d) {
        return d.writeServiceId;
    }

    static String getWriteCharacteristicId(VTDevice d) {
        return d.writeCharacteristicId;
    }

    static byte[] getWriteValue(VTDevice d) {
        return d.writeValue;
    }

    static int getWriteMode(VTDevice d) {
        return d.writeMode;
    }

    static int getWriteIndex(VTDevice d) {
        return d.writeIndex;
    }

    static void setWriteIndex(VTDevice d, int index) {
        d.writeIndex = index;
    }

    static void incrementWriteIndex(VTDevice d) {
        d.writeIndex++;
    }

    static long getWriteInterval() {
        return WRITE_INTERVAL;
    }
}
