/*
 * keeps one gatt connection per band address and drives it through its steps. connect opens the
 * gatt and marks it connecting. The callback then discovers services, gathers every characteristic
 * and turns on notifications of the notify characteristic, and only after that marks the link
 * connected. Each step is reported as a broadcast through BleService. When the link drops, the
 * shared state (flags, characteristic list, write queue, gatt map) is cleared, and reconnectLater
 * retries the bound band after a delay, up to a fixed count.
 */
package com.melsavia.blemidautumn.bluetooth.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import com.melsavia.blemidautumn.Constants;
import com.melsavia.blemidautumn.bluetooth.BleFactory;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * the gatt connection to the band of the current sdk type
 */
public class BleImpl extends AbsBle {

    //the number of reconnect attempts before the service reports a time out
    private static final int MAX_RECONNECT_TIMES = 5;

    private final BleService mBleService;
    /**
     * cleared by unbindDevice or setNeedReconnect(false); it stops reconnectLater both when it is
     * called and when its delayed task runs.
     */
    private boolean mNeedReconnect = true;
    /**
     * counts drops in a row; reset on a successful connect and once the limit is passed.
     */
    private int mReconnectTimes;

    public BleImpl(BleService bleService) {
        super(bleService);
        mBleService = bleService;
        mBluetoothGatts = new HashMap<>();
        characteristics = new ArrayList<>();
    }

    @Override
    public boolean adapterEnabled() {
        return mBtAdapter != null && mBtAdapter.isEnabled();
    }

    @Override
    public boolean isScanning() {
        return mIsScanning;
    }

    @Override
    public boolean connect() {
        // with no bound band there is no address to connect to.
        if (mWristBand == null) {
            return false;
        }
        return connect(mWristBand.getAddress());
    }

    @Override
    public boolean connect(String address) {
        if (!adapterEnabled() || address == null) {
            return false;
        }
        synchronized (mLock) {
            // a gatt left over for the same address is closed first, so the map holds at most one
            // gatt per address.
            BluetoothGatt old = mBluetoothGatts.remove(address);
            if (old != null) {
                old.close();
            }
            mIsConnecting = true;
            mBleService.broadcast(BleService.ACTION_START_CONNECT);
            BluetoothDevice device = mBtAdapter.getRemoteDevice(address);
            // autoConnect false makes a direct attempt, and its result arrives in mGattCallback.
            BluetoothGatt gatt = device.connectGatt(mBleService, false, mGattCallback);
            // connectGatt can return null; the connecting flag is rolled back so a later reconnect
            // task is not blocked by it.
            if (gatt == null) {
                mIsConnecting = false;
                return false;
            }
            mBluetoothGatts.put(address, gatt);
        }
        return true;
    }

