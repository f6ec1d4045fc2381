package com.welsanex.lepucare.ble.receiver;

/**
 * The app-wide receiver MyBleUtil registers for the watch callbacks.
 */
public class BluetoothDataParseReceiver extends BluetoothCallbackReceiver {
}
