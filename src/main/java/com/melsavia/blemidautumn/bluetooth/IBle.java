/*
 * Declares what the sdk does with the phone's Bluetooth for a band: adapter check, scanning,
 * connecting, service discovery, disconnecting, unbinding and the reconnect flag. BleFactory holds
 * the one instance.
 */
package com.melsavia.blemidautumn.bluetooth;

/**
 * the operations of the phone bluetooth on a band
 */
public interface IBle {

    boolean adapterEnabled();

    boolean discoverServices(String address);

    void disconnect(String address, boolean releaseBluetoothGatt);

    boolean connect();

    boolean connect(String address);

    boolean isConnecting();

    boolean isScanning();

    void startScan(boolean scanFilter);

    void stopScan();

    void unbindDevice();

    void setNeedReconnect(boolean needReconnect);

    boolean isConnected();
}
