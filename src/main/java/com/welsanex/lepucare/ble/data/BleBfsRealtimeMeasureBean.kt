/*
 * Builds a realtime weight reading from a JSON payload: the device name and firmware version come
 * from the arguments, while the weight and device fields come from "details" and its nested
 * "deviceInfo".
 */
package com.welsanex.lepucare.ble.data

import org.json.JSONObject

class BleBfsRealtimeMeasureBean () {
    var  weight: Double ?= 0.000000
    var deviceName: String? = null
    var  firmWareVersion: String ?= null
    var dataScale: Int ?= null
    var deviceMac: String ?= null
    var  deviceSubType: String ?= null
    var  deviceVendor: String ?= null

    constructor(jsonString: String?, deviceName: String?, firmwareVer: String?) : this() {
        this.deviceName = deviceName
        this.firmWareVersion = firmwareVer
        val json = JSONObject(jsonString)
        try {
            val details = json.optJSONObject("details")
            // Without "details", weight and every deviceInfo field end up null, replacing the 0.0
            // default; if "weight" is missing, the weight is NaN.
            weight = details?.optDouble("weight")
            val deviceInfo = details?.optJSONObject("deviceInfo")
            dataScale = deviceInfo?.optInt("dataScale")
            deviceMac = deviceInfo?.optString("deviceMac")
            deviceSubType = deviceInfo?.optString("deviceSubType")
            deviceVendor = deviceInfo?.optString("deviceVendor")
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }

    }
}
