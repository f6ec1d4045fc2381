/*
 * Pairs a name with a time and its description, all mutable.
 */
package com.welsanex.lepucare.mvp.model.entity

data class QusstionnaireEndBean(
    var name: String,
    var timeDescription: String,
    var time: String
)
