/*
 * Holds validity, activation and loseEfficacyTime strings plus residueTimes for one device serial
 * and type.
 */
package com.welsanex.lepucare.mvvm.data

data class PhoneConsultResponse(
    val periodOfValidity: String,
    val deviceSn: String,
    val deviceType: Int,
    val activationTime: String,
    val loseEfficacyTime: String,
    val residueTimes: Int

)
