/*
 * Shows an hour and minute picker on a PlanItemView and reports the chosen time as HH:mm through
 * PlanItemTimeInterface. Both lists are zero-padded so their labels match the parts of the
 * incoming time string, which sets the starting positions. On confirm, onTimeConfirmed indexes the
 * same lists to rebuild the string.
 */
package com.welsanex.lepucare.mvvm.util.ext

import android.text.TextUtils
import android.view.View
import androidx.annotation.MainThread
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.StringUtils
import com.welsanex.lepucare.mvvm.view.PlanItemView

/**
 * 构建小时表
 */
fun buildHourList(): ArrayList<String> {
    val h = ArrayList<String>()
    for (j in 0 until 24) {
        // A single digit means 0 to 9, which gets a leading zero, giving 00 to 23.
        if (j.toString().length == 1) {
            h.add("0$j")
        } else {
            h.add(j.toString())
        }
    }
    return h
}

/**
 * 构建分钟表
 */
fun buildMinuteList(): ArrayList<String> {
    val m: ArrayList<String> = ArrayList()
    for (k in 0 until 60) {
        if (k.toString().length == 1) {
            m.add("0$k")
        } else {
            m.add(k.toString())
        }
    }

    return m
}

/**
 * 显示时间选择器
 * @param time 当前选中的时间 08:00
 */
@MainThread
fun PlanItemView.showTimePicker(time: String, planItemTimeInterface: PlanItemTimeInterface) {
    //小时表
    val hours = buildHourList()

    //分钟表
    val minutes = buildMinuteList()

    //选项选择器
    val pvOptions = OptionsPickerBuilder(context) { options1: Int, options2: Int, options3: Int, v: View ->
        //返回的分别是三个级别的选中位置
        //将用户选中的时间回调出去
        onTimeConfirmed(planItemTimeInterface, hours, minutes, options1, options2, options3, v)
    }
        .setOptionsSelectChangeListener { options1, option2, options3 -> planItemOptionsChanged(options1, option2, options3) }
        .build<String>()
    pvOptions.setNPicker(hours,minutes,null)
    var paramTime = time
    // An empty time defaults to 12:00.
    paramTime = if (StringUtils.isEmpty(paramTime)) {
        "12:00"
    } else {
        time
    }
    // The string must contain ':', since without it indexOf returns -1 and substring(0, -1)
    // throws.
    val find = paramTime.indexOf(":")
    val hour = paramTime.substring(0, find)
    // 跳过分隔符 ":"
    val min = paramTime.substring(find + 1)
    var viewHour = 0
    // A label that matches no entry, such as an unpadded 8 instead of 08, leaves the index at 0,
    // so the picker opens on 00.
    for (i in hours.indices) {
        val c = hours[i]
        if (TextUtils.equals(c, hour)) {
            viewHour = i
        }
    }
    var viewMin = 0
    for (i in minutes.indices) {
        val c = minutes[i]
        if (TextUtils.equals(c, min)) {
            viewMin = i
        }
    }
    pvOptions.setSelectOptions(viewHour, viewMin, 0)
    pvOptions.show()

}

fun onTimeConfirmed(
    planItemTimeInterface: PlanItemTimeInterface,
    list1: ArrayList<String>,
    list2: ArrayList<String>,
    hourIndex: Int,
    minuteIndex: Int,
    secondIndex: Int,
    view: View
) {
    // Only the hour and minute indexes are used, so indexes 8 and 30 give 08:30.
    planItemTimeInterface.dataStr(list1[hourIndex] + ":" + list2[minuteIndex])

}

fun planItemOptionsChanged(options1: Int, option2: Int, options3: Int) {
    //返回的分别是三个级别的选中位置
}
