/*
 * Lists questionnaire results by binding each bean's name, time description and time as plain text
 * into three TextViews. It holds no state of its own.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.QusstionnaireEndBean

class W20QusstionnaireEndAdapter(layoutResId: Int, data: MutableList<QusstionnaireEndBean>) :
    BaseQuickAdapter<QusstionnaireEndBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: QusstionnaireEndBean) {
        holder.setText(R.id.tv_content, item.name)
        holder.setText(R.id.tv_risk_result_end, item.timeDescription)
        holder.setText(R.id.tv_risk_date, item.time)

    }

}
