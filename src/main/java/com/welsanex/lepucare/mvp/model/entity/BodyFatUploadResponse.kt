/*
 * Holds one non-null String id, compared by value as a data class.
 */
package com.welsanex.lepucare.mvp.model.entity

data class BodyFatUploadResponse(
    val id: String
)
