/*
 * Holds one timed GPS reading with signal intensity and each coordinate both as a string and as a
 * Double, which nothing keeps in agreement.
 */
package com.welsanex.lepucare.mvvm.data

data class GpsInfo(
    val measureTime: String,
    val signalIntensity: Int,
    val latitude: String,
    val lat: Double,
    val longitude: String,
    val lon: Double
)
