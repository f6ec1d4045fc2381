/*
 * Carries an integer action and a byte code; the companion object is empty.
 */
package com.welsanex.lepucare.ble.device.er2.event

class Er2Event(
    val action: Int,
    val code: Byte,
) {
    companion object

}
