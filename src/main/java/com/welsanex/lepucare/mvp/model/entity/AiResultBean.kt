/*
 * Two mutable strings; the var fields let holders overwrite both values after construction.
 */
package com.welsanex.lepucare.mvp.model.entity

data class AiResultBean(
    var aiDiagnosis: String,
    var suggestion: String,
)
