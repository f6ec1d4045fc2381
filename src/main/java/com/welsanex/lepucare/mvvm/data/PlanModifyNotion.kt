/*
 * Serializable record pairing an identifier, repeat value and deletion flag with optional nested
 * reminder-time details.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments.
 */
data class PlanModifyNotion(
        val id: Int? = null,
        val repeatVal: String? = null,
        val detail: String? = null,
        val isDeleted: Int? = null,
        val planDetail: PlanModifyNotionDetail? = null
) : Serializable
