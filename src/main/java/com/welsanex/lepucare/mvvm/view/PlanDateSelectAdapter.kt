/*
 * Renders each PlanDateAdapterBean as a date cell in a BaseQuickAdapter list. convert first sets
 * the cell to its plain look, with grey background and text and the evaluation text and dot
 * hidden. It then applies the item's flags in order: thatYay swaps the background, and isSelectDay
 * shows the text and dot, turns the text white and sets the solid background.
 */
package com.welsanex.lepucare.mvvm.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.PlanDateAdapterBean

class PlanDateSelectAdapter(layoutResId: Int, data: MutableList<PlanDateAdapterBean>?) :
    BaseQuickAdapter<PlanDateAdapterBean, BaseViewHolder>(
        layoutResId, data
    ) {
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: PlanDateAdapterBean) {
        val tvDateText    = holder.getView<TextView>(R.id.planDate)
        tvDateText.text=item.day
        // The plain look is set before any flag check, so a recycled holder does not keep the look
        // of the item it showed before.
        tvDateText.background=context.resources.getDrawable(R.drawable.shape_round_r10_solid_qianhui,null)
        holder.getView<TextView>(R.id.tvEvaluationId).visibility=View.INVISIBLE
        holder.getView<TextView>(R.id.tvEvaluationId).text=item.data
        holder.getView<ImageView>(R.id.ivDot).visibility=View.INVISIBLE
        holder.getView<TextView>(R.id.planDate).setTextColor(context.resources.getColor(R.color.jian_hui))
        if(item.thatYay){
            tvDateText.background=context.resources.getDrawable(R.drawable.shape_round_r10_keep_solid_qianhui,null)
        }
        // This is checked after thatYay, so when both flags are true the solid background replaces
        // the one set at 208.
        if(item.isSelectDay){
            holder.getView<TextView>(R.id.tvEvaluationId).visibility=View.VISIBLE
            holder.getView<ImageView>(R.id.ivDot).visibility=View.VISIBLE
            holder.getView<TextView>(R.id.planDate).setTextColor(context.resources.getColor(R.color.white))
            tvDateText.background=context.resources.getDrawable(R.drawable.shape_round_r10_solid,null)
        }
    }
}
