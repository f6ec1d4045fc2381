/*
 * Immutable token and jump path pair that can be Java-serialized.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

data class OpenPlatformTokenBean(
    val token: String,
    val authJumpPath: String //跳转链接
) : Serializable
