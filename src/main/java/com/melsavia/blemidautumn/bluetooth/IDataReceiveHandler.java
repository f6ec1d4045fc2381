/*
 * Declares the callbacks through which the sdk hands scan results, connection changes, parsed data
 * and raw bytes back to the app. SuperBleSDK.addBleListener registers an implementation.
 * onDataArrived delivers the sdk type together with the data type and the string.
 */
package com.melsavia.blemidautumn.bluetooth;

import com.melsavia.blemidautumn.bean.WristBand;

/**
 * the callbacks of the sdk to the app
 */
public interface IDataReceiveHandler {

    void onScanResult(WristBand wristBand);

    void connectStatue(boolean isConnected);

    void onDataArrived(int sdkType, int bleDataType, String data);

    void onCmdReceive(byte[] data);

    void onCharacteristicChange(String address);

    void noCallback();

    void onSdkAutoReconnectTimesOut();

    void onBluetoothError();

    void onPreConnect();

    void onDiscoverService(String serviceUUID);

    void onDiscoverCharacter(String characterUUID);

    void onCommonSend(byte[] data);

    void onConnectionStateChanged(int oldState, int newState);

    void onBluetoothInit();
}
