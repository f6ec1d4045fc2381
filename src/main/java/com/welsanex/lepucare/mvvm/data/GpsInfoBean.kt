/*
 * Holds longitude, latitude and a selected time, all as plain strings with no numeric coordinate
 * copies.
 */
package com.welsanex.lepucare.mvvm.data

data class GpsInfoBean(
    val longitude: String,
    val latitude: String,
    val selectTime: String
) {

}
