/*
 * Binds each abnormal heart-rhythm record to a list row. The start timestamp becomes a local date,
 * the duration in seconds becomes an hh:mm:ss string, and the type code picks a Chinese label.
 * Clicks on the tv_look_detail child are registered in init, so the hosting screen gets them
 * through the adapter's child-click listener.
 */
package com.welsanex.lepucare.mvvm.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.DiagnoseItems
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class AbnormalHeartRateAdapter(layoutResId: Int) :
    BaseQuickAdapter<DiagnoseItems, BaseViewHolder>(layoutResId) {

    init {
        addChildClickViewIds(R.id.tv_look_detail) // 给特定子view注册点击事件
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: DiagnoseItems) {

        // 将开始时间戳转为2008年8月8日格式
        val ofInstant = LocalDateTime.ofInstant(Instant.ofEpochMilli(item.startTime), ZoneId.systemDefault())
        // M and d have no leading zeros, so single-digit months and days show as one digit.
        val formatter = DateTimeFormatter.ofPattern("yyyy年M月d日")

        // 将持续时长转为**:**:**
        val duration = Duration.ofSeconds(item.duration.toLong() )
        // Hours are not wrapped at 24: 3725 seconds gives 01:02:05, and 90000 seconds gives
        // 25:00:00.
        val hours = duration.toHours()
        val minutes = duration.toMinutes() % 60
        val seconds = duration.seconds % 60
        val timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds)

        holder.setText(R.id.tv_duration, "$timeString" + "秒")
        holder.setText(R.id.tv_time, ofInstant.format(formatter))

        // 各种异常类型的标签
        when(item.type)
        {
            // 疑似早搏
            "110" -> holder.setText(R.id.tv_type, "疑似早搏")
            // 疑似房颤
            "101" -> holder.setText(R.id.tv_type, "疑似房颤")
            // 疑似不规则心率
            "120" -> holder.setText(R.id.tv_type, "疑似不规则心率")
            // 疑似心动过速
            "201" -> holder.setText(R.id.tv_type, "疑似心动过速")
            // 疑似心动过缓
            "202" -> holder.setText(R.id.tv_type, "疑似心动过缓")
        }
    }

}
