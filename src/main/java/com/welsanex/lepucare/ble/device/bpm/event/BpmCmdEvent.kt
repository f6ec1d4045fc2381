package com.welsanex.lepucare.ble.device.bpm.event

/**
 * Carries one whole BPM response frame; the dashboards parse it with BpmCmd(data).
 */
class BpmCmdEvent(
    val data: ByteArray,
)
