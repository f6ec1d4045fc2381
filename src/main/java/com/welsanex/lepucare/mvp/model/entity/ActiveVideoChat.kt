/*
 * Immutable holder of one video chat entry: expiry time, product identity and user token.
 */
package com.welsanex.lepucare.mvp.model.entity

data class ActiveVideoChat(
    val expireTime: String,
    val productId: Int,
    val productName: String,
    val userToken: String
)
