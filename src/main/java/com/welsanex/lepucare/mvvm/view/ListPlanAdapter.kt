/*
 * Binds ListPlanDataBean items to plan rows, showing the title, the detail, progress as current
 * over target, a finish mark, and an icon chosen by planType.
 */
package com.welsanex.lepucare.mvvm.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ListPlanDataBean

class ListPlanAdapter(
    layoutResId: Int,
    data: MutableList<ListPlanDataBean>?
) : BaseQuickAdapter<ListPlanDataBean, BaseViewHolder>(layoutResId, data) {

    companion object {}

    override fun convert(holder: BaseViewHolder, item: ListPlanDataBean) {
        holder.setText(R.id.title_tv,item.planTitle)
        holder.setText(R.id.content_tv,item.planDetail)
        holder.setText(R.id.current_completion_plan_tv,item.currentCompletionPlan)
        // The slash prefix makes the two text views read as current/target, so 3 and 10 show as 3
        // and /10.
        holder.setText(R.id.plan_target_tv,"/"+item.planTarget)
        // GONE rather than INVISIBLE frees the mark's space for incomplete plans, and both
        // branches are set because rows are recycled.
        if (item.isCompletion){
            holder.getView<ImageView>(R.id.finish_iv).visibility = View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.finish_iv).visibility = View.GONE
        }

        // A planType outside 1 to 5 leaves the icon as it was before binding.
        when (item.planType) {
            1 -> {
                // Type 1 compares the title already bound above with the literal 步行 to pick the
                // walking icon; any other title gets the restart icon.
                if (holder.getView<TextView>(R.id.title_tv).text == "步行"){
                    holder.getView<ImageView>(R.id.power_iv).setImageResource(R.mipmap.ic_walk)
                }else{
                    holder.getView<ImageView>(R.id.power_iv).setImageResource(R.mipmap.ic_restart_power)
                }
            }
            2 -> {
                holder.getView<ImageView>(R.id.power_iv).setImageResource(R.mipmap.ic_supplement_power)
            }
            3 -> {
                holder.getView<ImageView>(R.id.power_iv).setImageResource(R.mipmap.ic_msg_power)
            }
            4 -> {
                holder.getView<ImageView>(R.id.power_iv).setImageResource(R.mipmap.ic_current_power)
            }
            5 -> {
                holder.getView<ImageView>(R.id.power_iv).setImageResource(R.mipmap.ic_plus_power)
            }

        }
    }
}
