/*
 * Pairs an account id with whether that account is followed.
 */
package com.welsanex.lepucare.mvp.model

data class UserFocusBean (
    val accountId:String,
    val  isFocus:Boolean,
)
