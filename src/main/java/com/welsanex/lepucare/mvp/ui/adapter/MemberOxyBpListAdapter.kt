/*
 * Shows one oxygen measurement per row and picks one of three bind methods from item.oxyDataType.
 * Each bind method fills the same seven view IDs, so the row layout stays the same and only the
 * icon, labels and numbers differ. Most values with units are built as spannable text, with the
 * number colored by valueSpan and the unit by unitSpan, both fields shared by every row.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.OxyCustomBean
import java.text.DecimalFormat

class MemberOxyBpListAdapter(
    layoutResId: Int, data: MutableList<OxyCustomBean>?
) : BaseQuickAdapter<OxyCustomBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: OxyCustomBean) {
        // Only 15 and 16 get their own binder; the listed codes and every other code, such as 50,
        // go to bindScoreDetail.
        when (item.oxyDataType) {
            0, 9, 20, 22, 24, 34 -> bindScoreDetail(holder, item, item.oxyDataType)
            15 -> bindStatsSummary(holder, item)

            16 -> bindStatsSummaryAlt(holder,item)

            else -> bindScoreDetail(holder, item, item.oxyDataType)
        }
    }

    private fun bindScoreDetail(holder: BaseViewHolder, item: OxyCustomBean, oxyDataType: Int) {
        // The icon is chosen per code; 0, 9 and any code not listed here use ic_oxy_bp.
        when (oxyDataType) {
            0, 9 -> {
                holder.setImageResource(R.id.ivType, R.drawable.ic_oxy_bp)
            }
            22 -> {
                holder.setImageResource(R.id.ivType, R.drawable.ic_s20_oxy_bp)
            }
            20, 24 -> {
                holder.setImageResource(R.id.ivType, R.drawable.ic_m86_oxy)
            }

            34, 50 -> {
                holder.setImageResource(R.id.ivType, R.drawable.ic_oxy)
            }
            else -> {
                holder.setImageResource(R.id.ivType, R.drawable.ic_oxy_bp)
            }
        }

        holder.setText(R.id.tvDate, item.measureTime)//时间

        // The unit " %" is two characters long, so the value range ends at length minus 2: MinOC
        // 92 gives "92 %", with the value at 0 to 2 and the unit at 2 to 4.
        var tempStr = item.MinOC.toString() + " " + "%"
        val tempSpan = SpannableStringBuilder(tempStr)
        tempSpan.setSpan(valueSpan, 0, tempSpan.length - 2, 34)
        tempSpan.setSpan(unitSpan, tempSpan.length - 2, tempSpan.length, 34)
        holder.setText(R.id.tvHRValue, tempSpan)//首个数据

        holder.setText(R.id.tvGlucoseTitle, "氧评分")//副标题

        // A positive score is divided by ten and shown with at most one decimal: 85 gives "8.5"
        // and 80 gives "8". Zero or below shows "--".
        tempStr = if (item.OxygenScore>0) DecimalFormat("#.#").format(item.OxygenScore/10f) else "--"
        holder.setText(R.id.tvGlucoseValue, tempStr)

        holder.setText(R.id.tvBloodTitle, "氧含量跌落>4%")

        // The drop count is shown with its unit and no color spans.
        val bloodSpan = SpannableStringBuilder(item.OCDropGTFourPercent.toString() + "次")
        holder.setText(R.id.tvGlucoseUnit, bloodSpan)
    }

    /**
     * Used for type 16. It fills the same fields as bindStatsSummary with ic_oxy_f2 as the icon,
     * but leaves the pulse-rate text unstyled.
     */
    private fun bindStatsSummaryAlt(holder: BaseViewHolder, item: OxyCustomBean) {
        holder.setText(R.id.tvDate, item.measureTime)//时间

        holder.setImageResource(R.id.ivType, R.drawable.ic_oxy_f2)

        var tempStr = item.MinOC.toString() + " " + "%"
        var tempSpan = SpannableStringBuilder(tempStr)
        tempSpan.setSpan(valueSpan, 0, tempSpan.length - 2, 34)
        tempSpan.setSpan(unitSpan, tempSpan.length - 2, tempSpan.length, 34)
        holder.setText(R.id.tvHRValue, tempSpan)//首个数据

        holder.setText(R.id.tvGlucoseTitle, "平均氧含量")//副标题

        tempStr = item.AvgOC.toString() + " " +  "%"
        tempSpan = SpannableStringBuilder(tempStr)
        tempSpan.setSpan(valueSpan, 0, tempSpan.length - 2, 34)
        tempSpan.setSpan(unitSpan, tempSpan.length - 2, tempSpan.length, 34)
        holder.setText(R.id.tvGlucoseValue, tempSpan)

        holder.setText(R.id.tvBloodTitle, "平均脉率")

        tempSpan = SpannableStringBuilder(item.AvgPulseRate.toString() + " " + "bpm")
        holder.setText(R.id.tvGlucoseUnit, tempSpan)
    }

    /**
     * Used for type 15. It shows the minimum and average oxygen as styled percentages, then the
     * average pulse rate with its unit styled.
     */
    private fun bindStatsSummary(holder: BaseViewHolder, item: OxyCustomBean) {
        holder.setText(R.id.tvDate, item.measureTime)//时间

        holder.setImageResource(R.id.ivType, R.drawable.ic_oxy_bp_c1)

        var tempStr = item.MinOC.toString() + " " + "%"
        var tempSpan = SpannableStringBuilder(tempStr)
        tempSpan.setSpan(valueSpan, 0, tempSpan.length - 2, 34)
        tempSpan.setSpan(unitSpan, tempSpan.length - 2, tempSpan.length, 34)
        holder.setText(R.id.tvHRValue, tempSpan)//首个数据

        holder.setText(R.id.tvGlucoseTitle, "平均氧含量")//副标题

        tempStr = item.AvgOC.toString() + " " +  "%"
        tempSpan = SpannableStringBuilder(tempStr)
        tempSpan.setSpan(valueSpan, 0, tempSpan.length - 2, 34)
        tempSpan.setSpan(unitSpan, tempSpan.length - 2, tempSpan.length, 34)
        holder.setText(R.id.tvGlucoseValue, tempSpan)

        holder.setText(R.id.tvBloodTitle, "平均脉率")

        tempSpan = SpannableStringBuilder(item.AvgPulseRate.toString() + " " + "bpm")
        // " bpm" is four characters long, so the value range ends at length minus 4: 72 gives "72
        // bpm", with the value at 0 to 2 and the unit at 2 to 6.
        tempSpan.setSpan(valueSpan, 0, tempSpan.length - 4, 34)//设置偏移量
        tempSpan.setSpan(unitSpan, tempSpan.length - 4, tempSpan.length, 34)
        holder.setText(R.id.tvGlucoseUnit, tempSpan)
    }

    //数值颜色、单位颜色
    private val valueSpan = ForegroundColorSpan(0xff242a38.toInt())
    private val unitSpan = ForegroundColorSpan(0xffbdc2ce.toInt())

    init {
        addChildClickViewIds()
    }

}
