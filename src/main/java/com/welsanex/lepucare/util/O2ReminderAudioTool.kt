/*
 * Raises and clears an oximeter alarm made of sound and vibration, for abnormal live readings and
 * for Bluetooth loss, using per-user reminder settings and per-model home-mode flags stored
 * through SPUtils. checkRtWarning checks each reading, builds the warning text and reports it
 * through its callback, while checkBleConnectWarning handles connection changes. Both go through
 * startAlarm and stopAlarm, which share one MediaPlayer and one Vibrator. The alarming flag stops
 * a second real-time alarm until stopAlarm or setAlarming(false) clears it. Outside home mode,
 * lastAlarmTime limits real-time alarms to one per 10 seconds.
 */
package com.welsanex.lepucare.util

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.util.AppSettingReminderDSKey
import com.welsanex.lepucare.ble.util.buildUserKey
import com.welsanex.lepucare.constant.Const

object O2ReminderAudioTool {

    /**
     * Non-null only between startAlarm and the next stopAlarm; startAlarm stops any previous
     * player first, so at most one plays.
     */
    private var player: MediaPlayer? = null
    private var vibrator: Vibrator? = null


    /** 蓝牙断连提醒 */
    fun checkBleConnectWarning(context: Context, connect: Boolean): Boolean {
        // Returns true only when the disconnect alarm was started; reconnecting stops the alarm
        // without touching lastAlarmTime.
        if (connect) {
            //如果正在报警,此时蓝牙连接上了,停止报警
            stopAlarm(false, false)
            return false
        } else {
            //来到该方法，代表蓝牙已经断连了
            val device = BindDeviceUtils.findCurrentDevice()
            // The offline switch is stored per user id, and a missing key reads as false, so no
            // disconnect alarm sounds until it is turned on.
            val bleConnectWarningShow = SPUtils.getInstance(Const.SP_NAME)
                .getBoolean(AppSettingReminderDSKey.OFFLINE_SWITCH.buildUserKey(LoginUtil.getUserId()))
            LogUtils.i("bleConnectWarningShow = $bleConnectWarningShow, device.serialNumber = ${device.serialNumber}")
            if (!bleConnectWarningShow) {
                return false
            }
            // Plays the sound and the vibration pattern once, and does not set alarming.
            startAlarm(context, false)
            return true
        }
    }

    /**
     * Set only by checkRtWarning after it starts an alarm, or by setAlarming; stopAlarm clears it.
     */
    private var alarming: Boolean = false
    /**
     * Epoch milliseconds of the last real-time alarm; 0 lets the next one through at once.
     */
    private var lastAlarmTime: Long = 0

