/*
 * Draws one lead label per item, styling it by the item's landStatr status and giving it a fixed
 * width from itemWidth with side margins.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library2944.adapter.base2944.BaseQuickAdapter
import com.chad.library2944.adapter.base2944.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.Er3LandBean

class Er3LeadAdapter(
    context: Context,
    layoutResId: Int,
    data: MutableList<Er3LandBean>,
    var itemWidth: Int
) :
    BaseQuickAdapter<Er3LandBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Held as a nullable var, yet convert dereferences it with !!, so it must be non-null whenever
     * items are bound.
     */
    var context: Context? = context

    override fun convert(holder: BaseViewHolder, item: Er3LandBean) {
        val tvStartTime = holder.getView<TextView>(R.id.tv_land)
        tvStartTime.text=item.land
        // Status 0 uses the off background with white text, 1 the on background with blue text,
        // and 2 the normal background with green text.
        when ( item.landStatr){
            0 -> {
                tvStartTime.setBackgroundResource(R.drawable.er3_lead_off)
                tvStartTime.setTextColor(context!!.getColor(R.color.white))
            }
            1 -> {
                tvStartTime.setBackgroundResource(R.drawable.er3_lead_on)
                tvStartTime.setTextColor(context!!.getColor(R.color.color_3b85ed))
            }
            2 -> {
                tvStartTime.setBackgroundResource(R.drawable.er3_lead_normal)
                tvStartTime.setTextColor(context!!.getColor(R.color.color_43E4A8))

            }
        }
        // The cast requires tv_land to sit inside a FrameLayout; the margins of 15 are raw pixels,
        // and itemWidth, a public var, is applied again on each bind.
        val layoutLp=tvStartTime.layoutParams as FrameLayout.LayoutParams
        layoutLp.leftMargin=15
        layoutLp.rightMargin=15
        layoutLp.width=itemWidth
        tvStartTime.layoutParams = layoutLp
    }
}
