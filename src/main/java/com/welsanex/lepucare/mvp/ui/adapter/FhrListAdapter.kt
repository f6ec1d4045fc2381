/*
 * Binds FhrListBean records into rows: the start time is formatted from its millisecond timestamp,
 * while the duration, average heart rate and estimate are shown as the strings the bean already
 * holds.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.FhrListBean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FhrListAdapter(layoutResId: Int) : BaseQuickAdapter<FhrListBean, BaseViewHolder>(layoutResId) {
    /**
     * The pattern uses 24-hour "HH", so morning and evening times read apart without an AM/PM
     * marker.
     */
    private val dateFormat = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())

    override fun convert(holder: BaseViewHolder, item: FhrListBean) {
        // startTimeMill is read as milliseconds since the epoch and formatted in the device's
        // default locale.
        holder.setText(R.id.tv_time, dateFormat.format(Date(item.startTimeMill)))
        holder.setText(R.id.tv_duration, item.durationString)
        holder.setText(R.id.tv_baby__hr, item.avgHrString)
        holder.setText(R.id.tv_cu_hr, item.estimateString)
    }
}
