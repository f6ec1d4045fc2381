/*
 * Links a file id and its URL to one deviceSn value.
 */
package com.welsanex.lepucare.mvvm.data

data class AlbumDialBean(
    val deviceSn: String,
    val fileId: String,
    val fileUrl: String
)
