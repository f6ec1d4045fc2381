/*
 * Holds a single mutable integer weight value.
 */
package com.welsanex.lepucare.ble.util

class BleBfsRealMeasureWeight(
    var weight: Int
)
