/*
 * Carries one reading per account and member: Long measureTime, Int pr, spo2 and pi as text, and a
 * leadOn flag.
 */
package com.welsanex.lepucare.mvvm.data

data class SocketOxyBean (
        val accountId: String,
        val memberId: String,
        val measureTime: Long,
        val pr: Int,
        val spo2: String,
        val pi: String,
        val leadOn: Boolean,
        val reserved: String = "" //预留字段
)
