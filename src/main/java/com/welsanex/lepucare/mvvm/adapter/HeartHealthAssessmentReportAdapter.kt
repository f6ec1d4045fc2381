/*
 * Binds heart health assessment records. Each row shows the measure time, a severity label
 * coloured by the distance value, and the distance followed by 米. The distance bands together
 * cover every Int, so exactly one label and colour are applied on each bind, replacing whatever a
 * recycled row held.
 */
package com.welsanex.lepucare.mvvm.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.db.R
import com.welsanex.lepucare.mvvm.data.HealthAssessmentReportListResponse

class HeartHealthAssessmentReportAdapter(layoutResId: Int) :
    BaseQuickAdapter<HealthAssessmentReportListResponse.RecordsBean, BaseViewHolder>(layoutResId) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HealthAssessmentReportListResponse.RecordsBean) {
        holder.setText(R.id.tv_date, item.measureTime)
        // Up to 149 is 重度异常 in colorE65C60. 150–300, 301–374 and 375–449 are 中度异常, 轻度异常 and 欠佳,
        // all in colorF3A638. 450–550 is 较正常 and 551 or more is 正常, both in colorA1C64D. For
        // example, a distance of 420 falls in 375..449 and shows 欠佳.
        when (item.distance) {
            in Int.MIN_VALUE..149 -> {
                holder.setTextColor(
                    R.id.tv_compare,
                    context.resources.getColor(R.color.colorE65C60)
                )
                holder.setText(R.id.tv_compare, "重度异常")
            }
            in 150..300 -> {
                holder.setTextColor(
                    R.id.tv_compare,
                    context.resources.getColor(R.color.colorF3A638)
                )
                holder.setText(R.id.tv_compare, "中度异常")
            }
            in 301..374 -> {
                holder.setTextColor(
                    R.id.tv_compare,
                    context.resources.getColor(R.color.colorF3A638)
                )
                holder.setText(R.id.tv_compare, "轻度异常")
            }
            in 375..449 -> {
                holder.setText(R.id.tv_compare, "欠佳")
                holder.setTextColor(
                    R.id.tv_compare,
                    context.resources.getColor(R.color.colorF3A638)
                )
            }
            in 450..550 -> {
                holder.setText(R.id.tv_compare, "较正常")
                holder.setTextColor(
                    R.id.tv_compare,
                    context.resources.getColor(R.color.colorA1C64D)
                )
            }
            in 551..Int.MAX_VALUE -> {
                holder.setText(R.id.tv_compare, "正常")
                holder.setTextColor(
                    R.id.tv_compare,
                    context.resources.getColor(R.color.colorA1C64D)
                )
            }
        }

        //距离设置
        val value = item.distance.toString()
        val spannable = SpannableString(value)
        spannable.setSpan(RelativeSizeSpan(0.8f), 0, value.length, 0)
        spannable.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color242A38,null)), 0, value.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        //此处用SpannableStringBuilder而不用spannableString
        val sb = SpannableStringBuilder(item.distance.toString() + "米")
        // Only the last character, the 米 unit, is tinted color808080. For 420 the text is 420米,
        // the span covers index 3 to 4, and the number keeps the TextView's own colour.
        sb.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color808080,null)),
            sb.length - 1,
            sb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.setText(R.id.tv_distance, sb)
    }
}
