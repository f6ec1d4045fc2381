/*
 * Gson model of the stored pairing: a list of entries, each with a login userId and two memberIds.
 * parse returns null when the JSON is malformed instead of throwing.
 */
package com.welsanex.lepucare.mvvm.ui

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * userId: 登录用户的UserId
 */
data class UserMatchData(
    val data: MutableList<DataEachDevice>
) {
    data class DataEachDevice(
        val userId: String,
        var memberId1: String, // 设备1的memberId
        var memberId2: String // 设备2的memberId
    )

    companion object {
        @JvmStatic
        fun parse(json: String): UserMatchData? {
            return try {
                Gson().fromJson(json, UserMatchData::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }
    }
}
