/*
 * Declares an empty class with no fields, constructor parameters or members.
 */
package com.welsanex.lepucare.ble.device.er2.event

class Er2RtDataEvent
