/*
 * Shows questionnaire options whose selected state is kept in each bean's isSelect. convert turns
 * a selected item into a visible dot, theme-colored text and a highlighted background, and an
 * unselected item into the opposite.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.QusstionnaireBean

class W20QusstionnaireAdapter(layoutResId: Int, data: MutableList<QusstionnaireBean>) :
    BaseQuickAdapter<QusstionnaireBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: QusstionnaireBean) {
        holder.setText(R.id.tv_content, item.name)
        // Each branch sets the dot visibility, the text color and the background, so a recycled
        // row never keeps the look of the item it showed before.
        if (item.isSelect) {
            holder.getView<ImageView>(R.id.iv_dot).setVisibility(View.VISIBLE)
            holder.getView<TextView>(R.id.tv_content).setTextColor(context.getColor(R.color.light_theme))
            holder.getView<ConstraintLayout>(R.id.constraint).setBackgroundColor(context.getColor(R.color.m10_bg))
        } else {


            holder.getView<ConstraintLayout>(R.id.constraint).setBackgroundColor(context.getColor(R.color.m10_divider_color))


            holder.getView<ImageView>(R.id.iv_dot).setVisibility(View.GONE)
            holder.getView<TextView>(R.id.tv_content).setTextColor(context.getColor(R.color.black))
        }
    }

}
