/*
 * Pairs one user's details with a mutable list of BpBean results.
 */
package com.welsanex.lepucare.mvvm.data

data class OxySleepBpBean(
    val userInfo: OxySleepUserInfo,
    val result: MutableList<BpBean>
)