    /**
     * userVisibleHint==true代表fragment呈现给用户了
     * bleState==1代表蓝牙已连接
     * 两个条件都满足的情况下只有一个及以上的值超过阈值，立即提醒
     */
    fun checkRtWarning(
        context: Context,
        model: Int,
        deviceSn: String,
        bleState: Int,
        userVisibleHint: Boolean,
        spo2: Int,
        hr: Int,
        invalidIvState: Int,
        vectorIvState: Int,
        result: (Boolean, String, Boolean, Boolean) -> Unit
    ) {
        // result gets (alarm started, message, home mode, invalid-value flag) and is called
        // exactly once on every path, either before a return or at the end.
        LogUtils.i("o2checkRtWarning  isAlarming = $alarming, userVisibleHint= $userVisibleHint")
        LogUtils.i("o2checkRtWarning  spo2 = $spo2, hr = $hr,$invalidIvState, $vectorIvState ")

        //是否居家模式
        val isLivingHome = isLivingHome(model)
        LogUtils.i("o2checkRtWarning  isLivingHome = $isLivingHome")
        //来到界面，且蓝牙连接，才需要提醒
        if (userVisibleHint && bleState == 1) {//来到界面


            // Outside home mode, the user's own thresholds decide.
            if (!isLivingHome) {
                val spO2Switch = SPUtils.getInstance(Const.SP_NAME)
                    .getBoolean(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_SWITCH.buildUserKey(LoginUtil.getUserId()))
                val spO2Value = SPUtils.getInstance(Const.SP_NAME)
                    .getInt(AppSettingReminderDSKey.SPO2_REMINDER_DSKey_VALUE.buildUserKey(LoginUtil.getUserId()))
                val prSwitch = SPUtils.getInstance(Const.SP_NAME)
                    .getBoolean(AppSettingReminderDSKey.PR_REMINDER_DSKey_SWITCH.buildUserKey(LoginUtil.getUserId()))
                val prHighValue = SPUtils.getInstance(Const.SP_NAME)
                    .getInt(AppSettingReminderDSKey.PR_REMINDER_DSKey_HIGH.buildUserKey(LoginUtil.getUserId()))
                val prLowValue = SPUtils.getInstance(Const.SP_NAME)
                    .getInt(AppSettingReminderDSKey.PR_REMINDER_DSKey_LOW.buildUserKey(LoginUtil.getUserId()))
                var mspO2Value = spO2Value
                LogUtils.i("spo2Switch = $spO2Switch, spo2Value = $spO2Value")
                LogUtils.i("prSwitch = $prSwitch, prHighValue = $prHighValue,prLowValue= $prLowValue ")
                // A threshold of 0 with the switch on falls back to the device's oxiThr. Without
                // oxyInfo it stays 0, and then spo2 < 0 can never hold, so no SpO2 alarm fires.
                if (spO2Switch && spO2Value == 0) {
                    val tfInfo = BindDeviceUtils.oxyInfo
                    if (tfInfo != null) {
                        mspO2Value = tfInfo.oxiThr
                        LogUtils.i("oxyinfo spo2Value = $mspO2Value")
                    }
                }
                //1.血氧是否触发报警,血氧需要大于0，小于255
                var a = spO2Switch && spo2 < mspO2Value && spo2 > 0 && spo2 < 255
                //2.脉率是否触发报警
                var b = prSwitch &&
                        (hr < prLowValue || hr > prHighValue) && hr > 0 && hr < 255
                //组装血氧 脉率 提醒String
                var tempStr = ""
                // Example: spo2 88 under a threshold of 90, and hr 130 over a high limit of 120,
                // gives "血氧、脉率、"; the trailing "、" is trimmed below.
                if (a) {
                    tempStr = "血氧、"
                }
                if (b) {
                    tempStr += "脉率、"
                }
                LogUtils.i("a = $a, b = $b")

                // Body-motion and invalid-value reminders apply only to models 29 and 65.
                var c = false //体动
                var d = false  //无效值
                if (model == 29 || model == 65) {
                    //体动状态为1才判断体动 && 血氧/心率满足取值范围才进行体动提醒
                    c = vectorIvState == 1 && spo2 in 1..254 && hr in 1..254
                    //无效值提醒开关
                    val settingInvalidSwitch = SPUtils.getInstance(Const.SP_NAME)
                        .getBoolean(AppSettingReminderDSKey.INTERVAL_REMINDER_DSKey_SWITCH.buildUserKey(LoginUtil.getUserId()))
                    //无效值状态不是0的时候，且期间开关开了，才进行无效值提醒
                    d = settingInvalidSwitch && invalidIvState != 0
                    LogUtils.i("c = $c, d = $d")
                    if (c) {
                        tempStr += "体动、"
                    }
                    //无效值提醒添加
                    if (d) {
                        //如果报警字符串为空,只添加无效值提醒
                        if (tempStr.isEmpty()) {
                            // With only the invalid-value flag set, the message is just the wear
                            // reminder.
                            tempStr += "无效值提醒，确保血氧仪正确佩戴。"
                        } else { //如果报警内容不为空，添加尾字符，最后添加无效值提醒
                            // Swaps the trailing "、" for the abnormal-plus-invalid suffix.
                            tempStr = tempStr.substring(0, tempStr.length - 1)
                            tempStr += "异常，并伴随无效值提醒，确保血氧仪正确佩戴。"
                        }
                    } else { //如果数据无效值不满足，正常提醒
                        // dropLast on an empty string is harmless; the text is built even when
                        // nothing alarms, but it is only passed on when a condition holds.
                        tempStr = tempStr.dropLast(1)
                        tempStr += "异常请注意，确保血氧仪正确佩戴。"
                    }
                } else {
                    //其他型号 去掉最后一个、替换成正常提醒
                    tempStr = tempStr.dropLast(1)
                    tempStr += "异常请注意，确保血氧仪正确佩戴。"
                }
                // Example: if an alarm stopped with setNowTime at time t, a new one can start from
                // t + 10001 ms. A condition that is met while throttled or already alarming still
                // ends in result(false, "").
                if (a || b || c || d) {//需要报警提醒
                    if (!alarming) {
                        val currentTime = System.currentTimeMillis()
                        // 如果距离上次报警时间超过10秒，才执行报警操作
                        if (currentTime - lastAlarmTime > 10000) {
                            startAlarm(context, true)
                            alarming = true
                            lastAlarmTime = currentTime //赋值报警时间
                            //返回是否居家模式，提醒文字
                            result(true, tempStr, isLivingHome, d)
                            return
                        }
                    } else {
                        LogUtils.i("isAlarming = true")
                    }
                } else {
                    // Normal readings stop the alarm but keep lastAlarmTime, so the throttle
                    // window still holds.
                    stopAlarm(isLivingHome = false, setNowTime = false)
                }
            } else if (spo2 in 1..93) {//居家模式只判断血氧是否过低
                // Home mode uses a fixed 1..93 range and a string resource message, with no
                // 10-second throttle and no update of lastAlarmTime.
                if (!alarming) {
                    startAlarm(context, true)
                    alarming = true
                    val invalidValue = context.getString(R.string.warning_oxy_dialog)
                    result(true, invalidValue, isLivingHome, false)
                    return
                }
            } else {
                // stopAlarm(true, …) zeroes lastAlarmTime, so after leaving home mode the next
                // alarm is not throttled.
                stopAlarm(true, false)
            }
        }
        // Also reached when the page is hidden or Bluetooth is not connected; in that case a
        // running alarm is left as it is.
        result(false, "", isLivingHome, false)
    }


