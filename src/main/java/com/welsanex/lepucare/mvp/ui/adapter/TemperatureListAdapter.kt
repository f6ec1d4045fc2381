/*
 * Shows daily temperature rows. Each row has a date taken from item.time, the latest temperature
 * colored by Utils.getTemperatureColor, and a max–min range.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.TemperatureListBean
import com.welsanex.lepucare.util.Utils

class TemperatureListAdapter(layoutResId: Int) :
    BaseQuickAdapter<TemperatureListBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: TemperatureListBean) {
        // Characters 5 to 10 of a yyyy-MM-dd time give MM-dd, which becomes MM月dd日.
        holder.setText(R.id.temp_date,item.time.substring(5, 10).replace("-", "月") + "日")
        var temp: Float = Utils.roundToOneDecimal(item.lastTemp)
        holder.setText(R.id.tv_temp, "${temp} ℃")
        holder.setTextColor(R.id.tv_temp, context.getColor(Utils.getTemperatureColor(temp)))
        var minTemp = Utils.roundToOneDecimal(item.minTemp)
        var maxTemp = Utils.roundToOneDecimal(item.maxTemp)
        // Compares the values returned by the helper, so readings it returns as equal show as a
        // single value. Otherwise the range prints the maximum first.
        if (minTemp == maxTemp) {
            holder.setText(R.id.tv_lasttemp, "${minTemp} " + "℃")

        } else {
            holder.setText(R.id.tv_lasttemp, "${maxTemp}-" + "${minTemp} " + "℃")
        }
    }
}
