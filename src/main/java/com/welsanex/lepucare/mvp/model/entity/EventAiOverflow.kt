package com.welsanex.lepucare.mvp.model.entity

/**
 * "ai_time_overflow": the server's message when an AI analysis is delayed.
 */
data class EventAiOverflow(private val message: String?) { val msg: String get() = message ?: "" }