    @Override
    public boolean discoverServices(String address) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        // false when no gatt is known for the address or the stack refuses to start discovery.
        return gatt != null && gatt.discoverServices();
    }

    @Override
    public void disconnect(String address, boolean releaseBluetoothGatt) {
        synchronized (mLock) {
            BluetoothGatt gatt = address == null ? null : mBluetoothGatts.get(address);
            // the flags and characteristics are cleared even when no gatt is known for the
            // address.
            mIsConnected = false;
            mIsConnecting = false;
            characteristics.clear();
            if (gatt == null) {
                return;
            }
            gatt.disconnect();
            // with releaseBluetoothGatt false the gatt stays in the map, and its disconnect
            // callback then removes and closes it.
            if (releaseBluetoothGatt) {
                mBluetoothGatts.remove(address);
                gatt.close();
            }
        }
    }

    @Override
    public void unbindDevice() {
        // cleared first, so the disconnect callback that follows does not schedule a reconnect.
        mNeedReconnect = false;
        if (mWristBand != null) {
            disconnect(mWristBand.getAddress(), true);
        }
        mWristBand = null;
    }

    @Override
    public void setNeedReconnect(boolean needReconnect) {
        mNeedReconnect = needReconnect;
    }

    @Override
    public BluetoothGattCharacteristic getNotifyCharacter() {
        return getCharacteristic(notifyUuid());
    }

    @Override
    public BluetoothGattCharacteristic getWriteCharacter() {
        return getCharacteristic(writeUuid());
    }

    private int sdkType() {
        return BleFactory.readSdkType(mBleService);
    }

    private UUID notifyUuid() {
        int type = sdkType();
        // sdk type 3 uses the ZGUUID characteristics; every other type uses the CustomUUID ones.
        return type == 3 ? Constants.ZGUUID.BAND_CHARACTERISTIC_NOTIFY_ZG : Constants.CustomUUID.BAND_CHARACTERISTIC_NOTIFY;
    }

    private UUID writeUuid() {
        int type = sdkType();
        return type == 3 ? Constants.ZGUUID.BAND_CHARACTERISTIC_WRITE_ZG : Constants.CustomUUID.BAND_CHARACTERISTIC_WRITE;
    }

    private void reconnectLater(final String address) {
        // only the bound band is retried, and only while reconnecting is wanted.
        if (!mNeedReconnect || mWristBand == null || !address.equals(mWristBand.getAddress())) {
            return;
        }
        // e.g. with the limit at 5, five drops in a row each schedule a retry, and the sixth
        // resets the count and broadcasts ACTION_RECONNECT_TIMES_OUT instead.
        if (++mReconnectTimes > MAX_RECONNECT_TIMES) {
            mReconnectTimes = 0;
            mBleService.broadcast(BleService.ACTION_RECONNECT_TIMES_OUT);
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the state is checked again when the delay ends, since an unbind, a new band or a
                // connection made in the meantime makes the retry unneeded.
                if (mNeedReconnect && mWristBand != null && address.equals(mWristBand.getAddress())
                        && !mIsConnected && !mIsConnecting) {
                    connect(address);
                }
            }
        }, CONNECT_DELAY_MILLIS);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            KLog.file("onConnectionStateChange " + address + " status=" + status + " newState=" + newState);
            Intent change = new Intent(BleService.ACTION_CONNECTION_STATE_CHANGE);
            change.putExtra("STATUS", status);
            change.putExtra("NEW_STATUS", newState);
            mBleService.broadcast(change);
            // status 257 gets its own broadcast on top of the state change.
            if (status == 257) {
                mBleService.broadcast(BleService.ACTION_CONNECT_ERROR_257);
            }
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                mIsConnecting = false;
                mReconnectTimes = 0;
                mBleService.broadcast(BleService.ACTION_GATT_CONNECTED);
                // mIsConnected is not set yet; that waits for notifications in
                // notificationEnabled.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // read before it is cleared: a drop after notifications were on, or a clean
                // disconnect, is reported as ACTION_GATT_DISCONNECTED, and any other failure as
                // ACTION_NO_CALLBACK.
                boolean wasConnected = mIsConnected;
                mIsConnected = false;
                mIsConnecting = false;
                characteristics.clear();
                // writes still queued are dropped along with the link.
                BackgroundThreadManager.getInstance().clearQueue();
                synchronized (mLock) {
                    // the entry is removed only if it is still this gatt, so a newer gatt opened
                    // by connect for the same address is kept.
                    if (mBluetoothGatts.get(address) == gatt) {
                        mBluetoothGatts.remove(address);
                    }
                }
                gatt.close();
                mBleService.broadcast(wasConnected || status == BluetoothGatt.GATT_SUCCESS
                        ? BleService.ACTION_GATT_DISCONNECTED : BleService.ACTION_NO_CALLBACK);
                reconnectLater(address);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            // the list is rebuilt from scratch so a second discovery does not add the same
            // characteristics twice.
            characteristics.clear();
            for (BluetoothGattService service : gatt.getServices()) {
                Intent found = new Intent(BleService.ACTION_SERVICE_DISCOVERED);
                found.putExtra("SERVICE_UUID", service.getUuid().toString());
                mBleService.broadcast(found);
                characteristics.addAll(service.getCharacteristics());
            }
            BluetoothGattCharacteristic notify = getNotifyCharacter();
            // when the sdk's own notify characteristic is missing, the R1UUID heart rate
            // characteristic is used.
            if (notify == null) {
                notify = getCharacteristic(Constants.R1UUID.BAND_CHARACTERISTIC_NOTIFY_R1);
            }
            if (notify == null) {
                KLog.e("no notify characteristic");
                return;
            }
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(Constants.CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // the link is marked ready in onDescriptorWrite once this write succeeds; without
                // a descriptor it counts as ready at once.
                gatt.writeDescriptor(descriptor);
            } else {
                notificationEnabled(notify);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // a failed descriptor write leaves the link not marked as connected.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                notificationEnabled(descriptor.getCharacteristic());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Intent intent = new Intent(BleService.ACTION_CHARACTERISTIC_CHANGED);
            intent.putExtra("ADDRESS", gatt.getDevice().getAddress());
            if (Constants.R1UUID.BAND_CHARACTERISTIC_NOTIFY_R1.equals(characteristic.getUuid())) {
                // heart rate measurement: flags bit 0 tells an 8 or 16 bit value
                int format = (characteristic.getValue()[0] & 0x01) == 0
                        ? BluetoothGattCharacteristic.FORMAT_UINT8 : BluetoothGattCharacteristic.FORMAT_UINT16;
                // the value starts at offset 1, right after the flags byte; e.g. flags 0x00
                // followed by 72 gives "72", while flags 0x01 reads two bytes, little endian.
                intent.putExtra("EXTRA_HEART", String.valueOf(characteristic.getIntValue(format, 1)));
            } else {
                intent.putExtra("VALUE", characteristic.getValue());
            }
            mBleService.broadcast(intent);
            // the thread of the write queue is woken after every notification.
            BackgroundThreadManager.getInstance().wakeUp();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Intent intent = new Intent(BleService.ACTION_CHARACTERISTIC_WRITE);
            // reported whatever the status, with the value the characteristic holds.
            intent.putExtra("DATA", characteristic.getValue());
            mBleService.broadcast(intent);
        }
    };

    private void notificationEnabled(BluetoothGattCharacteristic characteristic) {
        // the only place mIsConnected turns true.
        mIsConnected = true;
        Intent intent = new Intent(BleService.ACTION_CHARACTERISTIC_NOTIFICATION);
        intent.putExtra("CONNECTED", true);
        intent.putExtra("CHARACTER_UUID", characteristic.getUuid().toString());
        mBleService.broadcast(intent);
    }
}
