/*
 * Lists watch sleep records with an end time, a total sleep duration and a score. In each, the
 * numbers and their unit suffixes get different colors through spans. For dataType 36 the duration
 * is summed from the JSON sleep segments; otherwise item.duration is used as it is. Both are
 * treated as seconds. The span objects and suffix strings are adapter fields shared by every row.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.W20SleepItem
import com.evvelor.lib.duoek.model.WatchSleepRecord

class SleepListAdapter(layoutResId: Int) : BaseQuickAdapter<WatchSleepRecord, BaseViewHolder>(layoutResId) {

    /**
     * The paired instances are needed because attaching the same span object twice to one
     * Spannable moves it rather than copying it. The hour range and the minute range each need
     * their own object.
     */
    private val lightColor = ForegroundColorSpan(0xff242a38.toInt())
    private val lightColor2 = ForegroundColorSpan(0xff242a38.toInt())
    private val darkColor = ForegroundColorSpan(0xffbdc2ce.toInt())
    private val darkColor2 = ForegroundColorSpan(0xffbdc2ce.toInt())
    private val lightSize = SizeUtils.sp2px(20f)
    private val lightSize2 = SizeUtils.sp2px(20f)


    override fun convert(helper: BaseViewHolder, item: WatchSleepRecord) {
        // Characters 5 to 16 of a yyyy-MM-dd HH:mm timestamp give MM-dd HH:mm, which the
        // replacements turn into MM月dd日 HH:mm.
        val subEndTime = item.endTime.substring(5, 16)
        helper.setText(R.id.tv_time, subEndTime.replace("-", "月").replace(" ", "日 "))
        // data type 36: total only the non-awake segments of the sleep list
        val duration = if (item.dataType == 36) {
            var sleepItems = JSON.parseArray(item.sleep, W20SleepItem::class.java)
            var tmp = 0
            sleepItems.forEach {
                if (it.sleep_type != 0)
                    tmp += it.duration
            }
            tmp
        } else item.duration
        // Gives whole hours and leftover minutes, with seconds dropped. For 27000 this is 7 and
        // 30, so time reads "7 小时 30 分钟".
        val hour = duration / 60 / 60
        val min = duration / 60 % 60
        val time = "$hour" + hourString + "$min" + minuteString
        val spannable = SpannableStringBuilder(time)
        // In that example hourIndex is 1 and minIndex is 7. The digits therefore span 0–1 and 5–7,
        // and the suffixes span 1–5 and 7–10.
        val hourIndex = time.indexOf(hourString)
        val minIndex = time.indexOf(minuteString)

        spannable.setSpan(lightColor, 0, hourIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(lightSize, 0, hourIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(darkColor, hourIndex, hourIndex + hourString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        spannable.setSpan(lightColor2, hourIndex + hourString.length, minIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(lightSize2, hourIndex + hourString.length, minIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable.setSpan(darkColor2, minIndex, minIndex + minuteString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        helper.setText(R.id.tv_duration, spannable)

        val text = "${item.score}$scoreString"
        val spannable2 = SpannableStringBuilder(text)
        spannable2.setSpan(lightColor, 0, text.length - scoreString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable2.setSpan(lightSize, 0, text.length - scoreString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannable2.setSpan(darkColor, text.length - scoreString.length, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        helper.setText(R.id.tv_record_score, spannable2)
        helper.setImageResource(R.id.iv_share, R.mipmap.sleep_share)
    }

    /**
     * These are initialized at construction with the other fields, before any convert call, even
     * though they are declared after it.
     */
    private val hourString = " 小时 "
    private val minuteString = " 分钟"
    private val scoreString = " 分"

}
