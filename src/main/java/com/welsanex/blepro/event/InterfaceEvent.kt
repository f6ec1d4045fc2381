/*
 * Carries an integer model code and an arbitrary payload as a LiveEventBus event.
 */
package com.welsanex.blepro.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class InterfaceEvent(val model: Int, val data: Any) : LiveEvent
