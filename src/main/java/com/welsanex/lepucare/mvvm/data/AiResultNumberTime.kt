/*
 * Holds a number and its time, both kept as plain strings.
 */
package com.welsanex.lepucare.mvvm.data

data class AiResultNumberTime(
    val number:String,
    val time:String
)
