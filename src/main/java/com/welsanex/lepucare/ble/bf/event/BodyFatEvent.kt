/*
 * Carries one bridge event. name and state both return type. The typed getters read value on each
 * call and give false, 0 or null instead of throwing when it holds another type.
 */
package com.welsanex.lepucare.ble.bf.event

/**
 * EventBus event of the body-fat scale bridge: the event type ("connected", "bfMeasuringState",
 * "ecgMeasureHrValue", ...) and the value that type carries (weight, flag, heart rate, time,
 * wave bytes or a message).
 */
class BodyFatEvent @JvmOverloads constructor(val type: String, val value: Any? = null) {
    val name: String get() = type
    val state: String get() = type
    val flag: Boolean get() = value as? Boolean ?: false
    val weight: Float get() = (value as? Number)?.toFloat() ?: 0f
    val intValue: Int get() = (value as? Number)?.toInt() ?: 0
    val time: Long get() = (value as? Number)?.toLong() ?: 0L
    val data: ByteArray? get() = value as? ByteArray
    val message: String? get() = value?.toString()
}
