/*
 * Holds one package offer for a device; only selected is mutable, so selection can change in
 * place.
 */
package com.welsanex.lepucare.mvvm.data

data class PayPackageBean(
    val amount: Float,
    val payAmount: Float,
    val packId: Int,
    val deviceSn: String,
    val deviceType: Int,
    var selected: Boolean,
    val aging: String
)
