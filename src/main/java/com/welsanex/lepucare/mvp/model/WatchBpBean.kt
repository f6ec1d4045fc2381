/*
 * Mutable holder for one blood pressure reading and its file URLs.
 */
package com.welsanex.lepucare.mvp.model

class WatchBpBean {
    var id: Int = 0
    var systolicPressure: String = ""
    var diastolicPressure: String = ""
    var ppgFileUrl: String = ""
    var ecgFileUrl: String = ""
}
