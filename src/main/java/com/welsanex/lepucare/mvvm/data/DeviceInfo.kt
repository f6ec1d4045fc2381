/*
 * Immutable device description, compared by value; only deviceType may be null.
 */
package com.welsanex.lepucare.mvvm.data

data class DeviceInfo  constructor(
        val biaData: String,
        val dataId: String,
        val dataScale: Int,
        val deviceMac: String,
        val deviceName: String,
        val deviceSubType: Int,
        val deviceType: String?,
        val deviceVendor: Int )
