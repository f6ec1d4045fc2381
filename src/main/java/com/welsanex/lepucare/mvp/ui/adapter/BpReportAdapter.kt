/*
 * Binds blood pressure report rows, showing the report time, mean systolic over mean diastolic
 * pressure, and the mean pulse pressure difference.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.ReportBean

class BpReportAdapter (layoutResId: Int) : BaseQuickAdapter<ReportBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ReportBean) {
        // The large-text preference is read from SPUtils on every bind; when it is set, the time
        // and name labels get a text size of 11 sp.
        val isBigSize = SPUtils.getInstance().getBoolean("big_size_model", false)
        if (isBigSize){
            holder.getView<TextView>(R.id.tv_time).setTextSize(11f)
            holder.getView<TextView>(R.id.tv_name).setTextSize(11f)
        }
        holder.setText(R.id.tv_date, item.uiTime)
        // Shown as systolic/diastolic, so means of 120 and 80 read "120/80".
        holder.setText(R.id.tv_mean_pressure, item.meanSystolicPressure.toString() + "/" + item.meanDiastolicPressure.toString())
        holder.setText(R.id.tv_diff, item.meanPulsePressureDifference.toString())
    }

}
