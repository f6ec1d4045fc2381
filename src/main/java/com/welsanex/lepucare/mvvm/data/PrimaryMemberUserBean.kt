/*
 * Member profile values; height is an Int while weight is a Float.
 */
package com.welsanex.lepucare.mvvm.data

data class PrimaryMemberUserBean(
    val name: String,
    val gender: String,
    val birthday: String,
    val height: Int,
    val weight: Float
)
