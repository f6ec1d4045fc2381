/*
 * Scores a night's sleep as an integer. sleepScore sums three float parts from helpers: one from
 * the minutes between two timestamps, one from total minutes against a 480-minute target, and one
 * from the minutes of sleep_type 3 as a share of the total. sleepScoreOxy halves that sum and adds
 * a band score from the ODI index of oximetry bytes.
 */
package com.welsanex.lepucare.mvvm.util.ext

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity
import com.welsanex.lepucare.mvvm.data.W20SleepItem
import com.welsanex.lepucare.util.StringUtil
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import org.xutils.common.util.LogUtil

/**
 * endStr is parsed as the start and sleepTime as the end. The score falls from 20 by 20/480 per
 * whole minute, e.g. 60 minutes gives 17.5 and 480 gives 0, with no lower clamp. An end before the
 * start gives 20.
 */
fun calculateSleepScore(sleepTime: String, endStr: String) = run {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val startTimeDate = LocalDateTime.parse(endStr, formatter).toString()
    val endStrDate = LocalDateTime.parse(sleepTime, formatter).toString()


    val startTime = LocalDateTime.parse(startTimeDate)
    val endTime = LocalDateTime.parse(endStrDate)


    val duration = Duration.between(startTime, endTime)
    val minutes = duration.toMinutes()


    if (endTime.isBefore(startTime)) {
        (20).toFloat()
    } else
        ((1 - (minutes.toDouble() / 480)) * 20).toFloat()
}


/**
 * The score is highest, 60, at exactly 480 minutes and loses 60 points per 480 minutes off target
 * either way, clamped to 0..60; e.g. 420 gives 52.5.
 */
fun totalSleepTime(totalSleepMinutes: Int) = run {
    val score = 60 * (1 - kotlin.math.abs((totalSleepMinutes - 480) / 480.0))
    println("Sleep score: $score")
    score.toFloat().coerceIn(0f, 60f)
}


/**
 * Takes the first argument as a percentage of the second and scores it against 25%, e.g. 90 of 400
 * is 22.5%, giving 18. A zero total gives NaN or infinity, which ends as 0.
 */
fun totalSleepMinutes(deepSleepMinutes: Int, totalSleepMinutes: Int) = run {
    val target = 25.0
    val actual = deepSleepMinutes / totalSleepMinutes.toDouble() * 100
    val score = 20 * (1 - abs((actual - target) / target))
    (score.toFloat().takeUnless { it.isNaN() } ?: 0f).coerceIn(0f, 20f)
}

/**
 * Bands the ODI index from calculateOdi: below 5 gives 50, below 15 gives 30, below 30 gives 15,
 * and anything else gives 5.
 */
fun odiCalculation(byteArray: ByteArray): Int {
    val oxDataList = StringUtil.byte2char(byteArray)
    //计算次数 /5 评估ODI储存在odi4开头的字段里
    val oxyResult = CustomEcgDetailActivity.calculateOdi(4, oxDataList, byteArray.size / 5)
    LogUtils.i("test========", oxyResult.odi4Drops)
    val score = when {
        oxyResult.odi4Index < 5f // 轻微异常
        -> 50

        oxyResult.odi4Index < 15f // 轻度
        -> 30

        oxyResult.odi4Index < 30f // 中度
        -> 15

        else // 重度
        -> 5
    }
    return score
}

fun sleepScore(startTime: String, totalSleepSens: Int, sleep: String, endStr: String): Int {
    var totalDuration = 0

    // Only durations of sleep_type 3 are summed. This sum and totalSleepSens are cut to whole
    // units by integer division by 60.
    JSON.parseArray(sleep, W20SleepItem::class.java).forEach {
        if (it.sleep_type == 3) {
            totalDuration += it.duration
        }
    }
    val totalSleepMinutes = totalSleepSens.div(60)

    // startTime is passed as the end and endStr as the start, so this part is 20 whenever
    // startTime is not after endStr.
    val calculateSleepScoreStr = calculateSleepScore(startTime, endStr)
    val totalSleepTimeStr = totalSleepTime(totalSleepMinutes)
    val totalSleepMinutesStr = totalSleepMinutes(totalDuration.div(60), totalSleepMinutes)

    val score = calculateSleepScoreStr + totalSleepTimeStr + totalSleepMinutesStr

    val totalScore = score.roundToInt()

    LogUtil.d("calculateSleepScoreStr: $calculateSleepScoreStr totalSleepTimeStr: $totalSleepTimeStr totalSleepMinutesStr: $totalSleepMinutesStr")
    LogUtil.d("totalSleepSens: $totalSleepSens startTime: $startTime endStr: $endStr totalDuration:$totalDuration totalSleepMinutes:$totalSleepMinutes $totalScore")
    return totalScore
}

/**
 * 睡眠得分：基础分（入睡时间、总时长、深睡占比）取一半，再加上按血氧ODI指数得出的分数：
 *
 * 小于5：50分，小于15：30分，小于30：15分，其余：5分。
 */
fun sleepScoreOxy(
    startTime: String, totalSleepSens: Int, sleep: String, endStr: String,
    odiCalculation: ByteArray
): Int {
    var totalDuration = 0

    JSON.parseArray(sleep, W20SleepItem::class.java).forEach {
        if (it.sleep_type == 3) {
            totalDuration += it.duration
        }
    }
    val totalSleepMinutes = totalSleepSens.div(60)

    val calculateSleepScoreStr = calculateSleepScore(startTime, endStr)
    val totalSleepTimeStr = totalSleepTime(totalSleepMinutes)
    val totalSleepMinutesStr = totalSleepMinutes(totalDuration.div(60), totalSleepMinutes)

    val score = calculateSleepScoreStr + totalSleepTimeStr + totalSleepMinutesStr

    val totalScore = score.roundToInt()

    val odiCalculation = odiCalculation(odiCalculation)
    LogUtil.d("calculateSleepScoreStr: $calculateSleepScoreStr totalSleepTimeStr: $totalSleepTimeStr totalSleepMinutesStr: $totalSleepMinutesStr")
    LogUtil.d("totalSleepSens: $totalSleepSens startTime: $startTime endStr: $endStr totalDuration:$totalDuration totalSleepMinutes:$totalSleepMinutes $totalScore")
    // Integer halving drops remainders: a base of 85 gives 42, and adding 30 at ODI index 12 gives
    // 72.
    return totalScore / 2 + odiCalculation
}


// 枚举映射函数
fun sleepTypeToCustomType(type: Int, deviceType: Int): Int {
    // Only device types 9, 34 and 50 map, reversing stages 0..3 to 3..0; all other input gives -1.
    if (deviceType == 9 || deviceType == 34 || deviceType == 50) {
        return when (type) {
            0 -> 3
            1 -> 2
            2 -> 1
            3 -> 0
            else -> -1
        }
    } else return -1
}
