/*
 * Pairs a view type with optional member data so a multi-type list adapter can pick each row's
 * layout.
 */
package com.welsanex.lepucare.mvvm.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

class UserMatchItem(override val itemType: Int, val itemData: Data? = null) : MultiItemEntity {

    data class Data(
        var memberId: String,
        var userId: String,
        val name: String,
        val avatar: String?
    )

    companion object

}
