package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 *Bean data for recording Blood Pressure（BP）
 */

data class BpCustomBean(
    val mode           : Int,
    val sp             : Int,
    val dp             : Int,
    val pr             : Int,
    val measureTime    : String,
    val ppgDataType    : Int,
    val remake         : String = ""
):Serializable
