package com.welsanex.lepucare.ble.device.bpm.event

/**
 * A BPM frame handed to its listeners: cmd 2 is the measuring-state frame (response 0x18), state 0.
 */
class BpmDataEvent(
    val cmd: Int,
    val state: Byte,
    val bytes: ByteArray,
)
