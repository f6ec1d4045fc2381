/*
 * Holds the uppercase hex digit table, indexed by a nibble from 0 to 15.
 */
@file:JvmName("UtilsKt")

package com.welsanex.lepucare.ble.util

val hexDigits = "0123456789ABCDEF".toCharArray()
