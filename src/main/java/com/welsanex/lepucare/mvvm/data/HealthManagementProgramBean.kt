/*
 * Immutable id, time and content triple; equality and hashing compare all three.
 */
package com.welsanex.lepucare.mvvm.data

data class HealthManagementProgramBean(val id: Int, val time: String, val content:String)