    /**
     * Returning true marks every info event as handled.
     */
    private fun onAlarmInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        return true
    }

    /**
     * Logs against the player that startAlarm created; returning false leaves the error unhandled.
     */
    private fun onAlarmError(alarmPlayer: MediaPlayer, mp: MediaPlayer, what: Int, extra: Int): Boolean {
        LogUtils.e(alarmPlayer, "播放错误 ")
        return false
    }


    /**
     * Models 1, 5, 20 and 85 each have their own key, and all other models share
     * LIVING_HOME_DEFAULT. This mapping must match setLivingHome, and a missing key reads as
     * false.
     */
    fun isLivingHome(model: Int): Boolean {
        var modelStr = Const.LIVING_HOME_DEFAULT
        when (model) {
            1 -> {
                modelStr = Const.LIVING_HOME_MODEL_1
            }
            5 -> {
                modelStr = Const.LIVING_HOME_MODEL_5
            }
            20 -> {
                modelStr = Const.LIVING_HOME_MODEL_20
            }
            85 -> {
                modelStr = Const.LIVING_HOME_MODEL_85
            }
        }
        return SPUtils.getInstance(Const.SP_NAME).getBoolean(modelStr)
    }


    fun isAlarming(): Boolean {
        return alarming
    }

    /**
     * Turning home mode on stops any alarm and zeroes lastAlarmTime; turning it off leaves a
     * running alarm alone.
     */
    fun setLivingHome(model: Int, living: Boolean) {
        var modelStr = Const.LIVING_HOME_DEFAULT
        when (model) {
            1 -> {
                modelStr = Const.LIVING_HOME_MODEL_1
            }
            5 -> {
                modelStr = Const.LIVING_HOME_MODEL_5
            }
            20 -> {
                modelStr = Const.LIVING_HOME_MODEL_20
            }
            85 -> {
                modelStr = Const.LIVING_HOME_MODEL_85
            }
        }
        SPUtils.getInstance(Const.SP_NAME).put(modelStr, living)
        if (living) {
            stopAlarm(living, false)
        }
    }

    /**
     * Changes only the flag. Setting false while sound plays lets checkRtWarning start a new
     * alarm, and that call stops the old player first.
     */
    fun setAlarming(isAlarm: Boolean) {
        alarming = isAlarm
    }

    fun startAlarm(context: Context, isRepeat: Boolean) {
        LogUtils.i("startAlarmV ${isRepeat}")
        // stopAlarm(false, false) also clears alarming, but keeps lastAlarmTime.
        if (player != null || vibrator != null) {
            stopAlarm(false, false)
        }
        val mediaPlayer = MediaPlayer.create(context, R.raw.o2reminder_alarmsd)
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            onAlarmError(mediaPlayer, mp, what, extra)
        }
        mediaPlayer.setOnInfoListener { mp, what, extra ->
            onAlarmInfo(mp, what, extra)
        }
        // Looping and repeating vibration go on until stopAlarm is called.
        mediaPlayer.isLooping = isRepeat
        player = mediaPlayer
        mediaPlayer.start()
        vibrator =
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        val pattern = longArrayOf(0, 500, 1000, 500, 1000, 500)
        vibrator?.vibrate(pattern, if (isRepeat) 0 else -1)  // 循环时从下标 0 开始重复
    }

    /**
     * Releases both devices and clears alarming. isLivingHome true zeroes lastAlarmTime and wins
     * over setNowTime. setNowTime true restarts the 10-second throttle from now.
     */
    fun stopAlarm(isLivingHome: Boolean, setNowTime: Boolean) {
        vibrator?.cancel()
        vibrator = null
        // The player is stopped, released and cleared, so the next startAlarm creates a new one.
        player?.stop()
        player?.release()
        player = null
        alarming = false
        if (isLivingHome) {
            lastAlarmTime = 0
        } else {
            if (setNowTime) {
                lastAlarmTime = System.currentTimeMillis()
            }
        }
    }
}
