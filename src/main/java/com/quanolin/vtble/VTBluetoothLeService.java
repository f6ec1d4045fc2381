/*
 * Bound Android service that owns one BluetoothGatt per device address. A caller binds, gets the
 * instance through LocalBinder, calls initialize to fetch the adapter, then connects by address.
 * The shared callback broadcasts the connection, starts service discovery and broadcasts its
 * success; on disconnect it drops and closes the GATT. Notified values are routed by address to
 * the device that VTDeviceManager reports as connected. Writes and notification setup look up the
 * GATT in gatts, so they work only between connect and disconnect.
 */
package com.quanolin.vtble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * GATT connections of the vtble SDK. Connection changes are broadcast as
 * com.vtble.service..ACTION_GATT_* with the device address as EXTRA_ADDRESS; notified data goes
 * to the manager's device of that address.
 */
public class VTBluetoothLeService extends Service {

    public static final String ACTION_GATT_CONNECTED = "com.vtble.service..ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.vtble.service..ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.vtble.service..ACTION_GATT_SERVICES_DISCOVERED";
    public static final String EXTRA_ADDRESS = "com.vtble.service..EXTRA_ADDRESS";
    /**
     * Client Characteristic Configuration descriptor; writing it tells the peripheral to start or
     * stop sending notifications.
     */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public class LocalBinder extends Binder {
        public VTBluetoothLeService getService() {
            return VTBluetoothLeService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    /**
     * Keyed by device address; an entry exists from connect until the disconnected callback or
     * close.
     */
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private BluetoothAdapter adapter;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // When there is no manager or adapter, initialize returns false and connect then refuses
        // every address.
        adapter = manager == null ? null : manager.getAdapter();
        return adapter != null;
    }

    private void broadcast(String action, String address) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_ADDRESS, address);
        sendBroadcast(intent);
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(ACTION_GATT_CONNECTED, address);
                // Services must be discovered before find can locate any characteristic.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The entry is removed before closing, so a later connect to the same address
                // opens a new GATT instead of returning true for the dead one.
                gatts.remove(address);
                gatt.close();
                broadcast(ACTION_GATT_DISCONNECTED, address);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery broadcasts nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) broadcast(ACTION_GATT_SERVICES_DISCOVERED, gatt.getDevice().getAddress());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Data for an address with no connected device in the manager is dropped.
            VTDevice device = VTDeviceManager.getInstance().getConnectedDevice(gatt.getDevice().getAddress());
            if (device != null) device.onDataReceived(characteristic.getUuid().toString(), characteristic.getValue());
        }
    };

    public boolean connect(String address) {
        if (adapter == null || address == null) return false;
        // An address already in the map counts as connected or connecting, so a repeated call
        // opens no second GATT.
        if (gatts.containsKey(address)) return true;
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // autoConnect false makes a direct connection attempt.
        BluetoothGatt gatt = device.connectGatt(this, false, callback);
        if (gatt == null) return false;
        gatts.put(address, gatt);
        return true;
    }

    public void disconnect(String address) {
        BluetoothGatt gatt = gatts.get(address);
        // Only requests a disconnect; the entry stays until onConnectionStateChange reports the
        // disconnected state.
        if (gatt != null) gatt.disconnect();
    }

    public void close() {
        // Closes every GATT at once and empties the map, without going through disconnect.
        for (BluetoothGatt gatt : gatts.values()) gatt.close();
        gatts.clear();
    }

    public List<BluetoothGattService> getSupportedGattServices(String address) {
        BluetoothGatt gatt = gatts.get(address);
        // An unknown address gives an empty list, not null.
        return gatt == null ? new ArrayList<BluetoothGattService>() : gatt.getServices();
    }

    private BluetoothGattCharacteristic find(BluetoothGatt gatt, String serviceId, String characteristicId) {
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceId));
        // Null when either UUID is absent; UUID.fromString throws on a malformed id.
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicId));
    }

    public boolean writeCharacteristic(String address, String serviceId, String characteristicId, byte[] value, int writeType) {
        BluetoothGatt gatt = gatts.get(address);
        BluetoothGattCharacteristic c = gatt == null ? null : find(gatt, serviceId, characteristicId);
        if (c == null) return false;
        // Write type and value are set on the characteristic object just before writing, so each
        // call sends its own values.
        c.setWriteType(writeType);
        c.setValue(value);
        return gatt.writeCharacteristic(c);
    }

    public boolean setCharacteristicNotification(String address, BluetoothGattCharacteristic c, boolean enable) {
        BluetoothGatt gatt = gatts.get(address);
        // Local notification routing must succeed before the descriptor is touched.
        if (gatt == null || !gatt.setCharacteristicNotification(c, enable)) return false;
        BluetoothGattDescriptor d = c.getDescriptor(CCC_DESCRIPTOR);
        // Without a CCC descriptor only local enabling is done, and that counts as success.
        if (d == null) return true;
        d.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(d);
    }
}
