/*
 * Renders one sleep record per row: a duration in seconds becomes an hours-and-minutes label, and
 * a score becomes a labelled number. convert builds each label as a SpannableStringBuilder and
 * finds the unit strings in it to separate value ranges from unit ranges. The span objects and
 * unit strings are fields created once with the adapter and attached to each row's new builder, so
 * all rows share the same size and color styling.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.CustomSleepData

class MemberAllSleepListAdapter(
    layoutResId: Int, data: MutableList<CustomSleepData>?
) : BaseQuickAdapter<CustomSleepData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CustomSleepData) {
        helper.setText(R.id.tvTime, item.measureTime)
        // item.time is split by integer division: 5400 gives 5400/60/60 = 1 hour and 5400/60 % 60
        // = 30 minutes, so the text is "1 小时 30 分钟".
        val sleepText = "${item.time / 60 / 60}" + hourUnitStr + "${item.time / 60 % 60}" + minuteUnitStr
        var spannable = SpannableStringBuilder(sleepText)
        // The integer parts can never contain the unit strings, so indexOf finds the units
        // themselves; in the 5400 example the hour unit starts at 1 and the minute unit at 7, so
        // the minute value covers 5 to 7.
        val hourEndIndex = sleepText.indexOf(hourUnitStr)
        val minuteEndIndex = sleepText.indexOf(minuteUnitStr)
        //1.小时值颜色
        spannable.setSpan(hourValueSpan, 0, hourEndIndex, 34)
        //1.小时值字号
        spannable.setSpan(hourSizeSpan, 0, hourEndIndex, 34)
        //1.小时单位颜色
        spannable.setSpan(
            hourUnitSpan,
            hourEndIndex,
            hourEndIndex + hourUnitStr.length,
            34
        )
        //1.分钟值颜色
        spannable.setSpan(
            minuteValueSpan,
            hourEndIndex + hourUnitStr.length,
            minuteEndIndex,
            34
        )
        //1.分钟值字号
        spannable.setSpan(
            minuteSizeSpan,
            hourEndIndex + hourUnitStr.length,
            minuteEndIndex,
            34
        )
        //2.分钟单位颜色
        spannable.setSpan(
            minuteUnitSpan,
            minuteEndIndex,
            minuteEndIndex + minuteUnitStr.length,
            34
        )
        //睡眠时间
        helper.setText(R.id.tvStateValue, spannable)

        // The score label reuses the hour spans. The value range ends two characters before the
        // end because the score unit is two characters long, so 85 gives "85 分" with the value at
        // 0 to 2 and the unit at 2 to 4.
        val scoreText = "${item.score}" + scoreUnitStr
        spannable = SpannableStringBuilder(scoreText)
        //1.分数值颜色
        spannable.setSpan(hourValueSpan, 0, scoreText.length - scoreUnitStr.length, 34)
        //1.分数值字号
        spannable.setSpan(hourSizeSpan, 0, scoreText.length - scoreUnitStr.length, 34)
        //2.分数单位颜色
        spannable.setSpan(
            hourUnitSpan,
            scoreText.length - scoreUnitStr.length,
            scoreText.length,
            34
        )
        //睡眠得分
        helper.setText(R.id.tvState, spannable)

        helper.setImageResource(R.id.iv_state, R.drawable.sleep_ic_sleep_04)

    }

    //睡眠时间单位-小时
    private val hourUnitStr = " 小时 "

    //睡眠时间单位-分钟
    private val minuteUnitStr = " 分钟"

    //睡眠得分单位-分
    private val scoreUnitStr = " 分"

    //睡眠时间-小时值颜色
    private val hourValueSpan = ForegroundColorSpan(0xff242a38.toInt())

    //睡眠时间-分钟值颜色
    private val minuteValueSpan = ForegroundColorSpan(0xff242a38.toInt())

    //睡眠时间-小时单位颜色
    private val hourUnitSpan = ForegroundColorSpan(0xffbdc2ce.toInt())

    //睡眠时间-分钟单位颜色
    private val minuteUnitSpan = ForegroundColorSpan(0xffbdc2ce.toInt())

    //睡眠时间-小时值字号
    private val hourSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(20f))

    //睡眠时间-分钟值字号
    private val minuteSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(20f))

    init {
        // Called with no IDs, so no child views of a row are registered for child-click callbacks.
        addChildClickViewIds()
    }
}
