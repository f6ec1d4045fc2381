/*
 * Wraps raw BPM frames in one type per meaning so that observers can tell them apart by class; no
 * bytes are parsed here.
 */
package com.welsanex.blepro.ble.cmd

/**
 * Frames of the BPM cuff (the layout BpmCmd reads: [3] opcode, [4] sub-opcode, [5..] payload),
 * posted whole: RecordData a stored measurement, RtData a live measuring frame, RtState the
 * cuff's state. bytes is the frame.
 */
class BpmBleResponse {
    class RecordData(val bytes: ByteArray)

    class RtData(val bytes: ByteArray)

    class RtState(val bytes: ByteArray)
}
