// Stands in for a BLE peripheral at Android's Bluetooth boundary under Robolectric: it shows up in the
// app's LE scan, serves one GATT service (a write and a notify characteristic) to the app's BluetoothGatt,
// hands every chunk the app writes to the device model (onWrite) and notifies the frames the model builds.
package com.welsanex.standin.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.Arrays;
import java.util.UUID;

public abstract class BleStandIn {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Bytes per notification: the default ATT MTU less its 3-byte header, as a link that kept MTU 23. */
    private static final int CHUNK = 20;
    /** The link's connection interval: an answer reaches the app no sooner (a request-answer loop takes time). */
    private static final long INTERVAL_MS = 15;

    public final BluetoothDevice device;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notifyChar;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;

    protected BleStandIn(String name, String address, UUID serviceUuid, UUID writeUuid, UUID notifyUuid) {
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onGattConnection);
        service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Robolectric keeps no per-write hook: the written value is set on the characteristic just before
        // the write, so the device takes each chunk from there once the app's write has gone out.
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(writeUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                // Any setValue on this characteristic while a link exists reaches onWrite, even
                // one the app never follows with a write. A real peripheral receives only the
                // bytes a GATT write carries.
                if (value != null && gatt != null) {
                    byte[] chunk = value.clone();
                    main.post(() -> onWrite(chunk));
                }
                return super.setValue(value);
            }
        };
        notifyChar = new BluetoothGattCharacteristic(notifyUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notifyChar);
    }

    /** Bytes the app wrote to the write characteristic, one GATT write at a time. */
    protected abstract void onWrite(byte[] chunk);

    /** Advertises: a scan already running hears it now, a later one when it starts. */
    public void advertise() {
        advertise(advertisingData());
    }

    /** Advertises with these advertising data (AD structures: length, type, data). */
    protected void advertise(byte[] adData) {
        // The signal strength is always -58, where a real scan reports what it measured for each
        // packet.
        ScanResult result = new ScanResult(device, adData == null ? null : ScanRecord.parseFromBytes(adData), -58,
                SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        // Every running scan callback hears the result as CALLBACK_TYPE_ALL_MATCHES, whatever
        // filters or callback type the app asked for. Android's scanner applies those before it
        // calls back.
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The advertising data (length, type, data structures, as on the air); null: the scan shows no record. */
    protected byte[] advertisingData() {
        return null;
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** A connectGatt to this device: the service becomes discoverable and the link comes up. */
    private void onGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notifyChar);
        // Robolectric's connectGatt calls no callback: the device answers once connectGatt has returned.
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** The app's callback takes notifications only in the deprecated form (BluetoothGatt calls both since API 33). */
    protected boolean legacyCallback() {
        return false;
    }

    /** Bytes per notification; a device that asks for a larger MTU itself (a peripheral may) sends more. */
    protected int chunk() {
        return CHUNK;
    }

    /** Notifies a frame in MTU-sized chunks, in order, one connection interval later, as the radio would. */
    protected void send(byte[] frame) {
        for (int i = 0; i < frame.length; i += chunk()) {
            byte[] part = Arrays.copyOfRange(frame, i, Math.min(frame.length, i + chunk()));
            main.postDelayed(() -> {
                // Only the link is checked, not whether the app has enabled notifications in the
                // CCCD, which a GATT server waits for under the Bluetooth specification.
                if (!isConnected()) return;
                notifyChar.setValue(part);
                if (legacyCallback()) {
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notifyChar);
                } else {
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notifyChar, part);
                }
            }, INTERVAL_MS);
        }
    }
}
