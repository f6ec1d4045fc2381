/*
 * Callback that receives the time the user picked, as an HH:mm string.
 */
package com.welsanex.lepucare.mvvm.util.ext

interface PlanItemTimeInterface {
    fun dataStr(data: String)
}
