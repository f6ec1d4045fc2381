/*
 * Sets up one kind of BLE device connection on top of LpBleManager by fixing three GATT UUIDs and
 * building the setup requests run after connecting. The requests go onto the queue in order: an
 * MTU of 247 first, then, only when LpWorkManager.support2MPhy is set, a preferred 2M PHY for
 * transmit and receive, then a balanced connection priority. The failure handlers only write a log
 * line.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Log
import com.welsanex.blepro.base.LpBleManager
import com.welsanex.blepro.base.LpWorkManager
import com.welsanex.blepro.utils.LepuBleLog
import java.util.UUID
import no.nordicsemi.android.ble.ConnectionPriorityRequest
import no.nordicsemi.android.ble.PhyRequest
import no.nordicsemi.android.ble.RequestQueue

class Bp3BleManager(context: Context) : LpBleManager(context) {
    override fun initUuids() {
        serviceUuid = UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339")
        writeUuid = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3")
        notifyUuid = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57")
        LepuBleLog.debug("Bp3BleManager initUUID ")
    }

    override fun enqueueRequests(requestQueue: RequestQueue):RequestQueue {
        // The flag is read from shared LpWorkManager state each time a queue is built, so it must
        // be set before connecting to have any effect.
        if(LpWorkManager.support2MPhy){
            // With the 3-byte ATT header, an MTU of 247 leaves 244 bytes of payload per packet.
            requestQueue.add(requestMtu(247)
                .with { device: BluetoothDevice, mtu: Int ->
                    log(
                        Log.INFO, "Bp3BleManager MTU set to $mtu"
                    )
                }
                .fail { device: BluetoothDevice, mtu: Int ->
                    log(
                        Log.WARN, "Bp3BleManager Requested MTU not supported: $mtu"
                    )
                })
                .add(
                    setPreferredPhy(
                        PhyRequest.PHY_LE_2M_MASK,
                        PhyRequest.PHY_LE_2M_MASK,
                        PhyRequest.PHY_OPTION_NO_PREFERRED
                    )
                        .fail { device: BluetoothDevice, txPhy: Int ->
                            log(
                                Log.WARN, "Bp3BleManager Requested PHY not supported: $txPhy"
                            )
                        })
                .add(requestConnectionPriority(ConnectionPriorityRequest.CONNECTION_PRIORITY_BALANCED))
        }else{
            // This branch repeats the MTU request from the other branch, so a change to the MTU or
            // its handlers must be made in both places.
            requestQueue.add(requestMtu(247)
                .with { device: BluetoothDevice, mtu: Int ->
                    log(
                        Log.INFO, "Bp3BleManager MTU set to $mtu"
                    )
                }
                .fail { device: BluetoothDevice, mtu: Int ->
                    log(
                        Log.WARN, "Bp3BleManager Requested MTU not supported: $mtu"
                    )
                })
                .add(requestConnectionPriority(ConnectionPriorityRequest.CONNECTION_PRIORITY_BALANCED))
        }
        LepuBleLog.debug("Bp3BleManager dealReqQueue ")
        // The caller gets back the same queue it passed in, now with two or three more requests.
        return requestQueue
    }
}
