/*
 * Lists string titles with a check-box image on each row and tracks each row's checked state by
 * adapter position in checkedStates. Clicks on the row cell go to the host, which calls
 * toggleChecked, and the row must then be refreshed for convert to show the new image.
 */
package com.welsanex.lepucare.mvvm.view

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R

class DataSharedConfigAdapter(
    layoutResId: Int,
    data: MutableList<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    val checkedStates = mutableMapOf<Int, Boolean>()

    init {
        addChildClickViewIds(R.id.iv_data_shared_config_item)  // the check box's cell, which DataSharedConfigActivity handles
        for (i in data!!.indices) {
            checkedStates[i] = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_title).text = item
        val checkBox = holder.getView<ImageView>(R.id.iv_check_box)
        if (checkedStates[holder.adapterPosition] == true) {
            checkBox.setBackgroundResource(R.mipmap.share_checkbox_selected)
        } else {
            checkBox.setBackgroundResource(R.mipmap.share_checkbox_unselect)
        }
    }
    fun toggleChecked(index: Int) {
        // Flips the state without notifying the adapter; index must be one of the initial
        // positions, or the !! throws.
        checkedStates[index] = !checkedStates[index]!!
    }
}
