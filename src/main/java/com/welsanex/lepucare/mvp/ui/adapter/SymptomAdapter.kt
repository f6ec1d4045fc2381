/*
 * Shows a list of plain strings, one per row, by setting each string on the row's item_text
 * TextView.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R

class SymptomAdapter(layoutResId: Int,  data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId,data) {

    override fun convert(holder: BaseViewHolder, item : String){

        holder.getView<TextView>(R.id.item_text).setText(item)

    }

}
