/*
 * Bundles eight nullable DTOs, each of a different type; any of them may be null, so callers must
 * null-check each one before use.
 */
package com.welsanex.lepucare.mvvm.data

data class RecentDataBean(
    val ecgDataQueryDto: EcgDataQueryDto?,
    val watchHeartDto: WatchHeartDto?,
    val watchSleepDto: WatchSleepDto?,
    val watchSportsDto: WatchSportsDto?,
    val watchSportsTrendDto: WatchSportsTrendDto?,
    val otwoRingDataDto: OTwoRingDataDto?,
    val continueOTwoRingDataDto: ContinueOTwoRingDataDto?,
    val jamrPpgDto: JamrPpgDto?
)
