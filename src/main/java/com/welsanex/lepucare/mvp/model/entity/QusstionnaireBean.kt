/*
 * Pairs a name with a mutable selected flag.
 */
package com.welsanex.lepucare.mvp.model.entity

data class QusstionnaireBean(
    var name: String,
    var isSelect: Boolean
)
