package com.welsanex.lepucare.ble.device.bpm.event

/**
 * Posted on the EventBus by the BPM bridge and the BP lists. type: 0 device info read, 1 time set,
 * 3 record list synced, 4 new record, 5-8 list/upload states posted by the presenters; state 0
 * success, 2 nothing new; data carries "record" (a BpmRecord) and, for type 4, "data" (the frame).
 */
class BpmEvent @JvmOverloads constructor(
    val type: Int,
    val state: Byte,
    val data: HashMap<String, Any> = HashMap(),
)
