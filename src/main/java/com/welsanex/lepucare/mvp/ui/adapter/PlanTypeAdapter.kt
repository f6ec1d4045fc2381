/*
 * Shows plan types as rows with an icon and a title. convert sets each row's ImageView from the
 * bean's drawable resource id and its TextView from the bean's title string.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.PlanTypeBean

class PlanTypeAdapter(val mContext: Context,layoutResId: Int, data: MutableList<PlanTypeBean>) :
    BaseQuickAdapter<PlanTypeBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PlanTypeBean) {
        holder.getView<ImageView>(R.id.item_imageview).setImageResource(item.imageView)
        holder.getView<TextView>(R.id.item_title).setText(item.titleString)

    }

    /**
     * Delegates straight to the base adapter, so item clicks behave exactly as BaseQuickAdapter
     * handles them.
     */
    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)

    }
}
