/*
 * Maps raw device setting values for sound, vibration, screen and invalid-value reminder delay to
 * string resource ids, and builds the option lists shown in the settings UI. Models 5, 11, 13, 29
 * and 65 use a 1-35 volume scale; model 0 has no volume options; every other model uses 1-100.
 * Value lists and label lists are parallel: with isClose, both gain a leading mute entry (value 0,
 * label app_key_status_1), so index i of one matches index i of the other.
 */
package com.welsanex.lepucare.ble.util

import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R

object O2SettingValueConfig {
    // 响铃音量设置值字符串
    val VOICE_DATA = intArrayOf(
        R.string.app_key_sound_motion_6,
        R.string.app_key_sound_motion_2,
        R.string.app_key_sound_motion_3,
        R.string.app_key_sound_motion_4,
        R.string.app_key_sound_motion_7,
    )

    // 震动设置值字符串
    val VIBRATION_DATA = intArrayOf(
        R.string.app_key_sound_motion_1,
        R.string.app_key_sound_motion_2,
        R.string.app_key_sound_motion_3,
        R.string.app_key_sound_motion_4,
        R.string.app_key_sound_motion_5,
    )

    // 光照模式
    val LIGHT_MODE_DATA = intArrayOf(
        R.string.app_key_light_mode_2,
        R.string.app_key_light_mode_1,
    )

    // 屏幕亮度
    /**
     * 0： “关闭屏幕”
     * 1： “低亮”
     * 2： “常亮”
    */
    val SCREEN_STR = intArrayOf(R.string.app_key_status_4, R.string.app_key_status_5, R.string.app_key_status_2)
    /**
     * 响铃/震动的音量值（震动和响铃的音量范围都是一样的，都是一共五级）
     *
     * @param model 设备型号
     * @param values 设置值
     * @param isType 0震动，其他为响铃
     */
    fun getVibrationVoiceStrId(model: Int, values: Int, isType: Int? = null): Int {
        LogUtils.i("getVibrationVoiceStrId, value = $values, type = $isType")
        // Each branch buckets the raw value into five levels. For the 1-35 models, 17 falls in
        // 11..17 and gives app_key_sound_motion_3. For the others, 50 falls in 41..60 and gives
        // the same id.
        return when (model) {
            5, 11, 13, 29, 65 -> {
                // 范围为1-35
                when (values) {
                    in 1 until 6 -> {
                        R.string.app_key_sound_motion_6
                    }

                    in 6 until 11 -> {
                        R.string.app_key_sound_motion_2
                    }

                    in 11 until 18 -> {
                        R.string.app_key_sound_motion_3
                    }

                    in 18 until 23 -> {
                        R.string.app_key_sound_motion_4
                    }

                    in 23 until 36 -> {
                        R.string.app_key_sound_motion_7
                    }
                    else -> {
                        // Values above 35 clamp to the top level, so only 0 and negative values
                        // reach the mute label on these models.
                        if (values > 35) {
                            R.string.app_key_sound_motion_7
                        } else {
                            R.string.app_key_status_1
                        }
                    }
                }
            }

            else -> {
                // 范围为1-100
                when (values) {
                    in 1 until 21 -> {
                        // isType 0 swaps the two end levels for the first and last VIBRATION_DATA
                        // labels. The middle levels are shared by vibration and voice.
                        if (isType == 0) R.string.app_key_sound_motion_1
                        else R.string.app_key_sound_motion_6
                    }

                    in 21 until 41 -> R.string.app_key_sound_motion_2
                    in 41 until 61 -> R.string.app_key_sound_motion_3
                    in 61 until 81 -> R.string.app_key_sound_motion_4
                    in 81 until 101 -> {
                        if (isType == 0) R.string.app_key_sound_motion_5
                        else R.string.app_key_sound_motion_7
                    }

                    else -> R.string.app_key_status_1
                }
            }
        }
    }


    fun getInvalidReminderDelay(selectStr: String): Int {
        // indexOf returns -1 for a label not in the list, and the lookup then throws
        // IndexOutOfBoundsException.
        val selectIndex = invalidValueReminderDelayThresholdListStr().indexOf(selectStr)
        return invalidValueReminderDelayThresholdList()[selectIndex]
    }

