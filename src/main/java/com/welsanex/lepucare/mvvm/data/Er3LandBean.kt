/*
 * Mutable holder pairing the integer landStatr with the string land.
 */
package com.welsanex.lepucare.mvvm.data

class Er3LandBean {
    var landStatr: Int = 0
    var land: String = ""
}
