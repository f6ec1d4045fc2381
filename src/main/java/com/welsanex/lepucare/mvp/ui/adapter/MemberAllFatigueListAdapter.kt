/*
 * Binds daily fatigue entries to rows showing the time, the average and a min–max range. Every row
 * gets the normal status icon, whatever its values.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData

class MemberAllFatigueListAdapter(layoutResId: Int, data: MutableList<DailyFatigueData>?) :
    BaseQuickAdapter<DailyFatigueData, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds()
    }

    override fun convert(helper: BaseViewHolder, item: DailyFatigueData) {
        helper.setText(R.id.tvFatigueTime, item.time)

        helper.setText(R.id.tvAverage, "" + item.avg)
        // Renders min, a hyphen, then max. For example, 20 and 45 give "20-45".
        helper.setText(R.id.tvRange, "" + item.min + "-" + item.max)
        helper.setImageResource(R.id.ivFatigue, R.drawable.ic_family_normal)

    }
}