    fun getInvalidReminderDelayStr(deviceValue: Int): String {
        // The delay list ends with 0, which has no label, so 0 and any unlisted value both give an
        // empty string.
        if (deviceValue == 0) return ""
        val selectIndex = invalidValueReminderDelayThresholdList().indexOf(deviceValue)
        return if (selectIndex != -1) {
            invalidValueReminderDelayThresholdListStr()[selectIndex]
        } else {
            ""
        }
    }

    /**
     * 1 gives app_key_status_1, 2 gives app_key_light_mode_1, and anything else gives screen off.
     * screeModeList offers only 0 and 2.
     */
    fun getScreeModeStr(lightingMode: Int) = when (lightingMode) {
        1 -> R.string.app_key_status_1
        2 -> R.string.app_key_light_mode_1
        else -> R.string.app_key_screen_off
    }

    /**
     * 屏幕亮度
     *  0关闭， 1 低亮， 2常亮
     */
    fun getScreenBrightnessStr(value: Int): Int {
        // Values above 2 clamp to the last label. A negative value throws
        // ArrayIndexOutOfBoundsException.
        return if (value > SCREEN_STR.size - 1) {
            SCREEN_STR.last()
        } else {
            SCREEN_STR[value]
        }
    }

    /**
     * 响铃/震动设置的时候的音量值 (单位: 级), 在界面上已刻度的值显示的
     * isClose ：true  表示选项数据会有静音模式
     */
    fun getSoundVibrationList(model: Int, isClose: Boolean): List<Int> {
        when (model) {
            5, 11, 13, 29, 65 -> {
                // Each value is the top of one bucket in getVibrationVoiceStrId: 5, 10, 17, 22 and
                // 35 map in turn to the five VOICE_DATA labels.
                val valueList = mutableListOf(5, 10, 17, 22, 35)
                // 静音数值为0
                if (isClose) valueList.add(0, 0)
                return valueList
            }

            0 -> {
                // 值为0的时候，不作处理
                return mutableListOf()
            }

            else -> {
                // Yields 20, 40, 60, 80 and 100, one value per 20-wide bucket.
                val valueList = mutableListOf(1, 2, 3, 4, 5).map { it * 20 }.toMutableList()
                if (isClose) valueList.add(0, 0)
                return valueList
            }
        }
    }

    /**
     * 震动的刻度strId
     * isClose ：true  表示选项数据会有静音模式
     */
    fun getVibrationStrList(isClose: Boolean): List<Int> {
        // Each call builds a new list, so callers can change it without affecting VIBRATION_DATA.
        return if (isClose) {
            mutableListOf<Int>().apply {
                add(R.string.app_key_status_1) //静音
                addAll(VIBRATION_DATA.toMutableList())
            }
        } else {
            VIBRATION_DATA.toMutableList()
        }
    }

    /**
     * 铃声刻度strId
     * isClose ：true  表示选项数据会有静音模式
     */
    fun voiceStrList(isClose: Boolean): List<Int> {
        return if (isClose) {
            mutableListOf<Int>().apply {
                add(R.string.app_key_status_1)
                addAll(VOICE_DATA.toMutableList())
            }
        } else {
            VOICE_DATA.toMutableList()
        }
    }

    // 无效值提醒
    /** 无效值提醒时间阈值 */
    fun invalidValueReminderDelayThresholdList() = mutableListOf(
        5 * 60, // 60s = 1min
        4 * 60,
        3 * 60,
        2 * 60,
        1 * 60,
        30,
        0,
    )

    /** 无效值提醒时间阈值对应的文案 */
    fun invalidValueReminderDelayThresholdListStr() = mutableListOf(
        "5分钟",
        "4分钟",
        "3分钟",
        "2分钟",
        "1分钟",
        "30秒",
    )

    // 屏幕亮度选项
    fun screeBrightnessList() = mutableListOf(0, 1, 2) // 0 1 2

    // 屏幕模式选项
    fun screeModeList() = mutableListOf(0, 2)  // 0, 2
}
