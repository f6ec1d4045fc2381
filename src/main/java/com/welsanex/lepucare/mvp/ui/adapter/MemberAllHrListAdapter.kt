/*
 * Binds heart-rate records to rows with a styled average and a styled range. Each is built as a
 * SpannableStringBuilder in which the numeric part gets one color and a 20sp size, and the
 * trailing "bpm" gets another color. The span objects are fields created once per adapter and
 * attached to every row's texts.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.HealthHrCustomBean

class MemberAllHrListAdapter(layoutResId: Int, data: MutableList<HealthHrCustomBean>?) :
    BaseQuickAdapter<HealthHrCustomBean, BaseViewHolder>(layoutResId, data) {
    val unit: String = "bpm"
    /**
     * The two integers are packed ARGB colors, as ForegroundColorSpan expects.
     */
    val valueColorSpan = ForegroundColorSpan(-14407112)
    val unitColorSpan = ForegroundColorSpan(-4341042)
    /**
     * Despite its name, this span sizes the numeric part rather than the unit. The 20sp value is
     * converted to pixels once, when the adapter is constructed.
     */
    val unitSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(20f))


    init {
        addChildClickViewIds()
    }

    override fun convert(helper: BaseViewHolder, item: HealthHrCustomBean) {

        val hrText = "" + item.hrAvgSb + " " + unit
        val hrBuilder = SpannableStringBuilder(hrText)
        // The value spans cover index 0 up to the text length minus 3. For "72 bpm" (length 6)
        // that is "72 ", including the space, which leaves "bpm" for the unit color.
        hrBuilder.setSpan(
            valueColorSpan, 0, hrText.length - unit.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        hrBuilder.setSpan(
            unitSizeSpan, 0, hrText.length - unit.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        hrBuilder.setSpan(
            unitColorSpan,
            hrText.length - unit.length, hrText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        helper.setText(R.id.tvHr, hrBuilder)

        helper.setText(R.id.tvHrTime, item.measureTime)
        // The range has no space before the unit. Min 60 and max 95 give "60-95bpm", so the value
        // spans cover exactly "60-95".
        val rangeText = "" + item.hrMin + "-" + item.hrMax + unit
        val rangeBuilder = SpannableStringBuilder(rangeText)
        rangeBuilder.setSpan(
            valueColorSpan, 0, rangeText.length - unit.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        rangeBuilder.setSpan(
            unitSizeSpan, 0, rangeText.length - unit.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        rangeBuilder.setSpan(
            unitColorSpan,
            rangeText.length - unit.length, rangeText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        helper.setText(R.id.tvHrRange, rangeBuilder)
        // The normal icon is set on every row, whatever the heart-rate values.
        helper.setImageResource(R.id.ivHr, R.drawable.ic_family_normal)
    }
}
