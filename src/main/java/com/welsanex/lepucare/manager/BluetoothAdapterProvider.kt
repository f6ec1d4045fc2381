/*
 * Supplies the Bluetooth adapter as a no-argument function, looked up from the application's
 * BluetoothManager.
 */
package com.welsanex.lepucare.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

import com.blankj.utilcode.util.Utils

private object BluetoothAdapterProvider : () -> BluetoothAdapter? {
  override fun invoke(): BluetoothAdapter? {
    // Repeats the lookup on each call; null when the device has no Bluetooth.
    return (Utils.getApp().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
  }
}
