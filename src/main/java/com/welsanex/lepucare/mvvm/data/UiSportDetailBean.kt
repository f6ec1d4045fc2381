package com.welsanex.lepucare.mvvm.data

import kotlin.ranges.IntRange

/**
 * Data class equality covers all sixteen fields, so changing any one value yields a distinct
 * instance; durationTotal is Int while durationSport is String.
 */
data class UiSportDetailBean(
    val type:Int,
    val time:String,//运动时间
    val durationTotal:Int,//运动时长
    val durationSport:String,
    val data:List<Int>,//心率数据
    val avgHr:Int, //平均心率
    val maxHR:Int, //最大心率
    val minHr:Int, //最小心率
    val step:Int,//步数
    val distance:Int,//距离
    val calorie:Int,//千卡
    val avgPace:String,//平均配速
    val avgStep:Double,//平均步长
    val avgSpeed:Double,//平均速度
    val normalRange:IntRange, //基础心率范围
    val interval:Int
)
