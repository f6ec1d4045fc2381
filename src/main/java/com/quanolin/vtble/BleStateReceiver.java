/*
 * Reacts to broadcast intents about the Bluetooth adapter state and about each device's GATT
 * events, and folds them into the manager's device records and listener callbacks. When the
 * adapter turns on and the manager reports it is not inited, the manager is re-initialised after a
 * pause. Every other path needs a device address extra. That address is looked up first among
 * connected devices and then among scanned ones, and intents for unknown addresses are dropped.
 * Connect, disconnect and service-discovery actions then update the device status, call the
 * manager's handlers and notify the optional listener.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class BleStateReceiver extends BroadcastReceiver {

    /**
     * Manager whose device tables, bound service and listener all the handling below reads and
     * updates.
     */
    public final VTDeviceManager manager;

    public BleStateReceiver(VTDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // The adapter-state broadcast carries no such extra, so after its own branch it stops at
        // the address check below.
        final String address = intent.getStringExtra("com.vtble.service..EXTRA_ADDRESS"); //device address
        Logger2.debug(VTDeviceManager.getTag(), "onReceive, action: " + action);

        //when BT reset, need to init again
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // ERROR is the fallback when the state extra is missing, and it never equals STATE_ON,
            // so nothing is re-initialised in that case.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                if (!manager.isInited()) {
                    try {
                        // Waits one second on the calling thread before re-initialising with the
                        // manager's stored context.
                        Thread.sleep(1000);
                        Logger2.debug(VTDeviceManager.getTag(), "reinit ble");
                        manager.init(VTDeviceManager.getContext(manager));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // An empty address is treated like a missing one.
        if (address == null || address.isEmpty()) {
            Logger2.debug(VTDeviceManager.getTag(), "onReceive, return for address is null. ");
            return;
        }
        // The address is normalised with HexUtils.formatAddress for this lookup, and the result is
        // used only for the name and address log line.
        BluetoothDevice bluetoothDevice = VTDeviceManager.getRemoteDevice(manager, HexUtils.formatAddress(address));

        // A connected record takes precedence, and the scanned record is the fallback, so events
        // for a device that was seen in a scan but is not yet tracked as connected still apply.
        VTDevice device = manager.getConnectedDevice(address);
        if (device == null) {
            device = manager.getScannedDevice(address);
        }
        if (device == null) {
            return;
        }

        Logger2.debug(VTDeviceManager.getTag(), "device name: " + bluetoothDevice.getName() + ", address: " + bluetoothDevice.getAddress());
        try {
            if ("com.vtble.service..ACTION_GATT_CONNECTED".equals(action)) {
                // Because of the status check, repeated connect broadcasts notify the listener
                // only once per connection.
                if (device.getStatus() != VTDevice.VTDeviceStatus.STATUS_CONNECTED) {
                    device.setStatus(VTDevice.VTDeviceStatus.STATUS_CONNECTED);
                    if (VTDeviceManager.getListener(manager) != null) {
                        VTDeviceManager.getListener(manager).onDeviceConnected(device);
                    }
                }
            } else if ("com.vtble.service..ACTION_GATT_DISCONNECTED".equals(action)) {
                Log.e(VTDeviceManager.getTag(), "onReceive:ACTION_GATT_DISCONNECTED " + System.currentTimeMillis());
                // The manager's disconnect handling runs before the status flips, so it still sees
                // the device's previous status.
                VTDeviceManager.handleDisconnect(manager, device);
                device.setStatus(VTDevice.VTDeviceStatus.STATUS_DISCONNECTED);
                if (VTDeviceManager.getListener(manager) != null) {
                    VTDeviceManager.getListener(manager).onDeviceDisconnected(device);

                }
            } else if ("com.vtble.service..ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                Logger2.debug(VTDeviceManager.getTag(), "BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED");
                // The order is: set the status, register the device and enable notifications, run
                // the device's own hook, let the manager handle the service list fetched by
                // address, and only then tell the listener.
                device.setStatus(VTDevice.VTDeviceStatus.STATUS_SERVICE_DISCOVERED);

                manager.addDevice(device);
                manager.enableNotifications(device);

                //call when service discovered
                device.onServiceDiscovered();
                VTDeviceManager.handleGattServices(manager, device, VTDeviceManager.getService(manager).getSupportedGattServices(device.getBluetoothDevice().getAddress()));
                if (VTDeviceManager.getListener(manager) != null) {
                    VTDeviceManager.getListener(manager).onDeviceServiceDiscovered(device);
                } else {
                    VTDeviceManager.getTag();
                }
            }
        } catch (Exception e) {
            // Any exception from the handlers or the listener is printed and swallowed here rather
            // than escaping onReceive.
            e.printStackTrace();
        }
    }
}
